/*
 * Holds typed references to the views of fragment_connected_deol, along with one bindable variable
 * of type States that the layout can read. Besides text and image views, the layout has a
 * FlagImageView from the flagkit library, a radio group with three radio buttons held as separate
 * fields, and a plain View. setState is abstract and left to the concrete binding, while getState
 * only returns the stored field, which stays null until a state is set. Creation uses the same
 * inflate and bind factories as the other bindings here, all passing
 * R.layout.fragment_connected_deol to ViewDataBinding.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obvilin.R;
import app.obvilin.update.models.States;

import com.haipq.android.flagkit.FlagImageView;

public abstract class FragmentConnectedDeolBinding extends ViewDataBinding {
  /**
   * The capitalised names ConstrainLayout and DaysLayout are used as they stand; Java code refers
   * to them with that exact case.
   */
  @NonNull
  public final ConstraintLayout ConstrainLayout;

  @NonNull
  public final LinearLayout DaysLayout;

  @NonNull
  public final FrameLayout btnBestLocation;

  @NonNull
  public final Button btnConnectDisconnect;

  @NonNull
  public final RelativeLayout drawer;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBackground;

  /**
   * This is a Button here, while FragmentConnectBinding has a ConstraintLayout under the same
   * name, so code shared by both screens cannot treat the two fields alike.
   */
  @NonNull
  public final Button ivConnectDesConnect;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivServerLogo;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llServerName;

  @NonNull
  public final LinearLayout llStates;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The group and its three buttons are separate fields, so checked state can be read from either
   * the group or a button.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbDu;

  @NonNull
  public final RadioButton rbEtisalat;

  /**
   * The type comes from com.haipq.android.flagkit, so every user of this binding depends on that
   * library.
   */
  @NonNull
  public final FlagImageView serverImage;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvExpiryDate;

  /**
   * In this layout tvHeader is an ImageView, not a TextView as in the other two bindings, so text
   * calls will not compile against it.
   */
  @NonNull
  public final ImageView tvHeader;

  @NonNull
  public final TextView tvLeftDays;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtdwnloadvol;

  @NonNull
  public final TextView txtpin;

  @NonNull
  public final TextView txtuploadvol;

  /**
   * Typed only as View, so any subtype behaviour needs a cast.
   */
  @NonNull
  public final View view2;

  @Bindable
  protected States mState;

  /**
   * There are 42 view parameters, stored in the order received; many share a type, so the subclass
   * must keep every argument aligned with this signature.
   */
  protected FragmentConnectedDeolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstrainLayout, LinearLayout DaysLayout, FrameLayout btnBestLocation,
      Button btnConnectDisconnect, RelativeLayout drawer, ImageView imageView8,
      ImageView ivBackground, Button ivConnectDesConnect, ImageView ivLogout, ImageView ivServerLogo,
      LinearLayout linearLayout5, LinearLayout llNetwork, LinearLayout llServerName,
      LinearLayout llStates, ProgressBar progressBar, RadioGroup radiogroup, RadioButton rbAuto,
      RadioButton rbDu, RadioButton rbEtisalat, FlagImageView serverImage, TextView serverName,
      TextView textView26, TextView textView3, TextView textView4, TextView textView5,
      TextView textView55, TextView textView6, TextView textView60, TextView tvDaysLeft,
      TextView tvDownloadSpeed, TextView tvExpiryDate, ImageView tvHeader, TextView tvLeftDays,
      TextView tvServerName, TextView tvSessionTime, TextView tvStatus, TextView tvUploadSpeed,
      TextView txtProgress, TextView txtdwnloadvol, TextView txtpin, TextView txtuploadvol,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ConstrainLayout = ConstrainLayout;
    this.DaysLayout = DaysLayout;
    this.btnBestLocation = btnBestLocation;
    this.btnConnectDisconnect = btnConnectDisconnect;
    this.drawer = drawer;
    this.imageView8 = imageView8;
    this.ivBackground = ivBackground;
    this.ivConnectDesConnect = ivConnectDesConnect;
    this.ivLogout = ivLogout;
    this.ivServerLogo = ivServerLogo;
    this.linearLayout5 = linearLayout5;
    this.llNetwork = llNetwork;
    this.llServerName = llServerName;
    this.llStates = llStates;
    this.progressBar = progressBar;
    this.radiogroup = radiogroup;
    this.rbAuto = rbAuto;
    this.rbDu = rbDu;
    this.rbEtisalat = rbEtisalat;
    this.serverImage = serverImage;
    this.serverName = serverName;
    this.textView26 = textView26;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView55 = textView55;
    this.textView6 = textView6;
    this.textView60 = textView60;
    this.tvDaysLeft = tvDaysLeft;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvExpiryDate = tvExpiryDate;
    this.tvHeader = tvHeader;
    this.tvLeftDays = tvLeftDays;
    this.tvServerName = tvServerName;
    this.tvSessionTime = tvSessionTime;
    this.tvStatus = tvStatus;
    this.tvUploadSpeed = tvUploadSpeed;
    this.txtProgress = txtProgress;
    this.txtdwnloadvol = txtdwnloadvol;
    this.txtpin = txtpin;
    this.txtuploadvol = txtuploadvol;
    this.view2 = view2;
  }

  /**
   * The annotation allows null, so the concrete binding must accept clearing the state.
   */
  public abstract void setState(@Nullable States state);

  @Nullable
  public States getState() {
    return mState;
  }

  public static FragmentConnectedDeolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the default component, so this is the overload callers use when no custom component
    // is installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedDeolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned binding already holds all view fields; its state is still null.
    return ViewDataBinding.<FragmentConnectedDeolBinding>inflateInternal(inflater, R.layout.fragment_connected_deol, parent, attachToParent, component);
  }

  public static FragmentConnectedDeolBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here has no parent, so the caller must attach it before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedDeolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root's layout parameters from the XML.
    return ViewDataBinding.<FragmentConnectedDeolBinding>inflateInternal(inflater, R.layout.fragment_connected_deol, null, false, component);
  }

  public static FragmentConnectedDeolBinding bind(@NonNull View view) {
    // Binds an existing hierarchy rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectedDeolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_connected_deol.
    return (FragmentConnectedDeolBinding)bind(component, view, R.layout.fragment_connected_deol);
  }
}
