/*
 * Shows a full-width dialog that stands in for an ad, so IAdListener callbacks can be fired by
 * hand. The adType string is only displayed as a label. Each button maps to one callback and
 * passes a JSON string built with Gson from a string map. The close icon dismisses without
 * notifying anyone. The load-failure and close buttons dismiss and then notify, while the show
 * button notifies and leaves the dialog open.
 */
package com.my.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.my.app.R;
import com.my.common.utils.GsonUtils;
import com.my.sdk.adapter.unity.inter.IAdListener;

import java.util.HashMap;
import java.util.Map;

public class MockAdDialog {

    public static void show(Context context, IAdListener listener, String adType) {

        View view = View.inflate(context, R.layout.dialog_mockad, null);

        Dialog dialog = new Dialog(context, R.style.AppDiaLogTheme);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Because this call comes after setCanceledOnTouchOutside(true), outside touches and the
        // back key do not cancel the dialog.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        dialog.show();

        ImageView _ImageViewClose = view.findViewById(R.id._ImageViewClose);
        Button _ButtonLoadFailure = view.findViewById(R.id._ButtonLoadFailure);
        Button _ButtonShow = view.findViewById(R.id._ButtonShow);
        Button _ButtonClose = view.findViewById(R.id._ButtonClose);

        TextView _TextViewAdType = view.findViewById(R.id._TextViewAdType);
        _TextViewAdType.setText("广告类型：" + adType);

        _ImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing through the icon fires no listener callback, unlike the close button
                // below.
                dialog.dismiss();
            }
        });
        _ButtonLoadFailure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                if (listener != null) {
                    HashMap<String, String> map = new HashMap<>();
                    // Gson serialises the empty map as {}, so OnLoadFailure receives that string.
                    listener.OnLoadFailure(GsonUtils.getInstance().getGson().toJson(map));
                }
            }
        });
        _ButtonShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog stays open here, so each tap fires OnShow again.
                if (listener != null) {
                    HashMap<String, String> map = new HashMap<>();
                    listener.OnShow(GsonUtils.getInstance().getGson().toJson(map));
                }
            }
        });
        _ButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                if (listener != null) {
                    Map<String, String> map = new HashMap<>();
                    // The payload becomes {"CurrentIncome":"0.11"}, with the amount stored as a
                    // string, not a number.
                    map.put("CurrentIncome", "0.11");
                    listener.OnClose(GsonUtils.getInstance().getGson().toJson(map));
                }
            }
        });
    }
}
