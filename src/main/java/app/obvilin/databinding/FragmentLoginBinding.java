/*
 * Holds typed references to the five views of the fragment_login layout and offers static ways to
 * create or attach them. Each inflate or bind overload that takes no component passes
 * DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_login. The fields are final and
 * set once by the constructor from views that a subclass has located.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtUserEmail;
    @NonNull
    public final ImageButton ibPassword;
    @NonNull
    public final ImageView ivSplash;
    /**
     * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks. The
     * views must come in this order; the two EditText parameters could be swapped without a
     * compile error.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText edtPassword, EditText edtUserEmail,
            ImageButton ibPassword, ImageView ivSplash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtPassword = edtPassword;
        this.edtUserEmail = edtUserEmail;
        this.ibPassword = ibPassword;
        this.ivSplash = ivSplash;
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates so both forms share one inflation path that uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a hierarchy
        // itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_login, null, false, component);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_login layout.
        return (FragmentLoginBinding)bind(component, view, app.obvilin.R.layout.fragment_login);
    }
}
