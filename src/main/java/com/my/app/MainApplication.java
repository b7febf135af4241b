package com.my.app;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.sdk.JKSDK;
import com.my.app.sdk.LitecnSdk;
import com.my.app.sdk.SecurityDeviceSdk;
import com.my.app.sdk.UmengSdk;
import com.my.app.sdk.VolcengineSdk;
import com.my.app.utils.AppConfigUtils;
import com.my.common.data.CommonData;
import com.my.sdk.MySdkConfig;

import cn.shuzilm.core.Main;

public class MainApplication extends Application {

    private static MainApplication instance;

    /**
     * True while the ad being shown to the Unity side is a rewarded video.
     */
    public static boolean rewarded_video;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Gives CommonData its context and storage before anything reads it.
        MySdkConfig.get().setContext(this);
        ToastUtils.init(this);
        UmengSdk.getInstance().preInit(this);
        if (CommonData.getInstance().isUserAgreement()) {
            init3Sdk();
        }
    }

    /**
     * Starts the SDKs that provide the device ids registration needs. The registration loop calls
     * this up to ten times; each SDK takes a repeated init.
     */
    public void init3Sdk() {
        UmengSdk.getInstance().init(this);
        SecurityDeviceSdk.getInstance().init(this);
        VolcengineSdk.getInstance().init(this);
        LitecnSdk.getInstance().init(this);
        try {
            // init must run before go, as on the test page.
            Main.init(this, "YOUR_SHUZILM_API_KEY");
            String channel = AppConfigUtils.getChannelId();
            Main.go(this, channel, "");
            Main.getQueryID(this, channel, "", 1, id -> CommonData.getInstance().setShuzilmId(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the local ad configuration, then starts the ad SDK (which starts only once).
     */
    public void initAdSdk() {
        JKSDK.initLocalInfo(this);
        GroMoreSdk.getInstance().init(this);
    }
}
