/*
 * Keeps one lazily created MySdkConfig, built under a double-checked lock. Its setContext hands
 * the context to CommonData and returns the same object, so calls can be chained.
 */
package com.my.sdk;

import android.content.Context;

import com.my.common.data.CommonData;

public class MySdkConfig {

    private static volatile MySdkConfig instance;

    public static MySdkConfig get() {
        if (instance == null) {
            synchronized (MySdkConfig.class) {
                if (instance == null) {
                    instance = new MySdkConfig();
                }
            }
        }
        return instance;
    }

    public MySdkConfig setContext(Context context) {
        CommonData.getInstance().setContext(context);
        return this;
    }

}
