/*
 * Maps the row_renrato_unique_id views into five slots and hands them to the base class. It
 * accepts a Renrato through setVariable or setRenrato. The dirty flags follow the same pattern as
 * the other rows, but executeBindings only clears them and writes nothing to any view. A stored
 * Renrato therefore never changes what the row displays through this class.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class RowRenratoUniqueIdBindingImpl extends RowRenratoUniqueIdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are fixed for views without binding expressions. Slot 0 is the root, found
        // through its layout tag.
        sViewsWithIds.put(R.id.txtLookFor, 1);
        sViewsWithIds.put(R.id.txtUniqueId, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
    }

    public RowRenratoUniqueIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match indices 0 to 4 in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowRenratoUniqueIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Only the root was located by tag, so its tag is the only one cleared.
        this.cnsSearchingParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It leaves hasPendingBindings true until
                // executeBindings runs.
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
        // Id 4 is routed to setRenrato. Other ids return false.
        if (4 == variableId) {
            setRenrato((com.renrato.data.db.entities.Renrato) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setRenrato(@Nullable com.renrato.data.db.entities.Renrato Renrato) {
        // This only stores the value. It changes no flags, sends no property notification and
        // requests no rebind, so hasPendingBindings is unaffected.
        this.mRenrato = Renrato;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass here, which ends any pending state from
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
