package com.my.app;

/**
 * Build settings, written by hand because the project is not built with Gradle.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.my.app";
    public static final boolean LOG_OUT = true;
    /** The build's channel, as the Umeng and AppLog setups name it. */
    public static final String CHANNEL = "toutiao";
    /** The game server; here the stand-in in stubs/server on this machine. */
    public static final String API_URL = "http://127.0.0.1:18080/";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
