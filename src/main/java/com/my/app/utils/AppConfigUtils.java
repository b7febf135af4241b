package com.my.app.utils;

import com.my.app.BuildConfig;

public class AppConfigUtils {

    public static String getChannelId() {
        return BuildConfig.CHANNEL;
    }
}
