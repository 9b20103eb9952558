/*
 * Shows active servers from the Realm database in a vertical list. When a server is tapped, it
 * saves that server as the chosen one, records it in a small recent-servers table, drops the
 * current VPN connection and opens the connection screen. The Realm instance opened in
 * onCreateView serves both the query that fills the list and the click handler, so the handler
 * relies on it still being open. Recent entries are ordered by a growing integer Id, and each
 * insert made here removes the oldest entry once two or more exist.
 */
package app.obvilin.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilin.Adapter.AdapterLocations;
import app.obvilin.R;
import app.obvilin.update.ConnectFragment;
import app.obvilin.update.RegistrationActivity;
import app.obvilin.update.UserPreferences;
import app.obvilin.update.models.RecentServer;
import app.obvilin.update.models.Server;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class RecentLocation extends Fragment implements AdapterLocations.ServerClickListener {

    RecyclerView recyclerViewrecent;
    ArrayList<Server> lstAllServers;
    public Realm onionDB;

    public RecentLocation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recentlocation, container, false);

        recyclerViewrecent=view.findViewById(R.id.recentloclist);

        // Kept in a field because the click listener below reads and writes through this same
        // instance after this method has returned.
        onionDB = Realm.getDefaultInstance();

        lstAllServers=new ArrayList<Server>();

        // Only servers flagged IsActive are listed, and the results are copied into a plain list
        // that is handed to the adapter.
        RealmResults<Server> lstAllServersRealm = onionDB.where(Server.class)
                .equalTo("IsActive", true)
                .findAll();

        for(Server r : lstAllServersRealm) {
            lstAllServers.add(r);
        }

        // Every callback does nothing and interception returns false, so touches pass on to the
        // row views and their click handling.
        recyclerViewrecent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Do nothing on touch event
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Do nothing on touch event
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                // Do nothing on touch event
            }
        });

        // The adapter is given this listener rather than the fragment itself, so taps on rows run
        // this code.
        AdapterLocations.ServerClickListener listener = new AdapterLocations.ServerClickListener() {
            @Override
            public void onServerClick(String selCFId) {

                // Both lookups use the CFId passed by the adapter. The Server is read before the
                // transaction so that its fields can be copied into the recent entry.
                final Server selectedServer= onionDB.where(Server.class).equalTo("CFId",selCFId)
                    .findFirst();
                RecentServer serverExists= onionDB.where(RecentServer.class).equalTo("CFId",selCFId)
                        .findFirst();

                // The chosen server is saved to preferences on every tap, even when it is already
                // in the recent table.
                UserPreferences.getInstance(getActivity()).saveServer(selectedServer);

                // A server already in the recent table is neither added again nor moved, so each
                // CFId appears there once.
                if(serverExists==null) {

                    onionDB.executeTransaction(new Realm.Transaction() {

                        @Override
                        public void execute(Realm bgRealm) {

                            // Both bounds are read before any delete, so the new Id is one above
                            // the highest Id present when the transaction began.
                            Number currentIdNum = bgRealm.where(RecentServer.class).max("Id");
                            Number lastIndex = bgRealm.where(RecentServer.class).min("Id");

                            long rsCount= bgRealm.where(RecentServer.class).count();

                            // With two or more rows, the smallest Id is removed first. At counts 0
                            // and 1, Ids 1 and 2 are simply added. At count 2, Id 1 is deleted and
                            // Id 3 is added, which leaves two rows.
                            if(rsCount>1){
                                RecentServer result = bgRealm.where(RecentServer.class)
                                        .equalTo("Id",lastIndex.intValue()).findFirst();
                                result.deleteFromRealm();
                            }

                            int nextId;
                            // max returns null on an empty table, so numbering starts at 1.
                            if(currentIdNum == null) {
                                nextId = 1;
                            } else {
                                nextId = currentIdNum.intValue() + 1;
                            }

                            RecentServer rs = new RecentServer(nextId, selectedServer.getIp(),
                                    selectedServer.getPassword(), selectedServer.getServerName(),
                                    selectedServer.getUserName(), selectedServer.getFlag(),
                                    selectedServer.getIsActive(), selectedServer.getPriority(),
                                    selectedServer.getCFId(), selectedServer.getFlagID());
                            bgRealm.insertOrUpdate(rs);
                        }
                    });
                }

                //Starting connection

                ConnectFragment connectFragment = new ConnectFragment();
                // Stop current VPN connection
                ((RegistrationActivity)getActivity()).disconnectVPN();
                // Open CONNECTION fragment
                ((RegistrationActivity)getActivity()).openFragment(connectFragment);
            }
        };

        AdapterLocations adapterLocations = new AdapterLocations(lstAllServers, getContext(), listener);

        recyclerViewrecent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewrecent.setAdapter(adapterLocations);

        return view;
    }

    /**
     * Required by the interface, but the adapter is given the anonymous listener above instead of
     * this fragment.
     */
    @Override
    public void onServerClick(String cfId) {
    }
}
