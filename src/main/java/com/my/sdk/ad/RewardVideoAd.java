/*
 * Contract for a rewarded video ad. A caller checks isReady, sets a listener and then shows the ad
 * from an Activity context.
 */
package com.my.sdk.ad;

import android.content.Context;

import com.my.sdk.ad.listener.RewardVideoAdListener;

import java.util.Map;

/**
 * 激励广告
 */
public interface RewardVideoAd {
    /**
     * 广告是否加载完成
     */
    public boolean isReady();

    /**
     * 设置监听器{@link RewardVideoAdListener}
     */
    public void setListener(RewardVideoAdListener listener);

    /**
     * 设置一些额外参数
     * @param parameter the extended parameter
     */
    public void setExtendedParameter(Map<String, Object> parameter);


    public void show(Context activityContext);

    public boolean isReward();
    /**
     * SdkFrameworkImpl parses this string as a JSON object whose values are strings.
     */
    public String getAdInfo();
}
