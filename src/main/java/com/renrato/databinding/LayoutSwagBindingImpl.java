/*
 * Wires the swag card's see-all text to HomeViewModel.onClick. setViewmodel stores the model, sets
 * bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. On either bit, executeBindings
 * points one cached OnClickListenerImpl at the current model and installs it. When no model is
 * set, it installs null instead.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class LayoutSwagBindingImpl extends LayoutSwagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and the list are found by id in slots 2 and 3; the see-all text in slot 1
        // comes from its binding tag.
        sViewsWithIds.put(R.id.textView9, 2);
        sViewsWithIds.put(R.id.rv_swag, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public LayoutSwagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root card, the see-all text, the title and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSwagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root card; its tag and the see-all tag are cleared before the root is
        // linked to this binding.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSwagSeeAll.setTag(null);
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
        // Only variable id 20 is accepted; other ids return false and change nothing.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.HomeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks a new model; invalidateAll uses 0x2, and both fall inside the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a model set during the bind from being
            // lost, because it sets a new bit.
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.HomeViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the listener null, so the see-all text loses its click
                // handler.
                if (viewmodel != null) {
                    // read com.renrato.ui.home.HomeViewModel::onClick
                    viewmodelOnClickListener = ((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Runs on either dirty bit, so a reset or a new model always replaces the old
                // handler.
                this.tvSwagSeeAll.setOnClickListener(viewmodelOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.home.HomeViewModel value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener to clear it. The instance is reused across binds, so only the latest
         * model gets called.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to an analytics capture call first and is then forwarded to the
            // model.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
