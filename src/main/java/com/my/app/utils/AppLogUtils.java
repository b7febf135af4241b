package com.my.app.utils;

import android.util.Log;

import com.my.app.BuildConfig;

public class AppLogUtils {

    /**
     * Debug log, written only while BuildConfig.LOG_OUT is on.
     */
    public static void log(String tag, String msg) {
        if (BuildConfig.LOG_OUT) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
