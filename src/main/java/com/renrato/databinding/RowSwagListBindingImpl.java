/*
 * Fills the RowSwagListBinding view handles from the inflated card layout and accepts the Swag
 * variable, but puts no data into any view. The id table gives each view a fixed slot, and the
 * private constructor casts those slots into the parent's fields. executeBindings only clears
 * mDirtyFlags. setSwag stores the value without setting a dirty bit, sending a property change or
 * requesting a rebind.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class RowSwagListBindingImpl extends RowSwagListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve ids map to slots 1 through 12. Slot 0 is the root card, which makes the 13 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_card, 1);
        sViewsWithIds.put(R.id.textView62, 2);
        sViewsWithIds.put(R.id.textView63, 3);
        sViewsWithIds.put(R.id.textView64, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.view12, 6);
        sViewsWithIds.put(R.id.textView65, 7);
        sViewsWithIds.put(R.id.textView66, 8);
        sViewsWithIds.put(R.id.imageView10, 9);
        sViewsWithIds.put(R.id.circleImageView3, 10);
        sViewsWithIds.put(R.id.circleImageView4, 11);
        sViewsWithIds.put(R.id.circleImageView5, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    private  long mDirtyFlags = -1L;

    public RowSwagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RowSwagListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers come from the id table: for example, category_card in slot 1 becomes
        // shapeableImageView and view12 comes from slot 6. The table and these casts have to
        // change together.
        super(bindingComponent, root, 0
            , (com.renrato.customviews.CircleImageView) bindings[10]
            , (com.renrato.customviews.CircleImageView) bindings[11]
            , (com.renrato.customviews.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, and in this class that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true from this point until executeBindings zeroes the
                // word.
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
        // Id 16 is the same Swag variable id that RowSwagBindingImpl accepts; any other id returns
        // false.
        if (16 == variableId) {
            setSwag((com.renrato.data.network.responses.Swag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwag(@Nullable com.renrato.data.network.responses.Swag Swag) {
        // Stores the swag for getSwag only, so mDirtyFlags and the views stay as they were.
        this.mSwag = Swag;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole pass, since no view reads mSwag.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): swag
        flag 1 (0x2L): null
    flag mapping end*/
}
