/*
 * Each test starts logged in as demo on ConnectFragment, with one OpenVpnService instance created
 * and registered as the target of bindService. host() then acts out one connection attempt: it
 * takes the queued GrantPermissionsActivity start, answers its request with RESULT_OK, and
 * delivers the last started-service intent to that same service. The tests tap the connect,
 * location and logout views, poll with waitFor for status text, and read Realm servers, the
 * Firestore "FeedBack" collection and preferences. Failover is driven by giving servers an
 * unreachable address and calling host() once per attempt the app queues.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.obvilin.api.GrantPermissionsActivity;
import app.obvilin.core.OpenVpnService;
import app.obvilin.update.ConnectFragment;
import app.obvilin.update.LoginFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.models.Server;
import io.realm.Realm;

/**
 * Connect and disconnect through GrantPermissionsActivity and OpenVpnService, fail over to another
 * server, and log out from the connect screen. Robolectric does the host's part: it starts the
 * activity and the service that the app asks for, and binds the service.
 */
public class ConnectTest extends AppTest {

    /**
     * The one service object that the app binds to and that host() starts. Its stats and
     * connection state are read directly in the assertions.
     */
    private ServiceController<OpenVpnService> vpn;
    private RegistrationActivity activity;

    @Before
    public void loggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        vpn = Robolectric.buildService(OpenVpnService.class).create();
        // Registered before the activity is built, so any bind the app makes during login or
        // connect reaches vpn's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVpnService.class),
                vpn.get().onBind(new Intent(app, OpenVpnService.class)));
        activity = registration();
        typeAndLogin(activity, "demo", "demo123");
        waitFor(() -> shown(activity) instanceof ConnectFragment);
    }

    /** Does the host's part for a connection attempt the app started. */
    private void host() throws Exception {
        // The attempt runs asynchronously, so this polls until the permission activity is queued.
        // getNextStartedActivity then consumes it, so a later host() call sees the next attempt.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent grant = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrantPermissionsActivity.class.getName(), grant.getComponent().getClassName());
        // GrantPermissionsActivity starts a further activity for its request. Returning RESULT_OK
        // to it lets it go on and start the service.
        Activity permissions = Robolectric.buildActivity(GrantPermissionsActivity.class, grant).setup().get();
        Intent ask = shadowOf(permissions).getNextStartedActivity();
        shadowOf(permissions).receiveResult(ask, Activity.RESULT_OK, null);
        // binding also records the service's intent: the start is the last one
        List<Intent> started = shadowOf(permissions).getAllStartedServices();
        // Start flags are 0 and the start id is 1. The intent is the last entry, as the comment
        // above explains.
        vpn.withIntent(started.get(started.size() - 1)).startCommand(0, 1);
        // Cleared so that the next host() call's last entry belongs to that attempt.
        shadowOf(permissions).clearStartedServices();
    }

    private String status() {
        // Looks up the currently shown fragment on every call, because the fragment can be
        // replaced between polls.
        return LoginTest.text(shown(activity).getView(), R.id.tvStatus);
    }

    private void tapConnect() {
        shown(activity).getView().findViewById(R.id.ivConnectDesConnect).performClick();
    }

    private static Server stored(int id) {
        // Queries Realm each time, so the value read reflects transactions run since the last
        // call.
        return Realm.getDefaultInstance().where(Server.class).equalTo("id", id).findFirst();
    }

    @Test
    public void connectShowsSessionAndTrafficThenDisconnects() throws Exception {
        tapConnect();
        // the ping runs off the main thread, so the tap returns before the attempt goes on
        assertNull(shadowOf(activity).peekNextStartedActivity());
        host();
        waitFor(() -> "Connected".equals(status()));
        View screen = shown(activity).getView();
        // Waits until the service has counted received bytes and the download label shows a value
        // ending in the unit "B".
        waitFor(() -> vpn.get().getStats().rxBytes > 0 && LoginTest.text(screen, R.id.txtdwnloadvol).endsWith("B"));
        // The session time must be formatted as hh:mm:ss.
        assertTrue(LoginTest.text(screen, R.id.tvSessionTime).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals(5, vpn.get().getConnectionState());

        tapConnect();
        waitFor(() -> "Disconnected".equals(status()));
        assertEquals(6, vpn.get().getConnectionState());
        // The disconnect ends with the service stopping itself, not being stopped from outside.
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf());
    }

    @Test
    public void failedServerIsReportedMarkedAndAnotherConnects() throws Exception {
        // The checks below expect this button to pick server 2, whose address is then pointed at
        // port 1 on loopback so its connection fails.
        shown(activity).getView().findViewById(R.id.rbDu).performClick();
        Realm.getDefaultInstance().executeTransaction(realm -> stored(2).setIp("127.0.0.1:1"));

        tapConnect();
        host();
        // After the failure, the app queues a new attempt on its own, seen as another started
        // activity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(stored(2).isConnectionfail());
        List<DocumentSnapshot> feedback = feedback();
        // Exactly one feedback document is written for the one failed server, and its Log field
        // names the failing address.
        assertEquals(1, feedback.size());
        assertTrue(feedback.get(0).get("Log").toString().contains("127.0.0.1:1"));

        host();
        waitFor(() -> "Connected".equals(status()));
        // The attempt that connects uses a server other than the failed one, whose cfId is "2".
        assertNotEquals("2", prefs().getServer().getCFId());
    }

    @Test
    public void noServerLeftResetsFlagsAndShowsDisconnected() throws Exception {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // Every stored server gets the same unreachable address, so each attempt fails.
            for (Server server : realm.where(Server.class).findAll()) server.setIp("127.0.0.1:1");
        });
        tapConnect();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Handles at most 8 attempts, so the test ends even if failover never stops. Each pass
        // waits until either another attempt is queued or the app has shown Disconnected with
        // feedback written.
        for (int attempt = 0; attempt < 8 && shadowOf(activity).peekNextStartedActivity() != null; attempt++) {
            host();
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || "Disconnected".equals(status()) && feedback().size() > 0);
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals("Disconnected", status());
        // Four feedback documents, one per failed attempt across the four stored servers.
        assertEquals(4, feedback().size());
        // Once the app gives up, no server of the current network may still be flagged as failed.
        // An absent network key reads as "".
        String network = prefs().getString("pre_is_network", "");
        assertEquals(0, Realm.getDefaultInstance().where(Server.class).equalTo("Network", network)
                .equalTo("IsConnectionfail", true).count());
    }

    @Test
    public void expiredAccountIsRefused() throws Exception {
        prefs().saveBoolean("pre_user_is_expired", true);
        tapConnect();
        assertEquals("Your account has expired or deactivated!", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any attempt, so no permission activity is started.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void logoutDialogNoKeepsAndYesReturnsToLogin() throws Exception {
        shown(activity).getView().findViewById(R.id.ivLogout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" must close the dialog and leave the connect screen in place.
        dialog.findViewById(R.id.tvNo).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(shown(activity) instanceof ConnectFragment);

        shown(activity).getView().findViewById(R.id.ivLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        waitFor(() -> shown(activity) instanceof LoginFragment);
        // The default is true, so only a stored false passes.
        assertFalse(prefs().getBoolean("pre_user_is_login", true));
    }

    @Test
    public void notificationOpensTheConnectScreenWithItsMessage() throws Exception {
        // The notification's content PendingIntent is read back through its saved intent.
        activity.createNotification(null);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent target = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(RegistrationActivity.class.getName(), target.getComponent().getClassName());
        RegistrationActivity opened = Robolectric.buildActivity(RegistrationActivity.class, target).setup().get();
        // A new RegistrationActivity built from that intent must show the lowercase "connected"
        // status, not the "Connected" text of the service flow.
        waitFor(() -> "connected".equals(LoginTest.text(shown(opened).getView(), R.id.tvStatus)));
    }

    private static List<DocumentSnapshot> feedback() {
        {
            // Task.getResult throws if the query has not finished, so this relies on the result
            // being available when it returns.
            return FirebaseFirestore.getInstance().collection("FeedBack").get().getResult().getDocuments();
        }
    }
}
