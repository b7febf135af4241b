/*
 * Clicks the buttons of TestActivity and checks the results through toasts, ShadowLog lines,
 * CommonData and the activity's views. GameServer on port 18080 is started before the activity in
 * every test. Server replies are counted from the lines the app logs under the TrackIntercept tag;
 * setUp clears the log, so each test counts only its own replies.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.app.ui.activity.test.TestActivity;
import com.my.app.ui.view.NativeAdView;
import com.my.common.data.CommonData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.GameServer;

/**
 * The buttons of the API test page, against the game server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPageTest {

    private GameServer server;
    private TestActivity activity;

    @Before
    public void setUp() {
        ShadowLog.clear();
        TestSupport.restartApp();
        server = GameServer.start(18080, 0, false);
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks without idling the looper; where a result arrives later, the tests wait for it with
     * TestSupport.waitFor.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Counts logged lines that start with rBody and contain code 0, e.g. three such lines give 3.
     * Other lines under the tag are ignored.
     */
    private int successfulReplies() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TrackIntercept")) {
            if (item.msg.startsWith("rBody") && item.msg.contains("\"code\":0")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void initAndShuzilmThenRegisterThenServerButtons() {
        click(R.id._ButtonInit);
        assertEquals("初始化", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.logged("UMConfigure", "init appKey"));

        // The stored id is cleared first, so the non-null check below proves the get button stored
        // a new one.
        CommonData.getInstance().setShuzilmId(null);
        click(R.id._ButtonSM_INIT);
        click(R.id._ButtonSM_GET);
        assertNotNull(CommonData.getInstance().getShuzilmId());

        // Checked null first, so the later non-null id comes from this registration. The wait
        // polls the register time, then the id is checked as well.
        assertNull(CommonData.getInstance().getUserId());
        click(R.id._ButtonRegistered);
        TestSupport.waitFor("registration", () -> CommonData.getInstance().getRegisterTime() != null);
        assertNotNull(CommonData.getInstance().getUserId());

        click(R.id._ButtonReward);
        TestSupport.waitFor("reward toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("CurrentIncome"));
        click(R.id._ButtonTask);
        TestSupport.waitFor("task toast", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("task_hc_100_sg"));

        // before already holds the replies from registration, reward and task, so the wait expects
        // exactly six more, one per button.
        int before = successfulReplies();
        int[] buttons = {R.id._ButtonSigninGet, R.id._ButtonSigninPost, R.id._ButtonTransferConfig,
                R.id._Buttonreport, R.id._Buttonreward, R.id._ButtonSyncIncome};
        for (int id : buttons) {
            click(id);
        }
        TestSupport.waitFor("six replies with code 0", () -> successfulReplies() == before + buttons.length);
    }

    @Test
    public void adButtonsPlayRewardAndInterstitialAndAddTheBanner() {
        TestSupport.restartApp().initAdSdk();
        click(R.id._ButtonLoadRewardVideo);
        TestSupport.waitFor("reward", () -> TestSupport.logged("RewardedVideoImpl", "onRewardedVideoAdClosed"));
        assertTrue(TestSupport.logged("RewardedVideoImpl", "onReward:"));

        click(R.id._ButtonLoadInterstitialFull);
        TestSupport.waitFor("interstitial", () -> TestSupport.logged("InterstitialAdImpl", "onInterstitialAdClose"));

        // A last-show time of 0 leaves no recent native showing on record when the banner button
        // is clicked.
        CommonData.getInstance().setAdLatestShowTimeMillis(com.my.sdk.ad.AdType.NATIVE, 0);
        click(R.id._ButtonAddNative);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner is added as the last child of the content view and counts only once it is
        // visible, so the wait checks both.
        TestSupport.waitFor("banner", () -> content.getChildAt(content.getChildCount() - 1) instanceof NativeAdView
                && content.getChildAt(content.getChildCount() - 1).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void banButtonShowsDialogAndConfirmCloses() {
        // The ban dialog is read straight after the click, with no wait, so it is shown on the
        // main thread during the click itself.
        click(R.id._ButtonBan);
        Dialog dialog = TestSupport.latestDialog();
        assertEquals("运行环境异常", ((TextView) dialog.findViewById(R.id._TextViewMessage)).getText().toString());
        TestSupport.click(dialog, R.id._ButtonConfirm);
        assertTrue(activity.isFinishing());
    }
}
