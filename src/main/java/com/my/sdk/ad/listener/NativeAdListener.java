/*
 * Callbacks for a native ad: loaded, rendered into a sized view, selected.
 */
package com.my.sdk.ad.listener;

import android.view.View;

public interface NativeAdListener {
    void onLoadSucc();

    void onRenderSucc(View view, float width, float height);

    void onSelected();
}
