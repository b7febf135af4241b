/*
 * Holds process-wide app state in one lazily created singleton backed by an encrypted MMKV store;
 * setContext must run first because it creates the store that every persisted getter and setter
 * reads. Most keys pass through getKey and are stored under their MD5 hash, while some (random id,
 * udid, activation time, environment report, ad completion count, user state, permission flags)
 * use the raw string, so each key must keep its form or earlier values are lost. Several getters
 * cache into fields after the first read, and getAb and getMobinfo combine these values with
 * device details into report strings.
 */
package com.my.common.data;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.my.app.utils.AppConfigUtils;
import com.my.common.utils.ApkUtils;
import com.my.common.utils.MacUtils;
import com.my.common.utils.Md5Utils;
import com.my.common.utils.NetworkUtils;
import com.my.common.utils.OSUtils;
import com.my.common.utils.RootUtils;
import com.my.common.utils.SystemUtils;
import com.my.common.utils.VirtualApkCheckUtil;
import com.my.sdk.ad.AdType;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class CommonData {

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile CommonData instance = null;
    private Context context;
    private MMKV mmkv;
    private String os;
    private String umengOaid;
    private String androidId;
    private String channelId;
    private String mac;
    private String bdeviceID = "R6HZYSYWIDPXZOBHTBPF4QWR6NOMREAHNP6KSL6JQF5TFDE5G5ZA01";
    private String aliDeviceToken;//阿里云推送token
    private String installID = "2758008854821648";
    public String shuzilmId = null;
    private String userId = null;
    /**
     * tdid and reyunDeviceId start empty and their getters return them as they are; registerTime
     * is filled lazily from storage.
     */
    private String tdid = "",deviceId,reyunDeviceId = "",registerTime;//热云getDeviceId

    /**
     * The lock is taken only while instance is still null, and the second null check stops two
     * threads that both passed the first check from each building an instance.
     */
    public static CommonData getInstance() {
        if (instance == null) {
            synchronized (CommonData.class) {
                if (instance == null) {
                    instance = new CommonData();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before any method that touches mmkv, because mmkv stays null until here; the
     * single-process default store is opened with an encryption key.
     */
    public void setContext(Context context) {
        this.context = context;
        MMKV.initialize(context);
        // 默认MMKV实例，第二个参数为加密密钥
        mmkv = MMKV.defaultMMKV(0, "YOUR_MMKV_CRYPT_KEY");
    }

    public Context getContext() {
        return context;
    }

    /**
     * Stored keys are MD5 digests of the logical name, so reads and writes of one value must both
     * go through this or they miss each other.
     */
    private String getKey(String key) {
        return Md5Utils.md5(key);
    }

    public boolean isUserAgreement() {
        return mmkv.getBoolean(getKey("user_agreement"), false);
    }

    public void setUserAgreement(boolean userAgreement) {
        mmkv.putBoolean(getKey("user_agreement"), userAgreement).apply();
    }

    public String getOs() {
        // Computed once per process; later calls return the field.
        if (os == null) {
            os = OSUtils.getOS();
        }
        return os;
    }

    public String getUmengOaid() {
        // A null read from storage is not cached, so the store is asked again on each call until a
        // value exists.
        if (umengOaid != null) {
            return umengOaid;
        }
        umengOaid = mmkv.getString(getKey("umeng_oaid"), null);
        return umengOaid;
    }

    public void setUmengOaid(String umengOaid) {
        this.umengOaid = umengOaid;
        mmkv.putString(getKey("umeng_oaid"), umengOaid).apply();
    }

    public void setDeviceId(String deviceId) {
    }

    public String getUUIDdeviceId() {
        return mmkv.getString(getKey("uuid_device_id"), null);
    }

    public void setUUIDdeviceId(String uuid) {
        mmkv.putString(getKey("uuid_device_id"), uuid).apply();
    }

    /**
     * Ads count as enabled when no flag is stored for this type; the key embeds adType.getValue()
     * so each type has its own entry.
     */
    public boolean getAdEnabled(AdType adType) {
        return mmkv.getBoolean(getKey("ad_enabled_" + adType.getValue()), true);
    }

    public void setAdEnabled(AdType adType, boolean enable) {
        mmkv.putBoolean(getKey("ad_enabled_" + adType.getValue()), enable).apply();
    }

    /**
     * Defaults when nothing is stored: preloading off, both intervals 1, last show time 0.
     */
    public boolean getAdPreloadingEnabled(AdType adType) {
        return mmkv.getBoolean(getKey("ad_preloading_" + adType.getValue()), false);
    }

    public void setAdPreloadingEnabled(AdType adType, boolean enable) {
        mmkv.putBoolean(getKey("ad_preloading_" + adType.getValue()), enable).apply();
    }

    public int getAdPreloadingIntervals(AdType adType) {
        return mmkv.getInt(getKey("ad_preloading_intervals_" + adType.getValue()), 1);
    }

    public void setAdPreloadingIntervals(AdType adType, int intervals) {
        mmkv.putInt(getKey("ad_preloading_intervals_" + adType.getValue()), intervals).apply();
    }

    public int getAdShowIntervals(AdType adType) {
        return mmkv.getInt(getKey("ad_show_intervals_" + adType.getValue()), 1);
    }

    public void setAdShowIntervals(AdType adType, int intervals) {
        mmkv.putInt(getKey("ad_show_intervals_" + adType.getValue()), intervals).apply();
    }

    public long getAdLatestShowTimeMillis(AdType adType) {
        return mmkv.getLong(getKey("latest_show_ad_" + adType.getValue()), 0);
    }

    public void setAdLatestShowTimeMillis(AdType adType, long latestShowTimeMillis) {
        mmkv.putLong(getKey("latest_show_ad_" + adType.getValue()), latestShowTimeMillis);
    }

    public String getAndroidId() {
        if (androidId != null) {
            return androidId;
        }
        androidId = SystemUtils.getInstance().getAndroidId();
        return androidId;
    }

    public String getChannelId() {
        return AppConfigUtils.getChannelId();
    }

    /**
     * Uses the key as given, unhashed, so these entries never meet the ones written through
     * getKey.
     */
    public void setData(String key, String value) {
        mmkv.putString(key, value).apply();
    }

    public String getData(String key) {
        return mmkv.getString(key, null);
    }

    public Object getMac() {
        // Reads through the singleton's context, so setContext must already have run; a null
        // result is not cached and is retried next call.
        if (mac == null) {
            return mac = MacUtils.getMacAddress(CommonData.getInstance().getContext());
        }
        return mac;
    }

    //阿里deviceToken
    public String getAliDeviceToken() {
        return aliDeviceToken;
    }

    //bdeviceId
    public String getBdeviceID() {
        return bdeviceID;
    }

    public void setBdeviceID(String bdeviceID) {
        this.bdeviceID = bdeviceID;
    }

    //sdkInstallId
    public void setInstallID(String installID) {this.installID = installID; }
    public String getInstallID() {return installID;}

    //阿里deviceToken
    public void setAliDeviceToken(String aliDeviceToken) {
        this.aliDeviceToken = aliDeviceToken;
    }

    public void setShuzilmId(String id) {
        shuzilmId = id;
    }

    public String getShuzilmId() {
        return shuzilmId;
    }

    public String getUserId() {
        if (userId != null) {
            return userId;
        }
        // Cached in the field after the first non-null read; setUserId updates both field and
        // store.
        return userId = mmkv.getString(getKey("user_id"), null);
    }

    public void setUserId(String userId) {
        this.userId = userId;
        mmkv.putString(getKey("user_id"), userId).apply();
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
        mmkv.putString(getKey("register_time"), registerTime).apply();
    }

    public String getRegisterTime() {
        if (registerTime != null) {
            return registerTime;
        }
        // The default passed is the field itself, null at this point, so a missing entry yields
        // null.
        return registerTime = mmkv.getString(getKey("register_time"), registerTime);
    }

    /**
     * 获取并持久化一个0到999之间的随机数
     */
    public int getRandomId() {
        // -1 marks "not generated yet"; nextInt(1000) yields 0 to 999, so a real value never
        // equals the marker, and it stays fixed until clearAll.
        int randomid = mmkv.getInt("randomid", -1);
        if (randomid == -1) {
            randomid = new Random().nextInt(1000);
            mmkv.putInt("randomid", randomid).apply();
        }
        return randomid;
    }

    public String getAntiFraud() {
        // Two stored codes joined by a colon, each -1 when absent, e.g. "-1:-1" on a fresh
        // install.
        return mmkv.getInt("tdcode", -1) + ":" + mmkv.getInt("pmcode", -1);
    }

    public String getTdid() {
        return tdid;
    }

    //v3接口用于标识用户
    public String getUdid() {
        String uuid = mmkv.getString("uuid", null);
        if (uuid == null) {
            // Two random UUIDs joined by "-00-" give a 76-character id (36 + 4 + 36), generated
            // once and reused afterwards.
            uuid = UUID.randomUUID().toString() + "-00-" + UUID.randomUUID().toString();
            mmkv.putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /////////////////////////////热云相关/////////////////////////////////
    //热云设备ID

    public String getReyunDeviceId() {
        return reyunDeviceId;
    }

    //[包名,版本号,sv,渠道,随机数,激活时间] | [品牌,型号,SDK版本,环境检测,反作弊] | [安卓ID,MAC,IMEI,OAID,UDID,同盾ID,热云ID] | [推广信息]
    public String getAb() {
        // Four bracketed groups separated by " | "; calling this also stores the random id,
        // activation time, environment report and udid if they are not stored yet, and any
        // exception from the lookups turns the whole result into "".
        try {
            return " | [" + getInstance().getContext().getPackageName() + "," +
                    ApkUtils.getInstance().getVersionCode() + ",sv=2" +
                    "," + getChannelId() + ",r=" + getRandomId() + ",t=" + getActiveTTL() + "]" +
                    " | [" + SystemUtils.getInstance().getBrand() + "," + SystemUtils.getInstance().getModel() + "," + Build.VERSION.SDK_INT + "," + getProtectorReport() + "," + getAntiFraud() + "]" +
                    " | [" + SystemUtils.getInstance().getAndroidId() + "," + SystemUtils.getInstance().getMac() + "," + SystemUtils.getInstance().getImei() + "," + getUmengOaid() + "," + getUdid() + "," + getTdid() + "," + getReyunDeviceId() + "]" +
                    " | [" + getMVTPromotionInfo() + "]";
        } catch (Exception e) {
            return "";
        }
    }

    public String getActiveTTL() {
        // Written on the first call with commit, which writes at once, so the first-seen time is
        // kept even if the process ends right after; the pattern gives two-digit year through
        // seconds, 17 characters.
        String time = mmkv.getString("active_ttl", "");
        if (TextUtils.isEmpty(time)) {
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            time = format.format(new Date());
            mmkv.putString("active_ttl", time).commit();
        }
        return time;

    }

    private String getMVTPromotionInfo() {
        // Always empty, so the last group of getAb is "[]".
        return "";
    }

    //需要记录状态的权限
    public static final String PERMISSIONS_NEED[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    //环境风险检测值 0:0:0:0 root:xposed:emulator:virtualapk
    public String getProtectorReport() {
        // Flags are su, isXposedExistByThrow, emulator and virtual-app socket check in that order,
        // each 1 or 0, e.g. "1:0:0:0" when only su is found; computed once and persisted, so later
        // changes in the environment are not seen. On exception the result is "0", one field
        // rather than four.
        try {
            String protector = mmkv.getString("prinfo", null);
            if (protector == null) {
                protector = (RootUtils.isSuEnable() ? 1 : 0) + ":" + (SystemUtils.getInstance().isXposedExistByThrow() ? 1 : 0) + ":" + (SystemUtils.getInstance().isEmulator() ? 1 : 0) + ":" + (VirtualApkCheckUtil.getSingleInstance().checkByCreateLocalServerSocket() ? 1 : 0);
                mmkv.putString("prinfo", protector).apply();
            }
            return protector;
        } catch (Exception e) {
            return "0";
        }
    }

    public String getPermissionState() {
        // One number per entry of PERMISSIONS_NEED in array order, read with the permission name
        // as a raw key and 0 when absent, e.g. "000"; an exception stops appending and returns
        // what was built so far.
        StringBuffer pms = new StringBuffer();
        try {
            for (String s : PERMISSIONS_NEED) {
                pms.append(mmkv.getInt(s, 0));
            }
        } catch (Exception e) {

        }
        return pms.toString();
    }

    public void onPermissionDenied(List<String> deniedPermissions) {
        // A null or empty list is ignored; each denied permission name gets 0 written at once
        // through commit.
        if ((deniedPermissions != null) && (!deniedPermissions.isEmpty())) {
            for (String str : deniedPermissions) {
                mmkv.putInt(str, 0).commit();
            }
        }
    }

    public String getMobinfo() {
        try {
            // Built fresh on every call; any exception from a put or a lookup makes the method
            // return null.
            JSONObject json = new JSONObject();

            json.put("is_root", RootUtils.isSuEnable()); //越狱
            json.put("imei", SystemUtils.getInstance().getImei());
            json.put("mac", SystemUtils.getInstance().getMac());
            json.put("is_emulator", SystemUtils.getInstance().isEmulator());
            json.put("channel", AppConfigUtils.getChannelId());
            json.put("carrier", SystemUtils.getInstance().getOperatorName());
            json.put("net", NetworkUtils.getInstance().getNetWorkType());
            json.put("android_ver", Build.VERSION.SDK);
            json.put("android_sdk", Build.VERSION.SDK_INT);
            json.put("brand", SystemUtils.getInstance().getBrand());
            json.put("model", SystemUtils.getInstance().getModel());
            json.put("version_code", ApkUtils.getInstance().getVersionCode());
            json.put("version_name", ApkUtils.getInstance().getVersionName());
            json.put("package_name", CommonData.getInstance().getContext().getPackageName());

            json.put("os", "android");

            json.put("android_id", SystemUtils.getInstance().getAndroidId());
            json.put("permission", CommonData.getInstance().getPermissionState());
            json.put("oaid", CommonData.getInstance().getUmengOaid());
            // nanoTime is a monotonic counter, not wall-clock time.
            json.put("timer", System.nanoTime() + "");
            json.put("phoneid", CommonData.getInstance().getUserId());//userid
            json.put("udid", CommonData.getInstance().getUdid() + "");
            //同盾deviceID
            json.put("tdid", CommonData.getInstance().getTdid() + "");

            //report上报
            json.put("report", CommonData.getInstance().getProtectorReport() + ":" + CommonData.getInstance().getAntiFraud());

            json.put("sdk_version", "2");

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setEnabledBack(String name, boolean enableVideoBack) {
        mmkv.putBoolean(getKey("enabled_back_" + name), enableVideoBack).apply();
    }

    public void setStoreReview(boolean open) {
        mmkv.putBoolean(getKey("store_review"), open).apply();
    }

    public void setEnabledMarket(Boolean open) {
        mmkv.putBoolean(getKey("enabled_market"), open).apply();
    }

    public void setMarketShowCardTimes(int times) {
        mmkv.putInt(getKey("market_show_card_times"), times).apply();
    }

    public void setReviewAdUnits(AdType adType, List<String> adUnitIds) {
        // The list is stored as one comma-joined string; an empty list stores "".
        mmkv.putString(getKey("review_ad_units_" + adType.getValue()), TextUtils.join(",", adUnitIds)).apply();
    }

    public void setReleaseAdUnits(AdType adType, List<String> adUnitIds) {
        mmkv.putString(getKey("release_ad_units_" + adType.getValue()), TextUtils.join(",", adUnitIds)).apply();
    }

    public void setMarketStores(List<String> market) {
        mmkv.putString(getKey("market_stores"), TextUtils.join(",", market)).apply();
    }

    public void setAdComplete(boolean complete) {
        // Adjusts the clamped value: at 0 a decrement stores -1, which getAdComplete reads back as
        // 0, so the next increment stores 1.
        if (complete) {
            mmkv.putInt("ad_complete", getAdComplete() + 1).apply();
        } else {
            mmkv.putInt("ad_complete", getAdComplete() - 1).apply();
        }
    }

    public int getAdComplete() {
        int ret = mmkv.getInt("ad_complete", 0);
        // Stored negatives are reported as 0.
        return ret > 0 ? ret : 0;
    }

    public void setAdCompleteTimes(int times) {
        // Same raw key as setAdComplete, so this overwrites the running counter.
        mmkv.putInt("ad_complete", times).apply();
    }

    public void setEnabledSignin(boolean enabled) {
        mmkv.putBoolean(getKey("enabled_signin"), enabled).apply();
    }

    public void setEnabledWeChatLogin(boolean enabled) {
        mmkv.putBoolean(getKey("enabled_wechat_login"), enabled).apply();
    }

    public void clearAll() {
        // Wipes every stored entry, so the random id, udid, activation time and environment report
        // are rebuilt on next use, while values already cached in fields (os, umengOaid,
        // androidId, mac, userId, registerTime) stay in memory.
        mmkv.clearAll();
    }

    public void setUserState(int state) {
        // Raw key; getUserState returns 0 when unset.
        mmkv.putInt("UserState", state).apply();
    }

    public int getUserState() {
        return mmkv.getInt("UserState", 0);
    }

    public void setRealName(boolean status) {
        mmkv.putBoolean("real_name", status).apply();
    }

    public boolean getRealName() {
        return mmkv.getBoolean("real_name", false);
    }
}
