// Stand-in for the Umeng common SDK (not available here): keeps the context, completes the remote-config fetch from local defaults, derives the OAID from the device.
package com.umeng.commonsdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UMConfigure {
    private static final String TAG = "UMConfigure";

    public static final int DEVICE_TYPE_PHONE = 1;

    private static Context appContext;
    private static boolean logEnabled;
    private static boolean policyGranted;

    public static void preInit(Context context, String appKey, String channel) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "preInit appKey=" + appKey + " channel=" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
        // No server here: the fetch completes from the defaults the app gave UMRemoteConfig.
        UMRemoteConfig.getInstance().fetchFromDefaults(appContext);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        Context c = context != null ? context : appContext;
        String oaid = c == null ? null : deviceId(c);
        Log.d(TAG, "getOaid " + oaid);
        listener.onGetOaid(oaid);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        Log.d(TAG, "setLogEnabled " + enabled);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        Log.d(TAG, "submitPolicyGrantResult " + granted);
    }

    private static String deviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + context.getPackageName() + "|oaid";
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
