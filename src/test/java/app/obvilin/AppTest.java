package app.obvilin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.obvilin.core.ProfileManager;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.UserPreferences;
import backend.BackEnd;
import io.realm.Realm;

/**
 * Base of the app's tests: the back-end stand-in runs on port 80 of this machine (the test JVM maps
 * ifconfig.me and ip-api.com to it through jdk.net.hosts.file), RestClient and the connect check's
 * ping point at it, and each test starts from a fresh copy of its data file and empty stores.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static File data;

    @Before
    public void standIns() throws Exception {
        // The property is set only after the server starts, so later tests in the same JVM reuse
        // it; port 80 can be bound only once.
        if (System.getProperty("obvilin.data") == null) {
            File file = File.createTempFile("backend", ".json");
            Files.copy(Paths.get("stubs/backend/backend.json"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            new BackEnd(file).start(80);
            System.setProperty("obvilin.data", file.getPath());
            System.setProperty("obvilin.backend.url", "http://localhost/v1/");
            System.setProperty("obvilin.ping.host", "localhost");
        }
        data = new File(System.getProperty("obvilin.data"));
        // The data file is recopied before every test, so edits made by an earlier test do not
        // carry over.
        Files.copy(Paths.get("stubs/backend/backend.json"), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // singletons that outlive a test: the preferences wrapper, the broadcast manager that
        // still holds earlier tests' receivers, and the Firestore stand-in's documents
        staticField(UserPreferences.class, "ourInstance").set(null, null);
        staticField(LocalBroadcastManager.class, "mInstance").set(null, null);
        ((Map<?, ?>) staticField(FirebaseFirestore.class, "COLLECTIONS").get(null)).clear();
        Realm.getDefaultInstance().deleteAll();
        // Clears the profiles so no test sees another test's connections.
        ProfileManager.ClearProfiles();
    }

    /**
     * getDeclaredField finds only fields declared on that class itself, and throws
     * NoSuchFieldException if the name changes.
     */
    private static Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected static UserPreferences prefs() {
        return UserPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Deadline of 10000 ms, i.e. ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs the main looper's queued tasks; replies from other threads arrive between
            // the 20 ms sleeps.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline, so it gets one last try after time
            // runs out.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    protected static Fragment shown(RegistrationActivity activity) {
        // Returns null while nothing is in the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static RegistrationActivity registration() {
        // setup drives the new activity through create, start and resume. Each call builds a new
        // activity over the same stores.
        return Robolectric.buildActivity(RegistrationActivity.class, new Intent()).setup().get();
    }

    /** Types the account into LoginFragment and taps its button, as a user does. */
    protected static void typeAndLogin(RegistrationActivity activity, String user, String password) {
        View root = shown(activity).getView();
        ((EditText) root.findViewById(R.id.edtUserEmail)).setText(user);
        ((EditText) root.findViewById(R.id.edtPassword)).setText(password);
        // performClick runs the listener at once; anything that waits on the network needs
        // waitFor.
        root.findViewById(R.id.btnLogin).performClick();
    }
}
