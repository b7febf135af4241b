// Stand-in for the Jukan JH ad SDK (not available here): app parameters handed to JHADSdk.init; holds and logs them.
package com.jukan.jhadsdk.core.model;

import android.util.Log;

public class InParApplication {
    private static final String TAG = "InParApplication";

    private String appCode;
    private String channel;
    private String userId;
    private long registerTime;
    private String oaid;
    private int vc;
    private String vn;
    private String lv;

    public void setAppCode(String appCode) {
        Log.d(TAG, "setAppCode " + appCode);
        this.appCode = appCode;
    }

    public void setChannel(String channel) {
        Log.d(TAG, "setChannel " + channel);
        this.channel = channel;
    }

    public void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
        this.userId = userId;
    }

    public void setRegisterTime(long registerTime) {
        Log.d(TAG, "setRegisterTime " + registerTime);
        this.registerTime = registerTime;
    }

    public void setOaid(String oaid) {
        Log.d(TAG, "setOaid " + oaid);
        this.oaid = oaid;
    }

    public void setVc(int vc) {
        Log.d(TAG, "setVc " + vc);
        this.vc = vc;
    }

    public void setVn(String vn) {
        Log.d(TAG, "setVn " + vn);
        this.vn = vn;
    }

    public void setLv(String lv) {
        Log.d(TAG, "setLv " + lv);
        this.lv = lv;
    }

    @Override
    public String toString() {
        return "InParApplication{appCode=" + appCode + ", channel=" + channel + ", userId=" + userId
                + ", registerTime=" + registerTime + ", oaid=" + oaid + ", vc=" + vc + ", vn=" + vn + ", lv=" + lv + "}";
    }
}
