package com.my.app.sdk;

import com.my.app.BuildConfig;
import com.my.app.utils.AcsAppAES;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.exception.ErrorInfo;
import com.my.common.resource.Resource;
import com.my.common.utils.ApkUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Client of the game server. Every call is a JSON POST to BuildConfig.API_URL + path and blocks,
 * so it must run off the main thread (track excepted, which starts its own thread). Failures
 * never throw: the Resource then holds the matching ErrorInfo exception.
 */
public class API {
    private static final String TAG = "API";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile API instance;

    private final OkHttpClient client;

    public static API getInstance() {
        if (instance == null) {
            synchronized (API.class) {
                if (instance == null) {
                    instance = new API();
                }
            }
        }
        return instance;
    }

    private API() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new TrackIntercept())
                .build();
    }

    /**
     * Remote config. The data is the decoded "data" field, e.g. {"RealName":1}. A non-zero code
     * gives SYSTEM_ERROR, a reply that cannot be decoded gives DECRYPTION_FAILED.
     */
    public Resource<JSONObject> confv2() {
        Resource<String> r = post("confv2", null);
        if (r.getException() != null) {
            return Resource.failure(r.getException());
        }
        try {
            JSONObject reply = new JSONObject(r.getData());
            if (reply.getInt("code") != 0) {
                return Resource.failure(ErrorInfo.SYSTEM_ERROR.getException());
            }
            return Resource.success(new JSONObject(AcsAppAES.decodeData(reply.getString("data"))));
        } catch (Exception e) {
            AppLogUtils.log(TAG, "confv2 decode failed: " + e);
            return Resource.failure(ErrorInfo.DECRYPTION_FAILED.getException());
        }
    }

    /**
     * Registers this device, or finds its user again. The reply data holds UserId, RegisterTime
     * and UserState.
     */
    public Resource<String> registered() {
        Map<String, Object> params = new HashMap<>();
        params.put("oaid", CommonData.getInstance().getUmengOaid());
        params.put("shuzilm_id", CommonData.getInstance().getShuzilmId());
        params.put("ali_device_token", CommonData.getInstance().getAliDeviceToken());
        params.put("mobinfo", CommonData.getInstance().getMobinfo());
        return post("register", params);
    }

    /**
     * Reports one ad event. For "ad_play_complete" the reply data holds CurrentIncome and
     * TotalIncome.
     */
    public Resource<String> apiAdeventPost(String event, String error, String type, String ecpm) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("error", error);
        params.put("type", type);
        params.put("ecpm", ecpm);
        return post("adevent", params);
    }

    /**
     * Same request as apiAdeventPost, sent from a new thread; the result is dropped.
     */
    public void track(String event, String error, String type, String ecpm) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                apiAdeventPost(event, error, type, ecpm);
            }
        }).start();
    }

    /**
     * Exchanges the WeChat authorization code. The reply data holds Access_token and Openid.
     */
    public Resource<String> wechatLogin(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        return post("wechat/login", params);
    }

    public Resource<String> getSigninReward() {
        return post("signin/reward", null);
    }

    public Resource<String> getSgSignLog() {
        return post("signin/log", null);
    }

    public Resource<String> task(String event) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        return post("task", params);
    }

    /**
     * Sends the given params (as from the Unity side) under "params".
     */
    public Resource<String> transfer(Map<String, Object> params) {
        Map<String, Object> body = new HashMap<>();
        body.put("params", params == null ? new HashMap<String, Object>() : params);
        return post("transfer", body);
    }

    public Resource<String> rewardExplainShuiguo() {
        return post("reward/explain", null);
    }

    /**
     * Reports the device environment check and anti-fraud codes.
     */
    public Resource<String> report() {
        Map<String, Object> params = new HashMap<>();
        params.put("report", CommonData.getInstance().getProtectorReport() + ":" + CommonData.getInstance().getAntiFraud());
        return post("report", params);
    }

    public Resource<String> reward() {
        return post("reward", null);
    }

    public Resource<String> syncIncome() {
        return post("income/sync", null);
    }

    /**
     * The one request path: adds user id, udid, channel and version to params, posts them as
     * JSON, and returns the whole reply body (whatever its code) or the matching error.
     */
    private Resource<String> post(String path, Map<String, Object> params) {
        try {
            Map<String, Object> body = new HashMap<>();
            body.put("user_id", CommonData.getInstance().getUserId());
            body.put("udid", CommonData.getInstance().getUdid());
            body.put("channel", BuildConfig.CHANNEL);
            body.put("version_code", ApkUtils.getInstance().getVersionCode());
            body.put("version_name", ApkUtils.getInstance().getVersionName());
            if (params != null) {
                body.putAll(params);
            }
            Request request = new Request.Builder()
                    .url(BuildConfig.API_URL + path)
                    .post(RequestBody.create(JSON, new JSONObject(body).toString()))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (response.code() != 200) {
                    return Resource.failure(ErrorInfo.SERVICE_UNAVAILABLE.getException());
                }
                return Resource.success(response.body().string());
            }
        } catch (ConnectException e) {
            return failure(path, e, ErrorInfo.CONNECTION_FAILED);
        } catch (SocketTimeoutException e) {
            return failure(path, e, ErrorInfo.CORE_TIMEOUT);
        } catch (SSLHandshakeException e) {
            return failure(path, e, ErrorInfo.SSL_HANDSHAKE_FAILURE);
        } catch (UnknownHostException e) {
            return failure(path, e, ErrorInfo.NETWORK_UNAVAILABLE);
        } catch (IOException | RuntimeException e) {
            return failure(path, e, ErrorInfo.REQUEST_FAILURE);
        }
    }

    private Resource<String> failure(String path, Exception e, ErrorInfo errorInfo) {
        AppLogUtils.log(TAG, path + " failed: " + e);
        return Resource.failure(errorInfo.getException());
    }
}
