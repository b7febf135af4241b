/*
 * Configures and starts the ad mediation library JHADSdk. init logs the user id and oaid, sets up
 * the library's key-value store, and fills an InParApplication with app code, channel, user,
 * version and the current time. It then starts the library with two asset file names and a
 * callback. When the remote request succeeds, the callback queues four reward placements for the
 * Unity activity, if one exists. start queues the same four placements for any activity, and the
 * two initLocal methods register placement data by hand.
 */
package com.my.app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.JHListener;
import com.jukan.jhadsdk.core.model.InParApplication;
import com.jukan.jhadsdk.topon.model.TopOnPlacement;
import com.my.app.utils.AppConfigUtils;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.utils.ApkUtils;
import com.unity3d.player.UnityPlayerActivity;

public class JKSDK {
    private static final String TAG = "JKSDK";


    public static void init(Application app) {
        AppLogUtils.log(TAG, "userId:" + CommonData.getInstance().getUserId());
        AppLogUtils.log(TAG, "oaid:" + CommonData.getInstance().getUmengOaid());
        JHADSdk.initMMKV(app);
        InParApplication inParApplication = new InParApplication();
        inParApplication.setAppCode("qmzsg");
        inParApplication.setChannel(AppConfigUtils.getChannelId());
        inParApplication.setUserId(CommonData.getInstance().getUserId());
        // The register time is taken fresh on every call to init rather than read from stored
        // data.
        inParApplication.setRegisterTime(System.currentTimeMillis());
        inParApplication.setOaid(CommonData.getInstance().getUmengOaid());
        inParApplication.setVc(ApkUtils.getInstance().getVersionCode());
        inParApplication.setVn(ApkUtils.getInstance().getVersionName());
        inParApplication.setLv("V0");


        JHADSdk.init(app, inParApplication, true, false, "jh_ad_source.json", "jh_base_info.json", new JHListener() {
            @Override
            public void onReqSuc() {
                AppLogUtils.log(TAG, "onReqSuc");
                // The Unity activity may not exist yet when this callback arrives. In that case
                // nothing is preloaded here, and the placements are queued only through start.
                UnityPlayerActivity unityPlayerActivity = UnityPlayerActivity.getInstance();
                if (unityPlayerActivity != null) {
                    JHADSdk.get().addPreload(unityPlayerActivity, "reward_video");
                    JHADSdk.get().addPreload(unityPlayerActivity, "reward_interstitial");
                    JHADSdk.get().addPreload(unityPlayerActivity, "reward_rewardvideo1");
                    JHADSdk.get().addPreload(unityPlayerActivity, "reward_rewardvideo2");
                }

            }

            @Override
            public void onReqFail() {
                // A failed request is only logged; no preload is queued from this path.
                AppLogUtils.log(TAG, "onReqFail");
            }
        });
    }

    /**
     * Uses the same four placement names as the success callback, in a different order.
     */
    public static void start(Activity activity) {
        JHADSdk.get().addPreload(activity, "reward_rewardvideo1");
        JHADSdk.get().addPreload(activity, "reward_rewardvideo2");
        JHADSdk.get().addPreload(activity, "reward_video");
        JHADSdk.get().addPreload(activity, "reward_interstitial");
    }

    /**
     * Registers one rewardvideo placement under an empty key, passing the id string as it stands.
     */
    public static void initLocalSource() {
        // 添加广告数据
        TopOnPlacement topOnPlacement = new TopOnPlacement();
        topOnPlacement.setPlacementId("b62ac5c5cd0f34");
        topOnPlacement.setSourceType("rewardvideo");
        JHADSdk.setLocalADSourceInfo("", topOnPlacement);
    }

    /**
     * Reads the same two asset files that init passes to JHADSdk.init.
     */
    public static void initLocalInfo(Context context) {
        JHADSdk.initLocalAdSource(context, "jh_ad_source.json");
        JHADSdk.initLocalBaseInfo(context, "jh_base_info.json");
    }
}
