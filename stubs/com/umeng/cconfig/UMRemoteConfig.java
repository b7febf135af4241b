// Stand-in for the Umeng remote-config SDK (not available here): the "fetch" reads the app's res/xml defaults, activation makes them readable.
package com.umeng.cconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class UMRemoteConfig {
    private static final String TAG = "UMRemoteConfig";

    private static volatile UMRemoteConfig instance;

    private Context context;
    private RemoteConfigSettings settings;
    private int defaultsResId;
    private OnConfigStatusChangedListener listener;
    private Map<String, String> fetched = new HashMap<String, String>();
    private Map<String, String> active;

    public static UMRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (UMRemoteConfig.class) {
                if (instance == null) {
                    instance = new UMRemoteConfig();
                }
            }
        }
        return instance;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
        this.settings = settings;
        Log.d(TAG, "setConfigSettings autoUpdate=" + settings.autoUpdateModeEnabled);
    }

    public void setDefaults(int xmlResId) {
        defaultsResId = xmlResId;
        Log.d(TAG, "setDefaults " + xmlResId);
        if (context != null) {
            fetched = readDefaults();
        }
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
        Log.d(TAG, "setOnNewConfigfecthed");
    }

    /**
     * Called by UMConfigure.init: with no server, the fetched values are the app's defaults.
     */
    public void fetchFromDefaults(Context context) {
        this.context = context;
        fetched = readDefaults();
        Log.d(TAG, "fetch complete, keys=" + fetched.keySet());
        if (listener != null) {
            listener.onFetchComplete();
        }
    }

    public void activeFetchConfig() {
        active = new HashMap<String, String>(fetched);
        Log.d(TAG, "activeFetchConfig keys=" + active.keySet());
        if (listener != null) {
            listener.onActiveComplete();
        }
    }

    public String getConfigValue(String key) {
        String value = active == null ? null : active.get(key);
        Log.d(TAG, "getConfigValue " + key + " = " + value);
        return value;
    }

    // Shape: <defaults><entry><key>K</key><value>V</value></entry>...</defaults>
    private Map<String, String> readDefaults() {
        Map<String, String> values = new HashMap<String, String>();
        if (defaultsResId == 0) {
            return values;
        }
        XmlResourceParser parser = context.getResources().getXml(defaultsResId);
        try {
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "entry".equals(parser.getName())) {
                    key = null;
                    value = null;
                } else if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
                    key = parser.nextText().trim();
                } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
                    value = parser.nextText().trim();
                } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName()) && key != null) {
                    values.put(key, value);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "defaults not readable", e);
        } finally {
            parser.close();
        }
        return values;
    }
}
