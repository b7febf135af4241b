/*
 * Loads and plays a rewarded video, choosing among three unit codes and relaying SDK events to a
 * RewardVideoAdListener. The constructor hands load() to a background thread, which asks
 * JHADSdk.getMaxECPMVideo for a code. With no code, it preloads the reward_rewardvideo1 unit and
 * waits for the caller's show(); otherwise it creates the ad for the returned code and shows it at
 * once. Play-start and reward callbacks update the ecpm and reward fields that getAdInfo and
 * isReward read back, and every failure is tracked as "ad_error" before onLoadFail.
 */
package com.my.app.sdk.ad.jk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.acs.JHACSLogsManager;
import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.api.JHPreloadListener;
import com.jukan.jhadsdk.core.rewardvideo.api.JHRewardVideoListener;
import com.jukan.jhadsdk.topon.rewardvideo.TopOnATRewardVideoAd;
import com.my.app.sdk.API;
import com.my.app.utils.AppLogUtils;
import com.my.sdk.ad.RewardVideoAd;
import com.my.sdk.ad.listener.RewardVideoAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedVideoImpl implements RewardVideoAd {

    private static final String TAG = "RewardedVideoImpl";
    /**
     * Volatile because load() assigns it on the background thread while show() reads it on the
     * caller's thread. show() does nothing while it is still null.
     */
    private volatile TopOnATRewardVideoAd topOnATRewardVideoAd;
    private boolean reward;
    private String ecpm = "0";
    /**
     * Set only on the path where load() shows the ad itself. On the preload path it stays false,
     * so every show() call starts a new play.
     */
    private volatile boolean show = false;
    private RewardVideoAdListener _listener;
    /**
     * Kept so the background thread can pass it to getMaxECPMVideo, build the ad with it and post
     * work to its UI thread.
     */
    private Activity activity;

    public RewardedVideoImpl(Activity activity, RewardVideoAdListener listener) {
        _listener = listener;
        this.activity = activity;
        AppLogUtils.log(TAG, "RewardedVideoImpl");
        // load() runs on a new thread, so its field writes happen off the calling thread; a cached
        // ad is shown and reported back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                load();
            }
        }).start();
    }

    private void load() {

        // Candidate units passed to getMaxECPMVideo. The first one is also the fallback when no
        // code comes back.
        List<String> adList = new ArrayList<>();
        adList.add(AdUnitId.reward_rewardvideo1);
        adList.add(AdUnitId.reward_rewardvideo2);
        adList.add(AdUnitId.reward_video);

        String adCode = JHADSdk.getMaxECPMVideo(activity,adList,false);
        AppLogUtils.log(TAG, "adCode:" + adCode);
        // TextUtils.isEmpty covers both null and "", so either result falls back to the first
        // unit. For example, a null result preloads reward_rewardvideo1, and the listener then
        // hears onLoadSucc or onLoadFail from the preload rather than from a show.
        if (TextUtils.isEmpty(adCode)) {
            JHACSLogsManager.getInstance().reportUserShow(AdUnitId.reward_rewardvideo1);
            topOnATRewardVideoAd = new TopOnATRewardVideoAd(activity, AdUnitId.reward_rewardvideo1);
            topOnATRewardVideoAd.load(new JHPreloadListener() {
                @Override
                public void onPreloadSuccess(ATAdInfo entity) {
                    AppLogUtils.log(TAG, "onPreloadSuccess" + entity);
                    // A null ad info leaves the previous ecpm, initially "0", in place.
                    if (entity != null) {
                        AppLogUtils.log(TAG, "ECPM:" + entity.getEcpm());
                        ecpm = String.valueOf(entity.getEcpm());
                    }
                    if (_listener != null) {
                        _listener.onLoadSucc();
                    }
                }

                @Override
                public void onPreloadFail(AdError adError) {
                    AppLogUtils.log(TAG, "onPreloadFail:" + adError.toString());
                    API.getInstance().track("ad_error", adError.toString(), "reward", "0");
                    if (_listener != null) {
                        _listener.onLoadFail();
                    }
                }
            });
        } else {
            JHACSLogsManager.getInstance().reportUserShow(adCode);
            topOnATRewardVideoAd = new TopOnATRewardVideoAd(activity, adCode);
            // A cached ad is shown right away, on the UI thread like the listener's callbacks;
            // later show() calls are then ignored
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag must be set after this call, not before, or show() would return
                    // early and nothing would play.
                    show(activity);
                    show = true;
                    if (_listener != null) {
                        _listener.onLoadSucc();
                    }
                }
            });
        }

    }

    @Override
    public void setExtendedParameter(Map<String, Object> extendedParameter) {

    }

    @Override
    public void show(Context context) {
        if (show) {
            return;
        }
        // The cast below means context must be an Activity. Before load() assigns the ad, show()
        // is a silent no-op.
        if (topOnATRewardVideoAd != null) {
            topOnATRewardVideoAd.show((Activity) context, new JHRewardVideoListener() {

                @Override
                public void onRewardedVideoAdLoaded() {
                    AppLogUtils.log(TAG, "onRewardedVideoAdLoaded:");
                }

                @Override
                public void onRewardedVideoAdFailed(AdError errorCode) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdFailed:" + errorCode.toString());
                    API.getInstance().track("ad_error", errorCode.toString(), "reward", "0");
                    if (_listener != null) {
                        _listener.onLoadFail();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdPlayStart:" + adInfo);
                    if (adInfo != null) {
                        // The eCPM recorded at play start replaces the preload value and goes into
                        // the "ad_show" track and later getAdInfo output.
                        ecpm = String.valueOf(adInfo.getEcpm());
                    }
                    API.getInstance().track("ad_show", "", "reward", ecpm);
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdPlayEnd:" + adInfo.toString());
                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdPlayFailed:" + adInfo.toString());
                    API.getInstance().track("ad_error", errorCode.toString(), "reward", "0");
                    // Play failures reach the listener as onLoadFail, the same callback used for
                    // load errors, so the callback alone does not tell the two apart.
                    if (_listener != null) {
                        _listener.onLoadFail();
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdClosed:" + adInfo.toString());
                    if (_listener != null) {
                        _listener.onClose();
                    }
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onRewardedVideoAdPlayClicked:" + adInfo.toString());
                    if (_listener != null) {
                        _listener.onClick();
                    }
                }

                @Override
                public void onReward(ATAdInfo adInfo) {
                    AppLogUtils.log(TAG, "onReward:" + adInfo.toString());
                    // The flag is set before the listener runs so that isReward already reads true
                    // inside onReward. It is never cleared, so it stays true for the object's
                    // lifetime.
                    reward = true;
                    if (_listener != null) {
                        _listener.onReward();
                    }
                }

            });
        }
    }

    @Override
    public boolean isReward() {
        return reward;
    }

    @Override
    public void setListener(RewardVideoAdListener listener) {
        this._listener = listener;
    }

    @Override
    public String getAdInfo() {
        JSONObject adInfo = new JSONObject();
        try {
            // Returns, for example, {"ecpm":"0"} until a preload success or play start supplies a
            // value.
            adInfo.put("ecpm", ecpm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return adInfo.toString();
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
