/*
 * Hosts the app's main screen: on create it shows a login or connect fragment depending on a saved
 * login flag, refreshes the stored server list from a REST endpoint, and saves the device's
 * network provider from two chained IP lookups. Server records live in the default Realm database;
 * the REST path adds or updates rows and prunes those the response no longer lists. A separate
 * Firestore-based loader does the same keyed by CFId and also caches a default server and its
 * credentials in UserPreferences. Between onResume and onPause a VPNConnector stays bound and
 * feeds service updates to updateUI. Intents carrying a "msg" extra, including the one from the
 * notification built here, write their text into the connect fragment's status view.
 */
package app.obvilin.update;

import am.appwise.components.ni.NoInternetDialog;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.obvilin.DeolVpn.RestClient;
import app.obvilin.R;
import app.obvilin.core.OpenVpnService;
import app.obvilin.core.ProfileManager;
import app.obvilin.core.VPNConnector;
import app.obvilin.update.base.BaseActivity;
import app.obvilin.update.models.Server;
import app.obvilin.update.models.SkuName;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class RegistrationActivity extends BaseActivity {
    public static final String TAG = RegistrationActivity.class.getSimpleName();
    private FirebaseAuth mAuth;
    /**
     * Preference store read and written throughout: login flag, user token, network info, trial
     * data, default server and its credentials.
     */
    private UserPreferences cache;
    /**
     * Firestore handle used by the trial check and the Firestore server loader.
     */
    protected FirebaseFirestore rootRef;
    /**
     * Servers built by the Firestore loader; it is created once in onCreate and only appended to,
     * and its CFIds decide which stored records that loader keeps.
     */
    public List<Server> serverList;
    /**
     * Static, so one value is shared across instances and can be changed from other classes;
     * onCreate sets it true, and onBackPressed sends the task to the background while it is true
     * and otherwise reopens the connect fragment.
     */
    public static boolean Fragment_one;
    NoInternetDialog noInternetDialog;

    /**
     * Callback a fragment can register through setOnBackPressedListener; the activity holds it
     * until onDestroy.
     */
    public interface OnBackPressedListener {

        public void doBack();
    }

    /**
     * Holds the server-list request started by getServersNew.
     */
    Call<JsonObject> apiCallServers;
    /**
     * Default Realm instance used by the Firestore loader; RealmLykaDB is opened on the same
     * default configuration, so both see the same Server records.
     */
    public Realm onionDB;

    /**
     * Channel id given to the notification on Android O and later; older versions keep the
     * builder's default channel id.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";
    LoginFragment loginFragment;
    /**
     * Only the fragment matching the login flag is created in onCreate, so connectFragment stays
     * null when the login screen is shown, which disconnectVPN checks for.
     */
    ConnectFragment connectFragment;
    /**
     * Created in onResume and unbound in onPause, so it is only valid while the activity is
     * resumed.
     */
    private VPNConnector mConn;
    /**
     * Last state reported by the VPN service, updated in updateUI; starts as disconnected.
     */
    private int mConnectionState = OpenVpnService.STATE_DISCONNECTED;
    SkuName skuName = null;
    String NameSKu = null;
    public ArrayList<SkuName> skuNameArrayList = new ArrayList<>();
    private static final String NOTIFICATION_CHANNEL_IDD = "101";
    /**
     * Scratch field for the Firestore loader: the transaction callbacks read this field instead of
     * a local, and since executeTransaction runs them synchronously it holds the server built in
     * the current loop pass.
     */
    Server server = null;
    String skuNamee = null;
    private NotificationManager iNotificationManager;
    private static final String default_notification_channel_id = "default";
    /**
     * Default Realm instance used by getServersNew to store and prune REST servers.
     */
    private Realm RealmLykaDB;
    /**
     * Servers accepted from the REST response; their ids decide which stored Server rows survive
     * pruning.
     */
    ArrayList<Server> serverlist;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        cache = UserPreferences.getInstance(this);
        mAuth = FirebaseAuth.getInstance();
        rootRef = FirebaseFirestore.getInstance();
        serverList = new ArrayList<Server>();
        Fragment_one = true;
        RealmLykaDB = Realm.getDefaultInstance();
        serverlist=new ArrayList<>();

        // A missing flag counts as not logged in, so a fresh install gets the login fragment.
        if (!UserPreferences.getInstance(this).getBoolean("pre_user_is_login", false)) {
            loginFragment = LoginFragment.newInstance();
            openFragment(loginFragment);

        } else {
            connectFragment = ConnectFragment.newInstance();
            openFragment(connectFragment);
        }
        onionDB=Realm.getDefaultInstance();
        // Starts the asynchronous REST refresh; its callback runs later on the main thread and
        // writes through RealmLykaDB there.
        getServersNew();
        // Replays the launch intent so a "msg" extra is shown on first start, not only on later
        // deliveries. It waits for the window, by which time the connect fragment's view exists.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                onNewIntent(getIntent());
            }
        });
        // Nothing waits for this lookup; its result lands only in preferences.
        LoadNetworkInfo();
    }

    /**
     * Two chained GET requests: the first returns the device's public IP as plain text, the second
     * looks that IP up in a public IP information service and stores the "as" field of its JSON
     * reply under pre_network_info. Failures of either request are swallowed, so the previously
     * saved value stays.
     */
    public void LoadNetworkInfo() {
        RequestQueue queue = Volley.newRequestQueue(this);

        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, "http://ifconfig.me/ip",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The second request is only issued from the first one's success callback,
                        // because it needs the IP text; a new queue is created for it.
                        RequestQueue queue = Volley.newRequestQueue(RegistrationActivity.this);
                        // The IP text from the first reply is appended to the lookup path
                        // unchanged.
                        String url ="http://ip-api.com/json/"+response;

                        StringRequest stringRequestasn = new StringRequest(StringRequest.Method.GET, url,
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        try {
                                            JSONObject jsonObject = new JSONObject(response.toString());

                                            // get throws JSONException when "as" is missing, so
                                            // nothing is saved in that case.
                                            cache.saveString("pre_network_info",jsonObject.get("as").toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });

                        queue.add(stringRequestasn);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        queue.add(stringRequest);
    }


    @Override
    public void onDestroy() {
         // Drops the registered fragment callback so the activity no longer references it after
         // destruction.
         this.onBackPressedListener = null;
        super.onDestroy();
    }

    protected OnBackPressedListener onBackPressedListener;



    @Override
    protected void onResume() {
        // A pending update calls the base class's back handling directly, skipping this class's
        // override, which would only move the task to the background; the resume then continues.
        if (UserPreferences.getInstance(this).getBoolean("pre_update_pending", false)) {

            super.onBackPressed();
        }
        super.onResume();
        // A fresh connector is made on every resume, pairing with the unbind in onPause; each
        // service update it receives goes to updateUI.
        mConn = new VPNConnector(this, true) {
            @Override
            public void onUpdate(OpenVpnService service) {
                updateUI(service);
            }
        };

    }


    @Override
    protected void onPause() {
        // The dialog is stopped before unbinding; this relies on onResume having created mConn.
        mConn.stopActiveDialog();
        mConn.unbind();
        super.onPause();
    }

    /**
     * Looks up a TrialUsers document keyed by the device's ANDROID_ID; when it exists, saves its
     * ExpiryDate as epoch milliseconds under pre_trial_expiry and sets pre_is_demo_taken. An empty
     * id shows a toast instead, and a failed read or a missing document leaves both preferences
     * untouched.
     */
    private void CheckTrial() {
        String android_id = Settings.Secure.getString(RegistrationActivity.this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(android_id)) {

            Util.showToastMsg(this, "Rooted device is not allowed to use VPN. ");
        } else {
            rootRef.collection("TrialUsers").document(android_id)
                    .get()
                    .addOnCompleteListener(this, new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                DocumentSnapshot document = task.getResult();
                                if (document.exists()) {
                                    Date expiredDate = document.getDate("ExpiryDate");
                                    // Milliseconds since the epoch; for example a date one day
                                    // after the epoch is saved as 86400000.
                                    long longtimeExp = expiredDate.getTime();
                                    cache.saveLong("pre_trial_expiry", longtimeExp);
                                    cache.saveBoolean("pre_is_demo_taken", true);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Listens to active Firestore Servers, mirrors them into onionDB keyed by CFId, then picks a
     * default server and saves its credentials. The listener fires for the initial snapshot and
     * again on each change, rerunning the whole body each time.
     */
    private void getServers() {
        // Profiles are cleared once, before listening, not on each snapshot.
        ProfileManager.ClearProfiles();

        rootRef.collection("Servers").whereEqualTo("IsActive", true).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot value,
                                @Nullable FirebaseFirestoreException e) {
                // On a listen error the snapshot is not processed and value is not read.
                if (e != null) {
                    System.err.println("Listen failed:" + e);
                    return;
                }

                for (DocumentSnapshot doc : value.getDocuments()) {
                    Log.d(TAG, doc.getId() + " => " + doc.getData());
                    try {
                        // doc.get returns null for a missing field, so toString throws and the
                        // catch below skips that document; a non-numeric Priority is skipped the
                        // same way through parseInt.
                        String flag = doc.get("Flag").toString();
                        server = new Server(doc.get("IP").toString(), doc.get("Password").toString(), doc.get("ServerName").toString(), doc.get("UserName").toString(), doc.get("Flag").toString(), Boolean.parseBoolean(doc.get("IsActive").toString()), Integer.parseInt(doc.get("Priority").toString()), doc.get("CFId").toString(),doc.get("Network").toString(),0,false);
                        server.setCountry(flag);
                        // Copies the fresh fields onto a stored record with the same CFId, if one
                        // exists, and writes the new object as well.
                        onionDB.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                Server serverVerified = onionDB.where(Server.class).equalTo("CFId", server.getCFId()).findFirst();
                                if (serverVerified != null) {

                                    serverVerified.setIp(server.getIp());
                                    serverVerified.setFlag(server.getFlag());
                                    serverVerified.setServerName(server.getServerName());
                                    serverVerified.setIsActive(server.getIsActive());
                                    serverVerified.setPriority(server.getPriority());
                                    serverVerified.setUserName(server.getUserName());
                                    serverVerified.setPassword(server.getPassword());
                                    serverVerified.setCountry(server.getCountry());
                                    // A record found again is marked as not failed.
                                    serverVerified.setConnectionfail(false);
                                    serverVerified.setNetwork(server.getNetwork());

                                    onionDB.insertOrUpdate(server);
                                }

                            }
                        });

                        if (server != null) {
                            serverList.add(server);
                        }
                        // Written again outside the match branch so documents with no stored
                        // record are inserted too.
                        onionDB.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                onionDB.insertOrUpdate(server);
                            }
                        });

                    } catch (Exception exp) {

                    }


                }

                // Default server order: the one already cached, else a stored server with Priority
                // 1, else the first stored server of any priority.
                Server default_server = cache.getServer();
                if (default_server == null) {
                    default_server = onionDB.where(Server.class).equalTo("Priority", 1).findFirst();
                    if (default_server != null) {

                        cache.saveServer(default_server);

                    } else {
                        default_server = onionDB
                                .where(Server.class).findFirst();

                        cache.saveServer(default_server);
                    }
                }
                // Pruning runs only when at least one document was accepted, so an empty or fully
                // failing snapshot leaves stored records alone.
                if (serverList != null && serverList.size()>0) {
                    // Each stored server whose CFId no document produced is deleted; for example
                    // stored A, B, C against fetched A, C deletes B.
                    for (Server server : onionDB.where(Server.class).findAll()) {
                        boolean found = false;
                        for (Server server1 : serverList) {
                            if (server.getCFId().equals(server1.getCFId())) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            onionDB.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    Server remove = onionDB.where(Server.class).equalTo("CFId", server.getCFId()).findFirst();
                                    Server removeActive = onionDB.where(Server.class).equalTo("IsActive", server.getIsActive()).findFirst();
                                    if (removeActive.equals("false")) {
                                        removeActive.deleteFromRealm();
                                    }

                                    if (remove != null) {
                                        remove.deleteFromRealm();
                                    }


                                }
                            });
                        }
                    }
                }
                // Saved on every snapshot, overwriting the values from earlier snapshots.
                cache.saveString("pre_user_name", default_server.getUserName());
                cache.saveString("pre_password", default_server.getPassword());
            }
        });
    }

    /**
     * Starts this activity from the given context and returns nothing.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Builds, without starting, an explicit intent for this activity; this overload differs from
     * the no-argument Activity.getIntent called in onCreate.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, RegistrationActivity.class);
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (Fragment_one) {
            // The task goes to the background instead of finishing, so the activity and its state
            // stay in memory.
            moveTaskToBack(true);

        } else {

            openFragment(connectFragment);
        }
    }

    /**
     * Replaces whatever occupies R.id.container without adding a back-stack entry, so back
     * navigation is left to onBackPressed; commit schedules the change rather than applying it at
     * once.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    /**
     * Asks the service to show its active dialog against this activity on every update, then
     * records the reported state.
     */
    private void updateUI(OpenVpnService service) {
        int connectionState = service.getConnectionState();
        service.startActiveDialog(this);
        if (mConnectionState != connectionState)
            mConnectionState = connectionState;

    }

    public void disconnectVPN() {
        if (connectFragment != null) {
            connectFragment.stop_vpn();
        }
    }


    /**
     * The neutral OK button has no listener, so pressing it just dismisses the dialog.
     */
    void alert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        builder.create().show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the "msg" extra is used; its text goes straight into ConnectFragment's static
        // binding, so the connect fragment's view must already be bound.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("msg")) {
                String text = extras.getString("msg");
                ConnectFragment.mBinding.tvStatus.setText(text);
            }
        }
    }

    /**
     * Fetches the server list with the saved user token, converts each entry into a Server stored
     * through RealmLykaDB, then deletes stored rows whose id the reply no longer contains. One try
     * wraps the whole loop and the pruning, so a bad entry stops the rest of the refresh.
     */
    private void getServersNew() {
        // An empty token is used when none is saved.
        String token = cache.getString("pre_user_token", "");
        apiCallServers = RestClient.getInstance("https://api.vpnservice.example/v1/", token).getApiServices().requestForServerApi();
        apiCallServers.enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JsonObject json = response.body();
                        // A missing "data" member gives null, and size() then throws, so the catch
                        // below skips the whole refresh.
                        JsonArray jsonDataArray = json.getAsJsonArray("data");
                        for (int i = 0; i < jsonDataArray.size(); i++) {
                            JsonObject jsonObject = jsonDataArray.get(i).getAsJsonObject();
                            // toString on a JSON string keeps its quotes; the regex strips one
                            // leading and one trailing quote, so "\"Alpha\"" becomes Alpha, while
                            // numbers have no quotes and pass unchanged.
                            String serverName = jsonObject.get("name").toString().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            String serverId = jsonObject.get("id").toString().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            String serverPort = jsonObject.get("port").toString().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            String serverCountry = jsonObject.get("country").toString().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            // A non-numeric id throws NumberFormatException and ends the loop,
                            // since the try wraps it.
                            int serverIdint = Integer.parseInt(serverId);
                            String server_vpn_host = jsonObject.get("ip").toString().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            // Lower-cased before the quotes are stripped.
                            String serverflag = jsonObject.get("flag").toString().toLowerCase().replaceAll("^\"|\"$", ""); //$NON-NLS-1$
                            JsonArray serverisp = jsonObject.getAsJsonArray("isp");
                            int priority = Integer.parseInt(jsonObject.get("priority").toString().toLowerCase().replaceAll("^\"|\"$", ""));

                            // Network stays "Automatic" unless the server lists exactly one ISP.
                            // Zero or several ISPs keep the default, which is stored
                            // upper-cased as "AUTOMATIC".
                            String network = "Automatic";
                            if (serverisp.size()==1)
                            {
                                network=serverisp.get(0).getAsString();

                            }
                            // the drawable name is the fourth "_"-separated part of the flag value
                            String[] flagname = serverflag.split("_");
                            // For example a flag of a_b_c_de gives de; a value with fewer than
                            // four parts throws ArrayIndexOutOfBoundsException and stops the loop.
                            String setFlag = flagname[3];
                            // getIdentifier returns 0 when no drawable has that name, and the
                            // server is still stored with 0.
                            int imageResource = getResources().getIdentifier(setFlag, "drawable", getApplication().getPackageName()); //$NON-NLS-1$
                            Server server = new Server(server_vpn_host, serverName, imageResource);
                            server.setId(serverIdint);
                            server.setPort(Integer.parseInt(serverPort));
                            server.setCountry(serverCountry);
                            server.setFlag(setFlag);
                            server.setCFId(serverId);
                            server.setNetwork(network.toUpperCase());
                            server.setConnectionfail(false);
                            server.setPriority(priority);
                            // the back end lists only servers in service; the location lists show active ones
                            server.setIsActive(true);
                            if (server_vpn_host != null) {
                                // Each server gets its own transaction, and it joins serverlist
                                // inside that transaction, so the list and the stored rows move
                                // together.
                                RealmLykaDB.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        serverlist.add(server);
                                        RealmLykaDB.insertOrUpdate(server);
                                    }
                                });

                            }
                        }
                        // serverlist is created in onCreate, so an empty reply reaches the else
                        // branch.
                        if (serverlist != null && serverlist.size()>0) {
                            // Stored rows are matched by numeric id, not by CFId as in the
                            // Firestore loader; for example stored ids 1, 2, 3 against fetched 1,
                            // 3 deletes 2.
                            for (Server server : RealmLykaDB.where(Server.class).findAll()) {
                                boolean found = false;
                                for (Server server2 : serverlist) {
                                    if (server.getId() == server2.getId()) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    RealmLykaDB.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            Server remove = RealmLykaDB.where(Server.class).equalTo("id", server.getId()).findFirst();

                                            if (remove != null) {
                                                remove.deleteFromRealm();
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            // deleteAll empties the entire default Realm, every model class, not
                            // only Server records.
                            RealmLykaDB.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {

                                    RealmLykaDB.deleteAll();
                                }
                            });

                        }
                    } catch (Exception e) {
                    }
                } else {
                    Log.w("Info", "Failed to get token"); //$NON-NLS-1$
                }
                // Reached after both the parsed and the non-success branch; onFailure below
                // returns without dismissing the dialog.
                Util.cancelProgressDialog();
            }

            // A network failure leaves the stored servers and the progress dialog as they are.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });
    }

    /**
     * Posts a high-priority notification whose tap and action both reopen this activity with msg
     * set to "connected"; CLEAR_TOP together with SINGLE_TOP reuses an instance already on top,
     * which then receives the intent through onNewIntent.
     */
    public void createNotification(View view) {
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra("msg", "connected");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and no flags: repeated calls share one PendingIntent identity, and an
        // existing one keeps its original extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, default_notification_channel_id)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("Connected")
                .setContentText("Do you want to dissconnect Server")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(R.drawable.ic_launcher_background, "DissConnect", pendingIntent)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist from Android O on; creating a channel with an id that already exists does
        // not reset its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "NOTIFICATION_CHANNEL_NAME";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);

            notificationManager.createNotificationChannel(mChannel);
        }

        // The id is the current time truncated to int, so each call normally posts a separate
        // notification instead of replacing the previous one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    public void setOnBackPressedListener(OnBackPressedListener onBackPressedListener) {
        this.onBackPressedListener = onBackPressedListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

    }



}
