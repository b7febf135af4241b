/*
 * Tests SdkFrameworkImpl, the entry point the Unity scripts call, on a UnityPlayerActivity built
 * under Robolectric with GameServer on port 18080. setUp restarts the app, registers a user
 * directly through API and stores the decoded UserId. It then initializes the ad SDK and builds
 * the game screen, so each test starts with a registered user and a running ad SDK. Callbacks are
 * collected in a Recorder whose calls list holds name:payload entries in arrival order, read back
 * with find. Tests that need the server gone stop it and null the field, which tearDown checks.
 */
package com.my.sdk.adapter.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.my.app.MainApplication;
import com.my.app.Recorder;
import com.my.app.TestSupport;
import com.my.app.sdk.API;
import com.my.app.sdk.ad.jk.RewardedVideoImpl;
import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;
import com.my.app.ui.view.NativeAdView;
import com.my.app.utils.AcsAppAES;
import com.my.common.data.CommonData;
import com.my.sdk.ad.AdType;
import com.my.sdk.ad.listener.RewardVideoAdListenerAdapter;
import com.my.sdk.wechat.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.jukan.jhadsdk.core.JHADSdk;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import server.GameServer;

/**
 * The Unity side's calls into SdkFrameworkImpl on the running game screen, with the
 * game server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkFrameworkImplTest {

    /**
     * Read once per test instance; JUnit creates a new instance for each test, so the recorder is
     * fresh each time.
     */
    private final SdkFrameworkImpl sdk = SdkFrameworkImpl.getInstance();
    private final Recorder recorder = new Recorder(false);
    private GameServer server;
    private UnityPlayerActivity game;

    @Before
    public void setUp() throws Exception {
        // Logs are cleared first so TestSupport.logged only sees lines from this test.
        ShadowLog.clear();
        MainApplication app = TestSupport.restartApp();
        server = GameServer.start(18080, 0, false);
        // The shuzilm id and Ali device token are set before registered() is called, so the
        // registration request is made with both in place.
        CommonData.getInstance().setShuzilmId("sm-1");
        CommonData.getInstance().setAliDeviceToken("token-1");
        // The reply's data field is AES-encoded JSON; decoding it gives the UserId that becomes
        // the current user.
        JSONObject reply = new JSONObject(API.getInstance().registered().getData());
        CommonData.getInstance().setUserId(new JSONObject(AcsAppAES.decodeData(reply.getString("data"))).getString("UserId"));
        // The ad SDK is initialized after the user id is stored and before the game screen is
        // built.
        app.initAdSdk();
        game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void gameScreenHoldsTheEngineAndTracksResume() {
        assertEquals(game, UnityPlayerActivity.getInstance());
        assertTrue(content().getChildAt(0) instanceof com.unity3d.player.UnityPlayer);
        assertTrue(TestSupport.logged("MobclickAgent", "onResume UnityPlayerActivity"));
    }

    @Test
    public void rewardedVideoPlaysBestCachedPlacementAndClosesWithOrWithoutServerReply() throws Exception {
        // One-element array, so the anonymous Recorder can record which thread delivered
        // OnLoadSuccess; the assertion below requires the main thread.
        Thread[] loadThread = new Thread[1];
        Recorder recorder = new Recorder(false) {
            @Override
            public void OnLoadSuccess(String s) {
                loadThread[0] = Thread.currentThread();
                super.OnLoadSuccess(s);
            }
        };
        sdk.showAd("{\"ad_type\":\"REWARDED_VIDEO\"}", recorder);
        TestSupport.waitFor("OnClose", () -> recorder.find("OnClose") != null);

        assertEquals(Looper.getMainLooper().getThread(), loadThread[0]);
        assertTrue(recorder.find("OnLoadSuccess").contains("ecpm"));
        JSONObject close = new JSONObject(recorder.find("OnClose"));
        assertEquals("REWARDED_VIDEO", close.getString("ad_type"));
        // The OnClose payload holds the ad's ecpm together with the server's income fields.
        // Current and total income are equal because this is the first reward since setUp started
        // the server.
        assertEquals("25.0", close.getString("ecpm"));
        assertEquals("0.0250", close.getString("CurrentIncome"));
        assertEquals("0.0250", close.getString("TotalIncome"));
        assertTrue(MainApplication.rewarded_video);

        // With the server stopped and the field nulled for tearDown, a second rewarded video still
        // closes, only without the income fields.
        server.stop();
        server = null;
        Recorder unanswered = new Recorder(false);
        sdk.showAd("{\"ad_type\":\"REWARDED_VIDEO\"}", unanswered);
        TestSupport.waitFor("OnClose without the server", () -> unanswered.find("OnClose") != null);
        assertFalse(new JSONObject(unanswered.find("OnClose")).has("CurrentIncome"));
    }

    @Test
    public void rewardedVideoThatCannotPlayOrLoadReportsLoadFailure() throws Exception {
        // PLACEMENTS is a static field of JHADSdk read by reflection, so get(null) reaches it, and
        // clearing the map empties the SDK's placements for the whole JVM.
        Field placements = JHADSdk.class.getDeclaredField("PLACEMENTS");
        placements.setAccessible(true);
        // Nothing cached: the placement loads, then is gone when the ad is to play.
        JHADSdk.takePreloaded("reward_rewardvideo1");
        JHADSdk.takePreloaded("reward_rewardvideo2");
        JHADSdk.takePreloaded("reward_video");
        // Index 0 records load success and index 1 load failure, each set from the listener's
        // callbacks.
        boolean[] loadedFailed = new boolean[2];
        RewardedVideoImpl video = new RewardedVideoImpl(game, new RewardVideoAdListenerAdapter() {
            @Override
            public void onLoadSucc() {
                loadedFailed[0] = true;
            }

            @Override
            public void onLoadFail() {
                loadedFailed[1] = true;
            }
        });
        // Waits for the load to finish before clearing the map, so the failure below comes from
        // show and not from loading.
        TestSupport.waitFor("loaded", () -> loadedFailed[0]);
        ((Map<?, ?>) placements.get(null)).clear();
        try {
            video.show(game);
            TestSupport.waitFor("play failure reported", () -> loadedFailed[1]);

            // With the placements still cleared, showAd through SdkFrameworkImpl gets
            // OnLoadFailure with ecpm 0 and never OnClose.
            sdk.showAd("{\"ad_type\":\"REWARDED_VIDEO\"}", recorder);
            TestSupport.waitFor("OnLoadFailure", () -> recorder.find("OnLoadFailure") != null);
            assertEquals("{\"ecpm\":\"0\"}", recorder.find("OnLoadFailure"));
            assertNull(recorder.find("OnClose"));
        } finally {
            // Reinitializes the ad SDK so the cleared placements do not carry into later tests; it
            // runs even when an assertion fails.
            MainApplication.getInstance().initAdSdk();
        }
    }

    @Test
    public void interstitialReportsLoadShowAndClose() throws Exception {
        sdk.showAd("{\"ad_type\":\"INTERSTITIALFULL\"}", recorder);
        TestSupport.waitFor("OnClose", () -> recorder.find("OnClose") != null);

        // The first recorded call's name, the part before the first colon, must be OnLoadSuccess.
        assertEquals("OnLoadSuccess", recorder.calls.get(0).split(":")[0]);
        assertEquals("9.0", new JSONObject(recorder.find("OnShow")).getString("ecpm"));
        assertEquals("9.0", new JSONObject(recorder.find("OnClose")).getString("ecpm"));
        // The interstitial leaves MainApplication.rewarded_video false, unlike the rewarded test.
        assertFalse(MainApplication.rewarded_video);
    }

    @Test
    public void nativeBannerShowsAtThePlaceAndCloses() {
        // A last-show time of 0 leaves no recent native showing on record.
        CommonData.getInstance().setAdLatestShowTimeMillis(AdType.NATIVE, 0);
        sdk.showAd("{\"ad_type\":\"NATIVE\",\"x\":0,\"y\":600,\"width\":300,\"height\":150}", recorder);
        // The banner is the last child of the content view and may be added before it becomes
        // visible, hence the second wait.
        TestSupport.waitFor("banner", () -> content().getChildAt(content().getChildCount() - 1) instanceof NativeAdView);
        NativeAdView banner = (NativeAdView) content().getChildAt(content().getChildCount() - 1);
        TestSupport.waitFor("banner visible", () -> banner.getVisibility() == View.VISIBLE);
        // The width 300 from the request JSON becomes the banner's layout width.
        assertEquals(300, banner.getLayoutParams().width);

        // After close and one idle, the banner is detached from the content view.
        sdk.close(SdkFrameworkImpl.CLOSE_NATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(banner.getParent());
    }

    @Test
    public void openAndCloseActions() {
        // Privacy policy and user agreement open H5Activity with these titles, and feedback opens
        // FeedbackActivity. Each getNextStartedActivity call removes the Intent it reads.
        sdk.open(SdkFrameworkImpl.OPEN_PRIVACY_POLICY);
        assertEquals("隐私政策", shadowOf(game).getNextStartedActivity().getStringExtra(H5Activity.TITLE));
        sdk.open(SdkFrameworkImpl.OPEN_USER_AGREEMENT);
        assertEquals("用户协议", shadowOf(game).getNextStartedActivity().getStringExtra(H5Activity.TITLE));
        sdk.open(SdkFrameworkImpl.OPEN_FEEDBACK);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        // The splash ad is added as one container at index before, holding one child. Close
        // followed by an idle removes it, bringing the count back.
        int before = content().getChildCount();
        sdk.open(SdkFrameworkImpl.OPEN_SPLASH);
        TestSupport.waitFor("splash ad over the game", () -> content().getChildCount() == before + 1
                && ((ViewGroup) content().getChildAt(before)).getChildCount() == 1);
        sdk.close(SdkFrameworkImpl.CLOSE_SPLASH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, content().getChildCount());

        // Opened again without close, the splash ad removes itself once 4 s of looper time have
        // passed.
        sdk.open(SdkFrameworkImpl.OPEN_SPLASH);
        TestSupport.waitFor("second splash ad", () -> content().getChildCount() == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(before, content().getChildCount());
    }

    @Test
    public void paramsSyncGivesStoredValuesAndNullForUnknownKey() throws Exception {
        // A literal key is used here instead of a constant. Unknown keys, such as the last one,
        // give null.
        assertEquals(CommonData.getInstance().getUserId(), sdk.getParamsSync("GET:PARAMS:USER_ID"));
        assertTrue(sdk.getParamsSync(SdkFrameworkImpl.GET_PARAMS_AB).contains("com.my.app"));
        assertEquals("com.my.app", new JSONObject(sdk.getParamsSync(SdkFrameworkImpl.GET_PARAMS_MOBILEINFO)).getString("package_name"));
        // The flag parameter is the stored random id as a string.
        assertEquals(String.valueOf(CommonData.getInstance().getRandomId()), sdk.getParamsSync(SdkFrameworkImpl.GET_PARAMS_FLAG));
        assertEquals("com.my.app", sdk.getParamsSync(SdkFrameworkImpl.GET_APP_PACKAGE_NAME));
        assertNull(sdk.getParamsSync("get:params:unknown"));
    }

    @Test
    public void trackReachesBothAnalyticsAfterConsent() {
        // Consent is stored first; the event must then show up in both analytics logs,
        // MobclickAgent's and AppLog's.
        CommonData.getInstance().setUserAgreement(true);
        sdk.track("{\"category\":\"level_up\",\"level\":3}");
        TestSupport.waitFor("both analytics", () -> TestSupport.logged("MobclickAgent", "onEventObject level_up")
                && TestSupport.logged("AppLog", "level_up"));
    }

    @Test
    public void transferAndTaskReachTheServer() throws Exception {
        // The OnSuccess payload is the server's reply JSON. Its data field decodes to JSON whose
        // Params echo the request, so way reads wechat.
        sdk.transfer("{\"amount\":1,\"way\":\"wechat\"}", recorder);
        TestSupport.waitFor("OnSuccess", () -> recorder.find("OnSuccess") != null);
        JSONObject body = new JSONObject(recorder.find("OnSuccess"));
        assertEquals(0, body.getInt("code"));
        assertEquals("wechat", new JSONObject(AcsAppAES.decodeData(body.getString("data"))).getJSONObject("Params").getString("way"));

        // Task gives no callback here, so the count is polled from the server until it reaches 1.
        sdk.task("task_hc_100_sg");
        TestSupport.waitFor("task recorded", () -> tasksRecorded() == 1);

        // With the server gone, the transfer fails and the payload contains the connection-failure
        // text.
        server.stop();
        server = null;
        sdk.transfer("{\"amount\":1}", recorder);
        TestSupport.waitFor("OnFailure", () -> recorder.find("OnFailure") != null);
        assertTrue(recorder.find("OnFailure").contains("连接失败"));
    }

    /**
     * Asks the server for the task explanation, decodes its data and reads Tasks.task_hc_100_sg.
     * optInt gives 0 while the task is absent, so the poll keeps waiting. Checked exceptions
     * become AssertionError so the method can run inside the wait's lambda.
     */
    private int tasksRecorded() {
        try {
            JSONObject reply = new JSONObject(API.getInstance().rewardExplainShuiguo().getData());
            return new JSONObject(AcsAppAES.decodeData(reply.getString("data"))).getJSONObject("Tasks").optInt("task_hc_100_sg");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void clearAllClearsStoredData() {
        // State 1 and the current udid are set up before clearAll; afterwards the state is 0 and
        // the udid differs.
        CommonData.getInstance().setUserState(1);
        String udid = CommonData.getInstance().getUdid();
        sdk.clearAll();
        assertEquals(0, CommonData.getInstance().getUserState());
        assertNotEquals(udid, CommonData.getInstance().getUdid());
    }

    @Test
    public void wechatAuthWithoutWeChatFailsAndWeChatsAnswerIsExchanged() throws Exception {
        // No WeChat app is installed under Robolectric, so wechatAuth fails at once and is checked
        // without a wait.
        sdk.wechatAuth(recorder);
        assertTrue(recorder.find("OnFailure").contains("未安装微信"));

        // A successful auth response is built by hand and handed to WXEntryActivity the way WeChat
        // would deliver it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        // WeChat answers at <application id>.wxapi.WXEntryActivity.
        ActivityInfo answerEntry = game.getPackageManager().getActivityInfo(new ComponentName(game, "com.my.app.wxapi.WXEntryActivity"), 0);
        // The alias must be exported and target WXEntryActivity so that it can receive WeChat's
        // answer.
        assertTrue(answerEntry.exported);
        assertEquals(WXEntryActivity.class.getName(), answerEntry.targetActivity);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // onResp finishes the entry activity and passes the code on; the recorder registered by
        // wechatAuth then gets OnSuccess with a token and an openid.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        TestSupport.waitFor("OnSuccess", () -> recorder.find("OnSuccess") != null);
        JSONObject login = new JSONObject(recorder.find("OnSuccess"));
        assertFalse(login.getString("access_token").isEmpty());
        assertFalse(login.getString("openid").isEmpty());

        // The server refuses the exchange for a user it doesn't know.
        CommonData.getInstance().setUserId("0");
        // wechatAuth is not called again: the same recorder still receives this second answer,
        // whose exchange the server refuses for user 0.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        // Three calls by then: the first failure, the success, and this refusal.
        TestSupport.waitFor("refusal", () -> recorder.calls.size() == 3);
        assertTrue(recorder.calls.get(2).startsWith("OnFailure:"));
        assertTrue(recorder.calls.get(2).contains("unknown user"));
    }
}
