/*
 * Holds typed references to the views of the fragment_setttings layout: a scroll view, three check
 * boxes, a card, several layouts, text views and plain View separators. Static overloads without a
 * component pass DataBindingUtil's default component to their deprecated twins, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_setttings. Every field is final
 * and assigned once in the constructor from views a subclass has located; nothing in this class
 * observes data or sets listeners.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSetttingsBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView Scrollview;
    /**
     * Typed as TextView, not Button, so only TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView btnConnectDisconnect;
    @NonNull
    public final Button btnLogout;
    @NonNull
    public final CardView cardhide;
    /**
     * The three check boxes are exposed so callers can read or set their checked state directly.
     */
    @NonNull
    public final CheckBox checkBoxKillSwitch;
    @NonNull
    public final CheckBox checkBoxautoconn;
    @NonNull
    public final CheckBox checkBoxtraffic;
    @NonNull
    public final LinearLayout frameLayout;
    @NonNull
    public final ConstraintLayout frameLayout2;
    @NonNull
    public final LinearLayout frameLayout6;
    @NonNull
    public final RelativeLayout relative1;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    /**
     * Typed as a plain View, so setting text on it needs a cast.
     */
    @NonNull
    public final View textView8;
    @NonNull
    public final TextView tvSessionTime;
    @NonNull
    public final TextView txtExpiryDate;
    @NonNull
    public final TextView txtFAQ;
    @NonNull
    public final TextView txtPlan;
    @NonNull
    public final TextView txtPrivacyPolicy;
    @NonNull
    public final TextView txtRating;
    @NonNull
    public final TextView txtShare;
    @NonNull
    public final TextView txtSupport;
    @NonNull
    public final TextView txtTermServices;
    @NonNull
    public final View view10;
    @NonNull
    public final View view11;
    @NonNull
    public final View view12;
    @NonNull
    public final View view13;
    @NonNull
    public final View view14;
    @NonNull
    public final View view15;
    @NonNull
    public final View view16;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view6;
    @NonNull
    public final View view7;
    @NonNull
    public final View view9;
    /**
     * Arguments must follow this order exactly. Most parameters share a type with others (many
     * TextViews and plain Views), so a swapped pair would compile yet leave two fields pointing at
     * each other's views.
     */
    protected FragmentSetttingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView Scrollview, TextView btnConnectDisconnect, Button btnLogout,
            CardView cardhide, CheckBox checkBoxKillSwitch, CheckBox checkBoxautoconn,
            CheckBox checkBoxtraffic, LinearLayout frameLayout, ConstraintLayout frameLayout2,
            LinearLayout frameLayout6, RelativeLayout relative1, TextView textView11,
            TextView textView14, TextView textView15, TextView textView18, TextView textView19,
            TextView textView20, TextView textView21, TextView textView22, View textView8,
            TextView tvSessionTime, TextView txtExpiryDate, TextView txtFAQ, TextView txtPlan,
            TextView txtPrivacyPolicy, TextView txtRating, TextView txtShare, TextView txtSupport,
            TextView txtTermServices, View view10, View view11, View view12, View view13,
            View view14, View view15, View view16, View view2, View view3, View view4, View view6,
            View view7, View view9) {
        // Passes the observed-object count to ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.Scrollview = Scrollview;
        this.btnConnectDisconnect = btnConnectDisconnect;
        this.btnLogout = btnLogout;
        this.cardhide = cardhide;
        this.checkBoxKillSwitch = checkBoxKillSwitch;
        this.checkBoxautoconn = checkBoxautoconn;
        this.checkBoxtraffic = checkBoxtraffic;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout6 = frameLayout6;
        this.relative1 = relative1;
        this.textView11 = textView11;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView8 = textView8;
        this.tvSessionTime = tvSessionTime;
        this.txtExpiryDate = txtExpiryDate;
        this.txtFAQ = txtFAQ;
        this.txtPlan = txtPlan;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtRating = txtRating;
        this.txtShare = txtShare;
        this.txtSupport = txtSupport;
        this.txtTermServices = txtTermServices;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        this.view16 = view16;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view6 = view6;
        this.view7 = view7;
        this.view9 = view9;
    }
    @NonNull
    public static FragmentSetttingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentSetttingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentSetttingsBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_setttings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the form that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentSetttingsBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Null root and false leave the returned root view detached; the caller must add it to a
        // hierarchy itself.
        return ViewDataBinding.<FragmentSetttingsBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_setttings, null, false, component);
    }
    @NonNull
    public static FragmentSetttingsBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static FragmentSetttingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_setttings layout.
        return (FragmentSetttingsBinding)bind(component, view, app.obvilin.R.layout.fragment_setttings);
    }
}
