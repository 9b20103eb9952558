/*
 * Builds the settings screen. It restores two toggles from their own SharedPreferences files and
 * saves each change back. It shows the current plan and its expiry date from UserPreferences
 * values and collapses the header card while the user scrolls down. onClick uses the view id to
 * open the store listing, a share chooser or a WebViewFragmment page through the host
 * RegistrationActivity. Logout clears the connection and trial state at once, then after a delay
 * clears the login flags and finishes the activity.
 */
package app.obvilin.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.obvilin.R;
import app.obvilin.databinding.FragmentSetttingsBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FragmentSettings extends Fragment implements View.OnClickListener {
    public static final String TAG = FragmentSettings.class.getSimpleName();
    /**
     * Static and replaced on each onCreateView; the scroll listener and click handlers read the
     * latest binding through it.
     */
    public static FragmentSetttingsBinding mBinding;
    private UserPreferences cache;
    private Context mContext = null;

    public static FragmentSettings newInstance() {
        return new FragmentSettings();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.cache = UserPreferences.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setttings, container, false);

        // Each toggle has its own preferences file: auto-connect uses file "auto_connect" with key
        // "chk1", and kill switch uses file "kill_switch" with key "chk2". Both default to false.
        Boolean cheBoxAutoConnect = getContext().getSharedPreferences("auto_connect", Context.MODE_PRIVATE).getBoolean("chk1", false);
        mBinding.checkBoxautoconn.setChecked(cheBoxAutoConnect);


        Boolean ckeckkillSwitch = getContext().getSharedPreferences("kill_switch", Context.MODE_PRIVATE).getBoolean("chk2", false);
        mBinding.checkBoxKillSwitch.setChecked(ckeckkillSwitch);

        // The listeners are attached after setChecked, so restoring the saved state does not write
        // it back again.
        mBinding.checkBoxautoconn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor autoCOnnect = getContext().getSharedPreferences("auto_connect", Context.MODE_PRIVATE).edit();
                autoCOnnect.putBoolean("chk1", isChecked);
                // apply() writes to disk in the background and returns at once; the in-memory
                // value changes right away.
                autoCOnnect.apply();

            }

        });

        mBinding.checkBoxKillSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor killswitch = getContext().getSharedPreferences("kill_switch", Context.MODE_PRIVATE).edit();
                killswitch.putBoolean("chk2", isChecked);
                killswitch.apply();
            }

        });
        // All seven text and button views share this fragment's onClick, which chooses the action
        // by view id.
        mBinding.btnLogout.setOnClickListener(this);
        mBinding.txtFAQ.setOnClickListener(this);
        mBinding.txtPrivacyPolicy.setOnClickListener(this);
        mBinding.txtRating.setOnClickListener(this);
        mBinding.txtShare.setOnClickListener(this);
        mBinding.txtSupport.setOnClickListener(this);
        mBinding.txtTermServices.setOnClickListener(this);

        // With the default of 0 remaining days, the paid expiry shown is today's date.
        int remainingDays = cache.getInteger("remaining_days", 0);
        boolean isSubscribed = cache.getBoolean("doel_subscription", false);

        Calendar calendar = Calendar.getInstance();
        // The paid expiry counts forward from now; for example, 5 remaining days gives the date
        // five days from today.
        calendar.add(Calendar.DATE, remainingDays);
        // Formats day-month-year using the device's default locale and time zone.
        SimpleDateFormat subscribExpiryFormat = new SimpleDateFormat("dd-MM-yyyy");
        String SubscribExpiry = subscribExpiryFormat.format(new Date(calendar.getTimeInMillis()));

        if (!isSubscribed) {
            // The trial expiry is an absolute time in milliseconds, defaulting to 0 when it was
            // never saved.
            long expiryTime = cache.getLong("pre_trial_expiry", 0);
            int daysLeft = Util.getCountOfDays(Calendar.getInstance().getTimeInMillis(), expiryTime);
            mBinding.txtPlan.setText("Free Plan");

            // Only an exact 0 from Util.getCountOfDays shows "Expired"; any other count shows the
            // stored trial expiry date.
            if (daysLeft == 0) {
                mBinding.txtExpiryDate.setText("Expired");
            } else {
                SimpleDateFormat myFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                // Formats the stored expiry time itself, not the day count.
                String cur = myFormat1.format(new Date(expiryTime));
                mBinding.txtExpiryDate.setText("Expiry: " + cur);
            }
        } else {
            mBinding.txtPlan.setText("Paid");
            mBinding.txtExpiryDate.setText("Expiry: " + SubscribExpiry);
        }

        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the initial state to match the expanded, scrolled-up layout: the frame at 40%
        // opacity and the card at a 450 px minimum height.
        mBinding.frameLayout6.setAlpha(0.4f);
        mBinding.cardhide.setMinimumHeight(450);
        mBinding.Scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down hides the plan rows, caps frameLayout2 at 210 px and shrinks the
                // card to 250 px; scrolling up restores 1500 px and 450 px. An unchanged scrollY
                // leaves everything as it is.
                if (scrollY > oldScrollY) {
                    mBinding.view2.setVisibility(View.GONE);
                    mBinding.txtPlan.setVisibility(View.GONE);
                    mBinding.txtExpiryDate.setVisibility(View.GONE);
                    mBinding.frameLayout2.setMaxHeight(210);
                    mBinding.cardhide.setMinimumHeight(250);


                } else if (scrollY < oldScrollY) {
                    mBinding.view2.setVisibility(View.VISIBLE);
                    mBinding.txtPlan.setVisibility(View.VISIBLE);
                    mBinding.txtExpiryDate.setVisibility(View.VISIBLE);
                    mBinding.cardhide.setVisibility(View.VISIBLE);
                    mBinding.frameLayout2.setMaxHeight(1500);
                    mBinding.cardhide.setMinimumHeight(450);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        Util.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Util.hideSoftKeyboard(getActivity());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogout:
                logoutUser();
                break;
            case R.id.txtRating:
                try {
                    // The market scheme opens the store app; if no app handles it,
                    // ActivityNotFoundException triggers the fallback to the same listing over
                    // https in a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                break;

            case R.id.txtShare:
                // Opens the system share sheet with plain text; the chooser title is shown above
                // the list of target apps.
                ShareCompat.IntentBuilder
                        .from(getActivity())
                        .setType("text/plain")
                        .setChooserTitle("Share Onion")
                        .setText("https://play.google.com/store/apps/details?id=com.Onion.VPN")
                        .startChooser();
                break;
            case R.id.txtFAQ:
                // FAQ is registered for clicks but does nothing.
                break;

            case R.id.txtPrivacyPolicy:
                // WebViewFragmment receives its page through the "webURL" argument key; the cast
                // requires a RegistrationActivity host.
                Fragment fragmentt = new WebViewFragmment();
                Bundle b = new Bundle();
                b.putString("webURL", "https://vendor.example/privacy/index.html");
                fragmentt.setArguments(b);
                ((RegistrationActivity) getActivity()).openFragment(fragmentt);
                break;

            case R.id.txtTermServices:
                Fragment fragment = new WebViewFragmment();
                Bundle bundle = new Bundle();
                bundle.putString("webURL", "https://vendor.example/privacy/index.html");

                fragment.setArguments(bundle);
                ((RegistrationActivity) getActivity()).openFragment(fragment);

                break;

            case R.id.txtSupport:
                // The support chat page goes through the same web fragment and "webURL" argument
                // as the policy pages.
                Fragment fragments = new WebViewFragmment();
                Bundle bundless = new Bundle();
                bundless.putString("webURL", "https://tawk.to/chat/YOUR_TAWK_PROPERTY_ID/default");

                fragments.setArguments(bundless);
                ((RegistrationActivity) getActivity()).openFragment(fragments);

                break;
            case R.id.checkBoxautoconn:
                if (mBinding.checkBoxautoconn.isChecked()) {
                    // Saves to UserPreferences under "auto_connect", separate from the
                    // SharedPreferences file that the checked-change listener writes.
                    UserPreferences.getInstance(getActivity()).saveBoolean("auto_connect", true);
                } else {
                    UserPreferences.getInstance(getActivity()).saveBoolean("auto_connect", false);
                }
        }


    }

    private void logoutUser() {
        // These connection, server and trial values are cleared right away, before the delayed
        // step runs.
        UserPreferences.getInstance(getActivity()).saveBoolean("pre_reconnect", false);
        UserPreferences.getInstance(getActivity()).saveBoolean("pre_is_connected", false);
        // Resets the saved server selection to position 0.
        UserPreferences.getInstance(getActivity()).saveInteger("pre_server_position", 0);
        UserPreferences.getInstance(getActivity()).saveBoolean("pre_is_trial", false);

        // After 500 ms the login flags are cleared and the activity is finished. The activity is
        // taken now, as the fragment may have been detached by then.
        final FragmentActivity activity = getActivity();
        // A Handler created without a Looper posts to the current thread's looper, which is the
        // main thread here, so the delayed code runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UserPreferences.getInstance(activity).saveBoolean("pre_user_is_login", false);
                UserPreferences.getInstance(activity).saveBoolean("pre_demo_login", false);
                ActivityStart.getInstance(activity);
                activity.finish();
            }
        }, 500);

    }
}
