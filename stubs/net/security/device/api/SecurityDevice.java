// Stand-in for the security-device SDK (not available here): init reports success on a new thread; the token is derived from the device.
package net.security.device.api;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SecurityDevice {
    private static final String TAG = "SecurityDevice";
    private static final int CODE_SUCCESS = 10000;
    private static final int CODE_NOT_INITIALIZED = 10002;

    private static volatile SecurityDevice instance;

    private volatile Context appContext;

    public static SecurityDevice getInstance() {
        if (instance == null) {
            synchronized (SecurityDevice.class) {
                if (instance == null) {
                    instance = new SecurityDevice();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appKey, final SecurityInitListener listener) {
        appContext = context.getApplicationContext();
        Log.d(TAG, "init appKey=" + appKey);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "onInitFinish " + CODE_SUCCESS);
                listener.onInitFinish(CODE_SUCCESS);
            }
        }).start();
    }

    public SecurityToken getDeviceToken() {
        Context context = appContext;
        SecurityToken result = context == null
                ? new SecurityToken(CODE_NOT_INITIALIZED, null)
                : new SecurityToken(CODE_SUCCESS, deviceToken(context));
        Log.d(TAG, "getDeviceToken code=" + result.code + " token=" + result.token);
        return result;
    }

    private static String deviceToken(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId + "|" + context.getPackageName() + "|token";
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
