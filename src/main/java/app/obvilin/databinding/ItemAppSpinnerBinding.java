/*
 * Gives callers typed ways to create the spinner-row binding. Each inflate or bind overload passes
 * the item_app_spinner layout id to the data binding runtime, along with either a supplied binding
 * component or the default one. The returned object is the concrete subclass, whose setAttribute
 * stores a Server in mAttribute and schedules the row text to be refreshed.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obvilin.update.models.Server;

/**
 * Binding for item_app_spinner; it has no view fields, only the Server variable "attribute".
 */
public abstract class ItemAppSpinnerBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setAttribute and read back by getAttribute and
     * executeBindings; null until a Server is set.
     */
    @Bindable
    protected Server mAttribute;
    /**
     * _localFieldCount is how many observable fields the subclass watches; the subclass passes 0.
     */
    protected ItemAppSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAttribute(@Nullable Server attribute);
    @Nullable
    public Server getAttribute() {
        return mAttribute;
    }
    @NonNull
    public static ItemAppSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ItemAppSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ItemAppSpinnerBinding>inflateInternal(inflater, app.obvilin.R.layout.item_app_spinner, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAppSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ItemAppSpinnerBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // No parent is given, so the row is inflated detached and its root layout parameters are
        // not resolved against a container.
        return ViewDataBinding.<ItemAppSpinnerBinding>inflateInternal(inflater, app.obvilin.R.layout.item_app_spinner, null, false, component);
    }
    @NonNull
    public static ItemAppSpinnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static ItemAppSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated item_app_spinner view; the cast narrows the runtime's general
        // binding type.
        return (ItemAppSpinnerBinding)bind(component, view, app.obvilin.R.layout.item_app_spinner);
    }
}
