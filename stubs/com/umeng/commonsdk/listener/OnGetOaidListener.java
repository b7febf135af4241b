// Stand-in for the Umeng common SDK (not available here): callback that receives the OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
