/*
 * Callbacks for a rewarded video: load, show, close, click and reward grant.
 */
package com.my.sdk.ad.listener;

public interface RewardVideoAdListener {
    void onLoadSucc();

    void onLoadFail();

    void onShow();

    void onClose();

    void onClick();

    void onReward();
}
