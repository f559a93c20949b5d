/*
 * Concrete binding for the searching row. The constructor maps views into four slots, passes them
 * to the parent and requests a first rebind. The dirty flag is set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings, which writes to no view. setRenrato stores
 * its value without marking anything dirty.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowSearchingRenratoItemBindingImpl extends RowSearchingRenratoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; the three id-mapped views take slots 1 to 3.
        sViewsWithIds.put(R.id.cardView12, 1);
        sViewsWithIds.put(R.id.textView132, 2);
        sViewsWithIds.put(R.id.viewSeparatorRenratoSearching, 3);
    }

    public RowSearchingRenratoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSearchingRenratoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the root view's tag before setRootTag attaches this binding to it.
        this.cnsSearchingParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction, this is the only method that makes the flag nonzero.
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
        // Any other id returns false, telling the caller the variable was not applied.
        if (4 == variableId) {
            setRenrato((com.renrato.data.db.entities.Renrato) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRenrato(@Nullable com.renrato.data.db.entities.Renrato Renrato) {
        // Stored only. No dirty bit or property notification follows, so listeners on the renrato
        // property are not told of the change.
        this.mRenrato = Renrato;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, which makes hasPendingBindings false
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
