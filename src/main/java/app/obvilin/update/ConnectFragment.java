/*
 * Runs the VPN connect screen. It shows the chosen server, the account's remaining days and live
 * traffic figures, and starts or stops a session when the connect button is tapped. A tap first
 * reads account flags stored by an asynchronous login check and tests reachability. It then picks
 * a random non-failed server from the local Realm store and launches a permission activity with
 * that server's profile UUID. Service state arrives through a VPNConnector callback, which sets
 * the connecting and connected flags before refreshing the bound views. Connection errors arrive
 * as local broadcasts: the current server is marked failed in Realm and another is tried, and all
 * failure flags are cleared once none is left.
 */
package app.obvilin.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.TooltipCompat;
import androidx.core.app.NotificationCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.obvilin.CommonUtlites;
import app.obvilin.ConnectionEditorActivity;
import app.obvilin.DeolVpn.RestClient;
import app.obvilin.R;
import app.obvilin.VpnProfile;
import app.obvilin.api.GrantPermissionsActivity;
import app.obvilin.core.FragCache;
import app.obvilin.core.OpenVpnService;
import app.obvilin.core.ProfileManager;
import app.obvilin.core.VPNConnector;
import app.obvilin.databinding.FragmentConnectedDeolBinding;
import app.obvilin.fragments.AllFragment;
import app.obvilin.fragments.FeedbackFragment;
import app.obvilin.update.models.ApiResponse;
import app.obvilin.update.models.OnionLog;
import app.obvilin.update.models.Server;
import app.obvilin.update.models.States;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the location card and the connect button; onViewCreated
 * registers it on each.
 */
public class ConnectFragment extends Fragment implements View.OnClickListener {

    public  static final String TAG = ConnectFragment.class.getSimpleName();

    /**
     * Sent as the third argument of every login request made by getExpiry and CheckUser.
     */
    private static final String APP_PNAME = "com.obvilin";
    private Context mContext = null;
    /**
     * Last state code handled by updateUI. It starts as disconnected, so a first update that also
     * reports disconnected skips the transition block entirely.
     */
    protected int mConnectionState = OpenVpnService.STATE_DISCONNECTED;
    /**
     * Receives session time, speeds and volumes from updateUI; onCreateView hands it to the layout
     * through setState.
     */
    private States connectionStates = new States();
    private String mServerName = null;
    private String mServerIp = null;
    private String mUserName = null;
    private String mPassword = null;
    private int mServerIcon, mServerPosition = 0;
    private boolean isConnected = false;
    private Boolean mIsActive = false;
    private int mDaysLeft = 0, mTotalDays = 0;
    private String mUserNameFireBase = null;
    private Server currentServer;
    private String LEFT_DAYS;
    private long timeStamp;
    public Realm onionDB;
    public DrawerLayout drawer;
    private String mPasswordFireBase = null;
    private String mUUID = null;
    /**
     * Candidate servers for the selected network. getServers clears and refills it, the failure
     * handling rewrites entries in place, and showBestLocation passes it to the location list.
     */
    List<Server> serverList = new ArrayList<>();
    List<VpnProfile> allvpn = null;
    boolean mSubscribedToDoel = false;
    boolean demo_available = false;
    /**
     * Set once MarkConnected has drawn the connected look, so repeated connected updates do not
     * redraw it; disconnected() resets it so the next session redraws.
     */
    boolean isMarkedConnected = false;
    Button ivConnectDesConnect;
    private AlertDialog mDialog;

    private static final String default_notification_channel_id = "default";

    private EditText mDialogEntry;
    boolean mAutoRenewEnabled = false;
    private String mDeviceId = "";
    /**
     * True from the tap (or a connecting state) until connected() or disconnected(); while true,
     * disconnected reports from the service are ignored and a second tap cancels.
     */
    private boolean isConnecting = false;
    /**
     * Carries a successful ping result from the worker thread into the second pass of onClick; it
     * is reset right after use so each fresh tap pings again.
     */
    private boolean pingPassed = false;
    Call<ApiResponse> apiCall;
    private Dialog dialog;
    protected ErrorReceiver errorReceiver;
    boolean isAUth = false;
    boolean isExpired = false;
    protected FirebaseFirestore rootRef;

    String selectedNetwoks = "";
    /**
     * Starts true and nothing in this class reassigns it, so selectRandomServer takes its random
     * branch.
     */
    private boolean isRandomServers = true;
    boolean isAutoConnect = false;
    ReviewManager manager;
    ReviewInfo reviewInfo;
    Task<ReviewInfo> request;

    /**
     * Preference store shared by nearly every method here; account flags, server details and the
     * selected network are all passed between methods through its keys.
     */
    private UserPreferences cache;

    public static ConnectFragment newInstance() {
        return new ConnectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // cache must be assigned before CheckUser runs, because CheckUser reads the stored
        // credentials from it; the check's answer is written back to preferences later, not
        // returned.
        super.onCreate(savedInstanceState);

        // Default Realm instance used for all server queries and failure-flag writes in this
        // fragment.
        onionDB = Realm.getDefaultInstance();
        cache = UserPreferences.getInstance(getActivity());
        rootRef = FirebaseFirestore.getInstance();

        mSubscribedToDoel = cache.getBoolean("doel_subscription", false);
        demo_available = cache.getBoolean("pre_is_demo_available",false);
        selectedNetwoks = cache.getString("pre_is_network","");
        isAutoConnect = cache.getBoolean("pre_is_autoconnect",false);
        CheckUser();
        mTotalDays = cache.getInteger("pre_trial_days",0);
        errorReceiver = new ErrorReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered only while the fragment is started, so VPN error broadcasts sent while it is
        // stopped are not handled here; onStop unregisters the same receiver instance.
        if(getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(errorReceiver,
                new IntentFilter("app.onionvpn.VPN_ERRORS"));

    }

    @Override
    public void onStop() {
        super.onStop();

        if(getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(errorReceiver);
    }

    /**
     * Returns a non-failed server for the selected network, or null when none exists or any
     * exception is thrown inside, since the catch below swallows it.
     */
    private Server selectRandomServer()
    {
        try {
            // Refills serverList with non-failed servers, falling back to any network when the
            // selected one has none.
            getServers();
            selectedNetwoks = cache.getString("pre_is_network","");

            // Fallback when getServers() found nothing. It reads every server of the selected
            // network regardless of its failure flag. The rows themselves are listed, with their
            // flags and ids, so that when all have failed the check below returns null and
            // reactiveServers() can clear their flags.
            if (serverList == null || serverList.size() == 0) {
                serverList = new ArrayList<>();

                RealmResults<Server> results = onionDB.where(Server.class).equalTo("Network",
                        selectedNetwoks).findAll();
                if (null != results && results.size() > 0) {
                    for (Server server : results) {
                        serverList.add(server);
                    }
                }
            }

            // Stays true only if every listed server is flagged failed, or the list is empty;
            // either way null is returned before the picking loop.
            boolean nextLocation = true;

            for (Server server : serverList) {
                if (server.isConnectionfail() == false) {
                    nextLocation = false;
                    break;
                }
            }
            if (nextLocation) {
                return null;
            }

            // min stays 0 and max is the last index; with 3 servers, range is 3 and nextInt(3)
            // yields an index from 0 to 2.
            int max = 0, min = 0, range, adjustedrange;
            Server returnServer = new Server();
            max = serverList.size() - 1;

            boolean returnType = true;

            int x = 0;
            // The loop repeats until it lands on a server not flagged failed; the check above
            // guarantees at least one such server is in the list.
            while (returnType) {
                if (isRandomServers) {
                    range = max - min + 1;
                    Random rand = new Random();
                    adjustedrange = rand.nextInt(range);
                    x = adjustedrange + min;
                    returnServer = serverList.get(x);
                } else {
                    if (x == 0) {
                        returnServer = serverList.get(x);
                        x++;
                    }else
                    {
                        x++;
                        returnServer = serverList.get(x);
                    }

                }

                if (returnServer == null) {
                    return null;
                } else {
                    if (returnServer.isConnectionfail() == false) {
                        return returnServer;
                    } else {
                        // Holds true for a failed server, so the loop draws again.
                        returnType = returnServer.isConnectionfail();
                    }
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Marks the server that just failed as failed in Realm and tries another. When no other server
     * is left, it clears all failure flags and shows the disconnected state.
     */
    private void RemoveServerAndReconnect() {

        // The failed server is identified by the copy last saved to preferences, matched against
        // the list by CFId.
        currentServer = cache.getServer();

        for (int i = 0; i < serverList.size(); i++) {
            if (serverList.get(i).getCFId().equals(currentServer.getCFId()))
            {
                final int finalI = i;
                // Realm writes must run inside a transaction; the whole list is written back so
                // the failure flag is stored.
                onionDB.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        serverList.get(finalI).setConnectionfail(true);
                        onionDB.insertOrUpdate(serverList);
                    }
                });

                serverList.set(i,currentServer);
                break;
            }
        }

        // selectRandomServer re-queries the store, so the server just flagged no longer appears
        // among the candidates.
        Server newServer = selectRandomServer();
        if (newServer != null && newServer.isConnectionfail() == false) {
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvStatus.setText("Connecting...");
            mServerName = newServer.getServerName();
            handleNewVPNEntry(newServer);
        } else {
            // With no server left, every flag is cleared so the next tap has candidates again, and
            // the session is stopped and shown as disconnected.
            reactiveServers();
            disconnected();
            MarkDisconnected();
        }
    }

    /**
     * Clears the failure flag on every server in serverList, each inside its own Realm
     * transaction, so the stored rows are reset as well.
     */
    private void reactiveServers() {
        for (int i = 0; i < serverList.size(); i++) {
            Server srv = serverList.get(i);
            srv.setConnectionfail(false);

            onionDB.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    srv.setConnectionfail(false);
                }
            });

            serverList.set(i, srv);
        }
    }

    /**
     * Builds one JSON record from the log entry plus app version, current date, device make,
     * model, brand and Android release, and the stored network info. It adds the record to the
     * Firestore collection "FeedBack" as a single string field. A JSON error is printed and
     * nothing is sent.
     */
    private void LogError(OnionLog onionlog){

        JSONObject jsonObject;
        PackageInfo pInfo = null;

        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        jsonObject = new JSONObject();
        try {
            jsonObject.put("AppVersion", pInfo.versionName);
            jsonObject.put("Date", new Date().toString());
            jsonObject.put("Message", onionlog.getMessage());
            jsonObject.put("ErrorType", onionlog.getErrorType());
            jsonObject.put("Make", Build.MANUFACTURER);
            jsonObject.put("Model", Build.MODEL);
            jsonObject.put("Brand", Build.BRAND);
            jsonObject.put("AndroidVersion", Build.VERSION.RELEASE);

            jsonObject.put("ServerName", onionlog.getServerName());
            jsonObject.put("ServerIP", onionlog.getServerIP());
            jsonObject.put("UserName", onionlog.getUserName());
            jsonObject.put("RemainingDays", onionlog.getRemainingDays());
            jsonObject.put("NetworkInfo", cache.getString("pre_network_info",""));

            Map<String, Object> log = new HashMap<>();
            log.put("Log", jsonObject.toString());
            // The add call is asynchronous and its result is not observed, so a failed upload goes
            // unreported here.
            rootRef.collection("FeedBack").add(log);


        } catch (JSONException json) {
            json.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mBinding is inflated in onCreateView, which runs before this method, so the binding is
        // ready here.
        mBinding.btnBestLocation.setOnClickListener(this);
        ivConnectDesConnect = view.findViewById(R.id.ivConnectDesConnect);
        ivConnectDesConnect.setOnClickListener(this);



        CheckUser();

        // Prefers the server last saved to preferences; when none is saved, the stored server with
        // Priority 1 is shown instead.
        Server server = UserPreferences.getInstance(getActivity()).getServer();
        if(server == null)
            server =  onionDB.where(Server.class).equalTo("Priority", 1).findFirst();

        if (server!=null && !server.getCFId().equals("")) {
            mBinding.serverName.setText(server.getServerName());
            mBinding.serverImage.setCountryCode(server.getCountry());
            // Copies the shown server's name, address and credentials into the preference keys
            // that other screens and methods read.
            cache.saveString("pre_server_name", server.getServerName());
            cache.saveString("pre_server_ip", server.getIp());
            cache.saveString("pre_user_name", server.getUserName());
            cache.saveString("pre_password", server.getPassword());
        }

        // Remaining-days text comes from "left_days", which getExpiry stores when its response
        // arrives; because that call is asynchronous, the value shown may come from an earlier
        // response.
        timeStamp = cache.getLong("pre_time_stamp", 0);
        LEFT_DAYS = cache.getString("left_days", "");
        mBinding.tvLeftDays.setText(LEFT_DAYS + " Days Left");
        TooltipCompat.setTooltipText(mBinding.ivConnectDesConnect,
                "Tap here to connect!");

        // Days are counted between 0 and the stored timestamp; setLeftDays then clamps a negative
        // result to 0 and disconnects at 0.
        mDaysLeft = Util.getCountOfDays(0L, timeStamp);
        setLeftDays(mDaysLeft);
        mBinding.tvExpiryDate.setText(cache.getString("pre_expiry_date", ""));

        mBinding.txtpin.setText(UserPreferences.getInstance(getActivity()).getString("pre_user_name_doel", ""));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores a fixed version string under "pre_version_num" each time the fragment's activity
        // is created.
        cache.saveString("pre_version_num", "1.8");

        mUUID = UserPreferences.getInstance(getActivity()).getString("pre_uuid", "");

        mUserNameFireBase = UserPreferences.getInstance(getActivity()).getString("pre_user_name_firebase", "");
        mPasswordFireBase = UserPreferences.getInstance(getActivity()).getString("pre_password_firebase", "");
        mPassword = UserPreferences.getInstance(getActivity()).getString("pre_password", "");

        mServerName = UserPreferences.getInstance(getActivity()).getString("pre_server_name", "Select Server");
        mServerIcon = UserPreferences.getInstance(getActivity()).getInteger("pre_server_icon", 0);
        mServerPosition = UserPreferences.getInstance(getActivity()).getInteger("pre_server_position", 0);
        isConnected = UserPreferences.getInstance(getActivity()).getBoolean("pre_is_connected", false);

        // Reads the platform's per-device ANDROID_ID; handleNewVPNEntry later replaces this field
        // with the stored "pre_device_id".
        mDeviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        String createdDate = UserPreferences.getInstance(getActivity()).getString("pre_created_date", "0");
        String expiryDate = UserPreferences.getInstance(getActivity()).getString("pre_expiry_date", "0");
        timeStamp = cache.getLong("pre_time_stamp", 0);
        mSubscribedToDoel = cache.getBoolean("doel_subscription", false);
        demo_available = cache.getBoolean("pre_is_demo_available",false);

        boolean isTrial = (UserPreferences.getInstance(getActivity()).getBoolean("pre_is_trial", false));

        // Trial users keep the default server label instead of the stored server name.
        if (!isTrial)
            mBinding.tvServerName.setText(mServerName);

        if (mServerIcon > 0)
            ImageLoader.load(mServerIcon, mBinding.ivServerLogo);

        if (mSubscribedToDoel)
            mBinding.btnConnectDisconnect.setText("Connect");

        // When opened with a "serverId" argument, the status line shows that server's name and
        // flag instead of a status word.
        if (getArguments() != null) {
            String serverCfId = getArguments().getString("serverId");
            Server serverF = onionDB.where(Server.class).equalTo("CFId", serverCfId).findFirst();
            if (serverF != null) {
                mBinding.tvStatus.setText(serverF.getServerName());
                mBinding.serverImage.setCountryCode(serverF.getCountry());
            }

        }
    }

    @Override
    public void onResume() {
        // CheckUser runs before super.onResume, so a fresh account check starts each time the
        // screen returns; its answer still arrives later.
        CheckUser();
        isAutoConnect = cache.getBoolean("pre_is_autoconnect",false);
        // isConnected was loaded from "pre_is_connected" in onActivityCreated, so a session that
        // was up when the screen was left is redrawn as connected.
        if(isConnected) {
            connected();
            MarkConnected();
        }

        super.onResume();
        // Refreshes the server card from preferences, since the location list may have saved a
        // different server while this screen was hidden.
        Server server = cache.getServer();
        if (server!=null) {
            mBinding.serverName.setText(server.getServerName());
            mBinding.serverImage.setCountryCode(server.getCountry());
            cache.saveString("pre_server_name", server.getServerName());
            cache.saveString("pre_server_ip", server.getIp());
            cache.saveString("pre_user_name", server.getUserName());
            cache.saveString("pre_password", server.getPassword());
        }
        Util.hideSoftKeyboard(getActivity());
    }

    public void onPause() {
        super.onPause();
        Util.hideSoftKeyboard(getActivity());
        // Keeps any text typed in the open dialog in FragCache under "VPNProfileList" before
        // dismissing it; without a dialog the cached entry is cleared to null.
        if (mDialog != null) {
            FragCache.put("VPNProfileList", "mDialogEntry", mDialogEntry.getText().toString());
            mDialog.dismiss();
            mDialog = null;
        } else {
            FragCache.put("VPNProfileList", "mDialogEntry", null);
        }

    }

    public void onDestroyView() {
        // Releases the VPNConnector created in onCreateView, so service updates stop reaching this
        // view once it is gone.
        mConn.unbind();
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Static, so the most recently inflated binding is shared by every instance of this fragment;
     * MarkConnected and MarkDisconnected check it for null before use.
     */
    public static FragmentConnectedDeolBinding mBinding;

    /**
     * Service connector whose onUpdate callback feeds connecting(), connected(), disconnected()
     * and updateUI.
     */
    private VPNConnector mConn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mContext = container.getContext();

        // Each update first changes the local flags, then refreshes the UI. A disconnected state
        // while a connection is being set up is left to updateUI's guard.
        mConn = new VPNConnector(getActivity(), false) {
            @Override
            public void onUpdate(OpenVpnService service) {
                if (mConn.service.getConnectionState() == OpenVpnService.STATE_CONNECTING) {
                    connecting();
                } else if (mConn.service.getConnectionState() == OpenVpnService.STATE_CONNECTED) {
                    connected();
                } else if (mConn.service.getConnectionState() == OpenVpnService.STATE_DISCONNECTED && !isConnecting) {
                    disconnected();
                }

                updateUI(service);
            }
        };

        // Starts another account check, then reads the auth and expired flags left by an earlier
        // check; onClick reads these flags again at tap time.
        CheckUser();
        isAUth = cache.getBoolean("pre_user_is_auth", false);
        isExpired = cache.getBoolean("pre_user_is_expired", false);

        // The binding must exist before getServers below, whose fallback checks the auto network
        // button through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_connected_deol, container, false);

        isAutoConnect = cache.getBoolean("pre_is_autoconnect",false);

        getServers();

        // The saved value is the radio button's upper-cased label.
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rbDu:
                        String du = String.valueOf(mBinding.rbDu.getText());
                        cache.saveString("pre_is_network",du.toUpperCase());
                        break;

                    case R.id.rbEtisalat:
                        String etisalat = String.valueOf(mBinding.rbEtisalat.getText());
                        cache.saveString("pre_is_network",etisalat.toUpperCase());
                        break;

                    case R.id.rbAuto:
                        String auto = String.valueOf(mBinding.rbAuto.getText());
                        cache.saveString("pre_is_network",auto.toUpperCase());
                        break;
                }
            }
        });

        // Any stored value other than the two named networks, including an empty one, selects the
        // auto button.
        selectedNetwoks = cache.getString("pre_is_network","");
        String selecteTxt = selectedNetwoks.toUpperCase();
        if(selecteTxt.equalsIgnoreCase("Etisalat"))
        {
            mBinding.rbEtisalat.setChecked(true);
        }else if(selecteTxt.equalsIgnoreCase("du"))
        {
            mBinding.rbDu.setChecked(true);
        }else
        {
            mBinding.rbAuto.setChecked(true);
        }

        RegistrationActivity.Fragment_one = true;

        // Refreshes the stored expiry date and remaining days in the background.
        getExpiry();

        mBinding.ivLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showlogout();
            }
        });

        // Binds connectionStates to the layout so the statistics set by updateUI are shown.
        mBinding.setState(connectionStates);

        return mBinding.getRoot();
    }

    /**
     * Stops the running session through the bound service; nothing happens if the connector or its
     * service is not available.
     */
    public void stop_vpn() {
        if (mConn != null) {
            if (mConn.service != null) {
                mConn.service.stopVPN();
            }
        }
    }

    /**
     * The location card opens the location list. For the connect button, a connection is allowed
     * only when the last account check stored auth = true and expired = false.
     */
    public void onClick(final View v) {
        if (v.getId() == R.id.btnBestLocation)
            showBestLocation();
        if (v.getId() == R.id.ivConnectDesConnect) {
            // Flags are re-read at tap time, so the decision uses whatever the latest CheckUser
            // response stored.
            isAUth = cache.getBoolean("pre_user_is_auth", false);
            isExpired = cache.getBoolean("pre_user_is_expired", false);

            if (isAUth && !isExpired)
            {
                if(!isConnected) {
                    try {
                        // Before connecting, it requires an active network and then a single ping
                        // to a public host. A failed ping stops the attempt. Exceptions from the
                        // ping are swallowed, and the attempt then goes ahead. The ping runs on a
                        // worker thread; its answer comes back to the main thread as a second pass
                        // through onClick, which then skips the ping.
                        if(isNetworkConnected())
                    {
                        if (!pingPassed) {
                            final String host = System.getProperty("obvilin.ping.host", "google.com");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean reachable = true;
                                    try {
                                        reachable = isConnectedPing(host);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // A ping that threw leaves reachable true, so only a clean
                                    // non-zero exit counts as a failure.
                                    final boolean passed = reachable;
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!passed) {
                                                Util.showToastMsg(getActivity(), "Check your internet connection");
                                                return;
                                            }
                                            // Setting the flag before re-entering onClick makes
                                            // the second pass skip the ping branch and go on to
                                            // connect.
                                            pingPassed = true;
                                            onClick(v);
                                        }
                                    });
                                }
                            }).start();
                            return;
                        }
                        // Reset after the passed ping is used, so the next tap starts with a fresh
                        // ping.
                        pingPassed = false;
                    }else {
                        Util.showToastMsg(getActivity(), "Check your internet connection");
                        return;
                    }
                    }catch (Exception e){

                    }
                }

                // A tap while a connection is still starting cancels it instead of starting
                // another.
                if(isConnecting)
                {
                    disconnected();
                    return;
                }

                if(!isConnected) {
                    // Marked as connecting before the server is chosen, so service reports of
                    // disconnected are ignored while the permission activity and VPN start up.
                    isConnecting = true;
                    Server newServer = selectRandomServer();
                    if(newServer != null) {
                        cache.saveServer(newServer);
                        handleNewVPNEntry(newServer);
                    } else {
                        // No usable server: the attempt ends, and every failure flag is cleared so
                        // the next tap can choose from all servers again.
                        Util.showToastMsg(getContext(), getResources().getString(R.string.error_connecting));
                        isConnecting = false;
                        reactiveServers();
                    }
                } else {
                    // Records that the user ended the session; updateUI sets this key back to true
                    // when a connection comes up.
                    cache.saveBoolean("pre_is_connected_by_user", false);
                    disconnected();
                    MarkDisconnected();
                }
            }
            else
            {
                // With an expired or unauthenticated account, an existing session is stopped as
                // well.
                Toast.makeText(getContext(), "Your account has expired or deactivated!", Toast.LENGTH_LONG).show();

                if(isConnected) {
                    cache.saveBoolean("pre_is_connected_by_user", false);
                    disconnected();
                    MarkDisconnected();
                }
            }
        }
    }


    /**
     * Switches the screen to the connected look: the network chooser is hidden and the statistics
     * panel shown.
     */
    private void MarkConnected() {
        if (mBinding != null) {
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
            mBinding.tvStatus.setText("Connected");
            mBinding.llNetwork.setVisibility(View.INVISIBLE);
            mBinding.llStates.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(mBinding.ivConnectDesConnect,"Tap here to Disconnect!");
        }
        // Outside the binding check: ivConnectDesConnect is assigned in onViewCreated, so this
        // call relies on the view having been created.
        ivConnectDesConnect.setBackgroundResource(R.drawable.connected_ico);
    }

    /**
     * Restores the disconnected look and resets the shown session time and every speed and volume
     * figure to zero.
     */
    private void MarkDisconnected() {

        if (mBinding != null) {
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
            mBinding.llNetwork.setVisibility(View.VISIBLE);
            mBinding.llStates.setVisibility(View.INVISIBLE);

            mBinding.tvStatus.setText("Disconnected");

            mBinding.tvSessionTime.setText("00:00:00");

            mBinding.txtdwnloadvol.setText("0 kb/s");
            mBinding.txtuploadvol.setText("0 kb/s");

            mBinding.tvDownloadSpeed.setText("0 kb/s");
            mBinding.tvUploadSpeed.setText("0 kb/s");
            TooltipCompat.setTooltipText(mBinding.ivConnectDesConnect,"Tap here to connect!");

        }

        ivConnectDesConnect.setBackgroundResource(R.drawable.disconnected_ico);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports connected; this does not prove the
        // internet is reachable, which is why onClick also pings.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Resolves a public host name; any exception during the lookup gives false.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com");

            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Runs the system ping with one packet and returns true only if it exits with code 0. The call
     * blocks until ping finishes; the process and its streams are released afterwards.
     */
    public boolean isConnectedPing(String host) throws InterruptedException, IOException {
        String command = "ping -c 1 " + host;
        Process process = Runtime.getRuntime().exec(command);
        try {
            return process.waitFor() == 0;
        } finally {
            process.destroy();
        }
    }

    /**
     * Sets the connecting flags and status text and stores "pre_is_connected" as false; any
     * exception is printed and ignored.
     */
    private void connecting() {
        try {
            isConnecting = true;
            mBinding.tvStatus.setText("Connecting...");
            isConnected = false;
            UserPreferences.getInstance(getActivity()).saveBoolean("pre_is_connected", isConnected);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the connected flags and stores "pre_is_connected" as true; the connected look is drawn
     * only on the first call after a disconnect.
     */
    private void connected() {
        try {
            counter += 1;
            isConnected = true;
            isConnecting = false;
            if(!isMarkedConnected) {
                MarkConnected();
                isMarkedConnected = true;
            }
            UserPreferences.getInstance(getActivity()).saveBoolean("pre_is_connected", isConnected);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stops the service if bound and clears all three connection flags, storing "pre_is_connected"
     * as false; it does not change the views, so callers follow it with MarkDisconnected where the
     * screen must change.
     */
    private void disconnected() {

        try {
            if(mConn.service!=null)
                mConn.service.stopVPN();

            isMarkedConnected = false;
            isConnected = false;
            isConnecting = false;
            UserPreferences.getInstance(getActivity()).saveBoolean("pre_is_connected", isConnected);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openWhatsapp() {
        // Returns early when no support number is stored; otherwise opens a send link with that
        // number, and an exception from a missing handler is printed.
        if (TextUtils.isEmpty(UserPreferences.getInstance(getActivity()).getString("pre_support_number", "")))
            return;
        String whatsappurl = "whatsapp://send?phone=" + UserPreferences.getInstance(getActivity()).getString("pre_support_number", "");
        try {
            Uri uri = Uri.parse(whatsappurl);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the location list with the current position and candidate list; picking a different
     * entry stops the current session.
     */
    private void showBestLocation() {
        AllFragment fragment = AllFragment.getInstance(mServerPosition, serverList, new SpinnerItemCheckListener() {
            @Override
            public void onCheckChange(int position) {
                disconnected();
            }
        });

        ((RegistrationActivity) getActivity()).openFragment(fragment);

    }

    /**
     * A day count of 0 or less stops the session, clears the demo flag and hides the days layout.
     * A positive count without a subscription hides the layout and sets the demo flag.
     */
    private void DaysLeft(int daysLeft) {

        if (daysLeft <= 0) {
                disconnected();

            UserPreferences.getInstance(getContext()).saveBoolean("pre_is_demo_available",false);

            mBinding.txtProgress.setText(String.valueOf(daysLeft));
            mBinding.DaysLayout.setVisibility(View.GONE);
        }
        else
        {
            if(mSubscribedToDoel !=true)
            {
                mBinding.DaysLayout.setVisibility(View.GONE);
                UserPreferences.getInstance(getContext()).saveBoolean("pre_is_demo_available",true);
                mBinding.txtProgress.setText(String.valueOf(daysLeft));
            }
        }

        // A missing total falls back to a 100-unit bar with empty progress, and the field keeps
        // 100 afterwards. Example: total 30 and 12 days left gives max 30 and progress 12.
        if (mTotalDays <= 0) {
            mTotalDays = 100;
            daysLeft = 0;
        }

        mBinding.progressBar.setMax(mTotalDays);
        mBinding.progressBar.setSecondaryProgress(mTotalDays);
        mBinding.progressBar.setProgress(daysLeft);
    }

    /**
     * Handles error broadcasts sent under "app.onionvpn.VPN_ERRORS"; only the message "Error"
     * triggers any action.
     */
    protected class ErrorReceiver extends BroadcastReceiver {
        public ErrorReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "onReceive: ");
            if ("app.onionvpn.VPN_ERRORS".equals(intent.getAction())) {
                // The type defaults to 2 when absent and is only logged; the message is read from
                // a key with a different prefix than the action.
                int event_type = intent.getIntExtra("app.onionvpn.EXTRA_TYPE", 2);
                String message = intent.getStringExtra("com.toofanboss.EXTRA_MESSAGE");
                Log.i(TAG, "onReceive: Handle errors: " + message + " TYPE: " + event_type);
                switch (message)
                {
                    case "Success":
                        break;

                    case "Error":
                        // The failing server is taken from the copy last saved to preferences.
                        Server newServer = cache.getServer();
                        OnionLog onionlog = new OnionLog();
                        // A failure here, such as no cached server, ends the attempt as
                        // disconnected.
                        try {
                            onionlog.setMessage("Error While Connecting to server");
                            onionlog.setRemainingDays(mDaysLeft);
                            onionlog.setServerIP(newServer.getIp());
                            onionlog.setServerName(newServer.getServerName());
                            onionlog.setUserName(cache.getString("pre_user_name", ""));
                            LogError(onionlog);
                            // Marks that server failed and tries another, or ends disconnected
                            // when none is left.
                            RemoveServerAndReconnect();
                        } catch (Exception ex) {
                            disconnected();
                            MarkDisconnected();
                        }
                        break;

                        default:

                }
            }
        }
    }

    /**
     * Shows remaining days and fills the progress bar. A count of 0 or less stops the session.
     * While disconnected, a positive count sets the button text by subscription status.
     */
    private void setLeftDays(int daysLeft) {
        if (daysLeft <= 0) {
                disconnected();
        }
        else
        {   if (!isConnected) {
            if (mSubscribedToDoel)
                mBinding.btnConnectDisconnect.setText("Connect");
            else
                mBinding.btnConnectDisconnect.setText("Plans");
        }
        }
        // Clamps negatives to 0 for display; with -3 the label shows 0 and disconnected() runs a
        // second time in the zero branch below.
        if(daysLeft < 0)
        {
            daysLeft = 0;
        }

        mBinding.txtProgress.setText(String.valueOf(daysLeft));

        // Both 0 and 1 set the singular label; other counts keep the label the layout already has.
        if (daysLeft == 0) {

            mBinding.tvDaysLeft.setText("Day Left");
            disconnected();
        } else if (daysLeft == 1) {

            mBinding.tvDaysLeft.setText("Day Left");
        }

        // Same fallback as DaysLeft: with no stored total, the bar becomes 100 wide with zero
        // progress.
        if (mTotalDays <= 0) {
            mTotalDays = 100;
            daysLeft = 0;
        }

        mBinding.progressBar.setMax(mTotalDays);
        mBinding.progressBar.setSecondaryProgress(mTotalDays);
        mBinding.progressBar.setProgress(daysLeft);
    }

    /**
     * Posts a fixed two-day reminder on channel "my_channel_01"; tapping it opens SplashActivity.
     */
    private void showNotification() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity(), "my_channel_01")
                .setSmallIcon(R.drawable.icon_round)
                .setStyle(new NotificationCompat.BigTextStyle().bigText("2 days left"));

        Intent i = new Intent(getActivity(), SplashActivity.class);
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and updates its extras.
        PendingIntent intent = PendingIntent.getActivity(getActivity(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(intent);

        NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses notification id 0, so each call replaces the previous notice instead of adding
        // another.
        mNotificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Pings the saved server's address; on a non-zero exit it logs the failure and moves on to
     * another server. The ping blocks the calling thread, and every exception is swallowed.
     */
    private void makeConnection() {
        selectedNetwoks = cache.getString("pre_is_network","");
        Server server = cache.getServer();
        OnionLog onionlog;
        try {
            if (!(isConnectedPing(server.getIp()))) {
                Server newServer = cache.getServer();
                onionlog = new OnionLog();
                onionlog.setMessage("Error While Connecting to server" + newServer.getIp());
                onionlog.setRemainingDays(mDaysLeft);
                onionlog.setServerIP(newServer.getIp());
                onionlog.setServerName(newServer.getServerName());
                onionlog.setUserName(cache.getString("pre_user_name", ""));
                LogError(onionlog);
                RemoveServerAndReconnect();
            }
        }
        catch(Exception ex)
        {
        }


    }

    private void handleNewVPNEntry(Server server) {
        // Saved first so later error handling can identify this server as the one that failed.
        cache.saveServer(server);
        mDeviceId = cache.getString("pre_device_id", "");

        String name = server.getServerName();
        // Whitespace is stripped from the address; an address left empty starts nothing.
        String serverString = server.getIp().replaceAll("\\s","");
        if (!serverString.equals("")) {
            FragmentActivity activity = getActivity();
            FeedbackFragment.recordProfileAdd(activity);
            // Profiles are looked up by server name, so a server reused later keeps its existing
            // profile; only a missing one is created from the address.
            VpnProfile vpnProfile = ProfileManager.getProfileByName(name);
            if(vpnProfile == null)
                vpnProfile = ProfileManager.createWithName(serverString, name);
            startVPN(vpnProfile);
        }
    }

    /**
     * Opens the connection editor for the profile, passing its UUID and name under
     * package-prefixed extra keys.
     */
    private void editVPN(VpnProfile profile) {
        String prefix =getActivity().getPackageName();
        Intent vprefintent = new Intent(getActivity(), ConnectionEditorActivity.class)
                .putExtra(prefix + ".profileUUID", profile.getUUID().toString())
                .putExtra(prefix + ".profileName", profile.getName());
        startActivity(vprefintent);
    }

    /**
     * Hands the profile's UUID to GrantPermissionsActivity under a package-prefixed key; that
     * activity, not this fragment, goes on to start the VPN.
     */
    private void startVPN(VpnProfile profile) {

        Intent intent = new Intent(getActivity(), GrantPermissionsActivity.class);
        intent.putExtra(getActivity().getPackageName() + ".UUID", profile.getUUID().toString());
        intent.setAction(Intent.ACTION_MAIN);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Sets the base Fragment class's private mChildFragmentManager field to null through
            // reflection; if the field is missing or inaccessible, the error is rethrown as a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Incremented by each call to connected().
     */
    private int counter = 0;
    /**
     * Refreshes the stats and status for each service update. The UI state changes only when the
     * state code differs from the last one seen. Authenticating and authenticated are treated as
     * connecting, and authenticating also shows the authentication text.
     */
    protected void updateUI(OpenVpnService service) {
        int state = service.getConnectionState();


        // Called on every update, whatever the state.
        service.startActiveDialog(getActivity());

        if (state == OpenVpnService.STATE_CONNECTED)
        {
            connectionStates.setSessionTime(OpenVpnService.formatElapsedTime(service.startTime.getTime()));
            // Speeds use the per-update byte deltas from the connector, while volumes use the
            // service's running totals.
            connectionStates.setDownloadSpeed(OpenVpnService.humanReadableByteCount(mConn.deltaStats.rxBytes, true));
            connectionStates.setUploadSpeed(OpenVpnService.humanReadableByteCount(mConn.deltaStats.txBytes, true));
            connectionStates.setDownloadVolume(OpenVpnService.humanReadableByteCount(service.getStats().rxBytes, true));
            connectionStates.setUploadedVolume(OpenVpnService.humanReadableByteCount(service.getStats().txBytes, true));

        }

        // These three states all run connecting(), so isConnecting stays true until the service
        // reports connected.
        if (state == OpenVpnService.STATE_CONNECTING ||
                state == OpenVpnService.STATE_AUTHENTICATING ||
                state == OpenVpnService.STATE_AUTHENTICATED) {
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.white));
            connecting();

        }

        Server server = cache.getServer();

        if (mConnectionState != state) {
            // A disconnect report that arrives while a connection is starting is ignored, so a
            // brief disconnected state during setup does not reset the UI.
            if (state == OpenVpnService.STATE_DISCONNECTED && !isConnecting) {
                mBinding.tvSessionTime.setText("00:00:00");
                disconnected();
                MarkDisconnected();
                isConnected = false;
            } else if (state == OpenVpnService.STATE_CONNECTED) {
                // Records that the session is up; onClick and showlogout set this key back to
                // false.
                cache.saveBoolean("pre_is_connected_by_user", true);
                connected();
            } else if (state == OpenVpnService.STATE_CONNECTING) {
                connecting();
            } else if (state == OpenVpnService.STATE_AUTHENTICATING) {
                mBinding.btnConnectDisconnect.setText(getString(R.string.authentication));
            }
            // Stored even when the disconnect branch was skipped because isConnecting was true, so
            // the same state is not handled again on the next update.
            mConnectionState = state;
        }
    }
    /**
     * Asks the Play review manager for review info and, only if that succeeds, launches the review
     * flow; the flow's outcome is ignored.
     */
    public void InAppReview(){
        manager = ReviewManagerFactory.create(getContext());
        request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()){
                    reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(getActivity(), reviewInfo);
                    flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {

                        }
                    });
                }
            }
        });
    }


    /**
     * Shows a logout confirmation. Yes stops the session, clears the expiry date and the login and
     * connected-by-user flags, then opens LoginFragment; No only closes the dialog.
     */
    private void showlogout() {

        dialog = CommonUtlites.getDialog(getContext(), R.layout.logout_new);
        TextView txtYes = dialog.findViewById(R.id.tvYes);
        TextView txtNo = dialog.findViewById(R.id.tvNo);
        TextView tvAreYouSure = dialog.findViewById(R.id.tvAreYouSure);

        dialog.setCancelable(true);
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                disconnected();
                MarkDisconnected();
                cache.saveString("pre_expiry_date","");
                cache.saveBoolean("pre_user_is_login", false);
                cache.saveBoolean("pre_is_connected_by_user", false);
                dialog.dismiss();
                LoginFragment fragment = new LoginFragment();
                ((RegistrationActivity) getActivity()).openFragment(fragment);
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void getExpiry() {

        String strUsername = cache.getString("pre_user_name_doel", "");
        String strPassword = cache.getString("pre_password_doel", "");

        // Sends the stored credentials and package name to the login endpoint and handles the
        // reply asynchronously.
        Call<ApiResponse> call = RestClient.getInstance("https://api.vpnbackend.example/v1/", "").getApiServices()
                .requestForLoginAPI(strUsername,strPassword, APP_PNAME);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    Util.cancelProgressDialog();
                    // Only an authenticated, active and unexpired account updates the expiry data;
                    // any other reply, or a network failure, leaves the old values in place.
                    if (response.body().isAuth() && response.body().isActive() && !response.body().isExpired()) {
                        ApiResponse apiResponse = response.body();
                        String exp = apiResponse.getExpiry_date();
                        long time = apiResponse.getTimestamp();
                        cache.saveString("pre_expiry_date",exp);

                        // Remaining days are derived from the response timestamp and stored as
                        // text, which onViewCreated reads for its label.
                        String remsDys = String.valueOf(Util.getRemainingDays(time));
                        cache.saveString("left_days", remsDys);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Re-checks the account with the stored credentials and writes the result to preferences for
     * onClick to read. Authenticated, active and unexpired stores all three flags as allowed.
     * Authenticated, active and expired stores only expired as true. Authenticated but inactive
     * writes nothing. Not authenticated stores false, false and true.
     */
    private void CheckUser() {

        String strUsername = cache.getString("pre_user_name_doel", "");
        String strPassword = cache.getString("pre_password_doel", "");

        apiCall = RestClient.getInstance("https://api.vpnbackend.example/v1/", "").getApiServices()
                .requestForLoginAPI(strUsername,strPassword, APP_PNAME);

        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    Util.cancelProgressDialog();
                    if (response.body().isAuth()) {
                        if (response.body().isActive()) {
                            if (!response.body().isExpired()) {
                                cache.saveBoolean("pre_user_is_auth", true);
                                cache.saveBoolean("pre_user_is_active", true);
                                cache.saveBoolean("pre_user_is_expired", false);

                            } else {
                                cache.saveBoolean("pre_user_is_expired", true);
                            }
                        }
                    } else {
                        cache.saveBoolean("pre_user_is_auth", false);
                        cache.saveBoolean("pre_user_is_active", false);
                        cache.saveBoolean("pre_user_is_expired", true);
                    }
                } else {
                    // A non-success HTTP reply shows a toast and leaves the stored flags
                    // unchanged; a network failure does nothing at all.
                    Util.cancelProgressDialog();
                    Toast.makeText(getContext(), "Login Failed!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Refills serverList with servers not flagged failed, preferring the selected network.
     */
    private void getServers() {
        selectedNetwoks = cache.getString("pre_is_network","");
        serverList.clear();

        RealmQuery<Server> query = onionDB.where(Server.class).equalTo("Network", selectedNetwoks);
        // Both conditions apply: the server must belong to the selected network and must not be
        // flagged failed.
        RealmResults<Server> result = query.equalTo("IsConnectionfail", false).findAll();

        RealmResults<Server> result2 = onionDB.where(Server.class).equalTo("IsConnectionfail", false).findAll();
        if (result != null && result.size() > 0) {
            for (Server server : result) {
                serverList.add(server);
            }
        } else {
            // Fallback: any non-failed server from any network. Example: if both servers of the
            // selected network are flagged failed and another network has one active server, the
            // list holds that one.
            result2 = onionDB.where(Server.class).equalTo("IsConnectionfail", false).findAll();
            if(result2 !=null && result2.size() >0)
            {
                for (Server server : result2) {
                    serverList.add(server);
                }
                // The stored selection switches to automatic and the auto button is checked, which
                // relies on mBinding already being inflated.
                cache.saveString("pre_is_network","Automatic".toUpperCase());
                mBinding.rbAuto.setChecked(true);
            }
        }
    }
}
