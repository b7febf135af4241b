// Stand-in for the Umeng link SDK (not available here): link, install-parameter and error callbacks.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> queryParams);

    void onInstall(HashMap<String, String> installParams, Uri data);

    void onError(String error);
}
