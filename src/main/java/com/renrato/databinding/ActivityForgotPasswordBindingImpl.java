/*
 * Implements the forgot-password binding by keeping a bit set of dirty flags, observing three
 * LiveData values of the AuthViewModel and, on each rebind pass, copying them onto the views.
 * Setting the viewmodel, calling invalidateAll or a LiveData change sets bits in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and touches only the views
 * whose inputs are flagged. Data also flows back: the text watcher installed on the first pass
 * pushes each edit in the email field into viewmodel.email. The send button and back arrow share
 * one click listener that forwards to the viewmodel's onClick.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5–9 of the bindings array; slots 0–4 hold the views that carry
     * binding expressions and are not listed in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // listeners
    @Nullable
    private com.renrato.databinding.ActivityForgotPasswordBindingImpl.OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editText and copies the current text into viewmodel.email.
        // When the viewmodel or its email LiveData is null, the edit is simply not stored. Setting
        // the value notifies the observer in slot 0, which flags 0x1 and re-applies the text on
        // the next pass.
        @Override
        public void onChange() {
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail1 = null;
            // viewmodel
            com.renrato.ui.auth.AuthViewModel viewmodel = mViewmodel;
            // callbackArg_0
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEmail1 = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail1) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, which is where
                    // text watcher callbacks run.
                    viewmodelEmail1.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: one slot per captured view, indices 0–9 as cast in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields reserve slots 0, 1 and 2 for email, emailError and isEnabled, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Clears the tags of the slot 0–4 views once they are captured; setRootTag then marks the
        // root with this binding.
        this.btnSendForgotPassword.setTag(null);
        this.clRoot.setTag(null);
        this.editText.setTag(null);
        this.ivBack.setTag(null);
        this.textInputLayout2.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x10 and schedules the first pass, which reads
        // every input and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x10, so this single bit forces a full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is, between a change and the pass that consumes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id this binding maps to the viewmodel; any other id leaves state
        // unchanged and returns false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.auth.AuthViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is part of every viewmodel-derived mask (0x18, 0x19, 0x1a, 0x1c), so a new
            // viewmodel causes all its LiveData to be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only fieldId 0 counts as a change here; any other id is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmailError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnabled(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears it under the same lock the setters use, so a change
        // arriving mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelEmailError = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelEmailErrorGetValue = 0;
        java.lang.Boolean viewmodelIsEnabledGetValue = null;
        java.lang.String viewmodelEmailGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsEnabledGetValue = false;
        com.renrato.ui.auth.AuthViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        boolean viewmodelEmailErrorJavaLangObjectNull = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelEmailError2 = null;
        com.renrato.databinding.ActivityForgotPasswordBindingImpl.OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListenerOrNull = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelIsEnabled1 = null;



        // 0x1f covers flags 0–4. For example, an email change alone gives dirtyFlags 0x1, which
        // matches 0x19 below but not 0x18, 0x1a or 0x1c, so only the email text is re-read and
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // One listener object is created and then reused, and setValue returns it. A
                    // null viewmodel skips this branch, leaving the local null so both views get a
                    // null listener.
                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        viewmodelOnClickAndroidViewViewOnClickListenerOrNull = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new com.renrato.databinding.ActivityForgotPasswordBindingImpl.OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    // Registers slot 0 for this LiveData, replacing any earlier one; with a null
                    // viewmodel it registers null and observation stops. LiveData updates only
                    // arrive once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewmodelEmail);


                    if (viewmodelEmail != null) {
                        // read viewmodel.email.getValue()
                        viewmodelEmailGetValue = viewmodelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.emailError
                        viewmodelEmailError2 = viewmodel.getEmailError();
                    }
                    updateLiveDataRegistration(1, viewmodelEmailError2);


                    if (viewmodelEmailError2 != null) {
                        // read viewmodel.emailError.getValue()
                        viewmodelEmailError = viewmodelEmailError2.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emailError.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelEmailErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmailError);

                    // A null error id later yields an empty string, rather than calling getString
                    // on safeUnbox's default of 0.
                    viewmodelEmailErrorJavaLangObjectNull = (viewmodelEmailError) == (null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodelEmailErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.isEnabled
                        viewmodelIsEnabled1 = viewmodel.isEnabled();
                    }
                    updateLiveDataRegistration(2, viewmodelIsEnabled1);


                    // A null viewmodel, null LiveData or null value all end as false through
                    // safeUnbox, which leaves the send button disabled.
                    if (viewmodelIsEnabled1 != null) {
                        // read viewmodel.isEnabled.getValue()
                        viewmodelIsEnabledGetValue = viewmodelIsEnabled1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEnabledGetValue);
            }
        }
        // batch finished
        java.lang.String viewmodelEmailErrorGetRootGetContextGetStringAndroidxDatabi = null;
        // emailError holds a string resource id: a non-null id is resolved through the root view's
        // context, and null becomes an empty string.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read (viewmodel.emailError.getValue()) == (null) ? "" : (getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emailError.getValue())))
                viewmodelEmailErrorGetRootGetContextGetStringAndroidxDatabi = viewmodelEmailErrorJavaLangObjectNull ? "" : ((getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxViewmodelEmailErrorGetValue)));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The send button and back arrow get the same listener, so the viewmodel's onClick
            // must tell them apart by the view it receives.
            this.btnSendForgotPassword.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerOrNull);
            this.ivBack.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListenerOrNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnSendForgotPassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on an email or viewmodel change, including the echo of the user's own typing
            // after the inverse listener has set the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Masked by 0x10 alone, which only invalidateAll sets, so the watcher is installed on
            // the first pass and after a full invalidation, not on every email change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives an empty string when there is no error; how the layout shows that is
            // decided inside setErrorMessage.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout2, viewmodelEmailErrorGetRootGetContextGetStringAndroidxDatabi);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.auth.AuthViewModel value;
        /**
         * Returns null for a null viewmodel, so the caller clears the views' listeners instead of
         * keeping one that would dispatch to null.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.auth.AuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Hands the click to a capture hook before forwarding it to the viewmodel.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.email
        flag 1 (0x2L): viewmodel.emailError
        flag 2 (0x4L): viewmodel.isEnabled
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.emailError.getValue() == null ? "" : getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emailError.getValue()))
        flag 6 (0x40L): viewmodel.emailError.getValue() == null ? "" : getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.emailError.getValue()))
    flag mapping end*/
}
