/*
 * Callbacks for a full-screen interstitial ad's load, show, close and click.
 */
package com.my.sdk.ad.listener;

public interface InterstitialFullAdListener {
    void onLoadSucc();

    void onLoadFail();

    void onShow();

    void onClose();

    void onClick();
}
