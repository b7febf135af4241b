// Stand-in for the Jukan JH ad SDK (not available here): logs the user-show reports it is given.
package com.jukan.jhadsdk.acs;

import android.util.Log;

public class JHACSLogsManager {
    private static final String TAG = "JHACSLogsManager";
    private static volatile JHACSLogsManager instance;

    public static JHACSLogsManager getInstance() {
        if (instance == null) {
            synchronized (JHACSLogsManager.class) {
                if (instance == null) {
                    instance = new JHACSLogsManager();
                }
            }
        }
        return instance;
    }

    public void reportUserShow(String key) {
        Log.d(TAG, "reportUserShow " + key);
    }
}
