/*
 * Binds a MoreViewModel to the logout dialog by routing clicks on btnClose and btnLogout to the
 * view model's onClick. Setting the view model or invalidating marks bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the lock; when either
 * bit is set, it wires one shared OnClickListenerImpl to both buttons. The constructor maps five
 * views and ends with invalidateAll, so the first pass sets the listeners even before a view model
 * is set (to null in that case).
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.MoreViewModel;
import com.heapanalytics.android.internal.HeapInternal;

public class DialogLogoutBindingImpl extends DialogLogoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two text views in slots 3 and 4 of the bindings array; the constructor's casts
        // show slots 0 to 2 hold the root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView68, 3);
        sViewsWithIds.put(R.id.textView69, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private DialogLogoutBindingImpl.OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public DialogLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of five views, one for each slot the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.btnClose.setTag(null);
        this.btnLogout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the pending state becomes exactly bit 0x2;
                // executeBindings treats it like 0x1 because it tests the mask 0x3.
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
        // Only the id that setViewmodel also reports through notifyPropertyChanged is accepted;
        // any other id returns false and changes nothing. A value that is not a MoreViewModel
        // throws ClassCastException here.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.MoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.more.MoreViewModel Viewmodel) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mViewmodel after taking the flags, sees the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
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
        // Taking and clearing the flags in one locked step means a setViewmodel during this pass
        // sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DialogLogoutBindingImpl.OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        com.renrato.ui.home.more.MoreViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, so both buttons lose any earlier
                // listener. Otherwise the one cached OnClickListenerImpl is reused and repointed:
                // after setting A and then B, the same instance forwards to B.
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new DialogLogoutBindingImpl.OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so the view model's onClick gets the clicked view
            // as its only way to tell them apart.
            this.btnClose.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btnLogout.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null value, so its result can go straight to
         * setOnClickListener to clear a listener.
         */
        private com.renrato.ui.home.more.MoreViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.MoreViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the click to the analytics capture hook before forwarding it to the view
            // model.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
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
