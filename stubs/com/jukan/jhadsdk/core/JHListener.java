// Stand-in for the Jukan JH ad SDK (not available here): callback for JHADSdk.init.
package com.jukan.jhadsdk.core;

public interface JHListener {
    void onReqSuc();

    void onReqFail();
}
