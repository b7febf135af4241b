/*
 * Wraps the Umeng analytics, remote-config and deep-link SDKs behind one lazily created shared
 * instance. init registers a listener so that each fetched remote config is activated, and
 * activation runs getConfig, which parses a JSON value keyed by app name and version and copies
 * its flags, store lists and per-ad-type settings into the CommonData singleton for the rest of
 * the app to read. The tracking methods forward page, session, account and custom events to
 * MobclickAgent. handleUMLinkURI and getInstallParams store a Context in a field that getOaid and
 * the install callback later read, so those two methods have to run before either of the others
 * relies on it.
 */
package com.my.app.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.my.app.BuildConfig;
import com.my.app.MainApplication;
import com.my.app.R;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.utils.ApkUtils;
import com.my.common.utils.StringUtils;
import com.my.sdk.ad.AdType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.cconfig.listener.OnConfigStatusChangedListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UmengSdk {

    private static final String TAG = "UmengSdk";

    /**
     * Declared volatile so that the double-checked lock in getInstance gives other threads a fully
     * constructed object.
     */
    private static volatile UmengSdk instance;

    /**
     * Assigned only in handleUMLinkURI and getInstallParams and read by getOaid and onInstall, so
     * it stays null until one of those two has run.
     */
    private Context context;

    /**
     * The first null test skips the lock once the instance exists; the second test, under the
     * class lock, stops two racing threads from each creating one.
     */
    public static UmengSdk getInstance() {

        if (instance == null) {
            synchronized (UmengSdk.class) {
                if (instance == null) {
                    instance = new UmengSdk();
                }
            }
        }

        return instance;
    }

    /**
     * Uses the same app key and channel string that init passes to UMConfigure.init.
     */
    public void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "toutiao");
    }

    /**
     * 友盟SDK初始化
     */
    public void init(Context context) {

        // With auto-update off, fetched values take effect only through the explicit
        // activeFetchConfig call in onFetchComplete below.
        UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(false)
                .build());
        //设置默认配置
        UMRemoteConfig.getInstance().setDefaults(R.xml.cloud_config_parms);
        // Fetch and activation are chained: a finished fetch activates the new values, and
        // activation reparses them through getConfig, so CommonData is refreshed each time a new
        // config arrives.
        UMRemoteConfig.getInstance().setOnNewConfigfecthed(new OnConfigStatusChangedListener() {
            @Override
            public void onFetchComplete() {
                AppLogUtils.log(TAG, "onFetchComplete");
                UMRemoteConfig.getInstance().activeFetchConfig();

            }

            @Override
            public void onActiveComplete() {
                AppLogUtils.log(TAG, "onActiveComplete");
                getConfig();
            }
        });

        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "toutiao",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

        //手动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        //获取oaid
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                AppLogUtils.log(TAG, "umeng oaid : " + oaid);
                // The OAID arrives asynchronously and is cached in CommonData so that other
                // components can read it later without calling the SDK again.
                CommonData.getInstance().setUmengOaid(oaid);
            }
        });

        // Device ID and MAC are read only for this log line; if the read fails or the context is
        // null the entries stay null and String.format prints them as the text null.
        String[] infos = getTestDeviceInfo(context);
        UMConfigure.setLogEnabled(BuildConfig.LOG_OUT);
        AppLogUtils.log(TAG, String.format("{\"device_id\": \"%s\", \"mac\": \"%s\"}", infos[0], infos[1]));

    }

    /**
     * Passes the stored context field rather than a parameter, so it relies on handleUMLinkURI or
     * getInstallParams having been called first.
     */
    public void getOaid(OnGetOaidListener onGetOaidListener) {
        //获取oaid
        UMConfigure.getOaid(context, onGetOaidListener);
    }


    /**
     * 获取友盟在线配置
     */
    public void getConfig() {

        // Called from onActiveComplete after new values are activated; it can also be called
        // directly to reapply whatever config is currently active.
        AppLogUtils.log(TAG, "getConfig");

        String appName = "toutiao";

        // For a version name of 1.2.3 the key is first toutiao_1.2.3 and, after the dots are
        // replaced, toutiao_1_2_3.
        String key = appName + "_" + ApkUtils.getInstance().getVersionName();

        key = key.replace(".", "_");

        AppLogUtils.log(TAG, "key:" + key);


        String cloudConfig = UMRemoteConfig.getInstance().getConfigValue(key);

        // A missing value, or one that is not valid JSON, falls back to the DEFAULT key; the null
        // check throws only to reach that same catch, and the parsed object is discarded because
        // it serves only as a validity check.
        try {
            if (cloudConfig == null) {
                throw new NullPointerException("config null");
            }
            new JSONObject(cloudConfig);
        } catch (Exception e) {
            cloudConfig = UMRemoteConfig.getInstance().getConfigValue("DEFAULT");
        }

        // The fallback value is not validated: if it is null nothing is applied, and if it is
        // malformed the catch below swallows the error. Each block updates CommonData only when
        // its key is present and non-null, so absent keys keep earlier values, and one exception
        // ends the parse with the settings already written left in place.
        if (cloudConfig != null) {
            try {
                JSONObject jsonObject = new JSONObject(cloudConfig);
                AppLogUtils.log(TAG, jsonObject.toString(4));

                // Only a real JSON boolean is applied here; a string such as "true" is ignored,
                // whereas the getBoolean calls below also accept "true" or "false" strings and
                // throw on any other value.
                if (!jsonObject.isNull("enabled_market")) {
                    Object obj = jsonObject.get("enabled_market");
                    if (obj instanceof Boolean) {
                        Boolean enabledMarket = (Boolean) obj;
                        CommonData.getInstance().setEnabledMarket(enabledMarket);
                    }
                }

                if (!jsonObject.isNull("market_stores")) {
                    JSONArray stores = jsonObject.getJSONArray("market_stores");

                    List<String> marketStores = new ArrayList<String>();
                    for (int i = 0; i < stores.length(); i++) {
                        // Store names are upper-cased, so "abc" is stored as "ABC"; an empty array
                        // stores an empty list.
                        marketStores.add(stores.getString(i).toUpperCase());
                    }
                    CommonData.getInstance().setMarketStores(marketStores);
                }

                if (!jsonObject.isNull("store_review")) {
                    boolean storeReview = jsonObject.getBoolean("store_review");
                    CommonData.getInstance().setStoreReview(storeReview);
                }

                if (!jsonObject.isNull("enabled_signin")) {
                    boolean enabled = jsonObject.getBoolean("enabled_signin");
                    CommonData.getInstance().setEnabledSignin(enabled);
                }

                if (!jsonObject.isNull("enabled_wechat_login")) {
                    boolean enabled = jsonObject.getBoolean("enabled_wechat_login");
                    CommonData.getInstance().setEnabledWeChatLogin(enabled);
                }

                if (!jsonObject.isNull("market_show_card_times")) {
                    int times = jsonObject.getInt("market_show_card_times");
                    CommonData.getInstance().setMarketShowCardTimes(times);
                }

                if (!jsonObject.isNull("enabled_backs")) {
                    JSONArray backs = jsonObject.getJSONArray("enabled_backs");
                    for (int i = 0; i < backs.length(); i++) {
                        JSONObject back = backs.getJSONObject(i);
                        // Entries without a name are skipped, but an entry that has a name must
                        // also have enabled, or getBoolean throws and the parse stops.
                        if (!back.isNull("name")) {
                            String name = back.getString("name");
                            boolean enabled = back.getBoolean("enabled");
                            CommonData.getInstance().setEnabledBack(name, enabled);
                        }
                    }
                }

                // Each entry's ad_type is matched case-insensitively against four names and
                // unknown types are ignored; ad_type, enabled, preloading and both unit arrays are
                // required, since their getters throw when a key is missing.
                if (!jsonObject.isNull("ad_config")) {
                    JSONArray adConfigs = jsonObject.getJSONArray("ad_config");
                    for (int i = 0; i < adConfigs.length(); i++) {
                        JSONObject obj = adConfigs.getJSONObject(i);
                        String type = obj.getString("ad_type");
                        boolean enabled = obj.getBoolean("enabled");
                        boolean preloading = obj.getBoolean("preloading");
                        if ("rewarded_video".equalsIgnoreCase(type)) {
                            CommonData.getInstance().setAdEnabled(AdType.REWARDED_VIDEO, enabled);
                            CommonData.getInstance().setAdPreloadingEnabled(AdType.REWARDED_VIDEO, preloading);
                            if (!obj.isNull("show_intervals")) {
                                int intervals = obj.getInt("show_intervals");
                                // The config gives seconds and CommonData stores milliseconds, so
                                // a show_intervals of 30 is saved as 30000.
                                CommonData.getInstance().setAdShowIntervals(AdType.REWARDED_VIDEO, intervals * 1000);
                            }

                            if (!obj.isNull("preloading_intervals")) {
                                int preloadingIntervals = obj.getInt("preloading_intervals");
                                CommonData.getInstance().setAdPreloadingIntervals(AdType.REWARDED_VIDEO, preloadingIntervals * 1000);
                            }
                            // Both unit lists are required and replace the stored lists for this
                            // ad type as a whole, in the order they appear in the array.
                            JSONArray reviewAdUnits = obj.getJSONArray("review_ad_units");
                            JSONArray releaseAdUnits = obj.getJSONArray("release_ad_units");
                            List<String> reviewUnits = new ArrayList<String>();
                            for (int j = 0; j < reviewAdUnits.length(); j++) {
                                reviewUnits.add(reviewAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReviewAdUnits(AdType.REWARDED_VIDEO, reviewUnits);

                            List<String> releaseUnits = new ArrayList<String>();
                            for (int j = 0; j < releaseAdUnits.length(); j++) {
                                releaseUnits.add(releaseAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReleaseAdUnits(AdType.REWARDED_VIDEO, releaseUnits);
                        } else if ("interstitial_full".equalsIgnoreCase(type)) {
                            CommonData.getInstance().setAdEnabled(AdType.INTERSTITIALFULL, enabled);
                            CommonData.getInstance().setAdPreloadingEnabled(AdType.INTERSTITIALFULL, preloading);

                            if (!obj.isNull("show_intervals")) {
                                int intervals = obj.getInt("show_intervals");
                                CommonData.getInstance().setAdShowIntervals(AdType.INTERSTITIALFULL, intervals * 1000);
                            }

                            if (!obj.isNull("preloading_intervals")) {
                                int preloadingIntervals = obj.getInt("preloading_intervals");
                                CommonData.getInstance().setAdPreloadingIntervals(AdType.INTERSTITIALFULL, preloadingIntervals * 1000);
                            }
                            JSONArray reviewAdUnits = obj.getJSONArray("review_ad_units");
                            JSONArray releaseAdUnits = obj.getJSONArray("release_ad_units");
                            List<String> reviewUnits = new ArrayList<String>();
                            for (int j = 0; j < reviewAdUnits.length(); j++) {
                                reviewUnits.add(reviewAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReviewAdUnits(AdType.INTERSTITIALFULL, reviewUnits);

                            List<String> releaseUnits = new ArrayList<String>();
                            for (int j = 0; j < releaseAdUnits.length(); j++) {
                                releaseUnits.add(releaseAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReleaseAdUnits(AdType.INTERSTITIALFULL, releaseUnits);
                        } else if ("native".equalsIgnoreCase(type)) {
                            CommonData.getInstance().setAdEnabled(AdType.NATIVE, enabled);
                            CommonData.getInstance().setAdPreloadingEnabled(AdType.NATIVE, preloading);

                            if (!obj.isNull("show_intervals")) {
                                int intervals = obj.getInt("show_intervals");
                                CommonData.getInstance().setAdShowIntervals(AdType.NATIVE, intervals * 1000);
                            }
                            if (!obj.isNull("preloading_intervals")) {
                                int preloadingIntervals = obj.getInt("preloading_intervals");
                                CommonData.getInstance().setAdPreloadingIntervals(AdType.NATIVE, preloadingIntervals * 1000);
                            }
                            JSONArray reviewAdUnits = obj.getJSONArray("review_ad_units");
                            JSONArray releaseAdUnits = obj.getJSONArray("release_ad_units");
                            List<String> reviewUnits = new ArrayList<String>();
                            for (int j = 0; j < reviewAdUnits.length(); j++) {
                                reviewUnits.add(reviewAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReviewAdUnits(AdType.NATIVE, reviewUnits);

                            List<String> releaseUnits = new ArrayList<String>();
                            for (int j = 0; j < releaseAdUnits.length(); j++) {
                                releaseUnits.add(releaseAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReleaseAdUnits(AdType.NATIVE, releaseUnits);
                        } else if ("splash".equalsIgnoreCase(type)) {
                            CommonData.getInstance().setAdEnabled(AdType.SPLASH, enabled);
                            CommonData.getInstance().setAdPreloadingEnabled(AdType.SPLASH, preloading);
                            if (!obj.isNull("show_intervals")) {
                                int intervals = obj.getInt("show_intervals");
                                CommonData.getInstance().setAdShowIntervals(AdType.SPLASH, intervals * 1000);
                            }
                            if (!obj.isNull("preloading_intervals")) {
                                int preloadingIntervals = obj.getInt("preloading_intervals");
                                CommonData.getInstance().setAdPreloadingIntervals(AdType.SPLASH, preloadingIntervals * 1000);
                            }
                            JSONArray reviewAdUnits = obj.getJSONArray("review_ad_units");
                            JSONArray releaseAdUnits = obj.getJSONArray("release_ad_units");
                            List<String> reviewUnits = new ArrayList<String>();
                            for (int j = 0; j < reviewAdUnits.length(); j++) {
                                reviewUnits.add(reviewAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReviewAdUnits(AdType.SPLASH, reviewUnits);

                            List<String> releaseUnits = new ArrayList<String>();
                            for (int j = 0; j < releaseAdUnits.length(); j++) {
                                releaseUnits.add(releaseAdUnits.getString(j));
                            }
                            CommonData.getInstance().setReleaseAdUnits(AdType.SPLASH, releaseUnits);
                        }
                    }
                }

            } catch (Exception e) {
                // Only the stack trace is printed; there is no retry and no switch to the DEFAULT
                // key at this stage.
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交用户是否同意隐私政策
     */
    public void submitPolicyGrantResult(boolean result) {
        // Uses the application instance rather than a caller's Context, so it can be called from
        // any screen.
        UMConfigure.submitPolicyGrantResult(MainApplication.getInstance(), result);
    }

    /**
     * 统计用户账号登录情况
     */
    public void onProfileSignIn(String userID) {
        MobclickAgent.onProfileSignIn(userID);
    }

    /**
     * 统计自定义渠道用户账号登录情况
     */
    public void onProfileSignIn(String provider, String userID) {
        MobclickAgent.onProfileSignIn(provider, userID);
    }

    /**
     * 统计用户账号登出情况
     */
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Because init switches page collection to manual, page names reach the SDK only through
     * onPageStart and onPageEnd.
     */
    public void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void onEvent(Map<String, Object> map) {

        // Entries with keys that StringUtils.isNull flags, or with null values, are dropped; for
        // example {category: "share", item: null} becomes {category: "share"}.
        Map<String, Object> obj = new HashMap<String, Object>();
        if (map != null) {
            for (String key : map.keySet()) {
                if (!StringUtils.isNull(key)) {
                    Object value = map.get(key);
                    if (value != null) {
                        obj.put(key, value);
                    }
                }
            }
        }

        Object val = obj.get("category");
        // Without a category nothing is sent.
        if (val != null) {
            // The category value is used as the event ID and also stays in the attribute map that
            // is sent with it.
            MobclickAgent.onEventObject(MainApplication.getInstance(), val.toString(), obj);
        }
    }

    /**
     * 唤起与安装参数回调
     */
    UMLinkListener umLinkListener = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            // Only logs the path and each query parameter; nothing is passed on to other code.
            AppLogUtils.log(TAG, "onLink:" + path);
            String value = "";
            for (String key : query_params.keySet()) {
                value = query_params.get(key);
                AppLogUtils.log(TAG, "query_params key:" + key + " value:" + value);
            }
        }

        @Override
        public void onInstall(HashMap<String, String> install_params, Uri data) {
            AppLogUtils.log(TAG, "onInstall" + data.toString());
            //处理data数据
            if (!(install_params.isEmpty() && data.toString().isEmpty())) {
                String value = "";
                if (!install_params.isEmpty()) {
                    for (String key : install_params.keySet()) {
                        value = install_params.get(key);
                        AppLogUtils.log(TAG, "install_params key:" + key + " value:" + value);//安装参数

                    }
                }

                if (!data.toString().isEmpty()) {
                    // A non-empty install URI is handled again with this same listener, so its
                    // parameters come back through onLink; this reads the context field that
                    // getInstallParams set.
                    MobclickLink.handleUMLinkURI(context, data, this);
                }
            }
        }

        @Override
        public void onError(String error) {
            AppLogUtils.log(TAG, "onError:" + error);
        }
    };

    /**
     * 处理唤起链接携带的参数
     */
    public void handleUMLinkURI(Context context, Intent intent) {
        // Stored for onInstall, which reuses it when it handles an install URI.
        this.context = context;
        AppLogUtils.log(TAG, "handleUMLinkURI");
        Uri uri = intent.getData();
        MobclickLink.handleUMLinkURI(this.context, uri, umLinkListener);
    }

    /**
     * 获取安装参数
     */
    public void getInstallParams(Context context) {
        this.context = context;
        AppLogUtils.log(TAG, "getInstallParams");
        // Results come back asynchronously through umLinkListener's onInstall or onError.
        MobclickLink.getInstallParams(context, true, umLinkListener);
    }

    /**
     * 获取设备信息
     * 返回值长度为2的数组，
     * data[0] 为设备 ID
     * data[1] 为 MAC 地址
     */
    public static String[] getTestDeviceInfo(Context context) {
        // The array always has two entries; both stay null when context is null, and if getMac
        // throws after the device ID was read, only data[0] is filled.
        String[] data = new String[2];
        if (context != null) {
            try {
                data[0] = DeviceConfig.getDeviceIdForGeneral(context);
                data[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }

        }
        return data;
    }
}
