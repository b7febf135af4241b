/*
 * Bridges calls from the Unity player to native features: WeChat login, opening native pages,
 * event tracking, showing ads, reading stored parameters and server transfers. Every API call runs
 * on a new thread, so listener callbacks from those paths arrive on that thread. Ads are loaded
 * through GroMoreSdk. The rewarded and interstitial ads are kept in fields, and the caller's
 * IAdListener for each type sits in a slot of listeners. Adapter callbacks read both the field and
 * the slot when they fire, so a newer showAd of the same type redirects the callbacks of an
 * earlier one. Most actions use UnityPlayerActivity.getInstance() as their Activity.
 */
package com.my.sdk.adapter.unity;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.my.app.BuildConfig;
import com.my.app.MainApplication;
import com.my.app.sdk.API;
import com.my.app.sdk.AdUnitIdUtils;
import com.my.app.sdk.EventTrackSdk;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.ui.activity.ActivityManager;
import com.my.app.utils.AcsAppAES;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.exception.MyAppException;
import com.my.common.resource.Resource;
import com.my.common.utils.GsonUtils;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.InterstitialFullAd;
import com.my.sdk.ad.NativeAd;
import com.my.sdk.ad.RewardVideoAd;
import com.my.sdk.ad.listener.InterstitialFullAdListenerAdapter;
import com.my.sdk.ad.listener.RewardVideoAdListenerAdapter;
import com.my.sdk.adapter.unity.inter.IAdListener;
import com.my.sdk.adapter.unity.inter.INativeBridgeListener;
import com.my.sdk.wechat.LoginListener;
import com.my.sdk.wechat.WXEntryActivity;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SdkFrameworkImpl {

    private static final String TAG = "SdkFrameworkImpl";
    /**
     * Created lazily by getInstance; the private constructor keeps callers from building another.
     */
    private static volatile SdkFrameworkImpl instance;

    public static final String ACTION_WECHAT_AUTH = "wechat_auth";
    public static final String ACTION_OPEN_H5 = "open_h5";
    public static final String ACTION_DEVICE_INFO = "device_info";
    /**
     * The open and close handlers compare these action strings ignoring case.
     */
    public static final String OPEN_PRIVACY_POLICY = "open:privacy_policy";
    public static final String OPEN_USER_AGREEMENT = "open:user_agreement";
    public static final String OPEN_FEEDBACK = "open:feedback";
    public static final String OPEN_SPLASH = "open:splash";
    public static final String OPEN_AD_TEST_TOOL = "open:adtesttool";
    public static final String CLOSE_SPLASH = "close:splash";
    public static final String CLOSE_NATIVE = "close:native";
    public static final String GET_VERSION_NAME = "get:version_name";
    public static final String GET_VERSION_CODE = "get:version_code";
    /**
     * In getParamsSync only this key is matched ignoring case; the other get: keys must match
     * exactly.
     */
    public static final String GET_USER_ID = "get:params:user_id";
    public static final String GET_APP_PACKAGE_NAME = "get:app_package_name";
    public static final String GET_PARAMS_AB = "get:params:ab";
    public static final String GET_PARAMS_MOBILEINFO = "get:params:mobileinfo";
    public static final String GET_PARAMS_FLAG = "get:params:flag";


    private NativeAd nativeAd;
    /**
     * Replaced by each rewarded showAd with the ad GroMoreSdk returns. The adapter callbacks read
     * this field rather than the ad they were created with, so after a second showAd they report
     * the newer ad's info.
     */
    private RewardVideoAd rewardVideoAd;
    private InterstitialFullAd interstitialFullAd;

    /**
     * Slot indexes into listeners, one per ad type; each showAd of a type overwrites its slot.
     */
    private static final int REWARDED_VIDEO = 0;
    private static final int INTERSTITIALFULL = 1;
    private IAdListener[] listeners = new IAdListener[3];

    private SdkFrameworkImpl() {

    }
    /**
     * The whole method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized SdkFrameworkImpl getInstance() {
        if (instance == null) {
            synchronized (SdkFrameworkImpl.class) {
                instance = new SdkFrameworkImpl();
            }
        }
        return instance;
    }

    /**
     * 微信授权登录
     */
    public void wechatAuth(INativeBridgeListener listener) {
        AppLogUtils.log(TAG, "wechatAuth");
        // WXEntryActivity runs the login with the Unity activity. On success the returned code is
        // exchanged with the server on a new thread, so the listener's callbacks from that path
        // run on that thread.
        WXEntryActivity.login(UnityPlayerActivity.getInstance(), new LoginListener() {
            @Override
            public void onSuccess(String code) {
                AppLogUtils.log(TAG, "onSuccess");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Resource<String> wechatResource = API.getInstance().wechatLogin(code);
                            String data = wechatResource.getData();
                            AppLogUtils.log(TAG, "data:" + data);
                            try {
                                // The reply is read as JSON with an int code. On code 0 it also
                                // carries an encrypted data string.
                                JSONObject reply = new JSONObject(data);
                                int code = reply.getInt("code");
                                // A non-zero code gives the server's reply, and any parse or decode
                                // failure below its text, to OnFailure.
                                if (code == 0) {
                                    String encodedData = reply.getString("data");
                                    AppLogUtils.log(TAG, "解密的数据:" + encodedData);
                                    // AcsAppAES decrypts the payload into a JSON object that must
                                    // hold Access_token and Openid. A missing key throws
                                    // JSONException, which the inner catch turns into OnFailure.
                                    String decodeData = AcsAppAES.decodeData(encodedData);
                                    AppLogUtils.log(TAG, "解密后的数据");
                                    JSONObject tokens = new JSONObject(decodeData);

                                    String accessToken = tokens.getString("Access_token");
                                    String openid = tokens.getString("Openid");

                                    // The tokens are put under lower-case keys, so the listener
                                    // gets a JSON object with access_token and openid.
                                    Map map = new HashMap();
                                    map.put("access_token", accessToken);
                                    map.put("openid", openid);
                                    if (listener != null) {
                                        listener.OnSuccess(GsonUtils.getInstance().getGson().toJson(map));
                                    }
                                } else if (listener != null) {
                                    listener.OnFailure(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.OnFailure(e.toString());
                                }
                            }
                        } catch (Exception e) {
                            // This outer catch covers the wechatLogin call itself and the reading
                            // of its data.
                            e.printStackTrace();
                            if (listener != null) {
                                listener.OnFailure(e.toString());
                            }
                        }
                    }
                }).start();

            }

            @Override
            public void onFailure(MyAppException e) {
                // A login failure goes straight to OnFailure on the login callback's thread, with
                // no server call.
                AppLogUtils.log(TAG, "onFailure e : " + e.toString());
                if (listener != null) {
                    listener.OnFailure(e.toString());
                }
            }
        });
    }

    /**
     * 打开。。。
     */
    public void open(String action) {
        // Unknown actions do nothing. The three page actions start ActivityManager with a title
        // string, and splash is shown on the Unity activity.
        if (OPEN_PRIVACY_POLICY.equalsIgnoreCase(action)) {
            ActivityManager.start(UnityPlayerActivity.getInstance(), "隐私政策");
        } else if (OPEN_USER_AGREEMENT.equalsIgnoreCase(action)) {
            ActivityManager.start(UnityPlayerActivity.getInstance(), "用户协议");
        } else if (OPEN_FEEDBACK.equalsIgnoreCase(action)) {
            ActivityManager.start(UnityPlayerActivity.getInstance(), "问题反馈");
        } else if (OPEN_SPLASH.equalsIgnoreCase(action)) {
            UnityPlayerActivity.getInstance().showSplash();
        } else if (OPEN_AD_TEST_TOOL.equalsIgnoreCase(action)) {
            if (BuildConfig.LOG_OUT) {
            }
        }
    }

    /**
     * 关闭。。。
     */
    public void close(String action) {
        AppLogUtils.log(TAG, "close:" + action);
        // Only splash and native can be closed; any other action is only logged.
        if (CLOSE_SPLASH.equalsIgnoreCase(action)) {
            UnityPlayerActivity.getInstance().hideSplash();
        } else if (CLOSE_NATIVE.equalsIgnoreCase(action)) {
            UnityPlayerActivity.getInstance().closeNative();
        }
    }

    /**
     * 事件跟踪
     */
    public void track(String map) {
        try {
            // map must be a JSON object string. Malformed JSON is caught and printed, so nothing
            // is tracked for it.
            Map<String, Object> track = GsonUtils.getInstance().getGson().fromJson(map, new TypeToken<Map<String, Object>>(){}.getType());
            EventTrackSdk.getInstance().track(track);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void debugToast(String text) {
        // Used to show a request failure from the rewarded close path.
        ToastUtils.show(text);
    }


    /**
     * 显示广告
     * @param json 广告参数
     * @param listener 广告监听器
     */
    public void showAd(String json, IAdListener listener) {
        // Any error from parsing json or loading an ad is caught here and only printed, so the
        // listener hears nothing when ad_type is missing or the JSON is bad.
        try {
            AppLogUtils.log(TAG, "showAd:" + json);

            JSONObject j = new JSONObject(json);
            String ad_type = j.getString("ad_type");

            // ad_type is upper-cased and compared ignoring case with each AdType value, so any
            // casing selects the type. A type that matches none of them does nothing.
            if (AdType.NATIVE.getValue().equalsIgnoreCase(ad_type.toUpperCase())) {
                // MainApplication.rewarded_video is set just before a rewarded ad shows and
                // cleared for native and interstitial.
                MainApplication.rewarded_video = false;

                // Native ads need integer x, y, width and height; if one is missing, getInt throws
                // and nothing is shown. The listener is not kept for native ads.
                int x = j.getInt("x");
                int y = j.getInt("y");
                int width = j.getInt("width");
                int height = j.getInt("height");

                UnityPlayerActivity.getInstance().showNative(x, y, width, height);
            } else if (AdType.REWARDED_VIDEO.getValue().equalsIgnoreCase(ad_type.toUpperCase())) {
                // The slot is written before loading starts, so callbacks fired during the load
                // already find this listener.
                listeners[REWARDED_VIDEO] = listener;
                RewardVideoAdListenerAdapter rewardVideoAdListenerAdapter = new RewardVideoAdListenerAdapter() {
                    @Override
                    public void onLoadSucc() {
                        // On an asynchronous load success the ad is shown first, then
                        // OnLoadSuccess is sent with its info.
                        MainApplication.rewarded_video = true;
                        rewardVideoAd.show(UnityPlayerActivity.getInstance());
                        if (listeners[REWARDED_VIDEO] != null) {
                            listeners[REWARDED_VIDEO].OnLoadSuccess(rewardVideoAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onLoadFail() {
                        if (listeners[REWARDED_VIDEO] != null) {
                            listeners[REWARDED_VIDEO].OnLoadFailure(rewardVideoAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onShow() {
                        if (listeners[REWARDED_VIDEO] != null) {
                            listeners[REWARDED_VIDEO].OnShow(rewardVideoAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onClose() {
                        AppLogUtils.log(TAG, "onClose");
                        if (listeners[REWARDED_VIDEO] != null) {
                            AppLogUtils.log(TAG, "listener not null");
                            // extra starts with ad_type, then takes the ad info's pairs, then the
                            // server's decrypted fields. Each later put of an existing key
                            // overwrites it, so server fields win over ad info.
                            final Map extra = new HashMap();
                            extra.put("ad_type", "REWARDED_VIDEO");
                            try {
                                // If getAdInfo is not a JSON object of strings, Gson throws; the
                                // error is printed and extra keeps only ad_type.
                                Map map = GsonUtils.getInstance().getGson().fromJson(rewardVideoAd.getAdInfo(), new TypeToken<Map<String, String>>(){}.getType());
                                if (null != map) {
                                    extra.putAll(map);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppLogUtils.log(TAG, "r : " + GsonUtils.getInstance().getGson().toJson(extra));
                            AppLogUtils.log(TAG, "发起网络请求");
                            // The listener of this ad, not of a later showAd that replaces the slot.
                            final IAdListener closeListener = listeners[REWARDED_VIDEO];

                            new Thread(new Runnable() {
                                @Override
                                public void run() {


                                    // ecpm is taken from the ad info and falls back to "0". For
                                    // example, info without ecpm posts ad_play_complete with
                                    // reward and "0".
                                    String ecpm = extra.containsKey("ecpm") ? (String) extra.get("ecpm") : null;
                                    ecpm = ecpm == null ? "0" : ecpm;
                                    // The request runs synchronously on this worker thread and
                                    // yields either an exception or data.
                                    Resource<String> resource = API.getInstance().apiAdeventPost("ad_play_complete", "", "reward", ecpm);
                                    MyAppException exception = resource.getException();
                                    // On a request failure a toast is shown, and OnClose gets
                                    // extra without the server's fields.
                                    if (null != exception) {
                                        AppLogUtils.log(TAG, "exception" + exception.toString());
                                        debugToast(exception.toString());
                                    } else {
                                        String data = resource.getData();
                                        try {

                                            AppLogUtils.log(TAG, "data" + data);
                                            JSONObject jsonObject = new JSONObject(data);
                                            int code = jsonObject.getInt("code");
                                            // Only code 0 merges server fields. Any other code, or
                                            // a parse or decrypt error, leaves extra as built from
                                            // the ad info.
                                            if (0 == code) {
                                                String payload = jsonObject.getString("data");
                                                payload = AcsAppAES.decodeData(payload);
                                                AppLogUtils.log(TAG, "apiAdeventPost r : " + payload);
                                                JSONObject serverData = new JSONObject(payload);
                                                // Each top-level key of the decrypted object is
                                                // copied into extra with the value org.json holds
                                                // for it.
                                                Iterator<String> keys = serverData.keys();
                                                while (keys.hasNext()) {
                                                    String key = keys.next();
                                                    Object value = serverData.get(key);
                                                    extra.put(key, value);
                                                }
                                                AppLogUtils.log(TAG, "r:" + GsonUtils.getInstance().getGson().toJson(extra));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    AppLogUtils.log(TAG, "回调");
                                    // Called on the worker thread, also when the request, its code
                                    // or its decoding fails. The slot is cleared afterwards, unless
                                    // a later showAd has taken it, so a later close cannot deliver
                                    // this result again.
                                    closeListener.OnClose(GsonUtils.getInstance().getGson().toJson(extra));
                                    if (listeners[REWARDED_VIDEO] == closeListener) {
                                        listeners[REWARDED_VIDEO] = null;
                                    }

                                }
                            }).start();

                        } else {
                            AppLogUtils.log(TAG, "listener null");
                        }
                    }
                };

                // load ad

                rewardVideoAd = GroMoreSdk.getInstance().loadReward(UnityPlayerActivity.getInstance(), AdUnitIdUtils.getInstance().getAdUnitId(AdType.REWARDED_VIDEO, ""), rewardVideoAdListenerAdapter);
                // If loadReward returns an ad that is already ready, the listener is set on it and
                // it is shown at once. Otherwise showing waits for onLoadSucc.
                if (null != rewardVideoAd && rewardVideoAd.isReady()) {
                    rewardVideoAd.setListener(rewardVideoAdListenerAdapter);
                    MainApplication.rewarded_video = true;
                    rewardVideoAd.show(UnityPlayerActivity.getInstance());
                }
            } else if (AdType.INTERSTITIALFULL.getValue().equalsIgnoreCase(ad_type.toUpperCase())) {
                // Written before loading, as for rewarded ads, so load callbacks find this
                // listener.
                listeners[INTERSTITIALFULL] = listener;
                final InterstitialFullAdListenerAdapter adListener = new InterstitialFullAdListenerAdapter() {
                    @Override
                    public void onLoadSucc() {
                        MainApplication.rewarded_video = false;
                        // The interstitial is shown on load and then reports OnLoadSuccess. Its
                        // OnClose gets the raw getAdInfo string with no server call.
                        interstitialFullAd.show(UnityPlayerActivity.getInstance());
                        if (listeners[INTERSTITIALFULL] != null) {
                            listeners[INTERSTITIALFULL].OnLoadSuccess(interstitialFullAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onLoadFail() {
                        if (listeners[INTERSTITIALFULL] != null) {
                            listeners[INTERSTITIALFULL].OnLoadFailure(interstitialFullAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onShow() {
                        if (listeners[INTERSTITIALFULL] != null) {
                            listeners[INTERSTITIALFULL].OnShow(interstitialFullAd.getAdInfo());
                        }
                    }

                    @Override
                    public void onClose() {
                        if (listeners[INTERSTITIALFULL] != null) {
                            listeners[INTERSTITIALFULL].OnClose(interstitialFullAd.getAdInfo());
                            // Clearing the slot makes a second onClose from the same ad do
                            // nothing.
                            listeners[INTERSTITIALFULL] = null;
                        }
                    }
                };
                interstitialFullAd = GroMoreSdk.getInstance().loadInterstitialFull(UnityPlayerActivity.getInstance(), AdUnitIdUtils.getInstance().getAdUnitId(AdType.INTERSTITIALFULL, ""), adListener);
                // A ready interstitial is shown at once with the listener attached; otherwise
                // showing waits for onLoadSucc.
                if (null != interstitialFullAd && interstitialFullAd.isReady()) {
                    interstitialFullAd.setListener(adListener);
                    MainApplication.rewarded_video = false;
                    interstitialFullAd.show(UnityPlayerActivity.getInstance());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步参数
     */
    public String getParamsSync(String key) {
        // Unknown keys return null. The flag is the random id turned into a string by
        // concatenation, so 42 gives "42".
        if (GET_USER_ID.equalsIgnoreCase(key)) {
            return CommonData.getInstance().getUserId();
        } else if (GET_PARAMS_AB.equals(key)) {
            return CommonData.getInstance().getAb();
        } else if (GET_PARAMS_MOBILEINFO.equals(key)) {
            return CommonData.getInstance().getMobinfo();
        } else if (GET_PARAMS_FLAG.equals(key)) {
            return "" + CommonData.getInstance().getRandomId();
        } else if (GET_APP_PACKAGE_NAME.equals(key)) {
            return MainApplication.getInstance().getPackageName();
        }

        return null;
    }

    /**
     * transfer数据
     * @param params 参数
     */
    public void transfer(final String params, final INativeBridgeListener listener) {
        try {
            // params is parsed and sent on a new thread, so both callbacks run there. The
            // surrounding try covers only creating and starting the thread, not the work inside
            // run.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppLogUtils.log(TAG, "params:"+params);
                    Map<String, Object> paramsMap = GsonUtils.getInstance().getGson().fromJson(params, new TypeToken<Map<String, Object>>(){}.getType());
                    Resource<String> resource = API.getInstance().transfer(paramsMap);
                    MyAppException exception = resource.getException();
                    if (null != exception) {
                        if (listener != null) {
                            // A request failure sends the exception's text. Otherwise the data
                            // string goes to OnSuccess unchanged, without checking any code inside
                            // it.
                            listener.OnFailure(exception.toString());
                        }
                    } else {
                        String data = resource.getData();
                        if (listener != null) {
                            listener.OnSuccess(data);
                        }
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * task
     */
    public void task(final String event) {
        // The result of API.task is discarded, and no caller is told how it went.
        new Thread(new Runnable() {
            @Override
            public void run() {
                API.getInstance().task(event);
            }
        }).start();
    }

    /**
     * 清除存储
     */
    public void clearAll() {
        // Clears CommonData, the same store getParamsSync reads from and MySdkConfig passes the
        // context to.
        CommonData.getInstance().clearAll();
    }

}
