/*
 * Shows a full-width modal dialog that asks for a name and an ID number, checks both when submit
 * is tapped, and reports the outcome through Listener. show builds and displays the dialog, then
 * wires its two buttons. The submit handler tests the name against a static regex and the ID with
 * IdentificationCodeUtils. On the first failed check it shows a toast and leaves the dialog open.
 * Only when both pass is the dialog dismissed and onSubmit called, and the typed values are not
 * handed to the listener.
 */
package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.my.app.R;
import com.my.app.utils.IdentificationCodeUtils;

import java.util.regex.Pattern;

public class HealthTipsDialog {

    public static void show(Context context, Listener listener) {

        View view = View.inflate(context, R.layout.dialog_health_tips, null);

        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // setCancelable(false) runs after setCanceledOnTouchOutside(true), so neither the back key
        // nor an outside touch closes the dialog, and only the two buttons dismiss it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dialog.show();

        EditText _EditTextName = view.findViewById(R.id._EditTextName);
        EditText _EditTextIDNumber = view.findViewById(R.id._EditTextIDNumber);

        TextView _TextViewSubmit = view.findViewById(R.id._TextViewSubmit);
        _TextViewSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is checked first, so a bad name and a bad ID together produce only the
                // name toast.
                if (!PATTERN_ID_CARD_NAME_REGEX.matcher(_EditTextName.getText().toString()).matches()) {
                    ToastUtils.show("请输入正确的姓名");
                    return;
                }

                if (!IdentificationCodeUtils.isIdentityCode(_EditTextIDNumber.getText().toString())) {
                    ToastUtils.show("请输入正确的身份证号码");
                    return;
                }

                dialog.dismiss();

                if (listener != null) {
                    listener.onSubmit();
                }
            }
        });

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
    }

    /**
     * Callbacks run after the dialog is dismissed, and listener may be null, in which case the
     * buttons only close the dialog.
     */
    public interface Listener {
        void onSubmit();
        void onExit();
    }

    /**
     * Matches 2 to 5 characters in the U+4E00 to U+9FA5 range, optionally followed by more 2 to 5
     * character groups each joined by a middle dot, so a three-character name passes, a single
     * character fails, and two dot-joined groups of three also pass.
     */
    private static final String ID_CARD_NAME_REGEX = "[\\u4E00-\\u9FA5]{2,5}(?:·[\\u4E00-\\u9FA5]{2,5})*";
    private static Pattern PATTERN_ID_CARD_NAME_REGEX = Pattern.compile(ID_CARD_NAME_REGEX);

}
