/*
 * Exercises app parts through their public calls under Robolectric. Most checks read log lines
 * under fixed tags or values in CommonData. Many tests store consent and restart the app, since
 * SDK start-up and remote config run at app start. The API test needs a local GameServer, started
 * and stopped within that test.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.my.app.sdk.API;
import com.my.app.sdk.EventTrackSdk;
import com.my.app.sdk.UmengSdk;
import com.my.app.ui.dialog.MockAdDialog;
import com.my.app.ui.view.NativeAdView;
import com.my.common.data.CommonData;
import com.my.sdk.ad.AdType;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.GameServer;

/**
 * Remote config, event tracking, API failure reporting, device ids, stored data,
 * the mock ad dialog and Umeng's account and link calls.
 */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private MainApplication app;

    @Before
    public void setUp() {
        // Cleared so that logged() checks see only lines from this test.
        ShadowLog.clear();
        app = TestSupport.restartApp();
    }

    /**
     * Consent takes effect at app start, so this restarts the app and keeps the new instance.
     */
    private void consent() {
        CommonData.getInstance().setUserAgreement(true);
        app = TestSupport.restartApp();
    }

    private NativeAdView banner(Activity activity) {
        NativeAdView view = new NativeAdView(activity);
        activity.setContentView(view);
        // Runs posted main-thread work, so the banner has decided its visibility before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void remoteConfigDefaultsReachCommonDataAndSpaceOutTheBanner() {
        // Before consent the remote config has not applied and the native interval is 1; after
        // consent the defaults give 30000.
        assertEquals(1, CommonData.getInstance().getAdShowIntervals(AdType.NATIVE));
        consent();
        assertEquals(30000, CommonData.getInstance().getAdShowIntervals(AdType.NATIVE));
        assertEquals(30000, CommonData.getInstance().getAdPreloadingIntervals(AdType.REWARDED_VIDEO));
        assertTrue(CommonData.getInstance().getAdPreloadingEnabled(AdType.INTERSTITIALFULL));
        assertTrue(CommonData.getInstance().getAdEnabled(AdType.SPLASH));

        app.initAdSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 31000 ms ago is past the 30000 interval, so the next banner may show. It must stamp a
        // new show time within 5 s of now.
        CommonData.getInstance().setAdLatestShowTimeMillis(AdType.NATIVE, System.currentTimeMillis() - 31000);
        NativeAdView shown = banner(activity);
        assertEquals(View.VISIBLE, shown.getVisibility());
        long shownAt = CommonData.getInstance().getAdLatestShowTimeMillis(AdType.NATIVE);
        assertTrue(System.currentTimeMillis() - shownAt < 5000);

        // Right after a show, well under 30000 ms, the banner hides itself and leaves the stamp
        // untouched.
        NativeAdView tooSoon = banner(activity);
        assertEquals(View.GONE, tooSoon.getVisibility());
        assertEquals(shownAt, CommonData.getInstance().getAdLatestShowTimeMillis(AdType.NATIVE));
    }

    @Test
    public void eventsReachBothAnalyticsOnlyAfterConsent() {
        Map<String, Object> event = new HashMap<>();
        event.put("category", "agree_user_agreement");
        // Sent before consent; the count check below proves this event was dropped, not held and
        // sent later.
        EventTrackSdk.getInstance().track(new HashMap<>(event));

        consent();
        EventTrackSdk.getInstance().track(new HashMap<>(event));
        // Tracking reaches Umeng and AppLog asynchronously, so the test polls instead of asserting
        // at once.
        TestSupport.waitFor("both analytics and the grant", () -> TestSupport.logged("MobclickAgent", "onEventObject agree_user_agreement")
                && TestSupport.logged("AppLog", "agree_user_agreement")
                && TestSupport.logged("UMConfigure", "submitPolicyGrantResult true"));
        // Exactly one Umeng line, so only the post-consent call got through.
        assertEquals(1, ShadowLog.getLogsForTag("MobclickAgent").stream()
                .filter(item -> item.msg.contains("onEventObject agree_user_agreement")).count());

        EventTrackSdk.getInstance().onPageStart("shop");
        EventTrackSdk.getInstance().onPageEnd("shop");
        assertTrue(TestSupport.logged("MobclickAgent", "onPageStart shop"));
        assertTrue(TestSupport.logged("MobclickAgent", "onPageEnd shop"));
    }

    @Test
    public void replyWithNonZeroCodeIsReportedAndHandedOnWhole() throws Exception {
        consent();
        // Stopped in finally so that a failing assertion does not leave the server running.
        GameServer server = GameServer.start(18080, 0, false);
        try {
            // confv2 succeeds with RealName 0; the check below shows its success is not reported.
            assertEquals(0, API.getInstance().confv2().getData().getInt("RealName"));
            // A reply with a non-zero code reaches the caller as the whole body string, code and
            // msg included. It also raises an api_info event.
            String body = API.getInstance().task("task_hc_100_sg").getData();
            assertNotEquals(0, new JSONObject(body).getInt("code"));
            assertTrue(new JSONObject(body).has("msg"));
            TestSupport.waitFor("api_info", () -> TestSupport.logged("MobclickAgent", "onEventObject api_info"));
            assertFalse(TestSupport.logged("MobclickAgent", "confv2"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void deviceIdsLandInCommonData() {
        // Before consent there is no token; the default ids are kept to show that consent replaces
        // them.
        assertNull(CommonData.getInstance().getAliDeviceToken());
        String defaultDid = CommonData.getInstance().getBdeviceID();
        String defaultInstallId = CommonData.getInstance().getInstallID();
        consent();
        // The token arrives asynchronously after start.
        TestSupport.waitFor("Aliyun token", () -> CommonData.getInstance().getAliDeviceToken() != null);
        assertNotNull(CommonData.getInstance().getUmengOaid());
        assertNotNull(CommonData.getInstance().getShuzilmId());
        assertNotEquals(defaultDid, CommonData.getInstance().getBdeviceID());
        assertNotEquals(defaultInstallId, CommonData.getInstance().getInstallID());
    }

    @Test
    public void storedDataSurvivesRestartUntilClearAll() throws Exception {
        CommonData data = CommonData.getInstance();
        data.setUserId("100001");
        data.setRegisterTime("2026-12-17 06:00:00");
        String udid = data.getUdid();
        // The flag is stored as 0 or 1.
        data.setAdComplete(false);
        assertEquals(0, data.getAdComplete());
        data.setAdComplete(true);
        assertEquals(1, data.getAdComplete());

        TestSupport.restartApp();
        data = CommonData.getInstance();
        assertEquals("100001", data.getUserId());
        assertEquals("2026-12-17 06:00:00", data.getRegisterTime());
        // udid survives a restart instead of being regenerated, and it is 76 characters long.
        assertEquals(udid, data.getUdid());
        assertEquals(76, udid.length());
        // Four 0/1 flags joined by colons.
        assertTrue(data.getProtectorReport().matches("[01]:[01]:[01]:[01]"));
        assertEquals("000", data.getPermissionState());
        // Five fields separated by space, bar, space.
        assertEquals(5, data.getAb().split(" \\| ").length);
        // mobinfo's JSON carries the same udid.
        assertEquals(udid, new JSONObject(data.getMobinfo()).getString("udid"));

        // clearAll followed by a restart drops the user id, makes a new udid and resets the ad
        // flag to 0.
        data.clearAll();
        TestSupport.restartApp();
        data = CommonData.getInstance();
        assertNull(data.getUserId());
        assertNotEquals(udid, data.getUdid());
        assertEquals(0, data.getAdComplete());
    }

    @Test
    public void mockAdDialogButtonsCallTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // false records without printing.
        Recorder listener = new Recorder(false);

        MockAdDialog.show(activity, listener, "REWARDED_VIDEO");
        Dialog dialog = TestSupport.latestDialog();
        // The close icon dismisses the dialog without calling the listener.
        TestSupport.click(dialog, R.id._ImageViewClose);
        assertFalse(dialog.isShowing());
        assertTrue(listener.calls.isEmpty());

        MockAdDialog.show(activity, listener, "REWARDED_VIDEO");
        TestSupport.click(TestSupport.latestDialog(), R.id._ButtonLoadFailure);
        MockAdDialog.show(activity, listener, "REWARDED_VIDEO");
        dialog = TestSupport.latestDialog();
        // Show reports OnShow but keeps the dialog up until its close button, which sends OnClose
        // with the income.
        TestSupport.click(dialog, R.id._ButtonShow);
        assertTrue(dialog.isShowing());
        TestSupport.click(dialog, R.id._ButtonClose);
        assertFalse(dialog.isShowing());
        // Callbacks arrive in order; the load-failure and show payloads are empty JSON objects.
        assertEquals(List.of("OnLoadFailure:{}", "OnShow:{}", "OnClose:{\"CurrentIncome\":\"0.11\"}"), listener.calls);
    }

    @Test
    public void umengAccountAndLinkCalls() {
        UmengSdk.getInstance().onProfileSignIn("100001");
        UmengSdk.getInstance().onProfileSignIn("WECHAT", "100001");
        UmengSdk.getInstance().onProfileSignOff();
        assertTrue(TestSupport.logged("MobclickAgent", "onProfileSignIn WECHAT 100001"));
        assertTrue(TestSupport.logged("MobclickAgent", "onProfileSignOff"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // UmengSdk logs the link's path and each query pair.
        UmengSdk.getInstance().handleUMLinkURI(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("myapp://open/game?level=3")));
        assertTrue(TestSupport.logged("UmengSdk", "onLink:/game"));
        assertTrue(TestSupport.logged("UmengSdk", "query_params key:level value:3"));

        // After the link, install params report the same level pair.
        UmengSdk.getInstance().getInstallParams(activity);
        assertTrue(TestSupport.logged("UmengSdk", "install_params key:level value:3"));
    }
}
