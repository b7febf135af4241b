package com.my.sdk.ad;

import android.view.ViewGroup;

/**
 * 开屏广告
 */
public interface SplashAd {
    /**
     * 是否广告加载完成
     */
    public boolean isReady();

    /**
     * 将广告展示在容器中
     */
    public void show(ViewGroup container);
}
