package com.my.common.utils;

import android.os.Build;

public class OSUtils {

    /**
     * For example "android 14".
     */
    public static String getOS() {
        return "android " + Build.VERSION.RELEASE;
    }
}
