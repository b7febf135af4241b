/*
 * Implements all six rewarded video callbacks as no-ops, so a subclass that needs the reward must
 * override onReward itself, or the grant passes unnoticed.
 */
package com.my.sdk.ad.listener;

/**
 * Empty implementation; override only the callbacks needed.
 */
public class RewardVideoAdListenerAdapter implements RewardVideoAdListener {
    @Override
    public void onLoadSucc() {
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onReward() {
    }
}
