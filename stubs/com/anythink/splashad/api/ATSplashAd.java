// Stand-in for the TopOn (AnyThink) ad SDK (not available here): a loaded splash ad that shows a plain view for 3 s.
package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.jukan.jhadsdk.core.splash.api.JHSplashAdListener;

public class ATSplashAd {
    private static final String TAG = "ATSplashAd";
    private static final long SHOW_MILLIS = 3000;

    private final ATAdInfo info;
    private final JHSplashAdListener listener;

    /** info is null when no ad was loaded; show() then does nothing. */
    public ATSplashAd(ATAdInfo info, JHSplashAdListener listener) {
        this.info = info;
        this.listener = listener;
    }

    public void show(Activity activity, ViewGroup container) {
        if (info == null) {
            Log.d(TAG, "show: no ad loaded");
            return;
        }
        TextView adView = new TextView(activity);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.rgb(63, 81, 181));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.d(TAG, "onAdShow " + info);
        listener.onAdShow(info);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            container.removeView(adView);
            Log.d(TAG, "onAdDismiss " + info);
            listener.onAdDismiss(info);
        }, SHOW_MILLIS);
    }
}
