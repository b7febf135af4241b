// Stand-in for the Shuzilm device-id SDK (not available here): after init, answers the query id derived from the device.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Main {
    private static final String TAG = "Main";

    private static volatile Context appContext;

    public static void init(Context context, String apiKey) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "init apiKey=" + apiKey);
    }

    public static void go(Context context, String org, String appName) {
        Log.d(TAG, "go org=" + org + " appName=" + appName);
    }

    public static void getQueryID(Context context, String org, String appName, int type, Listener listener) {
        Context c = appContext;
        String id = c == null ? null : queryId(c);
        Log.d(TAG, "getQueryID org=" + org + " appName=" + appName + " type=" + type + " id=" + id);
        listener.handler(id);
    }

    private static String queryId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + context.getPackageName() + "|queryid";
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
