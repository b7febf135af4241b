package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.my.app.R;

/**
 * Modal error message with exit and retry; only its two buttons close it.
 */
public class ExceptionDialog {

    public static void show(Context context, String message, Listener listener) {

        View view = View.inflate(context, R.layout.dialog_exception, null);

        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dialog.show();

        TextView _TextViewMessage = view.findViewById(R.id._TextViewMessage);
        _TextViewMessage.setText(message);

        TextView _TextViewExit = view.findViewById(R.id._TextViewExit);
        _TextViewExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (listener != null) {
                    listener.onExit();
                }
            }
        });

        TextView _TextViewRetry = view.findViewById(R.id._TextViewRetry);
        _TextViewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (listener != null) {
                    listener.onRetry();
                }
            }
        });
    }

    public interface Listener {
        void onExit();

        void onRetry();
    }
}
