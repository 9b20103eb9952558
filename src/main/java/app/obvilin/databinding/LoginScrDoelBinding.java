/*
 * Exposes the five login-screen views as typed final fields and offers the inflate and bind entry
 * points for login_scr_doel. Every overload hands this layout id to the data binding runtime,
 * which builds the concrete subclass. That subclass finds the views and passes them up through the
 * protected constructor.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for login_scr_doel with no variables; the five view fields are fixed at construction.
 */
public abstract class LoginScrDoelBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor from the subclass's mapped slots,
     * following the constructor's parameter order.
     */
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final CheckBox cbAutoConnect;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtUserEmail;
    @NonNull
    public final ImageButton ibPassword;
    /**
     * Parameters run alphabetically by field name, not in layout order; the subclass passes slots
     * 5, 4, 2, 1 and 3 to match.
     */
    protected LoginScrDoelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, CheckBox cbAutoConnect,
            EditText edtPassword, EditText edtUserEmail, ImageButton ibPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbAutoConnect = cbAutoConnect;
        this.edtPassword = edtPassword;
        this.edtUserEmail = edtUserEmail;
        this.ibPassword = ibPassword;
    }
    @NonNull
    public static LoginScrDoelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static LoginScrDoelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated screen is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<LoginScrDoelBinding>inflateInternal(inflater, app.obvilin.R.layout.login_scr_doel, root, attachToRoot, component);
    }
    @NonNull
    public static LoginScrDoelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static LoginScrDoelBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against a container.
        return ViewDataBinding.<LoginScrDoelBinding>inflateInternal(inflater, app.obvilin.R.layout.login_scr_doel, null, false, component);
    }
    @NonNull
    public static LoginScrDoelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static LoginScrDoelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a login_scr_doel layout; the cast narrows the runtime's
        // general binding type.
        return (LoginScrDoelBinding)bind(component, view, app.obvilin.R.layout.login_scr_doel);
    }
}
