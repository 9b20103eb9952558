package app.obvilin.core;

import app.obvilin.VpnProfile;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the VPN profiles of this process in memory, keyed by UUID. Not persisted: profiles are
 * made again from the server list after a restart.
 */
public class ProfileManager {
    /**
     * Insertion order makes getProfileByName return the earliest profile made with a name.
     */
    private static final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    /** The first profile with this name, or null when there is none. */
    public static synchronized VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.getName() == null ? name == null : profile.getName().equals(name)) {
                return profile;
            }
        }
        return null;
    }

    /** Creates a profile for the server address and keeps it. */
    public static synchronized VpnProfile createWithName(String server, String name) {
        VpnProfile profile = new VpnProfile(name, server);
        profiles.put(profile.getUUID().toString(), profile);
        return profile;
    }

    /**
     * After this, UUIDs of older profiles still held in intents resolve to null, and
     * OpenVpnService then fails with "profile could not be found".
     */
    public static synchronized void ClearProfiles() {
        profiles.clear();
    }

    /** The profile with this UUID string, or null. */
    public static synchronized VpnProfile get(String uuid) {
        return uuid == null ? null : profiles.get(uuid);
    }
}
