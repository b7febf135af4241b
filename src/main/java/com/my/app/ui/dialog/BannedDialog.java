package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.my.app.R;

/**
 * Modal notice that the account or device is banned; only its confirm button closes it.
 */
public class BannedDialog {

    public static void show(Context context, String message, Listener listener) {

        View view = View.inflate(context, R.layout.dialog_banned, null);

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

        Button _ButtonConfirm = view.findViewById(R.id._ButtonConfirm);
        _ButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public interface Listener {
        void onConfirm();
    }
}
