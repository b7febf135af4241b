/*
 * Loads and draws a native ad for the _native unit into the single ATNativeAdView that the
 * constructor receives and getRenderView hands back. Loading starts in the constructor through
 * loadPlay, whose listener is the only place that sets the ready flag. show() plays into the view
 * it is given, with a second listener that never touches that flag.
 */
package com.my.app.sdk.ad.jk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.jukan.jhadsdk.core.native_ad.api.JHATNativeListener;
import com.jukan.jhadsdk.topon.native_ad.TopOnATNativeAd;
import com.my.app.utils.AppLogUtils;
import com.my.sdk.ad.NativeAd;
import com.my.sdk.ad.listener.NativeAdListener;

import java.util.Map;

/**
 * Native ad backed by TopOnATNativeAd, drawn into a caller-supplied ATNativeAdView. All SDK events
 * are only logged (the impression also marks the ad ready), and no listener is stored.
 */
public class NativeAdImpl implements NativeAd {
    private final TopOnATNativeAd topOnATNativeAd;
    private static final String TAG = "NativeAdImpl";
    private final ATNativeAdView atNativeAdView;
    /**
     * False until the constructor's listener sees an impression. Nothing resets it, and it backs
     * both isReady and isRenderViewAvailable.
     */
    private boolean ready;

    public NativeAdImpl(Activity activity,ATNativeAdView atNativeAdView) {
        this.atNativeAdView = atNativeAdView;
        topOnATNativeAd = new TopOnATNativeAd(activity,AdUnitId._native);
        // loadPlay receives the same view that getRenderView returns, so that view holds the ad
        // once the impression fires.
        topOnATNativeAd.loadPlay(activity, atNativeAdView, new JHATNativeListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdImpressed");
                ready = true;
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdClicked");
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                AppLogUtils.log(TAG, "onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                AppLogUtils.log(TAG, "onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                AppLogUtils.log(TAG, "onAdVideoProgress");
            }

            @Override
            public void onAdError(String s) {
                AppLogUtils.log(TAG, "onAdError");
            }
        });
    }

    /**
     * The cast requires the context to be an Activity. getRenderView keeps returning the
     * constructor's view, whatever view is passed here.
     */
    public void show(Context context, ATNativeAdView atNativeAdView) {
        topOnATNativeAd.show((Activity) context, false, atNativeAdView, new JHATNativeListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdImpressed");
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                AppLogUtils.log(TAG, "onAdClicked");
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                AppLogUtils.log(TAG, "onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                AppLogUtils.log(TAG, "onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int progress) {
                AppLogUtils.log(TAG, "onAdVideoProgress");
            }

            @Override
            public void onAdError(String s) {
                AppLogUtils.log(TAG, "onAdError");
            }
        });
    }

    @Override
    public void setExtendedParameter(Map<String, Object> extendedParameter) {

    }

    @Override
    public void setListener(NativeAdListener listener) {

    }

    @Override
    public void render(ViewGroup adViewGroup) {

    }

    @Override
    public View getRenderView() {
        // Returns the constructor's view whether or not an ad has been impressed into it;
        // isRenderViewAvailable reports which case holds.
        return atNativeAdView;
    }

    @Override
    public boolean isRenderViewAvailable() {
        return ready;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public boolean isCache() {
        return false;
    }
}
