/*
 * Concrete binding for the retry row. The constructor maps the inflated tree into a four-slot
 * array, hands the typed views to the abstract parent and schedules a first rebind. A single
 * dirty-flag word tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without touching any view. setRenrato only stores the value, so
 * changing it never marks the binding dirty or updates the layout.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowRetrySearchRenratoItemBindingImpl extends RowRetrySearchRenratoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root
        // ConstraintLayout, which is why the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardRetryIconParent, 1);
        sViewsWithIds.put(R.id.txtRetrySearch, 2);
        sViewsWithIds.put(R.id.btnRetryRenratoSearch, 3);
    }

    public RowRetrySearchRenratoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the array size: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowRetrySearchRenratoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so each cast picks the slot given in the static
        // map. For example, the Button comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root view's tag; setRootTag then stores this binding on root so a later bind
        // call on the same view can find it.
        this.cnsRetryParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value from the field
                // initializer. Any nonzero value makes hasPendingBindings return true until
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
        // Only variable id 4 (renrato) is declared; any other id returns false so the caller knows
        // it was not applied.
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
        // Only the field changes: no dirty bit, notifyPropertyChanged or rebind follows, and
        // executeBindings reads nothing from it.
        this.mRenrato = Renrato;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; there are no bound values to write to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
