/*
 * Wraps one private SharedPreferences file in a single shared instance: the first getInstance call
 * creates it, and the constructor opens the file with the application Context that call stored.
 * The typed save methods write through apply and log errors rather than throw, and the getters
 * return the caller's default for missing keys. A selected server is spread over the SERVER_*
 * keys; saveServer writes them and getServer rebuilds a Server from them, treating an empty
 * SERVER_ID as none saved.
 */
package app.obvilin.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.obvilin.update.models.Server;

public class UserPreferences {

    public static final String PREF_USER_TOKEN = "pre_user_token";
    public static final String PREF_CREATED_DATE = "pre_created_date";
    public static final String PREF_EXPIRY_DATE = "pre_expiry_date";
    public static final String PREF_TIME_STAMP = "pre_time_stamp";
    public static final String PREF_USER_IS_AUTH = "pre_user_is_auth";
    public static final String PREF_USER_IS_LOGIN = "pre_user_is_login";
    public static final String PREF_USER_IS_ACTIVE = "pre_user_is_active";
    public static final String PREF_USER_IS_EXPIRED = "pre_user_is_expired";
    public static final String PREF_IS_TRIAL = "pre_is_trial";
    public static final String PREF_SERVER_IP = "pre_server_ip";
    public static final String PREF_USER_NAME = "pre_user_name";
    public static final String PREF_NETWORK_INFO = "pre_network_info";
    public static final String PREF_USER_PASSWORD = "pre_password";
    public static final String PREF_VERSION_NUM = "pre_version_num";
    public static final String PREF_UPDATE_PENDING = "pre_update_pending";
    public static final String PREF_SUPPORT_NUMBER = "pre_support_number";
    public static final String PREF_DEVICE_ID = "pre_device_id";
    public static final String PREF_LAST_CONNECTED_SERVER = "pre_last_connected_server";
    public static final String PREF_SERVER_NAME = "pre_server_name";
    public static final String PREF_IS_CONNECTED = "pre_is_connected";
    public static final String PREF_UUID = "pre_uuid";
    public static final String PREF_IS_AUTOCONNECT = "pre_is_autoconnect";
    /**
     * Shares its string with PREF_IS_AUTOCONNECT, so both names read and write the same entry.
     */
    public static final String PREF_IS_AUTOCONNECT_CONNECTEDSCR = "pre_is_autoconnect";
    public static final String PREF_IS_DATA_LOADED = "pre_is_data_loaded";
    public static final String PREF_RECONNECT = "pre_reconnect";
    public static final String PREF_PASSWORD_FIREBASE = "pre_password_firebase";
    public static final String PREF_TRIAL_EXPIRY = "pre_trial_expiry";
    public static final String PREF_IS_SPLASH = "pre_is_splash";
    public static final String IS_CONNECTED_BY_USER = "pre_is_connected_by_user";
    public static final String PREF_SERVER_ICON = "pre_server_icon";
    public static final String PREF_SERVER_POSITION = "pre_server_position";
    public static final String PREF_TRIAL_DAYS = "pre_trial_days";
    public static final String PREF_IS_NETWORK = "pre_is_network";



    /**
     * Keys for the selected server, paired between saveServer and getServer; SERVER_PASSWORD and
     * SERVER_USER_NAME are read by the getters but not written by saveServer.
     */
    public static final String SERVER_ID = "server_id";
    public static final String SERVER_IP = "server_ip";
    public static final String SERVER_PASSWORD = "server_password";
    public static final String SERVER_USER_NAME = "server_user_name";
    public static final String SERVER_FLAG_ID = "server_flag_id";
    public static final String SERVER_FLAG_COUNTRY = "server_flag_country";
    public static final String SERVER_NAME = "server_name";
    public static final String SERVER_NETWORK = "server_network";



    /**
     * Name of the preference file; a different name opens a different file, where none of the
     * values saved so far are present.
     */
    private final String PrefName = "com.DigitalDevelopers.OnionVPN.preference.UserPreferences";
    /**
     * Assigned once in the constructor; every getter and saver goes through it.
     */
    private SharedPreferences pref = null;
    private static final String TAG = UserPreferences.class.getSimpleName();
    public static final String PREF_IS_DEMO_AVAILABLE = "pre_is_demo_available";
    public static final String PREF_USER_NAME_DOEL = "pre_user_name_doel";
    public static final String PREF_USER_PASSWORD_DOEL = "pre_password_doel";

    public static final String PREF_USER_NAME_FIREBASE = "pre_user_name_firebase";
    public static final String PREF_DEMO_LOGIN = "pre_demo_login";

    public static final String PREF_IS_DEMO_TAKEN = "pre_is_demo_taken";

    /**
     * Built lazily by getInstance and then reused for the life of the process.
     */
    private static UserPreferences ourInstance = null;
    /**
     * Replaced on every getInstance call, but only the value present when the instance is first
     * built is used to open the file.
     */
    private static  Context mContext = null;
    public static UserPreferences getInstance(Context context) {
        try {
            // A null context throws here and is only printed, leaving mContext as it was; on the
            // very first call that is null, so the constructor then throws.
            mContext = context.getApplicationContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(ourInstance == null) {
            ourInstance = new UserPreferences();
        }
        return ourInstance;
    }

    /**
     * Relies on getInstance having set mContext just before; MODE_PRIVATE keeps the file to this
     * app.
     */
    private UserPreferences(){
        if (pref == null)
            pref = mContext.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a
     * getInteger right after sees the new value.
     */
    public void saveInteger(String key, int value) {
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }
    public void saveLong(String key, long value) {
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }
    /**
     * The default is returned only when the key is missing; a key stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public long getLong(String key, long defaultVeluesLong) {
        return pref.getLong(key, defaultVeluesLong);
    }
    public final static String AUTO_CONNECT="auto_connect";
    public final static String KILL_SWITCH="kill_switch";
    public final static String SHOW_TRAFFIC="show_traffic";
    public final static String ONION_SUBCRIPTION="onion_subscription";
    public final static String DOEL_SUBCRIPTION="doel_subscription";
    public final static String TOTAL_DAYS = "total_days";
    public final static String LEFT_DAYS = "left_days";
    public final static String REMAINING_DAYS="remaining_days";


    public int getInteger(String key, int defaultVeluesInt) {
        return pref.getInt(key, defaultVeluesInt);
    }

    public void saveString(String key, String value) {
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public String getString(String key, String defaultVeluesStr) {
        return pref.getString(key, defaultVeluesStr);
    }

    public void saveBoolean(String key, boolean value) {
        try {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }
    /**
     * Never returns null: with nothing saved it returns a Server of empty strings and flag ID 0.
     * The flag text and CFId are always empty, active is true and priority 1.
     */
    public Server getLastConnectedServer() {
        getString(SERVER_ID, "");
        String ip = getString(SERVER_IP, "");
        String password = getString(SERVER_PASSWORD, "");
        String username = getString(SERVER_USER_NAME, "");
        String serverName = getString(SERVER_NAME, "");
        int flagID = getInteger(SERVER_FLAG_ID, 0);
        return new Server(ip, password, serverName, username, "", true, 1, "",flagID);
    }

    /**
     * Returns null when SERVER_ID is missing or empty, for example on a fresh install or after
     * saveServer with an empty CFId. The flag text is always empty, active true and priority 1,
     * whatever was stored.
     */
    public Server getServer() {
        String serverId = getString(SERVER_ID, "");
        String ip = getString(SERVER_IP, "");
        String password = getString(SERVER_PASSWORD, "");
        String username = getString(SERVER_USER_NAME, "");
        String serverName = getString(SERVER_NAME, "");
        String country = getString(SERVER_FLAG_COUNTRY,"");
        int flagID = getInteger(SERVER_FLAG_ID, 0);
        String network = getString(SERVER_NETWORK, "");
        if (serverId == null || serverId.equals(""))
            return null;
        else {
            Server server =  new Server(ip, password, serverName, username, "", true, 1,serverId,flagID);
            server.setCountry(country);
            server.setNetwork(network);
            return server;
        }
    }

    /**
     * Stores a server's id, IP, name, country, flag id and network, under the keys getServer reads
     * them back from. A null server throws. The return value is always true.
     */
    public boolean saveServer(Server server) {

        // All six puts share one editor, so apply stores them as a single change.
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SERVER_ID, server.getCFId());

        editor.putString(SERVER_IP, server.getIp());
        editor.putString(SERVER_FLAG_COUNTRY, server.getCountry());
        editor.putString(SERVER_NAME, server.getServerName());
        editor.putInt(SERVER_FLAG_ID, server.getFlagID());

        editor.putString(SERVER_NETWORK, server.getNetwork());

        editor.apply();
        return true;
    }


    /**
     * Same rule as getLong: the default covers only a missing key; SplashActivity reads
     * PREF_IS_SPLASH this way.
     */
    public boolean getBoolean(String key, boolean defaultVeluesBool) {
        return pref.getBoolean(key, defaultVeluesBool);
    }


}
