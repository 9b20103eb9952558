/*
 * Times the splash on Robolectric's paused main-looper clock: nothing starts within 1400 ms, and
 * by 1500 ms ActivityStart is started and the splash is finishing. ActivityStart shows
 * StartTab1Fragment, and its start button both stores PREF_IS_SPLASH and opens
 * RegistrationActivity. With that flag already stored, the splash goes to registration during
 * setup with no delay.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.obvilin.update.ActivityStart;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.SplashActivity;
import app.obvilin.update.StartTab1Fragment;
import app.obvilin.update.UserPreferences;

/** The launcher's splash, the start screen, and the later runs that skip both. */
public class LaunchTest extends AppTest {

    @Test
    public void firstRunShowsSplashThenStartScreenWhoseButtonOpensRegistration() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.flMain).getVisibility());
        // idleFor moves the looper clock forward. The 1400 ms and 1500 ms checks bracket the
        // splash delay between those bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityStart.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());

        ActivityStart start = Robolectric.buildActivity(ActivityStart.class, next).setup().get();
        assertTrue(start.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StartTab1Fragment);
        start.findViewById(R.id.btnStart).performClick();
        // The default is false, so only a stored true passes.
        assertTrue(prefs().getBoolean(UserPreferences.PREF_IS_SPLASH, false));
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunGoesStraightToRegistration() {
        prefs().saveBoolean(UserPreferences.PREF_IS_SPLASH, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No looper idling precedes this read, so the start must already have been queued during
        // setup.
        assertEquals(RegistrationActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
