/*
 * Opens settings-related fragments in a RegistrationActivity and checks what they show and do: the
 * plan and expiry labels, checkbox state seen by a new settings screen, links that load the web
 * page fragment, the rate and share intents, logout after its delay, and the plans screen's back
 * arrow.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import app.obvilin.update.ActivityStart;
import app.obvilin.update.ConnectFragment;
import app.obvilin.update.FragmentPlans;
import app.obvilin.update.FragmentSettings;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.WebViewFragmment;

/** Settings, web page, plans and the settings' logout: screens hosted by RegistrationActivity. */
public class SettingsTest extends AppTest {

    private RegistrationActivity activity;

    @Before
    public void host() {
        activity = registration();
    }

    /**
     * Waits until the activity reports this fragment as shown, so the returned view belongs to an
     * attached fragment.
     */
    private View open(androidx.fragment.app.Fragment fragment) throws Exception {
        activity.openFragment(fragment);
        waitFor(() -> shown(activity) == fragment);
        return fragment.getView();
    }

    @Test
    public void checkboxesPersistAndPlanAndExpiryShow() throws Exception {
        // Ten days ahead, 10 × 24 × 3600 × 1000 = 864,000,000 ms, saved as the trial expiry that
        // the free plan's label shows as dd-MM-yyyy.
        long expiry = System.currentTimeMillis() + 10L * 24 * 3600 * 1000;
        prefs().saveLong("pre_trial_expiry", expiry);
        View screen = open(new FragmentSettings());
        assertEquals("Free Plan", LoginTest.text(screen, R.id.txtPlan));
        assertEquals("Expiry: " + new SimpleDateFormat("dd-MM-yyyy").format(new Date(expiry)),
                LoginTest.text(screen, R.id.txtExpiryDate));
        ((CheckBox) screen.findViewById(R.id.checkBoxautoconn)).setChecked(true);
        ((CheckBox) screen.findViewById(R.id.checkBoxKillSwitch)).setChecked(true);

        // With the subscription flag set, a new settings screen must show Paid with today's date,
        // and the two boxes ticked on the first screen must come back checked.
        prefs().saveBoolean("doel_subscription", true);
        screen = open(new FragmentSettings());
        assertTrue(((CheckBox) screen.findViewById(R.id.checkBoxautoconn)).isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.checkBoxKillSwitch)).isChecked());
        assertEquals("Paid", LoginTest.text(screen, R.id.txtPlan));
        assertEquals("Expiry: " + new SimpleDateFormat("dd-MM-yyyy").format(new Date()),
                LoginTest.text(screen, R.id.txtExpiryDate));
    }

    @Test
    public void linksOpenTheWebPageAndRateAndShareStartTheirIntents() throws Exception {
        int[] links = {R.id.txtPrivacyPolicy, R.id.txtTermServices, R.id.txtSupport};
        // Privacy policy and terms of service expect the same URL; each pass opens a new settings
        // screen because the click leaves it for the web page.
        String[] urls = {"https://vendor.example/privacy/index.html", "https://vendor.example/privacy/index.html",
                "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/default"};
        for (int i = 0; i < links.length; i++) {
            open(new FragmentSettings()).findViewById(links[i]).performClick();
            waitFor(() -> shown(activity) instanceof WebViewFragmment);
            WebView page = shown(activity).getView().findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(page).getLastLoadedUrl());
        }

        View screen = open(new FragmentSettings());
        screen.findViewById(R.id.txtRating).performClick();
        // getNextStartedActivity takes the oldest intent started from the activity and removes it,
        // so each click's intent is read right after that click.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=app.obvilin", rate.getDataString());
        screen.findViewById(R.id.txtShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT, and the text sits in that inner
        // intent.
        assertEquals("https://play.google.com/store/apps/details?id=com.Onion.VPN",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheStartScreen() throws Exception {
        prefs().saveBoolean("pre_user_is_login", true);
        open(new FragmentSettings()).findViewById(R.id.btnLogout).performClick();
        // Advancing the main looper 500 ms runs the delayed logout, after which the login flag
        // must be false, ActivityStart started and the activity finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(prefs().getBoolean("pre_user_is_login", true));
        assertEquals(ActivityStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutCompletesWhenTheScreenIsLeftWithinTheDelay() throws Exception {
        prefs().saveBoolean("pre_user_is_login", true);
        open(new FragmentSettings()).findViewById(R.id.btnLogout).performClick();
        // Moving to the plans screen before the delay ends must not stop the pending logout.
        open(new FragmentPlans());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(prefs().getBoolean("pre_user_is_login", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plansBackArrowReturnsToTheConnectScreen() throws Exception {
        open(new FragmentPlans()).findViewById(R.id.imgbtnback).performClick();
        waitFor(() -> shown(activity) instanceof ConnectFragment);
    }
}
