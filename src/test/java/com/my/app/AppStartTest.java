/*
 * Checks that the app stores its context at start but starts third-party SDKs and device ids only
 * once user consent is stored. It also checks the splash screen's consent dialog: agreeing stores
 * consent, refusing exits, and both document titles link to pages. Each test begins with a fresh
 * application and an empty log, so log-based checks see only their own run.
 */
package com.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.my.app.ui.activity.h5.H5Activity;
import com.my.app.ui.activity.splash.SplashActivity;
import com.my.common.data.CommonData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The application's start, and the consent dialog of the first run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private MainApplication app;

    @Before
    public void setUp() {
        ShadowLog.clear();
        app = TestSupport.restartApp();
    }

    @Test
    public void startGivesStorageAndStartsSdksOnlyAfterConsent() {
        assertSame(app, CommonData.getInstance().getContext());
        assertNull(CommonData.getInstance().getShuzilmId());
        // Umeng start-up is detected by its log line; before consent none is written.
        assertFalse(TestSupport.logged("UMConfigure", "init appKey"));

        CommonData.getInstance().setUserAgreement(true);
        // Consent is read at start, so the app is restarted to pick it up.
        TestSupport.restartApp();

        assertNotNull(CommonData.getInstance().getShuzilmId());
        assertNotNull(CommonData.getInstance().getUmengOaid());
        assertTrue(TestSupport.logged("UMConfigure", "init appKey"));
    }

    @Test
    public void agreeStoresConsentStartsSdksAndSubmitsGrant() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The dialog can appear after posted work, so the test waits until the agree button is
        // showing.
        TestSupport.waitFor("consent dialog", () -> TestSupport.showing(TestSupport.latestDialog(), R.id._TextViewAgree));
        TextView text = TestSupport.latestDialog().findViewById(R.id._TextViewProtoc);
        assertTrue(text.getText().toString().contains("《隐私政策》与《用户协议》"));

        // Agreeing takes effect in the same run, with no restart, unlike the first test.
        TestSupport.click(TestSupport.latestDialog(), R.id._TextViewAgree);

        assertTrue(CommonData.getInstance().isUserAgreement());
        assertNotNull(CommonData.getInstance().getShuzilmId());
        assertTrue(TestSupport.logged("UMConfigure", "submitPolicyGrantResult true"));
    }

    @Test
    public void disagreeClosesTheApp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.click(TestSupport.latestDialog(), R.id._TextViewDisagree);

        assertTrue(controller.get().isFinishing());
        // Refusing finishes the splash screen without storing consent.
        assertFalse(CommonData.getInstance().isUserAgreement());
    }

    @Test
    public void titlesInTheTextOpenTheirPages() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = TestSupport.latestDialog().findViewById(R.id._TextViewProtoc);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // One span per document title.
        assertEquals(2, spans.length);

        for (ClickableSpan span : spans) {
            String title = spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString();
            span.onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
            // Each span's text includes the book-title marks, so characters 1 to 4 are the bare
            // title. The six-character 《隐私政策》 gives 隐私政策, which must be the title passed to
            // H5Activity.
            assertEquals(title.substring(1, 5), intent.getStringExtra(H5Activity.TITLE));
        }
    }
}
