/*
 * Picks a screen from a menu title: the user-agreement and privacy-policy titles open H5Activity
 * with a fixed title and page address, the feedback title opens FeedbackActivity, and any other
 * title, null included, starts nothing.
 */
package com.my.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;

public class ActivityManager {

    /**
     * Chinese characters have no case, so equalsIgnoreCase matches these titles only when the
     * caller passes the exact text.
     */
    public static void start(Context context, String title) {
        if ("用户协议".equalsIgnoreCase(title)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra(H5Activity.TITLE, "用户协议");
            intent.putExtra(H5Activity.URL, "https://app-site.example/about/sg/userAgreement.html");
            context.startActivity(intent);
        } else if ("隐私政策".equalsIgnoreCase(title)) {
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra(H5Activity.TITLE, "隐私政策");
            intent.putExtra(H5Activity.URL, "https://app-site.example/about/sg/privacy.html");
            context.startActivity(intent);
        } else if ("问题反馈".equalsIgnoreCase(title)) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        }
    }

}
