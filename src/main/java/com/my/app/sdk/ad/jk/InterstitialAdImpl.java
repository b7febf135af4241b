/*
 * Wraps a TopOnATInterstitial for the reward_interstitial unit behind the InterstitialFullAd
 * interface. The constructor starts loading at once and turns the preload result into onLoadSucc
 * or onLoadFail. show() then plays the ad and relays SDK events to the current listener, reporting
 * shows and errors through API.track. The eCPM captured at show time is kept in a field that
 * getAdInfo serializes, so getAdInfo returns the last shown ad's value, or "0" before any show.
 */
package com.my.app.sdk.ad.jk;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.core.api.JHPreloadListener;
import com.jukan.jhadsdk.core.interstitial.api.JHInterstitialListener;
import com.jukan.jhadsdk.topon.interstitial.TopOnATInterstitial;
import com.my.app.sdk.API;
import com.my.app.utils.AppLogUtils;
import com.my.sdk.ad.InterstitialFullAd;
import com.my.sdk.ad.listener.InterstitialFullAdListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdImpl implements InterstitialFullAd {

    private static final String TAG = "InterstitialAdImpl";
    private final TopOnATInterstitial topOnATInterstitial;

    /**
     * Kept as text. It stays "0" until a show callback supplies an ad info, and it is reused
     * unchanged if a later show callback gets null.
     */
    private String ecpm = "0";

    /**
     * Not final: callbacks read this field when they fire, so a listener swapped in through
     * setListener gets every event that arrives afterwards, including those of a load already in
     * flight.
     */
    private InterstitialFullAdListener _listener;

    public InterstitialAdImpl(Activity activity, InterstitialFullAdListener listener) {
        _listener = listener;

        topOnATInterstitial =  new TopOnATInterstitial(activity, AdUnitId.reward_interstitial);
        // The preload outcome is the only load signal before show(). The listener may hear
        // onLoadSucc here and still hear onLoadFail later from the show callbacks.
        topOnATInterstitial.load(new JHPreloadListener() {
            @Override
            public void onPreloadSuccess(ATAdInfo adInfo) {
                AppLogUtils.log(TAG, "onPreloadSuccess");
                if(_listener!=null){
                    _listener.onLoadSucc();
                }
            }

            @Override
            public void onPreloadFail(AdError adError) {
                AppLogUtils.log(TAG, "onPreloadFail" + adError.toString());
                if(_listener!=null){
                    _listener.onLoadFail();
                }
            }
        });
    }

    @Override
    public void setExtendedParameter(Map<String, Object> extendedParameter) {

    }

    @Override
    public void show(Context context) {
        // The context is cast, so show() needs an Activity; any other Context throws
        // ClassCastException here.
        topOnATInterstitial.show((Activity) context, new JHInterstitialListener() {

            @Override
            public void onInterstitialAdLoaded() {
                AppLogUtils.log(TAG, "onInterstitialAdLoaded");
                if(_listener!=null){
                    _listener.onLoadSucc();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                AppLogUtils.log(TAG, "onInterstitialAdLoadFail" + adError.toString());
                // Errors are tracked with a fixed "0" in the last argument, and the "insert" tag
                // is shared with the show event below.
                API.getInstance().track("ad_error",adError.toString(),"insert","0");
                if(_listener!=null){
                    _listener.onLoadFail();
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onInterstitialAdClicked" + entity.toString());
                if(_listener!=null){
                    _listener.onClick();
                }
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onInterstitialAdShow" + entity);
                if (entity != null) {
                    // The value is taken before tracking so that the "ad_show" event and later
                    // getAdInfo calls carry this ad's eCPM.
                    ecpm = String.valueOf(entity.getEcpm());
                }
                API.getInstance().track("ad_show","","insert",ecpm);
                if(_listener!=null){
                    _listener.onShow();
                }
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onInterstitialAdClose" + entity.toString());
                if(_listener!=null){
                    _listener.onClose();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onInterstitialAdVideoStart" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                AppLogUtils.log(TAG, "onInterstitialAdVideoEnd" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                AppLogUtils.log(TAG, "onInterstitialAdVideoError" + adError.toString());
                // Video errors are tracked but, unlike load failures, do not reach the listener.
                API.getInstance().track("ad_error",adError.toString(),"insert","0");
            }

        });
    }

    @Override
    public void setListener(InterstitialFullAdListener listener) {
        // Replaces the listener for both the preload and show callbacks, since both read the
        // field. Passing null silences them without stopping the ad.
        _listener = listener;
    }

    @Override
    public String getAdInfo() {
        // Builds a one-key object, for example {"ecpm":"0"} before any show.
        JSONObject adInfo = new JSONObject();
        try {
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
