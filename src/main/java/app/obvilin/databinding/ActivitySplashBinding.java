/*
 * Abstract binding type for the activity_splash layout; it exposes the flMain view and offers
 * static inflate and bind factories. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which call into ViewDataBinding. The concrete
 * ActivitySplashBindingImpl is then chosen by the app's mapper from the layout id and root tag.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_splash with no variables; the flMain field is fixed at construction.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flMain;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ActivitySplashBindingImpl passes 0.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMain = flMain;
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, app.obvilin.R.layout.activity_splash, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // With no parent and no attaching, the inflated view is returned on its own.
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, app.obvilin.R.layout.activity_splash, null, false, component);
    }
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        // Goes through the mapper by layout id, so view must be the root of an activity_splash
        // layout whose tag is "layout/activity_splash_0"; otherwise an exception is thrown.
        return (ActivitySplashBinding)bind(component, view, app.obvilin.R.layout.activity_splash);
    }
}
