// Stand-in for the MetaSec security SDK (not available here): logs what it is started with.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;
import android.util.Log;

public class MSManagerUtils {
    private static final String TAG = "MSManagerUtils";

    public static void init(Context context, MSConfig config) {
        Log.d(TAG, "init appId=" + config.appId + " license=" + config.license
                + " bdDeviceId=" + config.bdDeviceId + " clientType=" + config.clientType
                + " channel=" + config.channel + " installId=" + config.installId);
    }
}
