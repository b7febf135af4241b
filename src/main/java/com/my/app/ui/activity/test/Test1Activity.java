/*
 * A two-button entry screen. One button opens TestActivity and keeps this screen underneath it.
 * The other shows a toast, starts SplashActivity and finishes this screen.
 */
package com.my.app.ui.activity.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.my.app.R;
import com.my.app.ui.activity.splash.SplashActivity;

public class Test1Activity extends AppCompatActivity implements View.OnClickListener  {

    private Button _ButtonTestApi;
    private Button _ButtonEnterApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test1);

        _ButtonTestApi = findViewById(R.id._ButtonTestApi);
        _ButtonEnterApp = findViewById(R.id._ButtonEnterApp);

        // Both buttons share the onClick method below, which picks the action by comparing the
        // clicked view's id.
        _ButtonTestApi.setOnClickListener(this::onClick);
        _ButtonEnterApp.setOnClickListener(this::onClick);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id._ButtonTestApi){
            // This screen is not finished here, so pressing Back in TestActivity returns to these
            // two buttons.
            startActivity(new Intent(this, TestActivity.class));
        }else if(id == R.id._ButtonEnterApp){
            ToastUtils.show("进入APP");
            startActivity(new Intent(this, SplashActivity.class));
            // finish is called after startActivity, so this screen does not stay beneath
            // SplashActivity on the back stack.
            finish();
        }
    }
}
