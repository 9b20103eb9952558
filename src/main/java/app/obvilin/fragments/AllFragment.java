/*
 * Shows the active servers and lets the user pick one to connect to. onCreateView reads active
 * Server objects from the default Realm, puts them into one recycler list, and labels the header
 * with the server saved in UserPreferences, or else the first priority-1 server. Tapping an item
 * saves that server in preferences, adds it to the RecentServer table if it is not already there,
 * disconnects the VPN and opens ConnectFragment. The on-screen back button and the activity's
 * back-press callback also open ConnectFragment.
 */
package app.obvilin.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilin.Adapter.AdapterLocations;
import app.obvilin.R;
import app.obvilin.update.ConnectFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.SpinnerItemCheckListener;
import app.obvilin.update.UserPreferences;
import app.obvilin.update.models.RecentServer;
import app.obvilin.update.models.Server;

import com.haipq.android.flagkit.FlagImageView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends Fragment implements AdapterLocations.ServerClickListener, RegistrationActivity.OnBackPressedListener {

    /**
     * Set by getInstance; because these fields are static, all instances share them and each call
     * overwrites them.
     */
    private static List<Server> mServerList;
    private static int mPosition = -1;
    public Realm onionDB;
    RecyclerView rvSmartLocation;
    RecyclerView recyclerViewrecomended;
    RecyclerView recyclerViewrecent;
    ArrayList<Server> lstRecentServers;
    ArrayList<Server> lstSmartServers;
    ArrayList<Server> lstAllServers;
    private static SpinnerItemCheckListener spinnerItemCheckListener = null;
    FlagImageView srvimgcurrent;
    TextView srvnamecurrent;
    private UserPreferences cache;
    ImageView backbtnimg;


    // Stores the given values in static fields and creates a new fragment
    public static AllFragment getInstance(int position, List<Server> serverList,
                                          SpinnerItemCheckListener listener) {

        mPosition = position;
        mServerList = serverList;
        spinnerItemCheckListener = listener;
        AllFragment fragment = new AllFragment();
        return fragment;
    }

    /**
     * LinearLayoutManager that blocks vertical scrolling until setScrollEnabled(true) is called,
     * because the flag starts as false.
     */
    public class CustomGridLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = false;

        public CustomGridLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        @Override
        public boolean canScrollVertically() {
            //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
            return isScrollEnabled && super.canScrollVertically();
        }
    }


    /**
     * Registers this fragment as the activity's back-press handler; the cast requires the host to
     * be a RegistrationActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((RegistrationActivity) getActivity()).setOnBackPressedListener(this);

        final View view = inflater.inflate(R.layout.alldata, container, false);
        backbtnimg = view.findViewById(R.id.imgbtnback);
        srvimgcurrent = view.findViewById(R.id.srvimg);
        srvnamecurrent = view.findViewById(R.id.srvname);
        cache = UserPreferences.getInstance(getContext());


        RegistrationActivity.Fragment_one = false;
        // The Realm must be open before setCurrentserver runs, because that method may query it.
        onionDB = Realm.getDefaultInstance();
        lstRecentServers = new ArrayList<>();
        lstSmartServers = new ArrayList<>();
        lstAllServers = new ArrayList<>();

        setCurrentserver();
        RealmResults<Server> servers = onionDB.where(Server.class).equalTo("IsActive", true).findAll();
        RealmResults<RecentServer> ServersRecent = onionDB.where(RecentServer.class).sort("Id", Sort.DESCENDING).equalTo("IsActive", true).findAll();
        // Every active server goes into lstAllServers; servers with priority 1 are also added to
        // lstSmartServers.
        for (Server server : servers) {
            if (server.getPriority() == 1)
                lstSmartServers.add(server);
            lstAllServers.add(server);
        }
        // Recent entries arrive newest first, sorted by descending Id, and are copied into plain
        // Server objects with the same fields.
        for (RecentServer server : ServersRecent) {
            lstRecentServers.add(new Server(server.getIp(), server.getPassword(), server.getServerName(), server.getUserName(), server.getFlag(), server.getIsActive(), server.getPriority(), server.getCFId(),server.getFlagID()));
        }
        AdapterLocations.ServerClickListener serverClickListener = new AdapterLocations.ServerClickListener() {
            @Override
            public void onServerClick(String cfId) {
                // Both lookups use the CFId passed in by the adapter; cachedserver's fields are
                // read below, so it must exist.
                Server cachedserver = onionDB.where(Server.class).equalTo("CFId", cfId).findFirst();
                RecentServer recentServer = onionDB.where(RecentServer.class).equalTo("CFId", cfId).findFirst();
                UserPreferences.getInstance(getActivity()).saveServer(cachedserver);

                // A server is added to the recent table only if it is not already there; picking
                // one that is already there leaves the table unchanged.
                if (recentServer == null) {
                    onionDB.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            Number currentMaxPrimaryKey = realm.where(RecentServer.class).max("Id");
                            Number currentMinPrimaryKey = realm.where(RecentServer.class).min("Id");
                            // When there are two or more recent entries, the one with the lowest
                            // Id is deleted before the new one is added, so a table of two stays
                            // at two. For example, Ids 4 and 5 become 5 and 6.
                            if (realm.where(RecentServer.class).count() > 1)
                                realm.where(RecentServer.class).equalTo("Id", currentMinPrimaryKey.intValue()).findFirst().deleteFromRealm();
                            // The next Id is the current maximum plus 1, or 1 when the table is
                            // empty, because max returns null then.
                            int nextPrimaryKey = 1;
                            if (currentMaxPrimaryKey != null)
                                nextPrimaryKey = currentMaxPrimaryKey.intValue() + 1;
                            RecentServer recentServer = new RecentServer(nextPrimaryKey, cachedserver.getIp(), cachedserver.getPassword(), cachedserver.getServerName(), cachedserver.getUserName(), cachedserver.getFlag(), cachedserver.getIsActive(), cachedserver.getPriority(), cachedserver.getCFId(),cachedserver.getFlagID());
                            recentServer.setCountry(cachedserver.getCountry());
                            realm.insertOrUpdate(recentServer);
                        }
                    });
                }

                ((RegistrationActivity)getActivity()).disconnectVPN();
                cache.saveBoolean("pre_is_connected_by_user", true);
                Fragment fragment = new ConnectFragment();
                ((RegistrationActivity) getActivity()).openFragment(fragment);

            }
        };
        backbtnimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new ConnectFragment();
                ((RegistrationActivity) getActivity()).openFragment(fragment);
            }
        });

        recyclerViewrecomended = view.findViewById(R.id.recommendedloclist);
        // Only lstAllServers is passed to the adapter, and taps go to the anonymous listener
        // above, not to this fragment's own onServerClick.
        AdapterLocations adaptercomendedloc = new AdapterLocations(lstAllServers, getContext(),serverClickListener);
        recyclerViewrecomended.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewrecomended.setAdapter(adaptercomendedloc);

        return view;
    }

    /**
     * Falls back to the first priority-1 server in Realm when no server is saved; the header is
     * left unchanged when no server is found or its CFId is empty.
     */
    private void setCurrentserver() {
        Server currentServer = UserPreferences.getInstance(getActivity()).getServer();
        if (currentServer == null)
            currentServer = onionDB.where(Server.class).equalTo("Priority", 1).findFirst();
        if (currentServer != null && !currentServer.getCFId().equals("")) {
            srvnamecurrent.setText(currentServer.getServerName());
            srvimgcurrent.setCountryCode(currentServer.getCountry());
        }
    }
    /**
     * Back presses from the activity go to ConnectFragment, the same screen the on-screen back
     * button opens.
     */
    @Override
    public void doBack() {
        Fragment fragment = new ConnectFragment();
        ((RegistrationActivity) getActivity()).openFragment(fragment);
    }

    @Override
    public void onServerClick(String cfId) {

    }
}
