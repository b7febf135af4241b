// Stand-in for the Jukan JH ad SDK (not available here): placement table from assets, plus a preload cache.
package com.jukan.jhadsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.jukan.jhadsdk.core.api.JHPreloadListener;
import com.jukan.jhadsdk.core.model.InParApplication;
import com.jukan.jhadsdk.topon.model.TopOnPlacement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JHADSdk {
    private static final String TAG = "JHADSdk";

    private static final JHADSdk INSTANCE = new JHADSdk();
    /** Placement key -> placement; keys come from the ad source asset or setLocalADSourceInfo. */
    private static final Map<String, Placement> PLACEMENTS = new ConcurrentHashMap<>();
    /** Keys preloaded by addPreload and not yet shown. */
    private static final Set<String> PRELOADED = ConcurrentHashMap.newKeySet();

    private static final class Placement {
        final String placementId;
        final String sourceType;
        final double ecpm;

        Placement(String placementId, String sourceType, double ecpm) {
            this.placementId = placementId;
            this.sourceType = sourceType;
            this.ecpm = ecpm;
        }
    }

    public static JHADSdk get() {
        return INSTANCE;
    }

    public static void initMMKV(Application app) {
        Log.d(TAG, "initMMKV");
    }

    public static void init(Application app, InParApplication inParApplication, boolean debug, boolean test,
                            String adSourceAsset, String baseInfoAsset, JHListener listener) {
        Log.d(TAG, "init " + inParApplication + " debug=" + debug + " test=" + test);
        if (loadAdSource(app, adSourceAsset) && loadBaseInfo(app, baseInfoAsset)) {
            listener.onReqSuc();
        } else {
            listener.onReqFail();
        }
    }

    public static void initLocalAdSource(Context context, String asset) {
        loadAdSource(context, asset);
    }

    public static void initLocalBaseInfo(Context context, String asset) {
        loadBaseInfo(context, asset);
    }

    public static void setLocalADSourceInfo(String source, TopOnPlacement placement) {
        Log.d(TAG, "setLocalADSourceInfo " + source + " " + placement.getPlacementId() + " " + placement.getSourceType());
        PLACEMENTS.put(placement.getPlacementId(), new Placement(placement.getPlacementId(), placement.getSourceType(), 0));
    }

    /** Returns the preloaded key among keys with the highest eCPM (first wins a tie), or "" if none is preloaded. */
    public static String getMaxECPMVideo(Activity activity, List<String> keys, boolean flag) {
        String best = "";
        double bestEcpm = 0;
        for (String key : keys) {
            Placement placement = PLACEMENTS.get(key);
            if (placement != null && PRELOADED.contains(key) && (best.isEmpty() || placement.ecpm > bestEcpm)) {
                best = key;
                bestEcpm = placement.ecpm;
            }
        }
        Log.d(TAG, "getMaxECPMVideo " + keys + " -> " + best);
        return best;
    }

    public void addPreload(Activity activity, String key) {
        if (PLACEMENTS.containsKey(key)) {
            PRELOADED.add(key);
            Log.d(TAG, "addPreload " + key);
        } else {
            Log.d(TAG, "addPreload: unknown placement " + key);
        }
    }

    /** Info for a known placement key, or null when the key is unknown. */
    public static ATAdInfo getPlacementInfo(String key) {
        Placement placement = PLACEMENTS.get(key);
        return placement == null ? null : new ATAdInfo(placement.placementId, placement.ecpm);
    }

    /**
     * Loads a placement for the TopOn ad stand-ins: success with its info on the main thread for a
     * known key, else an AdError. Returns whether it loaded.
     */
    public static boolean load(String key, JHPreloadListener listener) {
        ATAdInfo info = getPlacementInfo(key);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (info != null) {
                Log.d(TAG, "onPreloadSuccess " + info);
                listener.onPreloadSuccess(info);
            } else {
                AdError error = new AdError("no_placement", "unknown placement " + key);
                Log.d(TAG, "onPreloadFail " + error);
                listener.onPreloadFail(error);
            }
        });
        return info != null;
    }

    /** Removes key from the preload cache; true if it was there. */
    public static boolean takePreloaded(String key) {
        return PRELOADED.remove(key);
    }

    private static boolean loadAdSource(Context context, String asset) {
        try {
            JSONObject json = new JSONObject(readAsset(context, asset));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject item = json.getJSONObject(key);
                Placement placement = new Placement(item.getString("placementId"), item.getString("sourceType"), item.optDouble("ecpm", 0));
                PLACEMENTS.put(key, placement);
                Log.d(TAG, "placement " + key + " id=" + placement.placementId + " type=" + placement.sourceType + " ecpm=" + placement.ecpm);
            }
            return true;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read ad source " + asset, e);
            return false;
        }
    }

    private static boolean loadBaseInfo(Context context, String asset) {
        try {
            JSONObject json = new JSONObject(readAsset(context, asset));
            Log.d(TAG, "base info " + json);
            return true;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "cannot read base info " + asset, e);
            return false;
        }
    }

    private static String readAsset(Context context, String asset) throws IOException {
        try (InputStream in = context.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
