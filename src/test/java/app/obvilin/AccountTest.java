/*
 * Checks, against the JSON data file the test back end reads, that restarting RegistrationActivity
 * replaces the stored servers. It also checks that the connect screen persists the network choice
 * and fetches the account state again. Each test logs in through loggedIn, then rewrites the data
 * file with editData so that the next RegistrationActivity start reads the changed values.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import java.nio.file.Files;

import org.junit.Test;

import app.obvilin.update.ConnectFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.models.Server;
import io.realm.Realm;

/**
 * RegistrationActivity refreshes the stored servers with the saved token, and the connect screen
 * keeps the network choice and checks the account again.
 */
public class AccountTest extends AppTest {

    private RegistrationActivity loggedIn() throws Exception {
        RegistrationActivity activity = registration();
        typeAndLogin(activity, "demo", "demo123");
        waitFor(() -> shown(activity) instanceof ConnectFragment);
        return activity;
    }

    private static void editData(String from, String to) throws Exception {
        // The containment check fails the test when a pattern no longer matches, instead of
        // leaving the data silently unchanged.
        String text = new String(Files.readAllBytes(data.toPath()));
        assertTrue(text.contains(from));
        Files.write(data.toPath(), text.replace(from, to).getBytes());
    }

    @Test
    public void restartRefreshesServersAndDropsUnlisted() throws Exception {
        loggedIn();
        // Renumbers one server from id 4 to id 5 in the data.
        editData("{\"id\": 4,", "{\"id\": 5,");
        registration();
        waitFor(() -> Realm.getDefaultInstance().where(Server.class).equalTo("id", 5).findFirst() != null);
        assertNull(Realm.getDefaultInstance().where(Server.class).equalTo("id", 4).findFirst());
        // The count stays at 4, so the refresh replaced the old entry rather than adding one.
        assertEquals(4, Realm.getDefaultInstance().where(Server.class).count());
    }

    @Test
    public void networkChoiceIsSavedAndRestoredAndAccountIsRechecked() throws Exception {
        RegistrationActivity first = loggedIn();
        shown(first).getView().findViewById(R.id.rbEtisalat).performClick();
        assertEquals("ETISALAT", prefs().getString("pre_is_network", ""));

        // Emptying the stored expiry makes the wait below pass only once a fresh account check
        // writes it again.
        prefs().saveString("pre_expiry_date", "");
        RegistrationActivity second = registration();
        assertTrue(((RadioButton) shown(second).getView().findViewById(R.id.rbEtisalat)).isChecked());
        waitFor(() -> "2099-12-31".equals(prefs().getString("pre_expiry_date", "")));
        shown(second).getView().findViewById(R.id.rbDu).performClick();
        assertEquals("DU", prefs().getString("pre_is_network", ""));

        // Moving the expiry into the past should make the next account check set the expired flag.
        editData("\"expiry\": \"2099-12-31\", \"plan\": \"Premium\"", "\"expiry\": \"2020-01-01\", \"plan\": \"Premium\"");
        RegistrationActivity third = registration();
        assertTrue(((RadioButton) shown(third).getView().findViewById(R.id.rbDu)).isChecked());
        waitFor(() -> prefs().getBoolean("pre_user_is_expired", false));
    }
}
