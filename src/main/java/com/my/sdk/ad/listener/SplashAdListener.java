/*
 * Callbacks for a splash ad's load, display, click and each way it ends.
 */
package com.my.sdk.ad.listener;

public interface SplashAdListener {
    void onLoadSucc();

    void onLoadFail();

    void onShow();

    void onShowFail();

    void onClick();

    void onSkip();

    void onClose();

    void onTimeout();
}
