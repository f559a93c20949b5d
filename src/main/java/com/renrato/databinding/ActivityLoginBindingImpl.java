/*
 * Binds the login screen's views to a LoginViewModel in both directions. Changes to the model
 * reference and to its five LiveData fields set bits in mDirtyFlags, and requestRebind leads to
 * executeBindings. That method takes a snapshot of the bits, clears them and refreshes only the
 * views whose masks match. Typing in either edit text runs an inverse listener that writes the
 * text back into the model's email or password LiveData, which marks that field dirty again.
 * Clicks on the login button and three image views all reach the model's single onClick through
 * one reusable listener stub.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.LoginViewModel;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * Receives every view reference through the superclass constructor and keeps the dirty-flag
 * bookkeeping for them here.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slots 9 to 17 in the
        // bindings array; slots 0 to 8 are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.view3, 14);
        sViewsWithIds.put(R.id.textView5, 15);
        sViewsWithIds.put(R.id.textView6, 16);
        // The progress bar's id comes from a library's R class rather than the app's own R.
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 17);
    }
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the email field's text changes: it reads the current text and stores it in
        // viewmodel.email. Nothing is written while the model or its email LiveData is null, so
        // text typed before setViewmodel reaches no model.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.getValue()
            //         is viewmodel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.email
                viewmodelEmail = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {
                    // viewmodel.email.setValue((java.lang.String) callbackArg_0)
                    viewmodelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but from editText2 into viewmodel.password.
     */
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.getValue()
            //         is viewmodel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            // viewmodel != null
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {
                // viewmodel.password
                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {
                    // viewmodel.password.setValue((java.lang.String) callbackArg_0)
                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // ORed dirty flags, one bit per observed field
    private long mDirtyFlags = -1L;

    /**
     * Maps 18 view slots (indices 0 to 17) of the inflated root and hands the array to the private
     * constructor.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching registration ids 0 to 4 in
        // executeBindings; each cast takes the view at its slot.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.btnLogin.setTag(null);
        this.clRoot.setTag(null);
        this.editText.setTag(null);
        // editText2, the password field bound to viewmodel.password, is the only mapped view given
        // a non-null tag.
        this.editText2.setTag("heapIgnore");
        this.ivBack.setTag(null);
        this.ivForgotPassword.setTag(null);
        this.ivSignup.setTag(null);
        this.tilEmail.setTag(null);
        this.tilPassword.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills all views and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. It lies inside every mask tested in the first
                // block of executeBindings (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), and it is the
                // only bit that gates the text-watcher setup.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are stale, including one left by a change that arrived
            // during a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted, the same id setViewmodel reports through
        // notifyPropertyChanged; any other id returns false and leaves the binding unchanged. A
        // non-LoginViewModel object under id 20 fails the cast with ClassCastException.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.auth.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.auth.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x20 lies in every first-block mask, so a new model refreshes every bound attribute
            // and re-registers all five LiveData observers. Lacking 0x40, it does not reinstall
            // the text watchers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 email, 1 emailError, 2
        // isEnabled, 3 passwordError, 4 password. The handlers set bit 0x1, 0x2, 0x4, 0x8 or 0x10
        // in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsEnabled((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown id reports no change.
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the field dirty and returns true; the four
        // handlers below follow the same rule.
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
    private boolean onChangeViewmodelPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change that arrives while views are being
        // updated ORs its bit into the fresh zero. That bit then survives for the next pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        java.lang.String viewmodelEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelEmailError = null;
        java.lang.Integer viewmodelEmailErrorGetValue = null;
        boolean viewmodelEmailErrorNull = false;
        java.lang.String stringViewmodelEmailErrorGetValue = null;
        java.lang.String viewmodelEmailErrorNullStringViewmodelEmailErrorGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelIsEnabled = null;
        boolean viewmodelIsEnabledSafeUnboxViewmodelIsEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelPasswordError = null;
        java.lang.Integer viewmodelPasswordErrorGetValue = null;
        boolean viewmodelPasswordErrorNull = false;
        java.lang.String stringViewmodelPasswordErrorGetValue = null;
        java.lang.String viewmodelPasswordErrorNullStringViewmodelPasswordErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelPasswordGetValue = null;
        // The model is read once into a local, so every branch in this pass sees the same
        // instance.
        com.renrato.ui.auth.LoginViewModel viewmodel = mViewmodel;

        // 0x7f covers the seven input bits; the derived bits 0x80 to 0x400 are only set inside
        // this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x60L) != 0) {

                // The stub is created once and reused, and setValue points it at the current
                // model. When the model is null the local stays null, so the four click listeners
                // are removed below.
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
            }
            // Example: typing an email sets 0x1. Since 0x1 & 0x61 is nonzero, only this branch
            // re-reads email and editText gets its text set again, while masks 0x60, 0x62, 0x64,
            // 0x68 and 0x70 all miss.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.email
                    viewmodelEmail = viewmodel.getEmail();
                }
                // Registration runs even when the model is null, so slot 0 is re-pointed and a
                // LiveData from an earlier model no longer drives this binding.
                updateLiveDataRegistration(0, viewmodelEmail);


                if (viewmodelEmail != null) {
                    // read viewmodel.email.getValue()
                    viewmodelEmailGetValue = viewmodelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.emailError
                    viewmodelEmailError = viewmodel.getEmailError();
                }
                updateLiveDataRegistration(1, viewmodelEmailError);


                if (viewmodelEmailError != null) {
                    // read viewmodel.emailError.getValue()
                    viewmodelEmailErrorGetValue = viewmodelEmailError.getValue();
                }


                // read viewmodel.emailError.getValue() == null
                viewmodelEmailErrorNull = (viewmodelEmailErrorGetValue) == (null);
                // The null check picks a derived bit: 0x100 when emailError holds no value, 0x80
                // when it holds a resource id that is looked up as a string below.
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewmodelEmailErrorNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // A missing model, LiveData or value all become false through safeUnbox, which leaves
            // the login button disabled.
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewmodel.isEnabled
                viewmodelIsEnabled = viewmodel != null ? viewmodel.isEnabled() : null;

                updateLiveDataRegistration(2, viewmodelIsEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isEnabled.getValue())
                viewmodelIsEnabledSafeUnboxViewmodelIsEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsEnabled != null ? viewmodelIsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.passwordError
                    viewmodelPasswordError = viewmodel.getPasswordError();
                }
                updateLiveDataRegistration(3, viewmodelPasswordError);


                if (viewmodelPasswordError != null) {
                    // read viewmodel.passwordError.getValue()
                    viewmodelPasswordErrorGetValue = viewmodelPasswordError.getValue();
                }


                // read viewmodel.passwordError.getValue() == null
                viewmodelPasswordErrorNull = (viewmodelPasswordErrorGetValue) == (null);
                // Same split as for the email error: 0x400 for no value, 0x200 for a resource id
                // to resolve.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewmodelPasswordErrorNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateLiveDataRegistration(4, viewmodelPassword);


                if (viewmodelPassword != null) {
                    // read viewmodel.password.getValue()
                    viewmodelPasswordGetValue = viewmodelPassword.getValue();
                }
            }
        }
        // The Integer is unboxed and passed to getString as a string resource id only when
        // emailError is non-null; an id that names no string resource makes getString throw.
        if ((dirtyFlags & 0x80L) != 0) {

                // read getString(viewmodel.emailError.getValue())
                stringViewmodelEmailErrorGetValue = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmailErrorGetValue));
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read getString(viewmodel.passwordError.getValue())
                stringViewmodelPasswordErrorGetValue = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPasswordErrorGetValue));
        }

        // Example: emailError set to a string id gives 0x2 and then 0x80, so tilEmail gets the
        // resolved message. Set back to null, it gives 0x100, and the empty string is passed to
        // tilEmail in place of a message.
        if ((dirtyFlags & 0x62L) != 0) {

                // read viewmodel.emailError.getValue() == null ? "" : getString(viewmodel.emailError.getValue())
                viewmodelEmailErrorNullStringViewmodelEmailErrorGetValue = ((viewmodelEmailErrorNull) ? ("") : (stringViewmodelEmailErrorGetValue));
        }
        if ((dirtyFlags & 0x68L) != 0) {

                // read viewmodel.passwordError.getValue() == null ? "" : getString(viewmodel.passwordError.getValue())
                viewmodelPasswordErrorNullStringViewmodelPasswordErrorGetValue = ((viewmodelPasswordErrorNull) ? ("") : (stringViewmodelPasswordErrorGetValue));
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The button is enabled exactly when isEnabled currently holds true.
            this.btnLogin.setEnabled(viewmodelIsEnabledSafeUnboxViewmodelIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All four clickable views share one listener, so the model's onClick receives the
            // clicked View as the only thing that tells them apart.
            this.btnLogin.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivForgotPassword.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivSignup.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelEmailGetValue);
        }
        // The text watchers are installed only on a full refresh, which the constructor triggers
        // through invalidateAll; they feed the two inverse listeners above.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Password text flows from viewmodel.password into editText2, just as email flows into
            // editText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Errors for both inputs go to the TextInputLayouts through
            // AuthViewModel.DataBindingAdapter.setErrorMessage, not to the edit texts themselves.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilEmail, viewmodelEmailErrorNullStringViewmodelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilPassword, viewmodelPasswordErrorNullStringViewmodelPasswordErrorGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        /**
         * Stores the model and returns this stub, or returns null when the model is null, so the
         * caller installs no listener.
         */
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click goes first to the HeapInternal capture call and then to the model. value
            // is non-null whenever the stub is installed, because setValue returns null otherwise
            // and executeBindings calls it only with a non-null model.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0);
        }
    }
}
