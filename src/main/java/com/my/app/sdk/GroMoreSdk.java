/*
 * Acts as the front for the ad layer. init starts JKSDK once, and start queues its preloads for an
 * activity. Each load method wraps the given context in an implementation object from the jk
 * package, so the context must be an Activity or the cast throws ClassCastException. Only the
 * arguments handed to those constructors are used; the adUnit, width, height and maxTime
 * parameters are not read. Each call builds a new ad object.
 */
package com.my.app.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.nativead.api.ATNativeAdView;
import com.my.app.sdk.ad.jk.InterstitialAdImpl;
import com.my.app.sdk.ad.jk.NativeAdImpl;
import com.my.app.sdk.ad.jk.RewardedVideoImpl;
import com.my.app.sdk.ad.jk.SplashAdImpl;
import com.my.sdk.ad.InterstitialFullAd;
import com.my.sdk.ad.NativeAd;
import com.my.sdk.ad.RewardVideoAd;
import com.my.sdk.ad.SplashAd;
import com.my.sdk.ad.listener.InterstitialFullAdListener;
import com.my.sdk.ad.listener.NativeAdListener;
import com.my.sdk.ad.listener.RewardVideoAdListener;
import com.my.sdk.ad.listener.SplashAdListener;

public class GroMoreSdk {
    private static final String TAG = "GroMoreSdk";
    private static volatile GroMoreSdk instance;

    public static GroMoreSdk getInstance() {
        if (instance == null) {
            synchronized (GroMoreSdk.class) {
                if (instance == null) {
                    instance = new GroMoreSdk();
                }
            }
        }
        return instance;
    }

    /**
     * Set only after JKSDK.init returns, so later calls to init do nothing.
     */
    private boolean init = false;

    public void init(Application app) {
        if (!init) {
            JKSDK.init(app);
            init = true;
        }
    }

    public SplashAd loadSplash(Context context, String adUnit, int width, int height, int maxTime, SplashAdListener splashAdListener, ViewGroup container) {
        return new SplashAdImpl((Activity) context, container, splashAdListener);
    }

    /**
     * Queues the JKSDK preload placements for this activity, which again must be an Activity.
     */
    public void start(Context context) {
        JKSDK.start((Activity) context);
    }

    private RewardVideoAd rewardVideoAd;

    public RewardVideoAd loadReward(Context context, String adUnit, RewardVideoAdListener rewardVideoAdListener) {
        return new RewardedVideoImpl((Activity) context, rewardVideoAdListener);
    }

    NativeAd nativeAd;

    public NativeAd loadNative(Context context, String adUnit, int width, int height, NativeAdListener nativeAdListener, ATNativeAdView customView) {
        return new NativeAdImpl((Activity) context, customView);
    }

    private InterstitialFullAd interstitialFullAd;

    /**
     * The listener goes both to the constructor and to setListener before the object is returned.
     */
    public InterstitialFullAd loadInterstitialFull(Context context, String adUnit, InterstitialFullAdListener interstitialFullAdListener) {
        InterstitialAdImpl interstitialAd = new InterstitialAdImpl((Activity) context, interstitialFullAdListener);
        interstitialAd.setListener(interstitialFullAdListener);
        return interstitialAd;
    }


}
