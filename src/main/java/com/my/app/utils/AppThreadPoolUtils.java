package com.my.app.utils;

import android.os.Handler;
import android.os.Looper;

public class AppThreadPoolUtils {

    private static volatile AppThreadPoolUtils instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppThreadPoolUtils getInstance() {
        if (instance == null) {
            synchronized (AppThreadPoolUtils.class) {
                if (instance == null) {
                    instance = new AppThreadPoolUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to it.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
