/*
 * Each test logs in as demo and waits for ConnectFragment before picking a server from AllFragment
 * or RecentLocation. pick() lays out a list, taps the row whose name matches and waits for the
 * connect screen again. The checks read the chosen server from preferences, the connect screen's
 * name and flag, and the RecentServer rows in Realm.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haipq.android.flagkit.FlagImageView;

import org.junit.Before;
import org.junit.Test;

import app.obvilin.fragments.AllFragment;
import app.obvilin.fragments.RecentLocation;
import app.obvilin.update.ConnectFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.models.RecentServer;
import io.realm.Realm;

/** The location list opened from the connect screen, and RecentLocation. */
public class LocationsTest extends AppTest {

    private RegistrationActivity activity;

    @Before
    public void loggedIn() throws Exception {
        activity = registration();
        typeAndLogin(activity, "demo", "demo123");
        waitFor(() -> shown(activity) instanceof ConnectFragment);
    }

    /** Lays the list out and taps the row that shows this server name. */
    private void pick(int list, String name) throws Exception {
        RecyclerView rows = shown(activity).getView().findViewById(list);
        // At 1600 px tall, every row is laid out as a child. Rows not laid out would not be found
        // by the loop.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.rcountrynamebox)).getText().toString())) {
                row.performClick();
                // A tap must return to the connect screen before pick() returns.
                waitFor(() -> shown(activity) instanceof ConnectFragment);
                return;
            }
        }
        // Fails the test if no laid-out row shows the name.
        throw new AssertionError(name + " is not listed");
    }

    private void openLocations() throws Exception {
        shown(activity).getView().findViewById(R.id.btnBestLocation).performClick();
        waitFor(() -> shown(activity) instanceof AllFragment);
    }

    @Test
    public void pickFromTheListSavesItKeepsTwoRecentAndBackReturns() throws Exception {
        openLocations();
        RecyclerView rows = shown(activity).getView().findViewById(R.id.recommendedloclist);
        // Four rows, matching the four servers login stores.
        assertEquals(4, rows.getAdapter().getItemCount());
        pick(R.id.recommendedloclist, "Frankfurt");
        assertEquals("3", prefs().getServer().getCFId());
        assertEquals("Frankfurt", LoginTest.text(shown(activity).getView(), R.id.serverName));
        // The flag view holds the country code in upper case.
        assertEquals("DE", ((FlagImageView) shown(activity).getView().findViewById(R.id.serverImage)).getCountryCode());
        // A pick from the list also records that the user chose the server.
        assertTrue(prefs().getBoolean("pre_is_connected_by_user", false));

        openLocations();
        pick(R.id.recommendedloclist, "London");
        openLocations();
        pick(R.id.recommendedloclist, "Dubai");
        // After Frankfurt, London and Dubai are picked, only two recent entries remain, and the
        // oldest, Frankfurt with cfId "3", is the one dropped.
        assertEquals(2, Realm.getDefaultInstance().where(RecentServer.class).count());
        assertTrue(Realm.getDefaultInstance().where(RecentServer.class).equalTo("CFId", "3").findFirst() == null);

        openLocations();
        // Going back changes nothing: the last pick, Dubai with cfId "1", stays selected.
        shown(activity).getView().findViewById(R.id.imgbtnback).performClick();
        waitFor(() -> shown(activity) instanceof ConnectFragment);
        assertEquals("1", prefs().getServer().getCFId());
    }

    @Test
    public void recentLocationListsAndPicksTheSameWay() throws Exception {
        // RecentLocation is opened directly through openFragment rather than from a button on the
        // connect screen.
        activity.openFragment(new RecentLocation());
        waitFor(() -> shown(activity) instanceof RecentLocation);
        pick(R.id.recentloclist, "Abu Dhabi");
        assertEquals("2", prefs().getServer().getCFId());
        // Picking from the recent list also records Abu Dhabi as a recent server.
        assertEquals("Abu Dhabi", Realm.getDefaultInstance().where(RecentServer.class).findFirst().getServerName());
    }
}
