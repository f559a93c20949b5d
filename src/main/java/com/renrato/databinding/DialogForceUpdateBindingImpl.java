/*
 * Binds the force-update dialog layout to an AndroidForceUpdateConfig and copies its title and
 * release note into two text views. The constructor first fills a fixed bindings array from the
 * inflated view tree. It then calls invalidateAll, which marks everything dirty and schedules a
 * rebind. setAndroidForceUpdate sets its own dirty bit and also requests a rebind. executeBindings
 * later copies and clears the flags under the lock and writes the text views.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renrato.R;
import com.renrato.data.network.responses.AndroidForceUpdateConfig;

public class DialogForceUpdateBindingImpl extends com.renrato.databinding.DialogForceUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array filled by mapBindings. Slots 3 to 8
        // match the casts in the private constructor. Slot 0 is the root, and slots 1 and 2 are
        // the two text views whose tags the constructor clears.
        sViewsWithIds.put(2131362023, 3);
        sViewsWithIds.put(R.id.cardView11, 4);
        sViewsWithIds.put(2131362339, 5);
        sViewsWithIds.put(R.id.constraintLayout7, 6);
        sViewsWithIds.put(2131361964, 7);
        sViewsWithIds.put(2131361963, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogForceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 gives one slot for each index 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogForceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView123.setTag(null);
        this.txtReleaseNote.setTag(null);
        // setRootTag stores this binding on the root view, so the root can be traced back to this
        // binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit and queues the first pass,
        // so the views are filled even if no config is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so earlier bits are dropped. 0x2 alone still passes
                // the 0x3 mask in executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit just set by another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id this layout accepts. Any other id returns false so the
        // caller knows the value was not applied.
        if (1 == variableId) {
            setAndroidForceUpdate((AndroidForceUpdateConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAndroidForceUpdate(@Nullable AndroidForceUpdateConfig AndroidForceUpdate) {
        this.mAndroidForceUpdate = AndroidForceUpdate;
        synchronized(this) {
            // Bit 0x1 records that the config changed. notifyPropertyChanged tells listeners about
            // the bindable, and requestRebind schedules executeBindings instead of running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Reading and clearing the flags in one locked step means a change that arrives during
            // this pass sets a fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidForceUpdateForceUpdateTitle = null;
        com.renrato.data.network.responses.AndroidForceUpdateConfig androidForceUpdate = mAndroidForceUpdate;
        java.lang.String androidForceUpdateReleaseNote = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null config leaves both strings null, so both text views are set to null text.
                if (androidForceUpdate != null) {
                    // read androidForceUpdate.forceUpdateTitle
                    androidForceUpdateForceUpdateTitle = androidForceUpdate.getForceUpdateTitle();
                    // read androidForceUpdate.releaseNote
                    androidForceUpdateReleaseNote = androidForceUpdate.getReleaseNote();
                }
        }
        // Both bits share one mask, so a new config and a full invalidate take the same path.
        // Example: the constructor leaves 0x2, and 0x2 & 0x3 = 0x2 is nonzero, so both texts are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textView123, androidForceUpdateForceUpdateTitle);
            TextViewBindingAdapter.setText(this.txtReleaseNote, androidForceUpdateReleaseNote);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): androidForceUpdate
        flag 1 (0x2L): null
    flag mapping end*/
}
