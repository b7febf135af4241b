// Stand-in for the Jukan JH ad SDK (not available here): a local placement (id and source type) for JHADSdk.setLocalADSourceInfo.
package com.jukan.jhadsdk.topon.model;

import android.util.Log;

public class TopOnPlacement {
    private static final String TAG = "TopOnPlacement";

    private String placementId;
    private String sourceType;

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        Log.d(TAG, "setPlacementId " + placementId);
        this.placementId = placementId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        Log.d(TAG, "setSourceType " + sourceType);
        this.sourceType = sourceType;
    }
}
