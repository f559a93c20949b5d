/*
 * Shows one More item in the row: its name as text, its icon on imageView9, and a plain View that
 * is hidden only when the name is exactly Logout. setMore and invalidateAll set bits in
 * mDirtyFlags under a lock and queue a rebind; executeBindings clears the mask, reads the item
 * once and applies the three view updates together. Changes inside the More are not observed, so
 * the row refreshes only through those two calls.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.More;

public class RowMoreBindingImpl extends RowMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView10 is located by id into slot 4; the rest come from layout tags: 0 the root, 1
        // imageView9, 2 textView24, 3 the plain View.
        sViewsWithIds.put(R.id.imageView10, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Bit 0x1 marks a new More and 0x2 a full rebind; the all-ones start keeps hasPendingBindings
     * true until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RowMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The plain View has no public field; only executeBindings changes it, through this
        // reference.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.textView24.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x2 alone makes executeBindings redo everything.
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
        // Only id 13 maps to setMore; other ids return false, and a value that is not a More
        // throws ClassCastException.
        if (13 == variableId) {
            setMore((More) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMore(@Nullable More More) {
        this.mMore = More;
        synchronized(this) {
            // Set after the field write, so whichever pass consumes the bit reads the new item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping under the lock keeps a concurrent setMore from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewmodel.name.equals("Logout") ? View.GONE : View.VISIBLE
        int viewmodelLogoutViewVisibleViewGone = 0;
        // viewmodel.icon
        int viewmodelIcon = 0;
        // Nullable: More.name
        java.lang.String viewmodelName = null;
        // viewmodel
        More viewmodel = mMore;
        // viewmodel.name.equals("Logout")
        boolean viewmodelLogout = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null More leaves icon 0 and name null; the name check below then yields false,
                // so the View stays visible.
                if (viewmodel != null) {
                    // read viewmodel.icon
                    viewmodelIcon = viewmodel.getIcon();
                    // read viewmodel.name
                    viewmodelName = viewmodel.getName();
                }

                // read viewmodel.name.equals("Logout")
                viewmodelLogout = (viewmodelName) != null ? viewmodelName.equals("Logout") : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodelLogout) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewmodel.name.equals("Logout") ? View.GONE : View.VISIBLE
                viewmodelLogoutViewVisibleViewGone = ((viewmodelLogout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: the name "Logout" hides mboundView3, while "logout" or any other name keeps it
        // visible, since equals is case-sensitive.
        if ((dirtyFlags & 0x3L) != 0) {
            // The resource id goes to MoreViewModel.DataBindingAdapter.setImageResource unchanged,
            // including 0 when no More is set.
            com.renrato.ui.home.more.MoreViewModel.DataBindingAdapter.setImageResource(this.imageView9, viewmodelIcon);
            this.mboundView3.setVisibility(viewmodelLogoutViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView24, viewmodelName);
        }
    }
}
