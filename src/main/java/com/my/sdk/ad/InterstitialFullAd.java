package com.my.sdk.ad;

import android.content.Context;

import com.my.sdk.ad.listener.InterstitialFullAdListener;

import java.util.Map;

/**
 * 全屏插屏广告
 */
public interface InterstitialFullAd {
    /**
     * 是否广告加载完成
     */
    public boolean isReady();

    /**
     * 设置监听器{@link InterstitialFullAdListener}
     */
    public void setListener(InterstitialFullAdListener listener);

    /**
     * 设置一些额外参数
     * @param parameter the extended parameter
     */
    public void setExtendedParameter(Map<String, Object> parameter);

    /**
     * 需使用 Activity的Context来展示
     */
    public void show(Context activityContext);

    /**
     * 获取广告信息
     */
    public String getAdInfo();
}
