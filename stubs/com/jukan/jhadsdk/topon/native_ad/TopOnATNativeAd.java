// Stand-in for the Jukan JH ad SDK (not available here): a native ad drawn as a plain 150dp view.
package com.jukan.jhadsdk.topon.native_ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.jukan.jhadsdk.core.JHADSdk;
import com.jukan.jhadsdk.core.native_ad.api.JHATNativeListener;

public class TopOnATNativeAd {
    private static final String TAG = "TopOnATNativeAd";
    private static final int HEIGHT_DP = 150;

    private final String key;

    public TopOnATNativeAd(Activity activity, String key) {
        this.key = key;
    }

    public void loadPlay(Activity activity, ATNativeAdView adView, JHATNativeListener listener) {
        render(activity, adView, listener);
    }

    public void show(Activity activity, boolean flag, ATNativeAdView adView, JHATNativeListener listener) {
        render(activity, adView, listener);
    }

    private void render(Activity activity, ATNativeAdView adView, JHATNativeListener listener) {
        Runnable task = () -> {
            ATAdInfo info = JHADSdk.getPlacementInfo(key);
            if (info == null) {
                Log.d(TAG, "onAdError unknown placement " + key);
                listener.onAdError("unknown placement " + key);
                return;
            }
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.rgb(255, 152, 0));
            int height = (int) (HEIGHT_DP * activity.getResources().getDisplayMetrics().density + 0.5f);
            adView.removeAllViews();
            adView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            Log.d(TAG, "onAdImpressed " + info);
            listener.onAdImpressed(adView, info);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
