/*
 * Sends one analytics event map to several reporting back ends on a shared thread pool, but only
 * after the user agreement in CommonData has been accepted. track returns at once. The worker logs
 * the map as JSON, forwards it to UmengSdk, reports policy consent when the category is
 * agree_user_agreement, and then forwards it to LitecnSdk. The lifecycle and page methods pass
 * straight through to UmengSdk.
 */
package com.my.app.sdk;

import android.content.Context;

import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class EventTrackSdk {
    private static final String TAG = "EventTrackSdk";
    private static volatile EventTrackSdk instance;

    public static EventTrackSdk getInstance() {
        if (instance == null) {
            synchronized (EventTrackSdk.class) {
                if (instance == null) {
                    instance = new EventTrackSdk();
                }
            }
        }
        return instance;
    }

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Static, so every instance shares it. With an unbounded queue the pool stays at its 8 core
     * threads, because ThreadPoolExecutor adds threads only when the queue refuses a task.
     */
    private static ExecutorService executor = new ThreadPoolExecutor(8, 32, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public void track(final Map<String, Object> event) {
        // Events raised before the agreement is accepted are dropped, not queued for later.
        if (!CommonData.getInstance().isUserAgreement()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The logging step has its own try, so a map that cannot be turned into JSON still
                // gets forwarded.
                try {
                    JSONObject jsonObject = new JSONObject(event);
                    AppLogUtils.log(TAG, jsonObject + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UmengSdk.getInstance().onEvent(event);
                // The consent check also has its own try, so a failure here still lets the
                // LitecnSdk forward run.
                try {
                    Object category = event.get("category");
                    if ("agree_user_agreement".equals(category)) {
                        UmengSdk.getInstance().submitPolicyGrantResult(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LitecnSdk.getInstance().track(event);
            }
        });
    }

    public void onResume(Context context) {
        UmengSdk.getInstance().onResume(context);
    }

    public void onPause(Context context) {
        UmengSdk.getInstance().onPause(context);
    }

    public void onPageStart(String name) {
        UmengSdk.getInstance().onPageStart(name);
    }

    public void onPageEnd(String name) {
        UmengSdk.getInstance().onPageEnd(name);
    }
}
