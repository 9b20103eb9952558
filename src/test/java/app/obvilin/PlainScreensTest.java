/*
 * Opens three screens under Robolectric and checks each by the first text it shows: the drawer
 * activity's app name, the tab fragment that ActivityStart puts in R.id.container, and a
 * SmartLocation fragment added to a bare FragmentActivity.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.obvilin.DeolVpn.NavigationDraweActivity;
import app.obvilin.fragments.SmartLocation;
import app.obvilin.update.ActivityStart;
import app.obvilin.update.StartTab1Fragment;

@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    /**
     * Uses the view itself when it is a TextView, else its first child; if that child is not a
     * TextView the cast throws and the test fails.
     */
    private static String firstText(View view) {
        return ((TextView) (view instanceof TextView ? view : ((ViewGroup) view).getChildAt(0))).getText().toString();
    }

    @Test
    public void plainScreensShowTheirLayouts() {
        NavigationDraweActivity drawer = Robolectric.buildActivity(NavigationDraweActivity.class).setup().get();
        ViewGroup content = drawer.findViewById(android.R.id.content);
        assertEquals(drawer.getString(R.string.app_name), firstText(content.getChildAt(0)));

        ActivityStart start = Robolectric.buildActivity(ActivityStart.class).setup().get();
        // Runs tasks posted to the main looper, such as a fragment transaction committed
        // asynchronously, so the tab is in the container before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = start.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(tab instanceof StartTab1Fragment);
        assertEquals(start.findViewById(R.id.container), tab.getView().getParent());
        assertEquals("Welcome to Obvilin VPN", firstText(tab.getView()));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartLocation smart = new SmartLocation();
        // commitNow attaches the fragment and creates its view synchronously, so getView is ready
        // on the next line without idling the looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, smart).commitNow();
        assertNotNull(smart.getView());
        assertEquals(host.findViewById(android.R.id.content), smart.getView().getParent());
        assertEquals("Smart location", firstText(smart.getView()));
    }
}
