/*
 * Shows a feedback form with a content field and a contact field. Tapping submit checks, in order,
 * that the network is available and that both fields hold non-blank text, and stops at the first
 * failure with a toast. It then shows the loading dialog, waits 2.5 seconds on a background thread
 * and, back on the UI thread, dismisses the dialog, shows a success toast and closes. The back row
 * and back arrow both just close the screen.
 */
package com.my.app.ui.activity.feedback;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.ms.view.dialog.loading.LoadingDialog;
import com.my.app.R;
import com.my.app.ui.base.BaseActivity;
import com.my.common.utils.NetworkUtils;
import com.wxfggzs.sdk.statusbar.utils.StatusBarUtils;

import java.lang.reflect.Field;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewSubmit;
    private EditText editTextContent, editTextContact;
    /**
     * Built once in onCreate and reused; the submit path shows it and the delayed UI-thread task
     * dismisses it.
     */
    LoadingDialog dialog;
    private ImageView imageViewSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draw into the display cutout and hide the system bars
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        try {
            // If this field lookup fails, as on platform versions without cutout support, the
            // exception skips the rest of the block, so the system-bar flags below are not applied
            // either.
            Field layoutInDisplayCutoutMode = layoutParams.getClass().getField("layoutInDisplayCutoutMode");
            Field shortEdgesField = layoutParams.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            int value = shortEdgesField.getInt(null);
            layoutInDisplayCutoutMode.setInt(layoutParams, value);
            int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            // Read by reflection like the cutout constant and ORed into the other flags, so bars
            // hidden by the flags above reappear only briefly after a swipe.
            Field immersiveStickyField = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            int systemUiVisibilityValue = immersiveStickyField.getInt(null);
            uiFlags = uiFlags | systemUiVisibilityValue;
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarUtils.setColor(FeedbackActivity.this, Color.parseColor("#ffffff"), 0);
        setContentView(R.layout.activity_feedback);
        dialog = new LoadingDialog(this, "加载中...");
        dialog.setmCancelable(false);
        dialog.setmCanceledOnTouchOutside(false);
        dialog.setImageColor(Color.parseColor("#ffffff"));
        dialog.setTextColor(Color.parseColor("#ffffff"));
        linearLayoutBack = findViewById(R.id.linearLayoutBack);
        imageViewBack = findViewById(R.id.imageViewBack);
        textViewSubmit = findViewById(R.id.textViewSubmit);
        editTextContent = findViewById(R.id.editTextContent);
        editTextContact = findViewById(R.id.editTextContact);
        // The back row, back arrow and submit button all share this activity's onClick, which
        // tells them apart by view id.
        linearLayoutBack.setOnClickListener(this);
        imageViewBack.setOnClickListener(this);
        textViewSubmit.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textViewSubmit) {
            if (!NetworkUtils.getInstance().isAvailable()) {
                ToastUtils.show("网络未连接");
                return;
            }
            // Because of trim(), whitespace-only input counts as empty: "   " shows the prompt
            // just as an empty field does.
            if (editTextContent.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入内容");
                return;
            }
            if (editTextContact.getText().toString().trim().isEmpty()) {
                ToastUtils.show("请输入联系方式");
                return;
            }
            dialog.show();
            // The wait runs off the UI thread so the dialog can draw; the follow-up hops back with
            // runOnUiThread because dismiss, toast and finish must run on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(2500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            ToastUtils.show("反馈成功");
                            finish();
                        }
                    });
                }
            }).start();
        } else if (v.getId() == R.id.linearLayoutBack || v.getId() == R.id.imageViewBack) {
            finish();
        }
    }
}
