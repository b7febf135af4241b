/*
 * Starts the AppLog event library with a config tagged by channel, and forwards event maps to it,
 * using each map's category value as the event name.
 */
package com.my.app.sdk;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.my.app.utils.AppConfigUtils;

import java.util.Map;

import org.json.JSONObject;

public class LitecnSdk {
    private static volatile LitecnSdk instance;

    public static LitecnSdk getInstance() {
        if (instance == null) {
            synchronized (LitecnSdk.class) {
                if (instance == null) {
                    instance = new LitecnSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        String channel = AppConfigUtils.getChannelId();
        final InitConfig config = new InitConfig("111", channel);
        // 国内版本设置为0 或者不设置,海外版本设置为1
        config.setUriConfig(0);
        // Set on the static AppLog before AppLog.init, as a global setting rather than part of the
        // config.
        AppLog.setEncryptAndCompress(true);
        //打开日志
        config.setLogEnable(true);
        config.setAutoStart(true);
        config.setAutoTrackEnabled(true);

        AppLog.init(context, config);

    }

    /**
     * Maps without a category are skipped. Otherwise the whole map, category included, becomes the
     * event's JSON parameters, and any error is only printed.
     */
    public void track(Map<String, Object> arg) {
        try {
            Object category = arg.get("category");
            if (category != null) {
                JSONObject jsonObject = new JSONObject(arg);
                AppLog.onEventV3(category.toString(), jsonObject);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
