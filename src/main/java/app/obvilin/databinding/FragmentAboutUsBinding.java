/*
 * Gives typed access to the views of the fragment_about_us layout: one image button, three
 * LinearLayout rows and a header text. Static inflate and bind factories hand the layout id to
 * ViewDataBinding and return the resulting binding as this type. The protected constructor only
 * stores the view references it receives, so every field is fixed once the binding is built. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * so every creation path ends in inflateInternal or the base bind.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obvilin.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llWebSite;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final TextView tvHeader;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnLeft, LinearLayout llEmail, LinearLayout llWebSite, LinearLayout llWhatsApp,
      TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.llEmail = llEmail;
    this.llWebSite = llWebSite;
    this.llWhatsApp = llWhatsApp;
    this.tvHeader = tvHeader;
  }

  /**
   * With attachToParent false, LayoutInflater uses parent only to build the root's layout
   * parameters and returns the root unattached.
   */
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against any container
   * until the caller adds it somewhere.
   */
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new hierarchy.
   */
  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
