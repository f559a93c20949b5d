/*
 * Keeps the age row's two views in step with an AgeModel through a two-bit dirty mask. setModel
 * ORs in 0x1 and invalidateAll assigns 0x2, and each then calls requestRebind. The scheduled
 * executeBindings takes and clears the mask, and if any bit was set it passes both views and the
 * current model to BindingAdapterKt. Every method that touches the mask does so inside
 * synchronized(this).
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.ui.auth.ageGenderSelection.AgeModel;
import com.renrato.ui.auth.ageGenderSelection.BindingAdapterKt;

public class RowAgeRangeBindingImpl extends RowAgeRangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowAgeRangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the three-slot array is the RelativeLayout root, 1 is the TextView and 2 is
        // the ImageView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));}
    private RowAgeRangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imgSelectedAgeRange.setTag(null);
        this.rlAgeRange.setTag(null);
        this.txtAgeRange.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 so the first pass fills both views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment may drop a pending 0x1, which changes nothing because 0x2 alone
                // triggers the same update of both views.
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
        // 12 is the id that setModel notifies; any other id returns false and changes nothing, and
        // a value that is not an AgeModel fails the cast.
        if (12 == variableId) {
            setModel((AgeModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AgeModel Model) {
        // Example: on a fresh binding with 0x2 still pending, this makes the mask 0x3, and the
        // single pass that follows covers both reasons.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset as one locked step, so a bit set by another thread after this point
            // is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.ageGenderSelection.AgeModel model = mModel;

        // 0x3 covers both bits, and with a mask of 0 neither adapter runs; the adapters get the
        // model as read, null if none was set.
        if ((dirtyFlags & 0x3L) != 0) {
                        BindingAdapterKt.setAgeSelectedVisibility(this.imgSelectedAgeRange, model);
                        BindingAdapterKt.setAgeTitle(this.txtAgeRange, model);
        }
    }
    /**
     * All 64 bits start set, until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
