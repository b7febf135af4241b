// Stand-in for the Umeng link SDK (not available here): splits a link into path and query, and answers install parameters from the first link handled on this device.
package com.umeng.umlink;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

public class MobclickLink {
    private static final String TAG = "MobclickLink";
    private static final String KEY_FIRST_LINK = "first_link";

    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        Log.d(TAG, "handleUMLinkURI " + uri);
        if (uri == null) {
            listener.onError("link uri is null");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("umlink", Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_FIRST_LINK)) {
            prefs.edit().putString(KEY_FIRST_LINK, uri.toString()).apply();
        }
        listener.onLink(uri.getPath(), queryParams(uri));
    }

    public static void getInstallParams(Context context, boolean clipboardEnabled, UMLinkListener listener) {
        String link = context.getSharedPreferences("umlink", Context.MODE_PRIVATE).getString(KEY_FIRST_LINK, null);
        Log.d(TAG, "getInstallParams clipboard=" + clipboardEnabled + " firstLink=" + link);
        if (link == null) {
            listener.onInstall(new HashMap<String, String>(), Uri.EMPTY);
        } else {
            Uri data = Uri.parse(link);
            listener.onInstall(queryParams(data), data);
        }
    }

    private static HashMap<String, String> queryParams(Uri uri) {
        HashMap<String, String> params = new HashMap<String, String>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
