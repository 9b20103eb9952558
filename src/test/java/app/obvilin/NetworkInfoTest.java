/*
 * Checks the network label kept under pre_network_info: it first holds the data file's AS64500
 * entry, follows the file once that entry is rewritten and LoadNetworkInfo runs again, and keeps
 * its last value when the lookup finds no entry.
 */
package app.obvilin;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

import app.obvilin.update.RegistrationActivity;

/**
 * RegistrationActivity.LoadNetworkInfo asks ifconfig.me for the address and ip-api.com
 * for its network (both answered by the back-end stand-in) and keeps the "as" field.
 */
public class NetworkInfoTest extends AppTest {

    @Test
    public void storesTheNetworkAndKeepsItWhenALookupFails() throws Exception {
        RegistrationActivity activity = registration();
        waitFor(() -> !prefs().getString("pre_network_info", "").isEmpty());
        assertEquals("AS64500 Loopback Test Net", prefs().getString("pre_network_info", ""));

        String text = new String(Files.readAllBytes(data.toPath()));
        Files.write(data.toPath(), text.replace("AS64500 Loopback Test Net", "AS64501 Other Net").getBytes());
        activity.LoadNetworkInfo();
        waitFor(() -> prefs().getString("pre_network_info", "").startsWith("AS64501"));

        Files.write(data.toPath(), text.replace("\"127.0.0.1\": \"AS64500 Loopback Test Net\"", "").getBytes());
        activity.LoadNetworkInfo();
        // A failed lookup changes nothing that waitFor could watch, so the fixed sleep gives it
        // time to finish before the check.
        Thread.sleep(1000);
        waitFor(() -> true);
        assertEquals("AS64501 Other Net", prefs().getString("pre_network_info", ""));
    }
}
