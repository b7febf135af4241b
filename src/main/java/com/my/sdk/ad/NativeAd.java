package com.my.sdk.ad;

import android.view.View;
import android.view.ViewGroup;

import com.my.sdk.ad.listener.NativeAdListener;

import java.util.Map;

/**
 * 横幅广告&信息流
 */
public interface NativeAd extends IAd {
    /**
     * 是否广告加载完成
     */
    public boolean isReady();

    /**
     * 设置监听器{@link NativeAdListener}
     */
    public void setListener(NativeAdListener listener);

    /**
     * 设置一些额外参数
     * @param parameter the extended parameter
     */
    public void setExtendedParameter(Map<String, Object> parameter);

    /**
     * 此方法会将广告view加到容器中
     * @param container 通过父容器来展示广告
     */
    public void render(ViewGroup container);

    /**
     * 判断广告view是否可用{@link #getRenderView()}
     */
    public boolean isRenderViewAvailable();

    /**
     * 返回广告view
     */
    public View getRenderView();

    /**
     * 是否从缓存中获取的广告view
     */
    public boolean isCache();
}
