/*
 * OkHttp interceptor that times each call, reads the response body without consuming it, and
 * reports calls as api_info events through EventTrackSdk. An event is sent when the HTTP status is
 * not 200. It is also sent when the status is 200 but the JSON body has no code field or has a
 * code other than 0. The response is returned as received, and errors while building the event are
 * caught and only printed.
 */
package com.my.app.sdk;

import com.my.app.utils.AppLogUtils;
import com.my.common.utils.StringUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackIntercept implements Interceptor {
    private static final String TAG = "TrackIntercept";
    private final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Does a cheap bracket check first, then a real parse. A string that starts with { and ends
     * with } but fails to parse falls through the array check and returns false.
     */
    public boolean isJson(String str) {
        if (StringUtils.isNull(str)) {
            return false;
        }
        if (str.startsWith("{") && str.endsWith("}")) {
            try {
                new JSONObject(str);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (str.startsWith("[") && str.endsWith("]")) {
            try {
                new JSONArray(str);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取请求
        Request request = chain.request();
        // The timing covers only chain.proceed, meaning the network call and any later
        // interceptors.
        long startMillis = System.currentTimeMillis();
        //发请求
        Response response = chain.proceed(request);
        long time = System.currentTimeMillis() - startMillis;
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffers the whole body. Reading from a clone of the buffer leaves the original bytes in
        // place for whoever consumes the response.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // Uses the charset named in Content-Type, falling back to UTF-8 when none is
                // given; an unsupported name leaves UTF-8 in place.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        String rBody = buffer.clone().readString(charset);
        AppLogUtils.log(TAG, "rBody : " + rBody);
        try {
            HttpUrl httpUrl = response.request().url();
            int code = response.code();
            String msg = response.message();
            // -1 and null stand for a body that is not JSON or has no code or msg field. A code
            // that is not a number makes getInt throw, which skips the event.
            int r_code = -1;
            String r_msg = null;
            if (isJson(rBody)) {
                JSONObject jsonObject = new JSONObject(rBody);
                if (jsonObject.has("code")) {
                    r_code = jsonObject.getInt("code");
                }
                if (jsonObject.has("msg")) {
                    r_msg = jsonObject.getString("msg");
                }
            }

            Map<String, Object> event = new HashMap<>();
            event.put("category", "api_info");
            event.put("url", httpUrl.toString());
            // Example: status 200 with body {"code":0} sends nothing. Status 200 with
            // {"code":401,"msg":"x"} sends r_code "401" and r_msg "x". Status 500 sends an event
            // whatever the body holds.
            if (code == 200) {
                if (r_code != 0) {
                    event.put("response_code", code);
                    event.put("response_message", msg);
                    event.put("r_msg", r_msg);
                    event.put("r_code", r_code + "");
                    event.put("time", time);
                    AppLogUtils.log(TAG, new JSONObject(event).toString());
                    EventTrackSdk.getInstance().track(event);
                }
            } else {
                event.put("response_code", code);
                event.put("response_message", msg);
                event.put("r_msg", r_msg);
                event.put("r_code", r_code + "");
                event.put("time", time);
                AppLogUtils.log(TAG, new JSONObject(event).toString());
                EventTrackSdk.getInstance().track(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
