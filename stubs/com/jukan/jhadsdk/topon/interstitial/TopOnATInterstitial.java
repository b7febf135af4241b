// Stand-in for the Jukan JH ad SDK (not available here): an interstitial that, when ready, plays to the end.
package com.jukan.jhadsdk.topon.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.api.JHPreloadListener;
import com.jukan.jhadsdk.core.interstitial.api.JHInterstitialListener;

public class TopOnATInterstitial {
    private static final String TAG = "TopOnATInterstitial";

    private final String key;
    private volatile boolean loaded;

    public TopOnATInterstitial(Activity activity, String key) {
        this.key = key;
    }

    public void load(JHPreloadListener listener) {
        loaded = JHADSdk.load(key, listener);
    }

    public void show(Activity activity, JHInterstitialListener listener) {
        ATAdInfo info = JHADSdk.getPlacementInfo(key);
        boolean ready = info != null && (loaded || JHADSdk.takePreloaded(key));
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ready) {
                Log.d(TAG, "onInterstitialAdShow " + info);
                listener.onInterstitialAdShow(info);
                Log.d(TAG, "onInterstitialAdVideoStart " + info);
                listener.onInterstitialAdVideoStart(info);
                Log.d(TAG, "onInterstitialAdVideoEnd " + info);
                listener.onInterstitialAdVideoEnd(info);
                Log.d(TAG, "onInterstitialAdClose " + info);
                listener.onInterstitialAdClose(info);
            } else {
                AdError error = new AdError("not_ready", "no ad loaded for " + key);
                Log.d(TAG, "onInterstitialAdLoadFail " + error);
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }
}
