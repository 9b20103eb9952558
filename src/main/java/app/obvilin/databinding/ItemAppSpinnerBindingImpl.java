/*
 * Keeps a spinner row's text in step with the Server set on it. setAttribute stores the object,
 * sets the attribute dirty bit and requests a rebind. executeBindings later takes and clears the
 * flags, reads the server name when either bit is set and writes it into mboundView1. The
 * constructor's invalidateAll sets the full-rebind bit, so the first pass runs even before any
 * Server is set.
 */
package app.obvilin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obvilin.update.models.Server;

/**
 * Implementation for item_app_spinner; shows attribute.getServerName() in the text view tagged
 * binding_1. Server is not observable, so only setAttribute schedules a rebind.
 */
public class ItemAppSpinnerBindingImpl extends ItemAppSpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; both bound views are located through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;
    public ItemAppSpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the text view tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAppSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tags of the root and the text view are cleared once matched, and setRootTag
        // then records this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is the attribute bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "attribute"
        if (7 == variableId) {
            // A value that is not a Server fails this cast with ClassCastException; null is
            // accepted and clears the row text on the next pass.
            setAttribute((app.obvilin.update.models.Server) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttribute(@Nullable Server Attribute) {
        this.mAttribute = Attribute;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit: right after construction the flags are 0x2,
            // and a setAttribute makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 7, the attribute, changed.
        notifyPropertyChanged(7);
        // Several setAttribute calls before the rebind runs end in one executeBindings, which uses
        // the last Server.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attributeServerName = null;
        app.obvilin.update.models.Server attribute = mAttribute;

        // Mask 0x3 covers both bits, so either a new attribute (0x1) or a full invalidate (0x2)
        // refreshes the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (attribute != null) {
                    // read attribute.serverName
                    attributeServerName = attribute.getServerName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, attributeServerName);
        }
    }
}
