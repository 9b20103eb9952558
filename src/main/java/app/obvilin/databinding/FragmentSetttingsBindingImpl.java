/*
 * Turns the inflated settings layout into typed view references and keeps the dirty-flag state the
 * data binding runtime polls, without writing any values into views. The public constructor asks
 * mapBindings to walk the view tree and put each view whose id appears in sViewsWithIds into its
 * slot of a 42-entry array. The private constructor casts those slots, hands them to the abstract
 * superclass, registers the binding on the root and schedules a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the binding's own lock: the first
 * sets it, the second reads it, the third clears it.
 */
package app.obvilin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obvilin.R;

/**
 * Implementation for fragment_setttings; no variables or observed fields, so executeBindings has
 * nothing to write.
 */
public class FragmentSetttingsBindingImpl extends FragmentSetttingsBinding  {

    /**
     * Null because the layout has no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 41 hold the child views in layout order; the root frameLayout is slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 1);
        sViewsWithIds.put(R.id.textView11, 2);
        sViewsWithIds.put(R.id.cardhide, 3);
        sViewsWithIds.put(R.id.txtPlan, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.txtExpiryDate, 6);
        sViewsWithIds.put(R.id.tvSessionTime, 7);
        sViewsWithIds.put(R.id.frameLayout6, 8);
        sViewsWithIds.put(R.id.textView8, 9);
        sViewsWithIds.put(R.id.Scrollview, 10);
        sViewsWithIds.put(R.id.relative1, 11);
        sViewsWithIds.put(R.id.textView14, 12);
        sViewsWithIds.put(R.id.checkBoxautoconn, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.checkBoxKillSwitch, 15);
        sViewsWithIds.put(R.id.view4, 16);
        sViewsWithIds.put(R.id.checkBoxtraffic, 17);
        sViewsWithIds.put(R.id.view6, 18);
        sViewsWithIds.put(R.id.textView15, 19);
        sViewsWithIds.put(R.id.txtFAQ, 20);
        sViewsWithIds.put(R.id.view7, 21);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 22);
        sViewsWithIds.put(R.id.view9, 23);
        sViewsWithIds.put(R.id.txtRating, 24);
        sViewsWithIds.put(R.id.view10, 25);
        sViewsWithIds.put(R.id.txtShare, 26);
        sViewsWithIds.put(R.id.view11, 27);
        sViewsWithIds.put(R.id.txtSupport, 28);
        sViewsWithIds.put(R.id.view12, 29);
        sViewsWithIds.put(R.id.txtTermServices, 30);
        sViewsWithIds.put(R.id.view13, 31);
        sViewsWithIds.put(R.id.textView18, 32);
        sViewsWithIds.put(R.id.btnConnectDisconnect, 33);
        sViewsWithIds.put(R.id.view14, 34);
        sViewsWithIds.put(R.id.textView19, 35);
        sViewsWithIds.put(R.id.textView20, 36);
        sViewsWithIds.put(R.id.view15, 37);
        sViewsWithIds.put(R.id.textView21, 38);
        sViewsWithIds.put(R.id.textView22, 39);
        sViewsWithIds.put(R.id.view16, 40);
        sViewsWithIds.put(R.id.btnLogout, 41);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public FragmentSetttingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: the root plus the 41 id slots above. An id missing from the
        // inflated tree leaves its slot null, and the matching cast in the private constructor
        // then yields a null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentSetttingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the abstract constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Button) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            );
        // The root's plain tag is cleared before setRootTag stores this binding on the root, so a
        // later bind or getBinding on the same view finds this instance.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs on a later frame
        // or on executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses; any nonzero value is enough for
                // hasPendingBindings to report work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so the
            // 64-bit value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; the method returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered (the superclass gets a
        // local field count of 0), so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock makes hasPendingBindings false from
            // here on; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
