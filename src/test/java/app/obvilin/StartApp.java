/*
 * Follows a first run from the package's launch intent: each started activity is built from the
 * intent the previous one started, the looper is advanced so delayed starts fire, btnStart is
 * pressed, the demo account logs in, and the run ends once the connect fragment shows.
 */
package app.obvilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.obvilin.update.ConnectFragment;
import app.obvilin.update.RegistrationActivity;

/**
 * The README's start command: boots the launcher activity that the manifest declares, with the
 * back-end stand-in running, and follows the app as a first-time user would, printing each screen.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("app.obvilin");
        Activity activity = boot(launch);
        // 1.5 s of looper time lets the launch screen start its next activity; without it
        // getNextStartedActivity gives null and boot fails on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity = boot(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.btnStart).performClick();
        activity = boot(shadowOf(activity).getNextStartedActivity());
        RegistrationActivity registration = (RegistrationActivity) activity;
        System.out.println("Login: demo / demo123");
        typeAndLogin(registration, "demo", "demo123");
        waitFor(() -> shown(registration) instanceof ConnectFragment);
        print(activity);
    }

    private static Activity boot(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, so the walk follows the app's own
        // intents rather than fixed classes.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs posted tasks so fragment transactions finish before print looks in R.id.container.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        String screen = activity.getClass().getSimpleName();
        if (activity instanceof FragmentActivity) {
            androidx.fragment.app.Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
            // Activities with no fragment in R.id.container print just their class name.
            if (fragment != null) screen += " showing " + fragment.getClass().getSimpleName();
        }
        System.out.println("Screen: " + screen);
    }
}
