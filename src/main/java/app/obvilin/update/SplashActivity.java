/*
 * Shows a splash screen and routes onward: if the stored splash flag is set it hands off to
 * RegistrationActivity at once, otherwise it reveals the layout and opens ActivityStart after a
 * delay. Its Firestore helpers copy a trial-day count into UserPreferences and upsert active
 * servers into the default Realm by CFId, choosing a default server when none is saved. They use
 * onionDB and cache, so onCreate must assign both first.
 */
package app.obvilin.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.obvilin.R;
import app.obvilin.databinding.ActivitySplashBinding;
import app.obvilin.update.models.Server;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import io.realm.Realm;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = SplashActivity.class.getCanonicalName();
    ActivitySplashBinding mBinding = null;
    /**
     * Default Realm opened in onCreate; getServers writes each server document into it inside its
     * own transaction.
     */
    public Realm onionDB;
    protected final FirebaseFirestore rootRef = FirebaseFirestore.getInstance();

    private UserPreferences cache;
    int REQUEST_CODE = 11;
    String currentVersion, latestVersion;
    /**
     * Created with no Looper argument while the activity is constructed, so it posts to the main
     * thread's queue.
     */
    private final Handler handler = new Handler();


    /**
     * Reads this app's own PackageInfo; flags 0 requests only the basic fields, which include
     * versionName.
     */
    private void getCurrentVersion() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;

        try {
            pInfo = pm.getPackageInfo(this.getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        currentVersion = pInfo.versionName;
    }

    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns the binding for activity_splash; mBinding must be set before flMain is used.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Firestore completion listeners without an executor run on the main thread, which also
        // opens this instance, as Realm's thread rules require.
        onionDB = Realm.getDefaultInstance();
        mAuth = FirebaseAuth.getInstance();
        cache = UserPreferences.getInstance(this);

        // With the default false, a fresh install takes the else branch. It reads the same
        // singleton as cache.
        if (UserPreferences.getInstance(this).getBoolean(UserPreferences.PREF_IS_SPLASH, false)) {
            // Hands off through RegistrationActivity's static getInstance and closes the splash
            // straight away; no delayed task is posted on this path.
            RegistrationActivity.getInstance(this);
            finish();
        } else {
            mBinding.flMain.setVisibility(View.VISIBLE);
            // Opens ActivityStart after 1500 ms, then finishes so Back does not come back to the
            // splash. If the splash is closed sooner, onDestroy drops the redirect.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    Intent i = new Intent(SplashActivity.this, ActivityStart.class);
                    startActivity(i);
                    finish();
                }
            }, 1500);

        }
    }

    /**
     * True only if the active network is connected or connecting and the Wi-Fi or mobile entry is
     * too; an active network of another type with neither up gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
                return true;
            return false;
        }
        return false;
    }

    /**
     * Fetches one Constants document. Passing the activity scopes the listener, so it is removed
     * when the activity stops.
     */
    private void loadConstants() {
        DocumentReference docRef = rootRef.collection("Constants").document("TiralDays");
        docRef.get().addOnCompleteListener(SplashActivity.this, new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                // On a failed read nothing is written, so values saved on an earlier launch stay
                // in place.
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        cache.saveBoolean(UserPreferences.PREF_IS_DATA_LOADED,true);
                        // A stored 7 becomes "7" and then 7; text that is not a whole number makes
                        // parseInt throw after the loaded flag is already true.
                        int trialDays = Integer.parseInt(document.get("Days").toString());
                        cache.saveInteger(UserPreferences.PREF_TRIAL_DAYS,trialDays);
                    } else {
                        // A missing document clears the loaded flag and falls back to a trial of 3
                        // days.
                        cache.saveBoolean(UserPreferences.PREF_IS_DATA_LOADED,false);
                        cache.saveInteger(UserPreferences.PREF_TRIAL_DAYS,3);
                    }
                }
            }
        });
    }

    /**
     * Queries Servers where IsActive is true, stores each result in Realm and then picks a
     * default; this listener is not tied to the activity.
     */
    private void getServers() {
        CollectionReference docRef = rootRef.collection("Servers");
        docRef.whereEqualTo("IsActive", true).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Log.d(TAG, document.getId() + " => " + document.getData());
                                // The Flag text becomes both the flag and, through setCountry, the
                                // country.
                                String country = document.get("Flag").toString();
                                Server temp ;

                                // Any missing field makes this constructor throw, and temp is then
                                // null. Such a document is skipped before the transaction opens.
                                try {
                                    // Argument order is IP, password, name, user name, flag,
                                    // active, priority, CFId, flag ID; the flag ID is fixed at 0.
                                    temp = new Server(
                                        document.get("IP").toString(), // server_ip
                                        document.get("Password").toString(), // password
                                        document.get("ServerName").toString(),
                                        document.get("UserName").toString(),
                                        document.get("Flag").toString(), // icon=country
                                        Boolean.parseBoolean(document.get("IsActive").toString()),
                                        Integer.parseInt(document.get("Priority").toString()),
                                        document.get("CFId").toString(),
                                        0
                                    );
                                } catch (Exception e) {
                                    temp = null;
                                }
                                if (temp != null) {
                                    try {
                                        // A failure here is ignored and the server is still
                                        // stored.
                                        temp.setCountry(country);
                                    } catch (Exception e) {
                                    }
                                } else {
                                    continue;
                                }
                                // Each document gets its own transaction, so servers committed
                                // earlier stay saved even if a later document fails.
                                onionDB.beginTransaction();
                                // The CFId read here is taken from the document again, not from
                                // temp.
                                Server server = onionDB.where(Server.class).equalTo("CFId", document.get("CFId").toString()).findFirst();
                                // An existing row is updated in place but keeps its stored flag
                                // ID, which is not copied; a new row gets 0.
                                if (server != null) {
                                    server.setIp(temp.getIp());
                                    server.setFlag(temp.getFlag());
                                    server.setServerName(temp.getServerName());
                                    server.setIsActive(temp.getIsActive());
                                    server.setPriority(temp.getPriority());
                                    server.setUserName(temp.getUserName());
                                    server.setPassword(temp.getPassword());
                                    server.setCountry(temp.getCountry());

                                } else {
                                    onionDB.copyToRealm(temp);
                                }

                                onionDB.commitTransaction();

                            }

                            // A default is chosen only if no server has been saved. It is the
                            // first row with Priority 1, or else any row. With an empty table,
                            // defaultServer is null when it reaches saveServer.
                            if (UserPreferences.getInstance(SplashActivity.this).getServer() == null) {
                                // Example: with saved rows of priorities 2, 1 and 3, the row with
                                // priority 1 becomes the default.
                                Server defaultServer = onionDB.where(Server.class).equalTo("Priority", 1).findFirst();
                                if (defaultServer != null) {
                                    // Writes the managed row's fields to preferences, so later
                                    // getServer calls return it as long as its CFId is not empty.
                                    UserPreferences.getInstance(SplashActivity.this).saveServer(defaultServer);
                                } else {
                                    defaultServer = onionDB.where(Server.class).findFirst();
                                    UserPreferences.getInstance(SplashActivity.this).saveServer(defaultServer);

                                }
                            }

                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message posted to this handler, not only the
        // redirect.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
