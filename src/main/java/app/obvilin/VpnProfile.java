package app.obvilin;

import java.util.UUID;

/**
 * A profile for one VPN server: a display name, the server address it was made for ("host" or
 * "host:port") and a random UUID that identifies it in intents.
 */
public class VpnProfile {
    /**
     * Fixed per instance, so two profiles with the same name and server still get different UUIDs.
     */
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final String server;

    public VpnProfile(String name, String server) {
        this.name = name;
        this.server = server;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getServer() {
        return server;
    }
}
