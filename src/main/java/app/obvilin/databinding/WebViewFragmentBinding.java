/*
 * Exposes the web view of web_view_fragment as a typed final field and provides the inflate and
 * bind entry points for that layout. Each overload passes this layout id and a supplied or default
 * component to the data binding runtime. The runtime builds the concrete subclass, which finds the
 * WebView and passes it up through the protected constructor.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for web_view_fragment with no variables; the WebView field is fixed at construction.
 */
public abstract class WebViewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webview;
    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass
     * passes 0.
     */
    protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webview = webview;
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, app.obvilin.R.layout.web_view_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // No parent and no attaching, so the root's layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<WebViewFragmentBinding>inflateInternal(inflater, app.obvilin.R.layout.web_view_fragment, null, false, component);
    }
    @NonNull
    public static WebViewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static WebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a web_view_fragment layout; the cast narrows the runtime's
        // general binding type.
        return (WebViewFragmentBinding)bind(component, view, app.obvilin.R.layout.web_view_fragment);
    }
}
