/*
 * Concrete splash binding that locates the layout's views once. On each rebind it routes clicks on
 * the Apple, email, Facebook and Google sign-in targets to AuthViewModel.onClick. State lives in
 * one dirty-flag word guarded by the object's monitor. setViewmodel and invalidateAll set bits and
 * request a rebind. executeBindings copies and clears the word, then installs the shared
 * OnClickListenerImpl, or a null listener when no view model is set.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the 15-entry bindings array. Slots 0–4 are not listed
        // here; they hold the root and the four click targets, the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgSplashBackground, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.view_login_left, 8);
        sViewsWithIds.put(R.id.view_login_right, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(R.id.email, 12);
        sViewsWithIds.put(R.id.fb, 13);
        sViewsWithIds.put(R.id.group_login, 14);
    }
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills 15 slots, indices 0–14, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the id table, for example imgSplashBackground
        // from slot 5 and imageView from slot 6. The 0 says no local fields are observed, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Removes whatever tag the layout put on these views once they have been mapped.
        this.btnSignInWithApple.setTag(null);
        this.clRoot.setTag(null);
        this.ibLoginEmail.setTag(null);
        this.ibLoginFacebook.setTag(null);
        this.ibLoginGoogle.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Field initializers have already set the word to all ones. This replaces it with 0x2, so
        // the first pass runs the listener block even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending 0x1 bit is dropped. This loses nothing,
                // because 0x2 alone still passes the 0x3 mask in executeBindings.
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
        // Variable id 20 is the only one accepted. For any other id the method returns false and
        // nothing changes.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.auth.AuthViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty. It is set under the same lock executeBindings
            // uses, so a bit set during a pass stays for the next one.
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
            // Snapshot and reset under the lock. Example: after setViewmodel alone the copy is
            // 0x1, and 0x1 & 0x3 is nonzero, so the listeners are rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.AuthViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model the local stays null, and the four views below lose their
                // listener.
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four targets share one listener instance, and the tapped view is passed on to
            // AuthViewModel.onClick.
            this.btnSignInWithApple.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ibLoginEmail.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ibLoginFacebook.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ibLoginGoogle.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current view model, overwritten in place on each rebind.
         */
        private com.renrato.ui.auth.AuthViewModel value;
        /**
         * Returns this only for a non-null value, so the result can be used directly as the
         * listener, or as null when there is no view model.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.auth.AuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) 
        {
        // Reports the click to HeapInternal first, then forwards the same view to the view model.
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
