/*
 * Wraps a TopOnATSplashAd for the splash unit, building it in the constructor with the given
 * container, a listener and the values 5 * 1000 and "splash". SDK events map one to one onto
 * SplashAdListener callbacks. show() later plays the ad on the activity saved at construction,
 * into whatever container it receives.
 */
package com.my.app.sdk.ad.jk;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.core.splash.api.JHSplashAdListener;
import com.jukan.jhadsdk.topon.splash.TopOnATSplashAd;
import com.my.app.utils.AppLogUtils;
import com.my.sdk.ad.SplashAd;
import com.my.sdk.ad.listener.SplashAdListener;

public class SplashAdImpl implements SplashAd {

    private static final String TAG = "SplashAdImpl";

    private final TopOnATSplashAd topOnATSplashAd;
    /**
     * Saved because show() takes only a container, yet the underlying show call also needs an
     * Activity.
     */
    private Activity activity;

    public SplashAdImpl(Activity activity, ViewGroup viewGroup, SplashAdListener listener) {
       AppLogUtils.log(TAG, "SplashAdImpl");
       this.activity = activity;
        topOnATSplashAd = new TopOnATSplashAd(activity, viewGroup, AdUnitId.splash, new JHSplashAdListener() {
            @Override
            public void onAdLoaded(boolean b) {
                // onLoadSucc fires whatever the boolean reports; the boolean is only written to
                // the log.
                AppLogUtils.log(TAG, "onAdLoaded:" + b);
                // The listener is the captured constructor argument, so it cannot be replaced
                // later. A null listener turns every callback into logging only.
                if (listener != null) {
                    listener.onLoadSucc();
                }
            }

            @Override
            public void onAdLoadTimeout() {
                AppLogUtils.log(TAG, "onAdLoadTimeout:");
                if (listener != null) {
                    listener.onTimeout();
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                AppLogUtils.log(TAG, "onNoAdError:" + adError.toString());
                if (listener != null) {
                    listener.onLoadFail();
                }
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdShow:" + entity.toString());
                if (listener != null) {
                    listener.onShow();
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdClick:" + entity.toString());
                if (listener != null) {
                  listener.onClick();
                }
            }

            @Override
            public void onAdDismiss(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdDismiss:" + entity.toString());
                if (listener != null) {
                  listener.onClose();
                }
            }
        }, 5 * 1000, "splash");
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (topOnATSplashAd != null){
            // Calls show on the wrapped atSplashAd field directly, passing the saved activity. The
            // container given here can differ from the one passed to the constructor.
            topOnATSplashAd.atSplashAd.show(activity, viewGroup);

        }
    }
}
