// Stand-in for the Jukan JH ad SDK (not available here): callback for loading an ad.
package com.jukan.jhadsdk.core.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface JHPreloadListener {
    void onPreloadSuccess(ATAdInfo adInfo);

    void onPreloadFail(AdError adError);
}
