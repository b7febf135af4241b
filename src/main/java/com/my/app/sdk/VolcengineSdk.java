/*
 * Starts the AppLog analytics SDK with the app's channel and then, from init, the MetaSec SDK,
 * which is given the device and install IDs that AppLog reports at that point. Both IDs are also
 * cached in CommonData for other code to read.
 */
package com.my.app.sdk;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.bytedance.mobsec.metasec.ml.MSConfig;
import com.bytedance.mobsec.metasec.ml.MSManagerUtils;
import com.my.app.utils.AppConfigUtils;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;

public class VolcengineSdk {
    private static final String TAG = "VolcengineSdk";


    private static volatile VolcengineSdk instance;

    /**
     * The whole check runs while holding the class lock, so every call synchronizes; the inner
     * block takes the same lock again, which Java allows.
     */
    public static VolcengineSdk getInstance() {

        synchronized (VolcengineSdk.class) {
            if (instance == null) {
                synchronized (VolcengineSdk.class) {
                    instance = new VolcengineSdk();
                }
            }
            return instance;
        }

    }


    /**
     * 初始化
     */
    public void init(Context context) {

        String channel = AppConfigUtils.getChannelId();
        InitConfig initConfig = new InitConfig("YOUR_APPLOG_APP_ID", channel);
        // 数据上报地址配置
        initConfig.setUriConfig(0);
        initConfig.setLogger(new ILogger() {

            @Override
            public void log(String msg, Throwable e) {
                // 不输出日志
            }
        });

        // true:开启自动采集
        initConfig.setAutoStart(true);
        AppLog.init(context, initConfig);

        initMetaSec(context);


    }

    /**
     * 初始化MetaSec
     */
    void initMetaSec(Context context) {

        // Read right after AppLog.init; whatever values AppLog returns at this point are cached
        // and passed to MetaSec, and this class never refreshes them later.
        String bdDeviceID = AppLog.getDid();
        String installID = AppLog.getIid();

        AppLogUtils.log(TAG, "BDDeviceID:"+bdDeviceID);
        AppLogUtils.log(TAG, "installID:"+installID);

        CommonData.getInstance().setInstallID(installID);
        CommonData.getInstance().setBdeviceID(bdDeviceID);

        MSConfig.Builder builder = new MSConfig.Builder("YOUR_APPLOG_APP_ID","YOUR_METASEC_LICENSE");
        String channel = AppConfigUtils.getChannelId();
        // 通过 AppLog SDK 获取设备信息（设置 BDDeviceID 和 InstallId）
        builder = builder.setBDDeviceID(bdDeviceID).setClientType(1).setChannel(channel).setInstallID(installID);
        MSManagerUtils.init(context,builder.build());


    }
}
