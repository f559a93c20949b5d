/*
 * Connects a GenderModel to the edit-profile gender row. setModel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings clears the bits under a
 * lock and, when either was set, hands the model to the edit-profile binding adapters, which set
 * the check image's visibility and the title text.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowGenderEditProfileBindingImpl extends RowGenderEditProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits set at first, so hasPendingBindings is true until the first bind runs.
     */
    private long mDirtyFlags = -1L;

    public RowGenderEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the RelativeLayout root, slot 1 the text and slot 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowGenderEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imgSelectedGenderEditProfile.setTag(null);
        this.rlGenderEditProfile.setTag(null);
        this.txtGenderEditProfiler.setTag(null);
        setRootTag(root);
        // Queues an initial bind so the adapters run even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, the full-rebind bit.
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
        // Variable id 12 selects the model; other ids are rejected with false.
        if (12 == variableId) {
            setModel((com.renrato.ui.auth.ageGenderSelection.GenderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.renrato.ui.auth.ageGenderSelection.GenderModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, keeping any pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12 before the rebind is queued.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means no update is lost if setModel
            // runs concurrently.
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.ageGenderSelection.GenderModel model = mModel;
        // Runs for a model change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // Adapters from the myaccount package are used here, not the ones used by
            // RowGenderBindingImpl; both receive a possibly null model.
            com.renrato.ui.home.more.myaccount.BindingAdapterEditProfileKt.setGenderSelectedVisibilityEditProfile(this.imgSelectedGenderEditProfile, model);
            com.renrato.ui.home.more.myaccount.BindingAdapterEditProfileKt.setGenderTitleEditProfile(this.txtGenderEditProfiler, model);
        }
    }
}
