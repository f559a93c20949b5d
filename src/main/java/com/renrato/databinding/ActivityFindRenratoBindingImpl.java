/*
 * Maps the views of activity_find_renrato into the binding fields and, on each rebind, sets one
 * click listener on both btnNext and tvSkip. mDirtyFlags holds two bits: 0x1 from setViewmodel and
 * 0x2 from invalidateAll for the first pass; executeBindings reads and clears them together and
 * acts when either is set. The listener object is created once and its target view model is
 * swapped through setValue, so a new view model needs no new allocation. No observable fields are
 * registered, so onFieldChange never asks for a rebind.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dhaval2404.imagepicker.R;

/**
 * Routes clicks on the next and skip views to FindRenratoViewModel.onClick through one shared
 * listener.
 */
public class ActivityFindRenratoBindingImpl extends ActivityFindRenratoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (clRoot, tvSkip, btnNext) are found by binding tag; the rest come from this
        // table, with the entry for slot 6 filling the view field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.renrato.R.id.textView, 5);
        sViewsWithIds.put(2131363319, 6);
        sViewsWithIds.put(com.renrato.R.id.cardView, 7);
        sViewsWithIds.put(com.renrato.R.id.cardView_image, 8);
        sViewsWithIds.put(com.renrato.R.id.tv_available_device, 9);
        sViewsWithIds.put(com.renrato.R.id.rv_available_renrato, 10);
    }
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public ActivityFindRenratoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bindings array size, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFindRenratoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields; the casts must follow the parameter order of the
        // ActivityFindRenratoBinding constructor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        this.btnNext.setTag(null);
        this.clRoot.setTag(null);
        this.tvSkip.setTag(null);
        // Tags the root with this binding so a later lookup by the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Drops any other pending bit; 0x2 alone still passes the 0x3 mask, so the first
                // pass installs the listeners.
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
        // Only id 20 is handled; any other id returns false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.connectionmodule.FindRenratoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.connectionmodule.FindRenratoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so the next pass recomputes the listener for the new
            // view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field of this binding is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means bits set during this pass trigger another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.connectionmodule.FindRenratoViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, and the block below clears the
                // click listeners on both views.
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so onClick tells next from skip only by the view it
            // receives.
            this.btnNext.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.tvSkip.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Static and pointed at one view model at a time through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.connectionmodule.FindRenratoViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.connectionmodule.FindRenratoViewModel value) {
            this.value = value;
            // Returns null for a null view model, so setting that result removes the listener
            // instead of leaving one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to an analytics capture hook before forwarding it to the view
            // model.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
