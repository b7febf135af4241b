// Stand-in for the AppLog analytics SDK (not available here): logs events, derives device and install ids from the device.
package com.bytedance.applog;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AppLog {
    private static final String TAG = "AppLog";

    private static Context appContext;
    private static InitConfig config;
    private static boolean encryptAndCompress;

    public static synchronized void init(Context context, InitConfig initConfig) {
        if (appContext != null) {
            log("init again ignored: appId=" + initConfig.appId);
            return;
        }
        appContext = context.getApplicationContext();
        config = initConfig;
        log("init appId=" + initConfig.appId + " channel=" + initConfig.channel
                + " uriConfig=" + initConfig.uriConfig + " autoStart=" + initConfig.autoStart
                + " autoTrack=" + initConfig.autoTrackEnabled + " logEnable=" + initConfig.logEnable);
    }

    public static void setEncryptAndCompress(boolean enabled) {
        encryptAndCompress = enabled;
        log("setEncryptAndCompress " + enabled);
    }

    /**
     * Events are only written to the log and to the configured logger here, unlike AppLog, which
     * records them for upload to its server.
     */
    public static void onEventV3(String event, JSONObject params) {
        log("onEventV3 " + event + " " + params);
    }

    /**
     * Ids here are derived locally from ANDROID_ID and the package name, so they exist right after
     * init, unlike AppLog, which returns ids its server issues after device registration.
     */
    public static String getDid() {
        return appContext == null ? null : deviceId(appContext, "did");
    }

    public static String getIid() {
        return appContext == null ? null : deviceId(appContext, "iid");
    }

    private static void log(String msg) {
        Log.d(TAG, msg);
        if (config != null && config.logger != null) {
            config.logger.log(msg, null);
        }
    }

    private static String deviceId(Context context, String kind) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + context.getPackageName() + "|" + kind;
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
