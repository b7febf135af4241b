/*
 * Hosts the engine view and lays native and splash ad views on top of it. A static instance gives
 * outside code access to the live activity. The native banner and the splash container are each
 * tracked in one field, so a repeat request either replaces the old view or is ignored. Lifecycle
 * calls are forwarded to the engine and to event tracking.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.my.app.sdk.AdUnitIdUtils;
import com.my.app.sdk.EventTrackSdk;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.ui.view.NativeAdView;
import com.my.common.utils.UIUtils;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.SplashAd;
import com.my.sdk.ad.listener.SplashAdListener;

/**
 * The game screen: holds the engine's view and shows the ads the Unity side asks for over it.
 * Calls may come from any thread, so view work runs on the UI thread.
 */
public class UnityPlayerActivity extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points here, so getInstance
     * returns null before the first creation and after the last destroy.
     */
    private static UnityPlayerActivity instance;

    protected UnityPlayer mUnityPlayer;
    private NativeAdView nativeAdView;
    private FrameLayout splashContainer;
    private SplashAd splashAd;

    public static UnityPlayerActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Queues the reward and interstitial preloads, as JKSDK expects once this activity exists.
        GroMoreSdk.getInstance().start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        EventTrackSdk.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        EventTrackSdk.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        mUnityPlayer.destroy();
        // A newer activity may already have replaced instance; clearing only our own entry keeps
        // the newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Places the native banner as TestActivity.showNative does, replacing an earlier one.
     */
    public void showNative(int x, int y, int width, int height) {
        runOnUiThread(() -> {
            removeNative();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            // Centers the banner across the screen: a screen 1080 px wide and a width of 900 give
            // 90 px margins on each side. The top edge sits 25 dp above y.
            int sideMargin = (UIUtils.getScreenWidth(this) - width) / 2;
            layoutParams.setMargins(sideMargin, y - UIUtils.dip2px(this, 25), sideMargin, 0);
            nativeAdView = new NativeAdView(this);
            addContentView(nativeAdView, layoutParams);
        });
    }

    public void closeNative() {
        runOnUiThread(this::removeNative);
    }

    private void removeNative() {
        // Null after a close, so repeated closes do nothing.
        if (nativeAdView != null) {
            ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            nativeAdView = null;
        }
    }

    /**
     * Shows a splash ad in a container over the game; the container goes when the ad ends.
     */
    public void showSplash() {
        runOnUiThread(() -> {
            // While a splash is in progress its container stays, and the new request is dropped.
            if (splashContainer != null) {
                return;
            }
            FrameLayout container = new FrameLayout(this);
            splashContainer = container;
            addContentView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The ad is shown into the container captured here. Every end path (load fail, show
            // fail, skip, close, timeout) calls hideSplash, while show and click leave the ad up.
            splashAd = GroMoreSdk.getInstance().loadSplash(this, AdUnitIdUtils.getInstance().getAdUnitId(AdType.SPLASH, "开屏"),
                    UIUtils.getScreenWidth(this), UIUtils.getScreenHeight(this), 5000, new SplashAdListener() {
                        @Override
                        public void onLoadSucc() {
                            splashAd.show(container);
                        }

                        @Override
                        public void onLoadFail() {
                            hideSplash();
                        }

                        @Override
                        public void onShow() {
                        }

                        @Override
                        public void onShowFail() {
                            hideSplash();
                        }

                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onSkip() {
                            hideSplash();
                        }

                        @Override
                        public void onClose() {
                            hideSplash();
                        }

                        @Override
                        public void onTimeout() {
                            hideSplash();
                        }
                    }, container);
        });
    }

    public void hideSplash() {
        runOnUiThread(() -> {
            // hideSplash can be reached several times for one ad. After the first removal the null
            // check turns later calls into no-ops, and the cleared field lets the next showSplash
            // proceed.
            if (splashContainer != null) {
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
                splashContainer = null;
            }
        });
    }
}
