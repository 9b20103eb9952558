/*
 * Exposes typed references to the sixteen views of fragment_connect, among them a
 * connect/disconnect button, a progress bar with a text beside it, server image and name views,
 * and texts for status, session time and days left. Instances come from the static inflate and
 * bind factories, which pass R.layout.fragment_connect to ViewDataBinding and cast the result to
 * this type. The protected constructor only stores each view it is handed. The overloads without a
 * component supply DataBindingUtil's default component and defer to the deprecated overloads, so
 * each path creates the binding the same way.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obvilin.R;

public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnBestLocation;

  @NonNull
  public final Button btnConnectDisconnect;

  /**
   * Despite the iv prefix this field is a ConstraintLayout, so ImageView methods are not available
   * on it.
   */
  @NonNull
  public final ConstraintLayout ivConnectDesConnect;

  @NonNull
  public final ImageView ivConnecting;

  @NonNull
  public final ImageView ivServerLogo;

  @NonNull
  public final LinearLayout layoutt;

  @NonNull
  public final LinearLayout llServerName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView serverImage;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtProgress;

  /**
   * Views arrive in the alphabetical order of the fields. Several parameters share a type, such as
   * the six TextViews, so swapping two in the subclass would still compile but bind the wrong
   * views.
   */
  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnBestLocation, Button btnConnectDisconnect, ConstraintLayout ivConnectDesConnect,
      ImageView ivConnecting, ImageView ivServerLogo, LinearLayout layoutt,
      LinearLayout llServerName, ProgressBar progressBar, ImageView serverImage,
      TextView serverName, TextView tvDaysLeft, TextView tvHeader, TextView tvServerName,
      TextView tvSessionTime, TextView tvStatus, TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBestLocation = btnBestLocation;
    this.btnConnectDisconnect = btnConnectDisconnect;
    this.ivConnectDesConnect = ivConnectDesConnect;
    this.ivConnecting = ivConnecting;
    this.ivServerLogo = ivServerLogo;
    this.layoutt = layoutt;
    this.llServerName = llServerName;
    this.progressBar = progressBar;
    this.serverImage = serverImage;
    this.serverName = serverName;
    this.tvDaysLeft = tvDaysLeft;
    this.tvHeader = tvHeader;
    this.tvServerName = tvServerName;
    this.tvSessionTime = tvSessionTime;
    this.tvStatus = tvStatus;
    this.txtProgress = txtProgress;
  }

  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent straight away; parent must
    // then be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // abstract type.
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, parent, attachToParent, component);
  }

  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attach is false, so the root comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<FragmentConnectBinding>inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
  }

  public static FragmentConnectBinding bind(@NonNull View view) {
    // Use this when the hierarchy already exists, for example a view passed to a fragment after
    // inflation elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_connect hierarchy.
    return (FragmentConnectBinding)bind(component, view, R.layout.fragment_connect);
  }
}
