/*
 * Drives three screens through their views. The H5 page shows the title and URL from its intent
 * extras with JavaScript on, and it closes on back. The feedback form checks network, then
 * content, then contact, and only then sends and closes. The test chooser either opens the test
 * page or starts the app. Each test starts from a restarted application.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.my.app.ui.activity.feedback.FeedbackActivity;
import com.my.app.ui.activity.h5.H5Activity;
import com.my.app.ui.activity.splash.SplashActivity;
import com.my.app.ui.activity.test.Test1Activity;
import com.my.app.ui.activity.test.TestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The H5 page, the feedback form and the test chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        TestSupport.restartApp();
    }

    @Test
    public void h5PageShowsTitleAndUrlWithJavaScriptAndBackCloses() {
        // Title and URL travel as intent extras keyed by H5Activity's constants.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra(H5Activity.TITLE, "用户协议")
                .putExtra(H5Activity.URL, "https://app-site.example/about/sg/userAgreement.html");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();

        assertEquals("用户协议", ((TextView) activity.findViewById(R.id._TextViewTitle)).getText().toString());
        WebView webView = activity.findViewById(R.id._WebView);
        // The shadow WebView records the last loaded URL.
        assertEquals("https://app-site.example/about/sg/userAgreement.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        activity.findViewById(R.id._ImageViewBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackChecksNetworkContentContactThenSucceeds() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        EditText content = activity.findViewById(R.id.editTextContent);
        EditText contact = activity.findViewById(R.id.editTextContact);
        content.setText("闪退");
        contact.setText("qq 123");

        // Kept so the network can be restored after simulating none.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        // With no active network, submit stops at the first check, whatever the fields hold.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.textViewSubmit).performClick();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        // Content of only spaces counts as empty.
        content.setText("  ");
        activity.findViewById(R.id.textViewSubmit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        content.setText("闪退");
        contact.setText("");
        activity.findViewById(R.id.textViewSubmit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the form open.
        assertFalse(activity.isFinishing());

        contact.setText("qq 123");
        activity.findViewById(R.id.textViewSubmit).performClick();
        // A valid submit shows a dialog while sending. Once sent, the activity finishes, a success
        // toast appears and the dialog is dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor("feedback sent", activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chooserOpensTestPageOrStartsTheApp() {
        Test1Activity activity = Robolectric.buildActivity(Test1Activity.class).setup().get();

        activity.findViewById(R.id._ButtonTestApi).performClick();
        // The test page opens without closing the chooser.
        assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());

        // Entering the app shows a toast, starts the splash screen and closes the chooser.
        activity.findViewById(R.id._ButtonEnterApp).performClick();
        assertEquals("进入APP", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
