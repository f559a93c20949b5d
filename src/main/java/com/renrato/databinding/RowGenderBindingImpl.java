/*
 * Connects a GenderModel to the row_gender views. setModel stores the model, sets dirty bit 0x1
 * and requests a rebind, and invalidateAll sets bit 0x2. On the next bind executeBindings clears
 * the bits under a lock and, if either was set, passes the model to two binding adapters: one sets
 * the check image's visibility and one sets the title text.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowGenderBindingImpl extends RowGenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set so work counts as pending until the first bind clears it.
     */
    private long mDirtyFlags = -1L;

    public RowGenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container at 0, the text at 1 and the image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.imgSelectedGender.setTag(null);
        this.rlGender.setTag(null);
        this.txtGender.setTag(null);
        setRootTag(root);
        // Queues the initial bind so the row is populated even before setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means rebind everything.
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
        // Id 12 is the model variable; any other id returns false.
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
            // OR keeps a pending full invalidation while marking the model changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so updates made during the bind schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.ageGenderSelection.GenderModel model = mModel;
        // 0x3 covers a model change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

            // The model may be null here, and both adapters receive it unchecked.
            com.renrato.ui.auth.ageGenderSelection.BindingAdapterKt.setGenderSelectedVisibility(this.imgSelectedGender, model);
            com.renrato.ui.auth.ageGenderSelection.BindingAdapterKt.setGenderTitle(this.txtGender, model);
        }
    }
}
