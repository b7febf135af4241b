// Stand-in for the Jukan JH ad SDK (not available here): a rewarded video that, when ready, plays to the end.
package com.jukan.jhadsdk.topon.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.api.JHPreloadListener;
import com.jukan.jhadsdk.core.rewardvideo.api.JHRewardVideoListener;

public class TopOnATRewardVideoAd {
    private static final String TAG = "TopOnATRewardVideoAd";

    private final String key;
    private volatile boolean loaded;

    public TopOnATRewardVideoAd(Activity activity, String key) {
        this.key = key;
    }

    public void load(JHPreloadListener listener) {
        loaded = JHADSdk.load(key, listener);
    }

    public void show(Activity activity, JHRewardVideoListener listener) {
        ATAdInfo info = JHADSdk.getPlacementInfo(key);
        boolean ready = info != null && (loaded || JHADSdk.takePreloaded(key));
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                Log.d(TAG, "onRewardedVideoAdPlayStart " + info);
                listener.onRewardedVideoAdPlayStart(info);
                Log.d(TAG, "onReward " + info);
                listener.onReward(info);
                Log.d(TAG, "onRewardedVideoAdPlayEnd " + info);
                listener.onRewardedVideoAdPlayEnd(info);
                Log.d(TAG, "onRewardedVideoAdClosed " + info);
                listener.onRewardedVideoAdClosed(info);
            } else {
                AdError error = new AdError("not_ready", "no ad loaded for " + key);
                Log.d(TAG, "onRewardedVideoAdFailed " + error);
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }
}
