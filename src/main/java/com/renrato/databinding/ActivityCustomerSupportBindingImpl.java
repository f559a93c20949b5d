/*
 * Wires the customer support views to a CustomerSupportViewModel: three image views and three text
 * views share one click listener that forwards to the model's onClick. No observable values are
 * watched, so a rebind is triggered only by setViewmodel or invalidateAll. executeBindings then
 * creates or reuses the single OnClickListenerImpl, points it at the current model and sets it on
 * the six views.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivityCustomerSupportBindingImpl extends ActivityCustomerSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten views are found by id, in slots 7 to 16; slots 0 to 6 hold the root and the six
        // views that receive the click listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(com.renrato.R.id.textView70, 9);
        sViewsWithIds.put(com.renrato.R.id.textView71, 10);
        sViewsWithIds.put(com.renrato.R.id.editText4, 11);
        sViewsWithIds.put(com.renrato.R.id.cardView7, 12);
        sViewsWithIds.put(com.renrato.R.id.textView72, 13);
        sViewsWithIds.put(com.renrato.R.id.imageView10, 14);
        sViewsWithIds.put(com.renrato.R.id.imageView13, 15);
        sViewsWithIds.put(com.renrato.R.id.imageView14, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings returns 17 slots, indices 0 to 16.
     */
    public ActivityCustomerSupportBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed up, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the six clickable views and the root before the binding is stored on
        // the root.
        this.imageView20.setTag(null);
        this.imageView22.setTag(null);
        this.imageView23.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView73.setTag(null);
        this.textView76.setTag(null);
        this.textView77.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 mask, so a full invalidate reattaches the
                // listeners even when no model is set.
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
        // 20 is the only accepted variable id, matching notifyPropertyChanged in setViewmodel;
        // other ids return false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.help.CustomerSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 so the next pass rebuilds the listener for the new model.
     */
    public void setViewmodel(@Nullable com.renrato.ui.home.more.help.CustomerSupportViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because there are no observed fields to report.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.more.help.CustomerSupportViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;

        // With a null model the listener stays null, so the six views lose any previous click
        // listener. Otherwise one listener instance is created on first use and reused after that,
        // with setValue repointing it at the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views get the same instance, so they all route to one onClick.
            this.imageView20.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.imageView22.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.imageView23.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.textView73.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.textView76.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.textView77.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the click is forwarded to; it is replaced on every bind pass that has a model.
         */
        private com.renrato.ui.home.more.help.CustomerSupportViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes first to HeapInternal's capture hook and then to the model. Every one
            // of the six views reaches the same onClick, so the View argument is all that tells
            // them apart.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }

        /**
         * Returns null for a null model, so no listener is installed; otherwise it returns this,
         * ready for setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.help.CustomerSupportViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
