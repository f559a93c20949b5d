/*
 * Concrete binding for the friend search row that turns the viewmodel's first and last name into
 * one line of text. setViewmodel stores the friend, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags, then
 * rewrites textView75 when either bit is set. The constructor ends with invalidateAll, so the text
 * is filled on the first rebind even before any friend is set.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowSearchFriendBindingImpl extends RowSearchFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id. The text view and root are found through binding
        // tags, giving three slots in all.
        sViewsWithIds.put(R.id.circleImageView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowSearchFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowSearchFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept here because the parent declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate these views during mapping; setRootTag then attaches this
        // binding to root.
        this.textView75.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.data.network.responses.Friend) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.data.network.responses.Friend Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // ORed so that a pending invalidateAll bit is kept alongside this one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's viewmodel property before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags under the lock. A setter that runs during the rebind sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.data.network.responses.Friend viewmodel = mViewmodel;
        java.lang.String viewmodelFirstName = null;
        java.lang.String viewmodelLastName = null;
        java.lang.String viewmodelLastNameViewmodelFirstNameJavaLangStringTextView75AndroidStringFirstNameAndLastName = null;

        // Mask 0x3 covers both the viewmodel bit and the invalidateAll bit, so either one triggers
        // recomputing the name. For example, first name Ann and last name Lee give Ann Lee.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewmodel both names stay null, and the concatenation below yields
                // the text null null.
                if (viewmodel != null) {
                    // read viewmodel.first_name
                    viewmodelFirstName = viewmodel.getFirst_name();
                    // read viewmodel.last_name
                    viewmodelLastName = viewmodel.getLast_name();
                }


                // read ((viewmodel.first_name) + (" ")) + (viewmodel.last_name)
                viewmodelLastNameViewmodelFirstNameJavaLangStringTextView75AndroidStringFirstNameAndLastName = ((viewmodelFirstName) + (" ")) + (viewmodelLastName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses TextViewBindingAdapter so that text equal to what the view already shows is not
            // set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView75, viewmodelLastNameViewmodelFirstNameJavaLangStringTextView75AndroidStringFirstNameAndLastName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
