/*
 * Binds a layout's views and keeps five of its text views in step with an observable States
 * object. The public constructor turns the inflated view tree into an array whose slots follow
 * sViewsWithIds, and the private one hands those views to the parent in a fixed order. setState
 * registers the object as observed slot 0, so its property events reach onFieldChange, which
 * records each one as a bit in mDirtyFlags. executeBindings later takes and clears those bits
 * under the lock, calls only the getters whose bits are set, and writes the results to the
 * matching text views; bit 0x40 stands for a full refresh.
 */
package app.obvilin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentConnectedDeolBindingImpl extends FragmentConnectedDeolBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; slots 0 to 5, which the constructor
        // also reads, are not filled from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.obvilin.R.id.ConstrainLayout, 6);
        sViewsWithIds.put(app.obvilin.R.id.ivLogout, 7);
        sViewsWithIds.put(app.obvilin.R.id.tvHeader, 8);
        sViewsWithIds.put(app.obvilin.R.id.ivBackground, 9);
        sViewsWithIds.put(app.obvilin.R.id.llNetwork, 10);
        sViewsWithIds.put(app.obvilin.R.id.textView26, 11);
        sViewsWithIds.put(app.obvilin.R.id.radiogroup, 12);
        sViewsWithIds.put(app.obvilin.R.id.rbAuto, 13);
        sViewsWithIds.put(app.obvilin.R.id.rbEtisalat, 14);
        sViewsWithIds.put(app.obvilin.R.id.rbDu, 15);
        sViewsWithIds.put(app.obvilin.R.id.llStates, 16);
        sViewsWithIds.put(app.obvilin.R.id.textView3, 17);
        sViewsWithIds.put(app.obvilin.R.id.txtpin, 18);
        sViewsWithIds.put(app.obvilin.R.id.view2, 19);
        sViewsWithIds.put(app.obvilin.R.id.textView60, 20);
        sViewsWithIds.put(app.obvilin.R.id.textView6, 21);
        sViewsWithIds.put(app.obvilin.R.id.textView5, 22);
        sViewsWithIds.put(app.obvilin.R.id.textView4, 23);
        sViewsWithIds.put(app.obvilin.R.id.tvStatus, 24);
        sViewsWithIds.put(app.obvilin.R.id.ivConnectDesConnect, 25);
        sViewsWithIds.put(app.obvilin.R.id.textView55, 26);
        sViewsWithIds.put(app.obvilin.R.id.tvExpiryDate, 27);
        sViewsWithIds.put(app.obvilin.R.id.DaysLayout, 28);
        sViewsWithIds.put(app.obvilin.R.id.txtProgress, 29);
        sViewsWithIds.put(app.obvilin.R.id.tvDaysLeft, 30);
        sViewsWithIds.put(app.obvilin.R.id.btnBestLocation, 31);
        sViewsWithIds.put(app.obvilin.R.id.serverImage, 32);
        sViewsWithIds.put(app.obvilin.R.id.serverName, 33);
        sViewsWithIds.put(app.obvilin.R.id.imageView8, 34);
        sViewsWithIds.put(app.obvilin.R.id.llServerName, 35);
        sViewsWithIds.put(app.obvilin.R.id.ivServerLogo, 36);
        sViewsWithIds.put(app.obvilin.R.id.tvServerName, 37);
        sViewsWithIds.put(app.obvilin.R.id.linearLayout5, 38);
        sViewsWithIds.put(app.obvilin.R.id.progressBar, 39);
        sViewsWithIds.put(app.obvilin.R.id.btnConnectDisconnect, 40);
        sViewsWithIds.put(app.obvilin.R.id.tv_LeftDays, 41);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to
     * 0x40; every later read and write of it happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;

    public FragmentConnectedDeolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array length, one more than the highest slot, 41, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentConnectedDeolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed object slots, used by setState as slot 0. Each cast must
        // match the view type at that slot, and the argument order must match the parent
        // constructor; swapping two views of the same type would still compile.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.Button) bindings[40]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[14]
            , (com.haipq.android.flagkit.FlagImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            );
        // Only the root and the five text views that executeBindings writes have their tags
        // cleared; views found through sViewsWithIds keep theirs.
        this.drawer.setTag(null);
        this.tvDownloadSpeed.setTag(null);
        this.tvSessionTime.setTag(null);
        this.tvUploadSpeed.setTag(null);
        this.txtdwnloadvol.setTag(null);
        this.txtuploadvol.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first pass so the five text views get written even if setState is never
        // called, in which case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x40 alone covers every view: each mask in
        // executeBindings (0x61, 0x49, 0x51, 0x45, 0x43) contains it, and no property change sets
        // it.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; the views change on a later pass, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings takes the flags and resets them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is known; for any other id the object is ignored and false tells the
        // caller that this layout has no such variable.
        boolean variableSet = true;
        // variable id of "state"
        if (6 == variableId) {
            setState((app.obvilin.update.models.States) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable app.obvilin.update.models.States State) {
        // Registering first moves the listener from the previous States object to the new one, or
        // drops it for null, so changes to a replaced object no longer mark this binding dirty.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new state rewrites all five text views.
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same id that setVariable checks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object; events for any other slot are reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeState((app.obvilin.update.models.States) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the observed States into one dirty bit: 0 to 0x1, 5 to 0x2, 2 to 0x4,
     * 4 to 0x8, 1 to 0x10, 3 to 0x20. A true result asks for a rebind; unknown ids return false
     * and leave the flags unchanged.
     */
    private boolean onChangeState(app.obvilin.update.models.States State, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // sessionTime
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // downloadVolume
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // uploadedVolume
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // downloadSpeed
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // uploadSpeed
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each text view's mask is its own property bit plus 0x1 and 0x40, so only views whose data
     * changed are rewritten. For a sessionTime change alone dirtyFlags is 0x2: 0x2 & 0x43 is 2,
     * while 0x61, 0x49, 0x51 and 0x45 each give 0, so only getSessionTime is called and only
     * tvSessionTime is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that lands during the rest of
        // this pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when state is null, so the views are then set to null text.
        java.lang.String dataStateUploadSpeed = null;
        java.lang.String dataStateUploadedVolume = null;
        java.lang.String dataStateDownloadSpeed = null;
        java.lang.String dataStateDownloadVolume = null;
        java.lang.String dataStateSessionTime = null;
        // Reading mState once keeps every getter in this pass on the same object even if setState
        // runs meanwhile.
        app.obvilin.update.models.States data = mState;

        // 0x7f is the union of all seven bits, 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read uses the same mask as the setText call for its view below, so a getter
            // runs exactly when its view is written.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read data.state != null
                    boolean dataStateJavaLangObjectNull = (data) != (null);
                // A null state skips the getter and leaves the string null; the same check guards
                // each of the five reads.
                if (dataStateJavaLangObjectNull) {


                    // read data.state.uploadSpeed
                    dataStateUploadSpeed = data.getUploadSpeed();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    // read data.state != null
                    boolean dataStateJavaLangObjectNull = (data) != (null);
                if (dataStateJavaLangObjectNull) {


                    // read data.state.uploadedVolume
                    dataStateUploadedVolume = data.getUploadedVolume();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read data.state != null
                    boolean dataStateJavaLangObjectNull = (data) != (null);
                if (dataStateJavaLangObjectNull) {


                    // read data.state.downloadSpeed
                    dataStateDownloadSpeed = data.getDownloadSpeed();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    // read data.state != null
                    boolean dataStateJavaLangObjectNull = (data) != (null);
                if (dataStateJavaLangObjectNull) {


                    // read data.state.downloadVolume
                    dataStateDownloadVolume = data.getDownloadVolume();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // read data.state != null
                    boolean dataStateJavaLangObjectNull = (data) != (null);
                if (dataStateJavaLangObjectNull) {


                    // read data.state.sessionTime
                    dataStateSessionTime = data.getSessionTime();
                }
            }
        }
        // Writes come after all reads, so each view receives the value gathered above in this
        // pass, or null.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadSpeed, dataStateDownloadSpeed);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSessionTime, dataStateSessionTime);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUploadSpeed, dataStateUploadSpeed);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtdwnloadvol, dataStateDownloadVolume);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtuploadvol, dataStateUploadedVolume);
        }
    }
}
