/*
 * Runs the startup sequence that ends in UnityPlayerActivity. After window setup it asks for
 * agreement on first run, requests permissions and fetches remote config, which can call for a
 * health-tips confirmation. It then starts a timed progress bar and registration side by side;
 * registration waits for device ids held in CommonData, re-initialising SDKs if needed, posts to
 * the server and stores user id, state and register time, while state 1 shows a ban dialog. Once
 * registered, the ad SDK is initialised and a splash ad loads; every ad outcome and a timed
 * fallback lead to goMain.
 */
package com.my.app.ui.activity.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.my.app.MainApplication;
import com.my.app.R;
import com.my.app.sdk.API;
import com.my.app.sdk.AdUnitIdUtils;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.sdk.UmengSdk;
import com.my.app.ui.base.BaseActivity;
import com.my.app.ui.dialog.BannedDialog;
import com.my.app.ui.dialog.ExceptionDialog;
import com.my.app.ui.dialog.HealthTipsDialog;
import com.my.app.ui.dialog.UserAgreementDialog;
import com.my.app.utils.AcsAppAES;
import com.my.app.utils.AppLogUtils;
import com.my.app.utils.AppThreadPoolUtils;
import com.my.common.data.CommonData;
import com.my.common.resource.Resource;
import com.my.common.utils.StringUtils;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.SplashAd;
import com.my.sdk.ad.listener.SplashAdListener;
import com.unity3d.player.UnityPlayerActivity;
import com.wxfggzs.sdk.statusbar.utils.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private final static String TAG = "SplashActivity";
    /**
     * Passed to loadSplash as the ad's timeout and doubled, to 10000 ms, for the fallback timer in
     * loadAd.
     */
    private final static int SPLASH_TIME_OUT = 5000;
    private ProgressBar _ProgressBar;
    private FrameLayout _FrameLayoutAd;
    /**
     * Holds loadSplash's return value; onLoadSucc uses it to show the ad inside _FrameLayoutAd.
     */
    private SplashAd _SplashAd;
    /**
     * Read and written only on the UI thread inside goMain, so its check-and-set needs no locking.
     */
    private boolean _MainStarted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When other activities sit below this one in its task, it closes at once so the startup
        // sequence does not run again on top of them.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Draw into the display cutout and hide the system bars
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        try {
            // Same reflective cutout setup as the other screens: if this lookup throws, the
            // system-bar flags below are skipped too.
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
        StatusBarUtils.setColor(SplashActivity.this, Color.parseColor("#ffffff"), 0);

        setContentView(R.layout.activity_splash);
        _ProgressBar = findViewById(R.id._ProgressBar);
        _FrameLayoutAd = findViewById(R.id._FrameLayoutAd);

        // On first run this screen calls init3Sdk only after the user agrees; the flag is stored
        // first, so later launches skip the dialog and go straight to go().
        if (!CommonData.getInstance().isUserAgreement()) {
            UserAgreementDialog.show(this, new UserAgreementDialog.Listener() {
                @Override
                public void onAgree() {
                    CommonData.getInstance().setUserAgreement(true);
                    MainApplication.getInstance().init3Sdk();
                    UmengSdk.getInstance().submitPolicyGrantResult(true);
                    go();
                }

                @Override
                public void onDisagree() {
                    // Disagreeing closes the splash without storing anything, so the dialog shows
                    // again on the next launch.
                    finish();
                }
            });
        } else {
            go();
        }
    }

    /**
     * Permissions do not gate startup: granted, denied and a request that throws each continue to
     * start().
     */
    private void go() {
        try {
            // Storage, fine location and all-files access are asked for in a single request.
            XXPermissions.with(this).permission(Permission.READ_EXTERNAL_STORAGE).permission(Permission.WRITE_EXTERNAL_STORAGE).permission(Permission.ACCESS_FINE_LOCATION).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    start();
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                    start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            start();
        }
    }

    /**
     * Fetches remote config on a worker thread, then decides on the UI thread whether the
     * health-tips dialog is needed. A network exception, missing data or a missing RealName key
     * all fall through to startLoading, so a config failure does not stop startup.
     */
    private void start() {
        new Thread(() -> {
            Resource<JSONObject> resource = API.getInstance().confv2();
            runOnUiThread(() -> {
                if (resource.getException() != null) {
                    startLoading();
                } else {
                    try {
                        // The dialog shows only when the server sends RealName 1 and the stored
                        // flag is still false; after one submit the flag is set and later launches
                        // skip it even while the server keeps sending 1.
                        if (resource.getData().getInt("RealName") == 1) {
                            if (!CommonData.getInstance().getRealName()) {
                                HealthTipsDialog.show(this, new HealthTipsDialog.Listener() {
                                    @Override
                                    public void onSubmit() {
                                        CommonData.getInstance().setRealName(true);
                                        startLoading();
                                    }

                                    @Override
                                    public void onExit() {
                                        // Exit closes the splash without setting the flag, so the
                                        // dialog returns on the next launch.
                                        finish();
                                    }
                                });
                            } else {
                                startLoading();
                            }
                        } else {
                            startLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        startLoading();
                    }
                }
            });
        }).start();
    }


    /**
     * Moves the bar from 0 to 100 in 101 steps of about 50 ms, roughly 5 s in all, on its own
     * thread. It is only a timer: registered() runs right away rather than when the bar fills, and
     * the bar does not follow registration progress.
     */
    private void startLoading() {
        _ProgressBar.setMax(100);
        _ProgressBar.setProgress(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= 100; i++) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // An interrupted sleep is logged and the loop goes on, so the bar still
                        // reaches 100.
                        e.printStackTrace();
                    }
                    final int currentProgress = i;
                    AppThreadPoolUtils.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            _ProgressBar.setProgress(currentProgress);
                        }
                    });
                }
            }
        }).start();
        registered();
    }

    /**
     * Decides how to reach the ad step. A stored state of 1 ends at the ban dialog; a stored user
     * id skips the network and goes straight to ad setup; otherwise a worker thread waits for
     * device ids and registers. Retry buttons call this method again, which restarts from the
     * stored-state check.
     */
    private void registered() {
        // The state saved by an earlier registration is checked first, so a device stored as state
        // 1 stops here on every later launch without contacting the server.
        if (CommonData.getInstance().getUserState() == 1) {
            BannedDialog.show(this, "运行环境异常", () -> {
                finish();
            });
            return;
        }
        if (StringUtils.isNull(CommonData.getInstance().getUserId())) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String umengOaid = CommonData.getInstance().getUmengOaid();
                    String shuzilmId = CommonData.getInstance().getShuzilmId();
                    String aliDeviceToken = CommonData.getInstance().getAliDeviceToken();
                    // Only the missing-id case enters the wait loop; when all three ids are
                    // already present registration starts at once.
                    if (StringUtils.isNull(umengOaid) || StringUtils.isNull(shuzilmId) || StringUtils.isNull(aliDeviceToken)) {
                        umengOaid = CommonData.getInstance().getUmengOaid();
                        shuzilmId = CommonData.getInstance().getShuzilmId();
                        aliDeviceToken = CommonData.getInstance().getAliDeviceToken();
                        int i = 0;
                        // Re-init the SDKs until the device ids are available, at most 10 times
                        while ((StringUtils.isNull(umengOaid) || StringUtils.isNull(shuzilmId) || StringUtils.isNull(aliDeviceToken)) && i < 10) {
                            // Worst case is 10 passes of a 1000 ms sleep plus init3Sdk, about 10
                            // s, before falling through to the checks below with whatever ids were
                            // found.
                            i++;
                            try {
                                Thread.sleep(1000);
                                MainApplication.getInstance().init3Sdk();
                                umengOaid = CommonData.getInstance().getUmengOaid();
                                shuzilmId = CommonData.getInstance().getShuzilmId();
                                aliDeviceToken = CommonData.getInstance().getAliDeviceToken();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Only shuzilmId and aliDeviceToken are required; a still-missing umengOaid
                    // does not stop registration.
                    if (StringUtils.isNull(shuzilmId)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ExceptionDialog.show(SplashActivity.this, "系统错误，SMID NULL", new ExceptionDialog.Listener() {
                                    @Override
                                    public void onExit() {
                                        finish();
                                    }

                                    @Override
                                    public void onRetry() {
                                        // Retry re-runs SDK init on the UI thread, then
                                        // registered() starts a fresh worker thread and repeats
                                        // the wait.
                                        MainApplication.getInstance().init3Sdk();
                                        registered();
                                    }
                                });
                            }
                        });
                        return;
                    }
                    if (StringUtils.isNull(aliDeviceToken)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ExceptionDialog.show(SplashActivity.this, "系统错误，ALIDEVICE_TOKEN NULL", new ExceptionDialog.Listener() {
                                    @Override
                                    public void onExit() {
                                        finish();
                                    }

                                    @Override
                                    public void onRetry() {
                                        MainApplication.getInstance().init3Sdk();
                                        registered();
                                    }
                                });
                            }
                        });
                        return;
                    }
                    // The network call runs on this worker thread; each result below hops to the
                    // UI thread before showing dialogs or loading the ad.
                    Resource<String> resource = API.getInstance().registered();
                    if (resource.getException() != null) {
                        registerFailed("网络连接失败");
                    } else {
                        try {
                            // Only code 0 goes on; any other code, or a reply that can't be
                            // read, shows the error dialog. The "data" field is decoded with
                            // AcsAppAES before it is parsed. Only UserState 0 (continue to ads)
                            // and 1 (ban dialog) lead to a next step.
                            JSONObject jsonObject = new JSONObject(resource.getData());
                            if (jsonObject.getInt("code") == 0) {
                                String data = jsonObject.getString("data");
                                AppLogUtils.log(TAG, "data1:" + data);
                                data = AcsAppAES.decodeData(data);
                                AppLogUtils.log(TAG, "s:" + data);
                                final JSONObject userInfo = new JSONObject(data);
                                int userState = userInfo.getInt("UserState");
                                // The state is saved before branching, so the check at the top of
                                // registered() sees it on the next launch.
                                CommonData.getInstance().setUserState(userState);
                                if (userState == 0) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String userId = userInfo.getString("UserId");
                                                String registerTime = userInfo.getString("RegisterTime");
                                                CommonData.getInstance().setUserId(userId);
                                                CommonData.getInstance().setRegisterTime(registerTime);
                                                MainApplication.getInstance().initAdSdk();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // loadAd sits outside the try, so a reply missing
                                            // UserId or RegisterTime still continues to the ad,
                                            // just without storing them or initialising the ad
                                            // SDK.
                                            loadAd();
                                        }
                                    });
                                } else if (userState == 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            BannedDialog.show(SplashActivity.this, "运行环境异常", () -> {
                                                finish();
                                            });
                                        }
                                    });
                                }
                            } else {
                                registerFailed("注册失败：" + jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            registerFailed("注册失败");
                        }
                    }

                }
            }).start();
        } else {
            // Already registered: the ad SDK is initialised here on the UI thread before loadAd,
            // with no server call.
            MainApplication.getInstance().initAdSdk();
            loadAd();
        }
    }

    /**
     * Registration failed, was refused or its reply can't be read: exit, or retry the registration.
     */
    private void registerFailed(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ExceptionDialog.show(SplashActivity.this, message, new ExceptionDialog.Listener() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onRetry() {
                        // Unlike the missing-id dialogs, retry here does not re-run init3Sdk; it
                        // just restarts registered().
                        registered();
                    }
                });
            }
        });
    }

    private void loadAd() {
        // post waits for a layout pass so the container has its real size; before layout getWidth
        // and getHeight return 0.
        _FrameLayoutAd.post(new Runnable() {
            @Override
            public void run() {
                int w = _FrameLayoutAd.getWidth();
                int h = _FrameLayoutAd.getHeight();
                // A loaded ad is shown in the container; load failure, show failure, skip, close
                // and timeout each go to goMain; onShow and onClick do nothing.
                _SplashAd = GroMoreSdk.getInstance().loadSplash(SplashActivity.this, AdUnitIdUtils.getInstance().getAdUnitId(AdType.SPLASH, "开屏"), w, h, SPLASH_TIME_OUT, new SplashAdListener() {

                    @Override
                    public void onLoadSucc() {
                        _SplashAd.show(_FrameLayoutAd);
                    }

                    @Override
                    public void onLoadFail() {
                        goMain();
                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onShowFail() {
                        goMain();
                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onSkip() {
                        goMain();
                    }

                    @Override
                    public void onClose() {
                        goMain();
                    }

                    @Override
                    public void onTimeout() {
                        goMain();
                    }
                }, _FrameLayoutAd);
                // With no ad object there is nothing to show or wait on, so goMain runs at once.
                if (_SplashAd == null) {
                    goMain();
                } else {
                    // Fallback in case the ad never reports back
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // 2 × 5000 = 10000 ms; goMain does nothing if an ad callback
                                // already started the game screen.
                                Thread.sleep(SPLASH_TIME_OUT * 2);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goMain();
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Hops to the UI thread so it can be called from any thread. Starts the game screen once, for
     * whichever of the ad's callbacks or the fallback comes first. Finishing removes the splash
     * from the back stack.
     */
    private void goMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_MainStarted) {
                    return;
                }
                _MainStarted = true;
                startActivity(new Intent(SplashActivity.this, UnityPlayerActivity.class));
                finish();
            }
        });
    }


}
