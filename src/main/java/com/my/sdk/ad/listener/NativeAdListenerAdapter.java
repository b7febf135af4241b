/*
 * Implements the three native ad callbacks as no-ops; a rendered view passed to an unoverridden
 * onRenderSucc is ignored.
 */
package com.my.sdk.ad.listener;

import android.view.View;

/**
 * Empty implementation; override only the callbacks needed.
 */
public class NativeAdListenerAdapter implements NativeAdListener {
    @Override
    public void onLoadSucc() {
    }

    @Override
    public void onRenderSucc(View view, float width, float height) {
    }

    @Override
    public void onSelected() {
    }
}
