/*
 * Drives the edit-profile age row from an AgeModel using a two-bit dirty mask. setModel ORs in 0x1
 * and invalidateAll assigns 0x2, and both then request a rebind. executeBindings later swaps the
 * mask for 0 under the lock. When either bit was set, it passes the image view and text view
 * together with the model to BindingAdapterEditProfileKt. hasPendingBindings answers from the same
 * mask.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.ui.auth.ageGenderSelection.AgeModel;
import com.renrato.ui.home.more.myaccount.BindingAdapterEditProfileKt;

public class RowAgeRangeEditProfileBindingImpl extends RowAgeRangeEditProfileBinding {

    /**
     * There is no include table and no id table, so mapBindings relies only on the view tags to
     * fill the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowAgeRangeEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the RelativeLayout root, slot 1 the TextView and slot 2 the ImageView,
        // as the casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowAgeRangeEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.imgSelectedAgeRangeEditProfile.setTag(null);
        this.rlAgeRangeEditProfile.setTag(null);
        this.txtAgeRangeEditProfiler.setTag(null);
        setRootTag(root);;
        // Starts with a mask of 0x2, so the first executeBindings updates both views even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the mask; setModel or invalidateAll makes it
            // true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12, the one setModel announces, is accepted; anything else returns false.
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
        mModel = Model;
        synchronized(this) {
                // OR keeps a pending 0x2: after construction the mask goes from 0x2 to 0x3, and
                // one pass serves both.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registered 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock means a setModel racing with this pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.ageGenderSelection.AgeModel model = mModel;

        // Either bit refreshes both views; the model goes to the adapters unchanged, null if it
        // was never set.
        if ((dirtyFlags & 0x3L) != 0) {
                        BindingAdapterEditProfileKt.setAgeSelectedVisibilityEditProfile(this.imgSelectedAgeRangeEditProfile, model);
                        BindingAdapterEditProfileKt.setAgeTitleEditProfile(this.txtAgeRangeEditProfiler, model);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
