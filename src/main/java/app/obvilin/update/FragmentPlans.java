/*
 * Sets up a plans screen that shows a vertical list and a back button. onCreate reads the
 * subscription flag from UserPreferences and opens the default Realm. onCreateView inflates the
 * layout through data binding, makes the back button swap in a ConnectFragment through the host
 * RegistrationActivity, and clears that activity's static Fragment_one flag. onViewCreated gives
 * the RecyclerView a linear layout and a fresh empty list. complain and alert report errors by
 * logging them and showing a dialog with one OK button.
 */
package app.obvilin.update;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.obvilin.R;
import app.obvilin.databinding.FragmentPlansBinding;
import app.obvilin.update.models.PurchaseList;

import io.realm.Realm;

import java.util.ArrayList;

public class FragmentPlans extends Fragment implements LifecycleObserver, View.OnClickListener {
    public static final String TAG = FragmentPlans.class.getSimpleName();
    /**
     * Static, so it is shared by every instance and replaced on each onCreateView; it points at
     * the most recently inflated layout.
     */
    public static FragmentPlansBinding mBinding;
    static final int RC_REQUEST = 10001;
    Application apps;
    ArrayList<PurchaseList> PurchaseProList;
    RecyclerView recyclerPkgList;
    Realm onionDB;
    private Realm deolProductDb;
    private UserPreferences cache;
    private Context mContext = null;
    /**
     * Read once in onCreate from the "doel_subscription" key; it stays false when the key was
     * never saved.
     */
    private boolean mSubscribedToOnion = false;
    String mSelectedSubscriptionPeriod = "";

    public static FragmentPlans newInstance() {
        return new FragmentPlans();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cache = UserPreferences.getInstance(getActivity());
        mSubscribedToOnion = cache.getBoolean("doel_subscription", false);
        onionDB = Realm.getDefaultInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself; the
        // container only supplies layout params.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_plans, container, false);
        mBinding.imgbtnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the host to be a RegistrationActivity; any other host throws
                // ClassCastException when the button is tapped.
                ConnectFragment connectFragment = new ConnectFragment();
                ((RegistrationActivity) FragmentPlans.this.getActivity()).openFragment(connectFragment);
            }
        });

        deolProductDb = Realm.getDefaultInstance();
        // Cleared every time this view is built, including when the fragment returns from the back
        // stack.
        RegistrationActivity.Fragment_one = false;
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated empty on each view creation, so no rows carry over from an earlier view.
        PurchaseProList = new ArrayList<PurchaseList>();
        recyclerPkgList = mBinding.recyclerview;
        recyclerPkgList.setNestedScrollingEnabled(true);
        // A LinearLayoutManager built this way lays rows out vertically, top to bottom.
        recyclerPkgList.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();

        // The keyboard is hidden on both resume and pause, so it is not left open when entering or
        // leaving the screen.
        Util.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the result; the request code is not compared against RC_REQUEST.
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    }

    /**
     * The same message goes to the error log, with a marker prefix, and to a dialog prefixed
     * "Error: ".
     */
    void complain(String message) {
        Log.e(TAG, "**** Onion Error: " + message);
        alert("Error: " + message);
    }

    void alert(String message) {
        // Built on getActivity(), so it needs the fragment to be attached; a null listener on the
        // neutral button means OK just dismisses the dialog.
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }


    /**
     * Does nothing for any view.
     */
    @Override
    public void onClick(View v) {

    }


}
