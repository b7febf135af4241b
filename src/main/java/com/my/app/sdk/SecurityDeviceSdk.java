/*
 * Initializes the SecurityDevice library. Once init reports code 10000, it fetches a device token
 * on a new thread and stores it in CommonData. get can also be called directly, and any callback
 * it makes comes from its background thread rather than the caller's.
 */
package com.my.app.sdk;

import android.content.Context;

import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

public class SecurityDeviceSdk {
    private static final String TAG = "SecurityDeviceSdk";
    private static volatile SecurityDeviceSdk instance;

    public static SecurityDeviceSdk getInstance() {
        if (instance == null) {
            synchronized (SecurityDeviceSdk.class) {
                if (instance == null) {
                    instance = new SecurityDeviceSdk();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        SecurityDevice.getInstance().init(context, "YOUR_SECURITY_DEVICE_APP_KEY",
                new SecurityInitListener() {
                    @Override
                    public void onInitFinish(int code) {
                        AppLogUtils.log(TAG, "onInitFinish code :" + code);
                        // Only code 10000 counts as success; any other code is logged and no token
                        // is fetched.
                        if (code == 10000) {
                            AppLogUtils.log(TAG, "初始化成功");
                            SecurityDeviceSdk.getInstance().get(new Listener() {
                                @Override
                                public void onSuccess(String aliDeviceToken) {
                                    CommonData.getInstance().setAliDeviceToken(aliDeviceToken);
                                }

                                @Override
                                public void onFailure() {

                                }
                            });

                        }
                    }
                });
    }

    /**
     * Each call starts a new thread that calls getDeviceToken and reports through the listener.
     * The callbacks therefore run on that thread, not on the caller's.
     */
    public void get(Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SecurityToken securityToken = SecurityDevice.getInstance().getDeviceToken();
                // A null token and a token whose code is not 10000 both end in onFailure; a null
                // listener gets no callback at all.
                if (securityToken != null) {
                    if (10000 == securityToken.code) {
                        if (listener != null) {
                            listener.onSuccess(securityToken.token);
                        }
                    } else {
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }


            }
        }).start();
    }

    /**
     * Callback for get; onSuccess receives the token string from the SecurityToken.
     */
    public interface Listener {
        void onSuccess(String aliDeviceToken);

        void onFailure();
    }
}
