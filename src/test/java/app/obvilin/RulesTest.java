/*
 * Tests Util's day counting and a Server saved and read back through UserPreferences, clearing the
 * preferences singleton before each test so every test starts from a newly built instance.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.obvilin.update.UserPreferences;
import app.obvilin.update.Util;
import app.obvilin.update.models.Server;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void freshPreferences() throws Exception {
        // Setting the static ourInstance to null by reflection makes the next getInstance build a
        // new object for this test's application.
        Field instance = UserPreferences.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Local midnight today moved by the given days; called at 15:00 with 3 it gives 00:00 three
     * days later.
     */
    private static Calendar midnightIn(int days) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    @Test
    public void remainingDaysCountsCalendarDaysToAnExpiryInSeconds() {
        // Expiry goes in as epoch seconds, hence the division by 1000; the expected results count
        // calendar days, negative once past and 0 for now.
        assertEquals(3, Util.getRemainingDays(midnightIn(3).getTimeInMillis() / 1000));
        assertEquals(-2, Util.getRemainingDays(midnightIn(-2).getTimeInMillis() / 1000));
        assertEquals(0, Util.getRemainingDays(System.currentTimeMillis() / 1000));
    }

    @Test
    public void countOfDaysCountsWholeCalendarDaysBetweenTwoDates() {
        // 23:00 on May 1 to 01:00 on May 3 is only 26 hours, yet 2 is expected, so whole calendar
        // days are counted.
        long created = new GregorianCalendar(2024, Calendar.MAY, 1, 23, 0).getTimeInMillis();
        long expiry = new GregorianCalendar(2024, Calendar.MAY, 3, 1, 0).getTimeInMillis();
        assertEquals(2, Util.getCountOfDays(created, expiry));
        // A null start is accepted; ending at noon five days ahead still gives 5, so the time of
        // day is dropped.
        assertEquals(5, Util.getCountOfDays(null, midnightIn(5).getTimeInMillis() + 12 * 3600 * 1000L));
    }

    @Test
    public void savedServerComesBackAsSaved() {
        UserPreferences prefs = UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        assertNull(prefs.getServer());

        Server server = new Server("127.0.0.9", "pw", "Dubai", "user", "ae", true, 1, "cf-9", 4);
        server.setCountry("United Arab Emirates");
        server.setNetwork("du");
        prefs.saveServer(server);

        Server back = prefs.getServer();
        assertEquals("cf-9", back.getCFId());
        assertEquals("127.0.0.9", back.getIp());
        assertEquals("du", back.getNetwork());
        assertEquals("Dubai", back.getServerName());
        assertEquals("United Arab Emirates", back.getCountry());
    }
}
