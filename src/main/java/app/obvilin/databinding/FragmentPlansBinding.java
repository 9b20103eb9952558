/*
 * Holds typed references to ten views of the fragment_plans layout, among them a RecyclerView and
 * a ViewPager, and offers static ways to create or attach them. Overloads without a component pass
 * DataBindingUtil's default component to their deprecated twins, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_plans. Every field is final and
 * assigned once in the constructor.
 */
package app.obvilin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentPlansBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout frameLayout;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ImageView imgbtnback;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView txtbasic;
    @NonNull
    public final TextView txtgetpremium;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Arguments must follow this order. Several share a type (two ImageViews, four TextViews), so
     * a swap would still compile but leave a field pointing at the wrong view.
     */
    protected FragmentPlansBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout frameLayout, ImageView imageView11,
            ImageView imgbtnback, LinearLayout linearLayout3, RecyclerView recyclerview, TextView textView11,
            TextView textView12, TextView txtbasic, TextView txtgetpremium, ViewPager viewPager) {
        // Passes the observed-object count to ViewDataBinding before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView11 = imageView11;
        this.imgbtnback = imgbtnback;
        this.linearLayout3 = linearLayout3;
        this.recyclerview = recyclerview;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.txtbasic = txtbasic;
        this.txtgetpremium = txtgetpremium;
        this.viewPager = viewPager;
    }
    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root; with false, root only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_plans, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the form that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(android.view.LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlansBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // Null root and false leave the returned root view detached; the caller must add it to a
        // hierarchy.
        return ViewDataBinding.<FragmentPlansBinding>inflateInternal(inflater, app.obvilin.R.layout.fragment_plans, null, false, component);
    }
    @NonNull
    public static FragmentPlansBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(android.view.View)}
     */
    @NonNull
    @Deprecated
    public static FragmentPlansBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated fragment_plans layout.
        return (FragmentPlansBinding)bind(component, view, app.obvilin.R.layout.fragment_plans);
    }
}
