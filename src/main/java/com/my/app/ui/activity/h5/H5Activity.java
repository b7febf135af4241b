/*
 * Shows one web page in a WebView under a custom title bar. Callers pass the title and page
 * address as intent extras under the TITLE and URL keys. onCreate reads them once, sets the title
 * text, enables JavaScript, attaches default clients and loads the address. Either back control
 * closes the screen.
 */
package com.my.app.ui.activity.h5;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.my.app.R;
import com.my.app.ui.base.BaseActivity;
import com.wxfggzs.sdk.statusbar.utils.StatusBarUtils;

import java.lang.reflect.Field;

public class H5Activity extends BaseActivity implements View.OnClickListener {
    /**
     * onCreate reads extras only under these keys, so callers should put the title and address
     * through these constants rather than literals.
     */
    public final static String TITLE = "_title";
    public final static String URL = "_url";
    private LinearLayout _LinearLayoutBack;
    private ImageView _ImageViewBack;
    private TextView _TextViewTitle;
    private WebView _WebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Draw into the display cutout and hide the system bars
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        try {
            // Same reflective cutout setup as the other screens: a missing field throws, and the
            // catch then skips the system-bar flags as well.
            Field layoutInDisplayCutoutMode = layoutParams.getClass().getField("layoutInDisplayCutoutMode");
            Field shortEdgesField = layoutParams.getClass().getDeclaredField("LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES");
            int value = shortEdgesField.getInt(null);
            layoutInDisplayCutoutMode.setInt(layoutParams, value);
            int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            Field immersiveStickyField = View.class.getDeclaredField("SYSTEM_UI_FLAG_IMMERSIVE_STICKY");
            int systemUiVisibilityValue = immersiveStickyField.getInt(null);
            uiFlags = uiFlags | systemUiVisibilityValue;
            getWindow().getDecorView().setSystemUiVisibility(uiFlags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarUtils.setColor(H5Activity.this, Color.parseColor("#ffffff"), 0);

        setContentView(R.layout.activity_h5);
        _LinearLayoutBack = findViewById(R.id._LinearLayoutBack);
        _ImageViewBack = findViewById(R.id._ImageViewBack);
        _TextViewTitle = findViewById(R.id._TextViewTitle);
        _WebView = findViewById(R.id._WebView);
        _LinearLayoutBack.setOnClickListener(this);
        _ImageViewBack.setOnClickListener(this);

        final String title = getIntent().getStringExtra(TITLE);
        String url = getIntent().getStringExtra(URL);
        // JavaScript is turned on before loadUrl so scripts already run on the first load.
        _WebView.getSettings().setJavaScriptEnabled(true);
        // Concatenating with "" turns a missing TITLE extra into the visible text "null" instead
        // of passing null to setText.
        _TextViewTitle.setText(title + "");
        // With a WebViewClient set, links the page follows load inside this WebView instead of
        // being handed to another app.
        _WebView.setWebViewClient(new WebViewClient());
        _WebView.setWebChromeClient(new WebChromeClient());
        _WebView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id._LinearLayoutBack || id == R.id._ImageViewBack) {
            finish();
        }
    }

}
