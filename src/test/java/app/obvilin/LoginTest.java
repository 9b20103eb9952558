/*
 * Logs in through RegistrationActivity's form and checks what a good account stores and shows on
 * ConnectFragment, and the toast for each refused or failed login. It also checks the form's own
 * checks, password toggle and auto-connect box. Failures are produced by overwriting the inherited
 * data file with a lone brace, and by pointing the obvilin.backend.url system property at an
 * address where no back end answers. That property is restored in finally blocks so later calls
 * reach the back end again.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.haipq.android.flagkit.FlagImageView;

import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.obvilin.update.ConnectFragment;
import app.obvilin.update.LoginFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.Util;
import app.obvilin.update.models.Server;
import io.realm.Realm;

/** Log in from RegistrationActivity's LoginFragment against the back-end stand-in. */
public class LoginTest extends AppTest {

    @Test
    public void goodAccountStoresServersAndShowsConnectScreen() throws Exception {
        RegistrationActivity activity = registration();
        typeAndLogin(activity, "demo", "demo123");
        waitFor(() -> shown(activity) instanceof ConnectFragment);

        assertTrue(prefs().getBoolean("pre_user_is_login", false));
        assertFalse(prefs().getString("pre_user_token", "").isEmpty());
        assertEquals("demo", prefs().getString("server_user_name", ""));
        // Login stores four servers in Realm; ids 1 and 4 are checked field by field.
        assertEquals(4, Realm.getDefaultInstance().where(Server.class).count());
        Server dubai = Realm.getDefaultInstance().where(Server.class).equalTo("id", 1).findFirst();
        assertEquals("127.0.0.1:11940", dubai.getIp());
        assertEquals("ETISALAT", dubai.getNetwork());
        assertEquals("ae", dubai.getFlag());
        assertEquals("AUTOMATIC", Realm.getDefaultInstance().where(Server.class).equalTo("id", 4).findFirst().getNetwork());

        View screen = shown(activity).getView();
        // The expected day count is computed with the same Util method at the start of 2099-12-31
        // in the local zone, so it matches on any run date.
        int days = Util.getRemainingDays(java.time.LocalDate.of(2099, 12, 31)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond());
        assertEquals(days + " Days Left", text(screen, R.id.tv_LeftDays));
        assertEquals("2099-12-31", text(screen, R.id.tvExpiryDate));
        assertEquals("demo", text(screen, R.id.txtpin));
        assertEquals("Dubai", text(screen, R.id.serverName));
        // The flag view holds the stored "ae" in upper case.
        assertEquals("AE", ((FlagImageView) screen.findViewById(R.id.serverImage)).getCountryCode());
    }

    @Test
    public void refusedAccountsAndFailuresStayOnLoginWithTheirMessage() throws Exception {
        RegistrationActivity activity = registration();
        // Each row gives a user name, a password and the toast expected for it.
        String[][] cases = {
                {"demo", "wrong", "Please enter valid information!"},
                {"inactive", "pass123", "Your user has been deactivated!"},
                {"expired", "pass123", "Your user has been expired!"},
        };
        for (String[] c : cases) {
            // Reset so that waitFor sees only this attempt's toast.
            ShadowToast.reset();
            typeAndLogin(activity, c[0], c[1]);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(shown(activity) instanceof LoginFragment);
        }
        // None of the refused logins sets the login flag.
        assertFalse(prefs().getBoolean("pre_user_is_login", false));

        // The lone brace makes the back end's data unreadable, and the login then shows "Login
        // Failed!".
        Files.write(data.toPath(), "{".getBytes());
        ShadowToast.reset();
        typeAndLogin(activity, "demo", "demo123");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Login Failed!", ShadowToast.getTextOfLatestToast());

        String backend = System.getProperty("obvilin.backend.url");
        System.setProperty("obvilin.backend.url", "http://localhost:9/v1/");
        try {
            ShadowToast.reset();
            typeAndLogin(activity, "demo", "demo123");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // No back end answers at this address, which yields a different message from a refused
            // login.
            assertEquals("Response Failed!", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("obvilin.backend.url", backend);
        }
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    @Test
    public void serverListFailureStillOpensConnectScreen() throws Exception {
        RegistrationActivity activity = registration();
        typeAndLogin(activity, "demo", "demo123");
        // the log-in call is under way; the server list that follows it finds no back end
        String backend = System.getProperty("obvilin.backend.url");
        System.setProperty("obvilin.backend.url", "http://localhost:9/v1/");
        try {
            // Even with the server list unreachable, the connect screen must still open.
            waitFor(() -> shown(activity) instanceof ConnectFragment);
        } finally {
            System.setProperty("obvilin.backend.url", backend);
        }
        // The progress dialog is dismissed on this path too.
        assertFalse(Util.pDialog.isShowing());
    }

    @Test
    public void emptyFieldsPasswordToggleAndAutoConnectBox() {
        RegistrationActivity activity = registration();
        View root = shown(activity).getView();
        EditText user = root.findViewById(R.id.edtUserEmail);
        EditText password = root.findViewById(R.id.edtPassword);

        // An empty user name is flagged before any request is made.
        typeAndLogin(activity, "", "");
        assertEquals("Required", String.valueOf(user.getError()));
        // A password of one space also counts as empty.
        typeAndLogin(activity, "demo", " ");
        assertEquals("Required", String.valueOf(password.getError()));

        root.findViewById(R.id.ibPassword).performClick();
        // A null transformation means the password is shown in plain text; the second tap hides it
        // again.
        assertNull(password.getTransformationMethod());
        root.findViewById(R.id.ibPassword).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        ((CheckBox) root.findViewById(R.id.cbAutoConnect)).setChecked(true);
        // The box writes the preference as soon as it changes. Each default is the opposite of the
        // expected value, so only the stored value passes.
        assertTrue(prefs().getBoolean("pre_is_autoconnect", false));
        ((CheckBox) root.findViewById(R.id.cbAutoConnect)).setChecked(false);
        assertFalse(prefs().getBoolean("pre_is_autoconnect", true));
    }

    /**
     * Used by the other test classes as well. It expects the id to name a TextView inside the
     * given root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
