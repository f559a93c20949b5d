/*
 * Shows the videos card in two states driven by the view model's isFacebookLoggedIn LiveData: when
 * logged in it shows the list and the see-all text, otherwise the login button and a message text.
 * The LiveData is observed as local field 0, and a change to it sets bit 0x1 through
 * onFieldChange, while setViewmodel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * recomputes visibilities on any of the three bits but rebuilds the shared click listener only on
 * 0x2 or 0x4. Observing the LiveData needs a lifecycle owner set on the binding.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class LayoutVideosBindingImpl extends LayoutVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 5; the other views come from binding tags.
        sViewsWithIds.put(R.id.textView9, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public LayoutVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are the root card, the see-all text, the list, the message text, the button
        // and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateLiveDataRegistration uses for
        // isFacebookLoggedIn.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.btnFbLogin.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rvVideo.setTag(null);
        this.textView79.setTag(null);
        this.tvVideoSeeAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone triggers both the visibility pass and the listener pass, since it
                // falls inside both masks, 0x7 and 0x6.
                mDirtyFlags = 0x4L;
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
        // Only variable id 20 is accepted; other ids return false.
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
            // Bit 0x2 marks a new model, which refreshes both the listener and the LiveData
            // registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFacebookLoggedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFacebookLoggedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFacebookLoggedIn, int fieldId) {
        // Only field id 0 marks the LiveData dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives during the bind from
            // being lost.
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.HomeViewModel viewmodel = mViewmodel;
        int visibleWhenLoggedIn = 0;
        boolean viewmodelFacebookLoggedInGetValue = false;
        int goneWhenLoggedIn = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelFacebookLoggedIn = null;
        OnClickListenerImpl viewmodelOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Rebuilds the listener only for a new model or a full reset; a LiveData change alone
            // keeps the installed handler.
            if((dirtyFlags & 0x6L) != 0) {
                if (viewmodel != null) {
                    // read com.renrato.ui.home.HomeViewModel::onClick
                    viewmodelOnClickListener = ((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
            }


                if (viewmodel != null) {
                    // read viewmodel.isFacebookLoggedIn
                    viewmodelFacebookLoggedIn = viewmodel.isFacebookLoggedIn();
                }
                // Re-registering on every pass moves the observer to the current model's LiveData;
                // with a null model it drops the old observer.
                updateLiveDataRegistration(0, viewmodelFacebookLoggedIn);


                // read viewmodel.isFacebookLoggedIn.getValue()
                viewmodelFacebookLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFacebookLoggedIn != null ? viewmodelFacebookLoggedIn.getValue() : null);
            // The 0x8 to 0x40 bits record the chosen branch in the local copy only, following the
            // flag mapping.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelFacebookLoggedInGetValue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewmodel.isFacebookLoggedIn.getValue() ? View.VISIBLE : View.GONE
                visibleWhenLoggedIn = ((viewmodelFacebookLoggedInGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.isFacebookLoggedIn.getValue() ? View.GONE : View.VISIBLE
                goneWhenLoggedIn = ((viewmodelFacebookLoggedInGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a value of true makes the list and see-all VISIBLE and the login button and
        // message GONE. False, a null value or a null model (safeUnbox yields false) gives the
        // reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnFbLogin.setVisibility(goneWhenLoggedIn);
            this.rvVideo.setVisibility(visibleWhenLoggedIn);
            this.textView79.setVisibility(goneWhenLoggedIn);
            this.tvVideoSeeAll.setVisibility(visibleWhenLoggedIn);
        }
        // The login button and the see-all text share one listener; with no model it is null and
        // their clicks are removed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnFbLogin.setOnClickListener(viewmodelOnClickListener);
            this.tvVideoSeeAll.setOnClickListener(viewmodelOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.home.HomeViewModel value;
        /**
         * Returns null for a null value, so clearing the model also clears the click handlers; the
         * one instance is reused and always calls the latest model.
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
        flag 0 (0x1L): viewmodel.isFacebookLoggedIn
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.isFacebookLoggedIn.getValue() false
        flag 4 (0x10L): viewmodel.isFacebookLoggedIn.getValue() true
        flag 5 (0x20L): viewmodel.isFacebookLoggedIn.getValue() false
        flag 6 (0x40L): viewmodel.isFacebookLoggedIn.getValue() true
    flag mapping end*/
}
