/*
 * Binds a Swag to a row layout by copying the swag's name into textView. setSwag stores the swag,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * takes the dirty word and clears it under the instance lock, then reads the name only when either
 * bit is set. The setter, invalidateAll and hasPendingBindings all share mDirtyFlags through that
 * same lock, so a change that arrives during a pass sets a fresh bit and is picked up by the next
 * one.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowSwagBindingImpl extends RowSwagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // circleImageView is found by id and placed in slot 2. The root and textView fill slots 0
        // and 1 through the layout's binding tags, which the constructor then clears with
        // setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circleImageView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending from the moment it exists; the
     * constructor's invalidateAll then narrows the word to 0x2.
     */
    private  long mDirtyFlags = -1L;

    public RowSwagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots in all: the root at 0, textView at 1 and circleImageView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSwagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing them, so any pending 0x1 merges
                // into the full-rebind bit; the 0x3 checks in executeBindings still pass.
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
        // 16 is the only variable id this binding takes; any other id returns false and leaves
        // mSwag untouched.
        if (16 == variableId) {
            setSwag((com.renrato.data.network.responses.Swag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwag(@Nullable com.renrato.data.network.responses.Swag Swag) {
        this.mSwag = Swag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock means a setSwag that lands while
            // views are being written sets its own bit for the next pass, instead of being wiped
            // by this one.
            mDirtyFlags = 0;
        }
        java.lang.String swagName = null;
        com.renrato.data.network.responses.Swag swagInternal = mSwag;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null swag the read is skipped and swagName stays null, so null is what
                // goes to setText.
                if (swagInternal != null) {
                    // read swag.name
                    swagName = swagInternal.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, swagName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): swag
        flag 1 (0x2L): null
    flag mapping end*/
}
