/*
 * Shows a full-width consent dialog whose text holds two clickable links, and reports the user's
 * choice through Listener. The text is a SpannableString with two ClickableSpans placed at fixed
 * character offsets. Each span recolors its link without an underline and opens a screen through
 * ActivityManager.start with a title string. The agree and disagree buttons each dismiss the
 * dialog if it is still showing, then call the matching listener method.
 */
package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.my.app.R;
import com.my.app.ui.activity.ActivityManager;

public class UserAgreementDialog {

    public static void show(Context context, Listener listener) {

        View view = View.inflate(context, R.layout.dialog_user_agreement, null);

        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Coming last, this makes the dialog non-cancelable, so the back key and outside touches
        // do not close it and the user must pick agree or disagree.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dialog.show();

        TextView _TextViewProtoc = view.findViewById(R.id._TextViewProtoc);
        TextView _TextViewAgree = view.findViewById(R.id._TextViewAgree);
        TextView _TextViewDisagree = view.findViewById(R.id._TextViewDisagree);

        //提示内容
        SpannableString spannableString = new SpannableString("1.我们会遵守隐私政策收集、使用信息，但不会仅因同意本隐私政策而采用强制捆绑的方式收集信息\n" +
                "2.为了识别您的设备账号、方便注册认证，我们会申请获取你的手机号码、IMEI权限；为了您浏览咨询及缓存文件，我们会申请存储权限；为了向您展示本地视频内容，我们可能会申请位置权限；为了方便您编辑个人信息，我们可能会申请相机权限；只有经过明示授权才会在实现功能或服务时使用；\n" +
                "3.您可查看完整版《隐私政策》与《用户协议》");
        ClickableSpan userAgreementSpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                //关闭下划线
                super.updateDrawState(tp);
                // The color and underline are set after super.updateDrawState, which applies the
                // default link color and underline, so these settings override them.
                tp.setColor(context.getResources().getColor(R.color.main_2));
                tp.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

                //启动用户协议界面
                ActivityManager.start(context, "用户协议");
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                //关闭下划线
                super.updateDrawState(tp);
                tp.setColor(context.getResources().getColor(R.color.main_2));
                tp.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

                //启动隐私政策界面
                ActivityManager.start(context, "隐私政策");

            }
        };

        // These are fixed character offsets into the text above, so any wording change must move
        // them. privacyPolicySpan starts first because 《隐私政策》 comes before 《用户协议》. Each span is six
        // characters long.
        spannableString.setSpan(userAgreementSpan, 198, 204, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is 204 characters long: the first line with its newline takes 46, the second
        // 136, and the third starts at index 182. 《隐私政策》 therefore begins at 182 + 9 = 191, the
        // single character 与 at 197 is not clickable, and the user-agreement span ends exactly at
        // the text end.
        spannableString.setSpan(privacyPolicySpan, 191, 197, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        _TextViewProtoc.setText(spannableString);

        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans,
        // and neither link would respond.
        _TextViewProtoc.setMovementMethod(LinkMovementMethod.getInstance());

        _TextViewAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check skips dismiss when the dialog is already gone, and the
                // listener is still notified.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onAgree();
                }
            }
        });

        _TextViewDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onDisagree();
                }
            }
        });
    }

    public interface Listener {
        void onAgree();
        void onDisagree();
    }

}
