package com.my.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.app.ui.activity.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GameServer;

/**
 * Start runner (not part of the test run): starts the game server's stand-in, launches the app
 * from its launcher under Robolectric and prints what the screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        GameServer server = GameServer.start(18080, 0, false);
        try {
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("launcher: " + launcher.getComponent().getClassName());
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            Dialog dialog = TestSupport.latestDialog();
            System.out.println("screen: " + dialog.getClass().getSimpleName() + " over SplashActivity");
            print(dialog.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** Prints every text the view tree shows, in order. */
    static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
