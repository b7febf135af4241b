/*
 * Maps an ad type to a fixed unit id string through one lazily created shared instance. The adUnit
 * argument plays no part in the choice.
 */
package com.my.app.sdk;

import com.my.sdk.ad.AdType;

import java.util.HashMap;
import java.util.Map;

public class AdUnitIdUtils {
    private static final String TAG = "AdUnitIdUtils";
    private static volatile AdUnitIdUtils instance;

    /**
     * Double-checked locking on the volatile field creates at most one instance, even when threads
     * race.
     */
    public static AdUnitIdUtils getInstance() {
        if (instance == null) {
            synchronized (AdUnitIdUtils.class) {
                if (instance == null) {
                    instance = new AdUnitIdUtils();
                }
            }
        }
        return instance;
    }


    Map<String, Integer> indexs = new HashMap<>();


    /**
     * Any type other than the four compared here yields null, so callers must handle a null id.
     */
    public String getAdUnitId(AdType adType, String adUnit) {
        if (adType == AdType.NATIVE) {
            return "102160365";
        } else if (adType == AdType.SPLASH) {
            return "102159783";
        } else if (adType == AdType.REWARDED_VIDEO) {
            return "102160459";
        } else if (adType == AdType.INTERSTITIALFULL) {
            return "102159782";
        }
        return null;
    }

}
