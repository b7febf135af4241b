package com.my.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.my.common.data.CommonData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests: a fresh CommonData over this test's storage (the app's singletons
 * outlive a Robolectric test), waiting for the app's worker threads, and reading the screen.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the application's start again over fresh storage, as a new process would. */
    public static MainApplication restartApp() {
        try {
            Field instance = CommonData.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    /** Runs the main looper until the condition holds (the app's work runs on its own threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static boolean showing(Dialog dialog, int viewId) {
        return dialog != null && dialog.isShowing() && dialog.findViewById(viewId) != null;
    }

    public static void click(Dialog dialog, int viewId) {
        View view = dialog.findViewById(viewId);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when a stand-in SDK logged a line under its tag that contains the text. */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
