// Stand-in for the Jukan JH ad SDK (not available here): a splash ad that loads when constructed.
package com.jukan.jhadsdk.topon.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.splash.api.JHSplashAdListener;

public class TopOnATSplashAd {
    private static final String TAG = "TopOnATSplashAd";

    public ATSplashAd atSplashAd;

    public TopOnATSplashAd(Activity activity, ViewGroup container, String key, JHSplashAdListener listener,
                           int timeoutMillis, String scenario) {
        Log.d(TAG, "load " + key + " timeout=" + timeoutMillis + " scenario=" + scenario);
        ATAdInfo info = JHADSdk.getPlacementInfo(key);
        atSplashAd = new ATSplashAd(info, listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info != null) {
                Log.d(TAG, "onAdLoaded " + info);
                listener.onAdLoaded(false);
            } else {
                AdError error = new AdError("no_placement", "unknown placement " + key);
                Log.d(TAG, "onNoAdError " + error);
                listener.onNoAdError(error);
            }
        });
    }
}
