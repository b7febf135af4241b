package com.my.common.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static volatile GsonUtils instance;

    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        if (instance == null) {
            synchronized (GsonUtils.class) {
                if (instance == null) {
                    instance = new GsonUtils();
                }
            }
        }
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
