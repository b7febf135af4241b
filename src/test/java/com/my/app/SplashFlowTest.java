/*
 * Drives SplashActivity under Robolectric from a launch where consent is already given to the
 * start of the game screen. The server is GameServer or a plain HttpServer bound to port 18080.
 * Each test starts a server (or none), launches the activity with launch(), waits with TestSupport
 * for the dialog it expects, then fills it in or clicks it. On the paths that reach the game,
 * splashAdThenNextScreen lets the ad run out and takes the started Intent. State carries through
 * CommonData, which setUp rebuilds. tearDown stops whatever server is left in the field, so a test
 * that stops its server itself sets the field to null.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.app.ui.activity.splash.SplashActivity;
import com.my.common.data.CommonData;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.GameServer;

/**
 * After consent, the real-name check, registration against the game server's
 * stand-in, the ban and error dialogs, and the splash ad that leads to the game.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /**
     * Set per test, because the tests start the server with different arguments, and the
     * unreachable-server test leaves it null until its last step.
     */
    private GameServer server;

    @Before
    public void setUp() {
        // Rebuilds CommonData and reruns onCreate, records consent, then restarts once more. The
        // app then starts as it would on a launch after consent was stored, not on the launch
        // where it was given.
        TestSupport.restartApp();
        CommonData.getInstance().setUserAgreement(true);
        TestSupport.restartApp();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its first dialog or request
     * is already under way when this returns.
     */
    private SplashActivity launch() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /**
     * Polls until the latest dialog is showing and contains viewId, which is what tells the
     * dialogs apart, then returns it. It fails after TestSupport's 15 s limit.
     */
    private Dialog waitForDialog(int viewId) {
        TestSupport.waitFor("dialog", () -> TestSupport.showing(TestSupport.latestDialog(), viewId));
        return TestSupport.latestDialog();
    }

    /**
     * TestSupport.click idles the main looper after the click, so a toast or a dismissal is
     * visible to the next assertion.
     */
    private void submit(Dialog dialog, String name, String idNumber) {
        ((EditText) dialog.findViewById(R.id._EditTextName)).setText(name);
        ((EditText) dialog.findViewById(R.id._EditTextIDNumber)).setText(idNumber);
        TestSupport.click(dialog, R.id._TextViewSubmit);
    }

    /** Shows the splash ad, lets it run out and returns the screen it opened. */
    private Intent splashAdThenNextScreen(SplashActivity activity) {
        FrameLayout ad = activity.findViewById(R.id._FrameLayoutAd);
        TestSupport.waitFor("splash ad", () -> ad.getChildCount() > 0);
        // Advances the main looper's clock by 4 s without real waiting, so the ad's timer runs out
        // and the next screen is started. getNextStartedActivity removes that Intent from the
        // queue, so a later call sees only later starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void realNameThenRegistrationThenSplashAdThenGame() {
        // With these arguments the flow leads to the real-name dialog, which the test waits for
        // next.
        server = GameServer.start(18080, 1, false);
        SplashActivity activity = launch();

        Dialog tips = waitForDialog(R.id._EditTextIDNumber);
        // Three submissions on the same dialog. A one-letter name is refused first, then an ID
        // number that differs from the accepted one only in its last character. Only the third,
        // with both fields valid, dismisses the dialog.
        submit(tips, "A", "11010519491231002X");
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        submit(tips, "张三", "110105194912310021");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertTrue(tips.isShowing());
        submit(tips, "张三", "11010519491231002X");
        assertFalse(tips.isShowing());
        assertTrue(CommonData.getInstance().getRealName());

        // The user id and register time are checked only after the ad has handed over to the game
        // screen, by which point registration has run.
        Intent next = splashAdThenNextScreen(activity);
        assertNotNull(CommonData.getInstance().getUserId());
        assertNotNull(CommonData.getInstance().getRegisterTime());
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void realNameExitCloses() {
        server = GameServer.start(18080, 1, false);
        SplashActivity activity = launch();
        // Exit on the real-name dialog finishes the splash screen.
        TestSupport.click(waitForDialog(R.id._EditTextIDNumber), R.id._TextViewExit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannedUserSeesBanDialogAlsoOnNextLaunch() {
        // These arguments make the server report the user as banned: the dialog carries the
        // message and the stored state becomes 1.
        server = GameServer.start(18080, 0, true);
        SplashActivity activity = launch();
        Dialog banned = waitForDialog(R.id._ButtonConfirm);
        assertEquals("运行环境异常", ((TextView) banned.findViewById(R.id._TextViewMessage)).getText().toString());
        assertEquals(1, CommonData.getInstance().getUserState());
        TestSupport.click(banned, R.id._ButtonConfirm);
        assertTrue(activity.isFinishing());

        // The second launch has no server at all and setUp does not run in between. The ban dialog
        // can therefore only come from the state stored in CommonData during the first launch.
        server.stop();
        server = null;
        SplashActivity again = launch();
        TestSupport.click(waitForDialog(R.id._ButtonConfirm), R.id._ButtonConfirm);
        assertTrue(again.isFinishing());
    }

    @Test
    public void unreachableOrRefusingServerShowsErrorAndRetryRegisters() throws Exception {
        // No server is listening yet, so the first request fails to connect and the error dialog
        // with a retry button appears.
        SplashActivity activity = launch();
        Dialog error = waitForDialog(R.id._TextViewRetry);
        assertEquals("网络连接失败", ((TextView) error.findViewById(R.id._TextViewMessage)).getText().toString());

        // A server that answers every request with an error code.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        // Answers HTTP 200 but with code 1001 in the body, so the app gets a reply it refuses, not
        // a network failure; the msg text reaches the dialog.
        refusing.createContext("/", exchange -> {
            byte[] body = "{\"code\":1001,\"msg\":\"busy\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        TestSupport.click(error, R.id._TextViewRetry);
        // The new dialog has the same retry button, so the wait also requires it to be a different
        // Dialog object than the first error.
        TestSupport.waitFor("refusal", () -> TestSupport.latestDialog() != error && TestSupport.showing(TestSupport.latestDialog(), R.id._TextViewRetry));
        Dialog refused = TestSupport.latestDialog();
        assertTrue(((TextView) refused.findViewById(R.id._TextViewMessage)).getText().toString().contains("busy"));
        // Stopping with delay 0 frees port 18080 at once for the GameServer started next.
        refusing.stop(0);

        // Retry on the refusal dialog now reaches a working server, registers and goes on through
        // the splash ad.
        server = GameServer.start(18080, 0, false);
        TestSupport.click(refused, R.id._TextViewRetry);
        Intent next = splashAdThenNextScreen(activity);
        assertNotNull(CommonData.getInstance().getUserId());
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storedUserSkipsRegistration() throws Exception {
        // A stored user id makes the launch skip registration; the id is unchanged afterwards.
        CommonData.getInstance().setUserId("100001");
        SplashActivity activity = launch();
        Intent next = splashAdThenNextScreen(activity);
        assertEquals(UnityPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100001", CommonData.getInstance().getUserId());

        // The 10 s fallback finds the game screen already started.
        Thread.sleep(10500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
