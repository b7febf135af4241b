/*
 * A debug screen where each button runs one backend request, SDK step or ad format by hand.
 * onCreate only binds the buttons to this listener, and onClick picks a branch by view id. Each
 * API request runs on its own new Thread. The registration, reward-event, WeChat and task branches
 * parse the same reply shape: a JSON object whose code 0 means success and whose data string is
 * decoded by AcsAppAES.decodeData and parsed again as JSON. Values produced along the way, such as
 * the device token, user id, register time and query id, are kept in the CommonData singleton.
 */
package com.my.app.ui.activity.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.hjq.toast.ToastUtils;
import com.my.app.MainApplication;
import com.my.app.R;
import com.my.app.sdk.API;
import com.my.app.sdk.AdUnitIdUtils;
import com.my.app.sdk.GroMoreSdk;
import com.my.app.sdk.SecurityDeviceSdk;
import com.my.app.ui.dialog.BannedDialog;
import com.my.app.ui.view.NativeAdView;
import com.my.app.utils.AcsAppAES;
import com.my.app.utils.AppConfigUtils;
import com.my.app.utils.AppLogUtils;
import com.my.common.data.CommonData;
import com.my.common.exception.MyAppException;
import com.my.common.resource.Resource;
import com.my.common.utils.MacUtils;
import com.my.common.utils.UIUtils;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.InterstitialFullAd;
import com.my.sdk.ad.RewardVideoAd;
import com.my.sdk.ad.listener.InterstitialFullAdListenerAdapter;
import com.my.sdk.ad.listener.RewardVideoAdListenerAdapter;
import com.my.sdk.wechat.LoginListener;
import com.my.sdk.wechat.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TestActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "TestActivity";

    private Button _ButtonRegistered;

    private Button _ButtonInit;

    private Button _ButtonWeChatLogin;

    private Button _ButtonLoadRewardVideo;

    private Button _ButtonSM_GET;
    private Button _ButtonSM_INIT;

    private Button _ButtonLoadInterstitialFull;
    private Button _ButtonAddNative;
    private Button _ButtonReward;
    private Button _ButtonBan;

    private Button _ButtonSigninGet;
    private Button _ButtonSigninPost;

    private Button _ButtonTransferConfig;

    private Button _Buttonreport;
    private Button _Buttonreward;

    private Button _ButtonSyncIncome;

    private Button _ButtonTask;

    private Button _ButtonAdTestTool;

    /**
     * Assigned by the reward-video branch. Its onLoadSucc callback shows the ad through this field
     * rather than through a local.
     */
    private RewardVideoAd rewardVideoAd;
    /**
     * Assigned by the interstitial branch and read the same way by that branch's onLoadSucc
     * callback.
     */
    private InterstitialFullAd interstitialFullAd;
    /**
     * The container most recently added by showNative. It is null until the native-ad button is
     * first pressed.
     */
    private NativeAdView nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        _ButtonRegistered = findViewById(R.id._ButtonRegistered);
        _ButtonInit = findViewById(R.id._ButtonInit);
        _ButtonRegistered.setOnClickListener(this);
        _ButtonInit.setOnClickListener(this);

        _ButtonWeChatLogin = findViewById(R.id._ButtonWeChatLogin);
        _ButtonWeChatLogin.setOnClickListener(this);

        _ButtonLoadRewardVideo = findViewById(R.id._ButtonLoadRewardVideo);
        _ButtonLoadRewardVideo.setOnClickListener(this);

        _ButtonSM_INIT = findViewById(R.id._ButtonSM_INIT);
        _ButtonSM_GET = findViewById(R.id._ButtonSM_GET);
        _ButtonSM_INIT.setOnClickListener(this);
        _ButtonSM_GET.setOnClickListener(this);

        _ButtonLoadInterstitialFull = findViewById(R.id._ButtonLoadInterstitialFull);
        _ButtonLoadInterstitialFull.setOnClickListener(this);

        _ButtonAddNative = findViewById(R.id._ButtonAddNative);
        _ButtonAddNative.setOnClickListener(this);

        _ButtonReward = findViewById(R.id._ButtonReward);
        _ButtonReward.setOnClickListener(this);

        _ButtonBan = findViewById(R.id._ButtonBan);
        _ButtonBan.setOnClickListener(this);

        _ButtonSigninGet = findViewById(R.id._ButtonSigninGet);
        _ButtonSigninPost = findViewById(R.id._ButtonSigninPost);
        _ButtonSigninGet.setOnClickListener(this);
        _ButtonSigninPost.setOnClickListener(this);

        _ButtonTransferConfig = findViewById(R.id._ButtonTransferConfig);
        _ButtonTransferConfig.setOnClickListener(this);

        _Buttonreport = findViewById(R.id._Buttonreport);
        _Buttonreward = findViewById(R.id._Buttonreward);
        _Buttonreport.setOnClickListener(this);
        _Buttonreward.setOnClickListener(this);

        _ButtonSyncIncome = findViewById(R.id._ButtonSyncIncome);
        _ButtonSyncIncome.setOnClickListener(this);

        _ButtonTask = findViewById(R.id._ButtonTask);
        _ButtonTask.setOnClickListener(this);

        _ButtonAdTestTool = findViewById(R.id._ButtonAdTestTool);
        _ButtonAdTestTool.setOnClickListener(this);

    }



    /**
     * Runs a single if-else chain on the view id. An id that matches no branch does nothing.
     * Branches that call API start a new Thread on every click, so repeated taps send overlapping
     * requests.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id._ButtonRegistered){
            // Registration is a chained flow. The device token is fetched first and stored in
            // CommonData, and only its success callback starts the registration request. If the
            // token fetch fails, only a toast and a log line result and no request is sent.
            ToastUtils.show("注册");
            // 阿里云安全设备
            SecurityDeviceSdk.getInstance().get(new SecurityDeviceSdk.Listener() {
                @Override
                public void onSuccess(String token) {
                    AppLogUtils.log(TAG, "阿里云TOKEN:"+token);
                    CommonData.getInstance().setAliDeviceToken(token);

                    AppLogUtils.log(TAG, "mac:"+ MacUtils.getMacAddress(TestActivity.this));

                    // The registration call returns its Resource directly, so it runs on this
                    // worker thread instead of inside the SDK callback.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Resource<String> resource = API.getInstance().registered();
                            // A Resource carries either an exception or the raw reply body. A
                            // non-null exception shows its message and ends the thread before any
                            // parsing.
                            MyAppException exception = resource.getException();
                            if (exception != null) {
                                ToastUtils.show(""+exception.getMessage());
                                return;
                            }
                            String data = resource.getData();
                            AppLogUtils.log(TAG, "data:"+data);
                           try {
                               // Only code 0 is handled and any other code is ignored without
                               // notice. A missing key or malformed JSON throws and lands in the
                               // catch below.
                               JSONObject jsonObject = new JSONObject(data);
                               int code = jsonObject.getInt("code");
                               if(code == 0){
                                   String encodedData = jsonObject.getString("data");
                                   AppLogUtils.log(TAG, "data1:"+encodedData);
                                   // The data field is an encoded string. Once decoded, it must be
                                   // JSON holding UserState, UserId and RegisterTime, or getInt
                                   // and getString throw.
                                   String decodedData = AcsAppAES.decodeData(encodedData);
                                   AppLogUtils.log(TAG, "s:"+decodedData);
                                   JSONObject decodedJson = new JSONObject(decodedData);
                                   int userState = decodedJson.getInt("UserState");
                                   String userId = decodedJson.getString("UserId");
                                   String registerTime = decodedJson.getString("RegisterTime");

                                   // UserId and RegisterTime are kept in CommonData. UserState is
                                   // read but not stored.
                                   CommonData.getInstance().setUserId(userId);
                                   CommonData.getInstance().setRegisterTime(registerTime);

                                   ToastUtils.show(""+decodedData);
                               }
                           }catch (Exception e){
                               e.printStackTrace();
                           }
                        }
                    }).start();


                }

                @Override
                public void onFailure() {
                    ToastUtils.show("阿里云TOKEN获取失败");
                    AppLogUtils.log(TAG, "阿里云TOKEN获取失败");

                }
            });

        }else if(id == R.id._ButtonReward){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Sends the ad event ad_play_complete with the arguments "", "reward" and
                    // "100". An exception ends the thread with no toast or log.
                    Resource<String> resource = API.getInstance().apiAdeventPost("ad_play_complete", "", "reward", "100");
                    if(resource.getException() != null){
                        return ;
                    }
                    String data = resource.getData();
                    AppLogUtils.log(TAG, "data:"+data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        if(code == 0){
                            String encodedData = jsonObject.getString("data");
                            AppLogUtils.log(TAG, "data1:"+encodedData);
                            String decodedData = AcsAppAES.decodeData(encodedData);
                            AppLogUtils.log(TAG, "s:"+decodedData);
                            // Parsing the decoded text acts as a check. If it is not valid JSON
                            // the catch runs and the toast below is skipped.
                            JSONObject decodedJson = new JSONObject(decodedData);

                            ToastUtils.show(""+decodedData);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }).start();
        }else if(id == R.id._ButtonInit){
            ToastUtils.show("初始化");

            MainApplication.getInstance().init3Sdk();



        }else if(id == R.id._ButtonWeChatLogin){

            // WeChat authorisation hands back an authorisation code in onSuccess. That code is
            // exchanged through wechatLogin on a worker thread. A failed authorisation does
            // nothing, because onFailure is empty.
            WXEntryActivity.login(TestActivity.this, new LoginListener() {
                @Override
                public void onSuccess(String code) {
                    AppLogUtils.log(TAG, "onSuccess code:"+code);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Resource<String> resource = API.getInstance().wechatLogin(code);

                            // Only the no-exception path does anything. A failed request ends the
                            // thread without a toast or log.
                            if(resource.getException() == null){
                                String data = resource.getData();
                                AppLogUtils.log(TAG, "data:"+data);
                               try {
                                   JSONObject jsonObject = new JSONObject(data);

                                   // This local int code shadows the String code parameter of
                                   // onSuccess within run, so from here on code means the reply
                                   // status.
                                   int code = jsonObject.getInt("code");
                                   if(code == 0){
                                       String encodedData = jsonObject.getString("data");
                                       AppLogUtils.log(TAG, "data1:"+encodedData);
                                       String decodedData = AcsAppAES.decodeData(encodedData);
                                       AppLogUtils.log(TAG, "s:"+decodedData);

                                       ToastUtils.show(""+decodedData);

                                       JSONObject decodedJson = new JSONObject(decodedData);
                                       // The decoded keys are read with exactly this
                                       // capitalisation, Access_token and Openid. A missing key
                                       // throws into the catch.
                                       String accessToken = decodedJson.getString("Access_token");
                                       String openid = decodedJson.getString("Openid");

                                       Map<String, String> params = new HashMap<>();
                                       params.put("access_token", accessToken);
                                       params.put("openid", openid);
                                       // The userinfo endpoint takes the token and openid as query
                                       // parameters. Here the URL is only formatted and logged; no
                                       // request is made with it.
                                       String url = "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s";
                                       // the access token is masked so it does not end up in the log
                                       url = String.format(url, "***", openid);
                                       AppLogUtils.log(TAG, "url : "+url);

                                   }
                               }catch (Exception e){
                                   e.printStackTrace();
                               }
                            }
                        }
                    }).start();

                }

                @Override
                public void onFailure(MyAppException e) {
                }
            });
        }else if(id == R.id._ButtonLoadRewardVideo){
            // One listener serves both paths. It is passed to loadReward, and it is set again if
            // the returned ad is already ready.
            RewardVideoAdListenerAdapter listener = new RewardVideoAdListenerAdapter() {
                @Override
                public void onLoadSucc() {
                    rewardVideoAd.show(TestActivity.this);
                }

                @Override
                public void onLoadFail() {
                }
            };

            // The unit id is looked up for REWARDED_VIDEO with an empty second argument. If the
            // returned ad already reports isReady, it is shown at once instead of waiting for
            // onLoadSucc.
            rewardVideoAd = GroMoreSdk.getInstance().loadReward(TestActivity.this, AdUnitIdUtils.getInstance().getAdUnitId(AdType.REWARDED_VIDEO, ""), listener);
           if(rewardVideoAd != null && rewardVideoAd.isReady()){
               rewardVideoAd.setListener(listener);
               rewardVideoAd.show(TestActivity.this);
           }
        }else if(R.id._ButtonSM_INIT == id){
            // Any exception from init or go is only printed, so a failure here gives no visible
            // sign on screen.
            try {
                String apiKey = "YOUR_SHUZILM_API_KEY";
                // Initialises the Main SDK with the key, then starts it with the channel id as the
                // organization and an empty app name.
                Main.init(this, apiKey);
                String tongdun_organization = AppConfigUtils.getChannelId();
                String tongdun_appName = "";
                Main.go(this, tongdun_organization, tongdun_appName);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(id == R.id._ButtonSM_GET){
            // Uses the same channel id and empty app name as the init branch. The query id comes
            // back asynchronously in handler and is stored in CommonData.
            String tongdun_organization = AppConfigUtils.getChannelId();
            String tongdun_appName = "";
            Main.getQueryID(this, tongdun_organization,tongdun_appName,1,
                    new Listener() {
                        @Override
                        public void handler(String queryId) {
                            AppLogUtils.log(TAG, " queryId : "+queryId);
                            CommonData.getInstance().setShuzilmId(queryId);
                        }
                    });
        }else if(id == R.id._ButtonLoadInterstitialFull){
            // Follows the same flow as the reward video: the ad is shown from onLoadSucc, or at
            // once if the returned ad is already ready.
            InterstitialFullAdListenerAdapter listener = new InterstitialFullAdListenerAdapter() {

                @Override
                public void onLoadSucc() {
                    interstitialFullAd.show(TestActivity.this);
                }

                @Override
                public void onLoadFail() {
                }
            };

            // The unit id is looked up for INTERSTITIALFULL with an empty second argument.
            interstitialFullAd = GroMoreSdk.getInstance().loadInterstitialFull(TestActivity.this, AdUnitIdUtils.getInstance().getAdUnitId(AdType.INTERSTITIALFULL, ""), listener);
            if(interstitialFullAd != null && interstitialFullAd.isReady()){
                interstitialFullAd.setListener(listener);
                interstitialFullAd.show(TestActivity.this);
            }

        }else if(id == R.id._ButtonAddNative){
            int width = UIUtils.getScreenWidth(TestActivity.this);
            // A margin of 100 px on each side, so the ad is 200 px narrower than the screen.
            int widthMargin = 100;
            int adWidth = width - 2*widthMargin;
            // Keeps a 16:9 shape, but divides before multiplying. A 1080 px screen gives adWidth
            // 880 and adHeight 880 / 16 * 9 = 55 * 9 = 495. A width of 890 also gives 495, because
            // the remainder of the division is dropped.
            int adHeight = adWidth / 16 * 9;
            // startY is in pixels. showNative moves the view up by a further 25 dp.
            int startY = 600;
            // x is passed as 0 and showNative only logs it, because the view is centred
            // horizontally.
            showNative(0, startY, adWidth, adHeight);
        }else if(id == R.id._ButtonBan){
            // Shows the dialog with a fixed message. Confirming it closes this screen.
            BannedDialog.show(TestActivity.this, "运行环境异常", new BannedDialog.Listener() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }else if(id == R.id._ButtonSigninGet){
            // The sign-in log, transfer config, report, reward and income-sync buttons below each
            // run one API call on a worker thread and ignore its result. Any output comes only
            // from the API methods themselves.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.getInstance().getSgSignLog();
                }
            }).start();
        }else if(id == R.id._ButtonSigninPost){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The result is checked only for an exception; nothing else is done with it.
                    Resource<String> resource = API.getInstance().getSigninReward();
                    if(resource.getException() != null){
                        return ;
                    }
                }
            }).start();
        }else if(id == R.id._ButtonTransferConfig){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.getInstance().rewardExplainShuiguo();
                }
            }).start();
        }else if(id == R.id._Buttonreport){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.getInstance().report();
                }
            }).start();
        }else if(id == R.id._Buttonreward){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.getInstance().reward();
                }
            }).start();
        }else if(id == R.id._ButtonSyncIncome){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    API.getInstance().syncIncome();
                }
            }).start();
        }else if(id == R.id._ButtonTask){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Requests the task id task_hc_100_sg. The reply is handled the same way as in
                    // the reward-event branch: decode on code 0 and show a toast.
                    Resource<String> resource = API.getInstance().task("task_hc_100_sg");
                    if(resource.getException() != null){
                        return ;
                    }
                    String data = resource.getData();
                    AppLogUtils.log(TAG, "data:"+data);
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        if(code == 0){
                            String encodedData = jsonObject.getString("data");
                            AppLogUtils.log(TAG, "data1:"+encodedData);
                            String decodedData = AcsAppAES.decodeData(encodedData);
                            AppLogUtils.log(TAG, "s:"+decodedData);
                            JSONObject decodedJson = new JSONObject(decodedData);

                            ToastUtils.show(""+decodedData);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }).start();
        }



    }

    /**
     * Adds a new NativeAdView as an overlay of width by height px, centred horizontally, with its
     * top edge 25 dp above y. The layout work is posted with runOnUiThread, so callers on any
     * thread can use this method.
     */
    public void showNative(int x, int y, int width, int height){
        AppLogUtils.log(TAG, "x : "+x+" y : "+y+" width : "+width+" height : "+height);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                int screenWidth = UIUtils.getScreenWidth(TestActivity.this);
                int screenHeight = UIUtils.getScreenHeight(TestActivity.this);
                // Integer division splits the free width equally between the two sides. With a
                // 1080 px screen and 880 px width, each side gets 100 px. An odd remainder is
                // dropped, so 199 px becomes 99 on each side.
                int sideMargin = (screenWidth - width)/2;
                // The top margin is y minus 25 dp converted to px. At a density of 3, 25 dp is 75
                // px, so a y of 600 gives a top margin of 525.
                layoutParams.setMargins(sideMargin, y - UIUtils.dip2px(TestActivity.this, 25), sideMargin, 0);

                // Only the old container's children are cleared. A new container is added through
                // addContentView on every call.
                if(nativeAdView != null){
                    nativeAdView.removeAllViews();
                }
                nativeAdView = new NativeAdView(TestActivity.this);
                addContentView(nativeAdView, layoutParams);
            }
        });

    }
}
