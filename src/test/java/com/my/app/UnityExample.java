/*
 * Plays the Unity scripts' side against the running app and prints each result instead of
 * asserting. It first goes through the app's own start: consent, the splash screen, and the game
 * screen built from the Intent the splash started. It then calls SdkFrameworkImpl on that game
 * screen: synchronous parameter reads, three ad types, track, task, transfer, the open and close
 * actions, and clearAll. Callbacks go to one Recorder whose calls list is cleared between ads, so
 * each wait sees only the latest ad's events.
 */
package com.my.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.my.app.ui.activity.splash.SplashActivity;
import com.my.sdk.adapter.unity.SdkFrameworkImpl;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.GameServer;

/**
 * Example of the Unity side (not part of the test run): the engine can't run here, so this plays
 * the game scripts' part in the running app, calling SdkFrameworkImpl and printing what comes back.
 * Run: mvn -q test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void play() throws Exception {
        // GameServer listens on 18080 for the whole run and is stopped in finally, even when a
        // step throws.
        GameServer server = GameServer.start(18080, 0, false);
        try {
            // The app's own start: consent, registration, splash ad, then the game screen.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The consent dialog is already showing when setup() returns, so it is clicked without
            // a wait.
            TestSupport.click(TestSupport.latestDialog(), R.id._TextViewAgree);
            TestSupport.waitFor("game screen", () -> {
                // Each poll advances 500 ms of looper time so the splash ad's timers move. peek
                // leaves the Intent queued; the get call below removes it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(splash).peekNextStartedActivity() != null;
            });
            Intent game = shadowOf(splash).getNextStartedActivity();
            // The game activity is built from the Intent the splash started, so it carries
            // whatever the app put into that Intent.
            Robolectric.buildActivity(UnityPlayerActivity.class, game).setup();
            System.out.println("game screen: " + UnityPlayerActivity.getInstance().getClass().getSimpleName());

            SdkFrameworkImpl sdk = SdkFrameworkImpl.getInstance();
            for (String key : new String[]{SdkFrameworkImpl.GET_USER_ID, SdkFrameworkImpl.GET_PARAMS_AB,
                    SdkFrameworkImpl.GET_PARAMS_MOBILEINFO, SdkFrameworkImpl.GET_PARAMS_FLAG,
                    SdkFrameworkImpl.GET_APP_PACKAGE_NAME, SdkFrameworkImpl.GET_VERSION_NAME}) {
                System.out.println("getParamsSync " + key + " -> " + sdk.getParamsSync(key));
            }

            Recorder printer = new Recorder(true);
            System.out.println("showAd REWARDED_VIDEO");
            sdk.showAd("{\"ad_type\":\"REWARDED_VIDEO\"}", printer);
            TestSupport.waitFor("OnClose", () -> printer.find("OnClose") != null);
            // Clearing the calls makes the next OnClose wait refer to the interstitial's close,
            // not the rewarded video's.
            printer.calls.clear();
            System.out.println("showAd INTERSTITIALFULL");
            sdk.showAd("{\"ad_type\":\"INTERSTITIALFULL\"}", printer);
            TestSupport.waitFor("OnClose", () -> printer.find("OnClose") != null);
            printer.calls.clear();
            System.out.println("showAd NATIVE");
            // The NATIVE request carries its place and size. One idle runs the main-thread work of
            // showing the banner before close removes it.
            sdk.showAd("{\"ad_type\":\"NATIVE\",\"x\":0,\"y\":600,\"width\":880,\"height\":495}", printer);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("close " + SdkFrameworkImpl.CLOSE_NATIVE);
            sdk.close(SdkFrameworkImpl.CLOSE_NATIVE);

            System.out.println("track level_up");
            sdk.track("{\"category\":\"level_up\",\"level\":3}");
            System.out.println("task task_hc_100_sg");
            sdk.task("task_hc_100_sg");
            System.out.println("transfer");
            sdk.transfer("{\"amount\":1,\"way\":\"wechat\"}", printer);
            // Waits for any callback, success or failure, since transfer reports through the same
            // Recorder.
            TestSupport.waitFor("transfer", () -> !printer.calls.isEmpty());

            for (String action : new String[]{SdkFrameworkImpl.OPEN_PRIVACY_POLICY, SdkFrameworkImpl.OPEN_USER_AGREEMENT,
                    SdkFrameworkImpl.OPEN_FEEDBACK}) {
                sdk.open(action);
                // Each open starts an activity from the game screen. getNextStartedActivity
                // removes it, so each round of the loop reads its own Intent.
                Intent opened = shadowOf(UnityPlayerActivity.getInstance()).getNextStartedActivity();
                System.out.println("open " + action + " -> " + opened.getComponent().getShortClassName());
            }
            sdk.open(SdkFrameworkImpl.OPEN_SPLASH);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("open " + SdkFrameworkImpl.OPEN_SPLASH + ", then close " + SdkFrameworkImpl.CLOSE_SPLASH);
            sdk.close(SdkFrameworkImpl.CLOSE_SPLASH);

            System.out.println("udid " + new JSONObject(sdk.getParamsSync(SdkFrameworkImpl.GET_PARAMS_MOBILEINFO)).getString("udid"));
            // The udid is printed before and after clearAll to show that clearing the stored data
            // yields a different one.
            sdk.clearAll();
            System.out.println("clearAll -> udid " + new JSONObject(sdk.getParamsSync(SdkFrameworkImpl.GET_PARAMS_MOBILEINFO)).getString("udid"));
        } finally {
            server.stop();
        }
    }
}
