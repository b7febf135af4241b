// Stand-in for the Umeng remote-config SDK (not available here): fetch and activation callbacks.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
