/*
 * Binds the signup screen's views to a SignupBasicViewModel in both directions. A new view model,
 * or a change in any of its eleven LiveData fields, sets a bit in mDirtyFlags under the object's
 * lock and asks for a rebind. executeBindings then takes and clears those bits, re-reads only the
 * affected fields, re-registers their observers and pushes the values into the views. In the other
 * direction, the inverse listeners installed on the first pass copy the checkbox state and edited
 * text back into the matching LiveData. Error fields hold string resource ids that become text on
 * the TextInputLayouts, and the terms checkbox drives the create button's enabled state, colour
 * and background.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * Holds the view model reference and the dirty-bit state for one inflated signup layout, and one
 * instance is tied to one root view. Every bit test below uses masks of the form 0x18xx. Bit 11 (a
 * new view model) and bit 12 (the full first pass) are part of each mask, so either one makes
 * every block run, while a single LiveData bit runs only its own block.
 */
public class ActivitySignupBasicBindingImpl extends ActivitySignupBasicBinding {

    /**
     * Stays null because the layout pulls in no other binding layouts, so mapBindings has no
     * nested layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expression.
     * They occupy slots 14 to 21, after the 14 bound views in slots 0 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 22 slots (0 to 21) must match the size passed to mapBindings in the public
        // constructor. Adding an entry with a higher index without raising that size would put the
        // index outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrato.R.id.constraintLayout, 14);
        sViewsWithIds.put(com.renrato.R.id.imageView, 15);
        sViewsWithIds.put(com.renrato.R.id.textView3, 16);
        sViewsWithIds.put(com.renrato.R.id.textView4, 17);
        sViewsWithIds.put(com.renrato.R.id.view, 18);
        sViewsWithIds.put(com.renrato.R.id.linLayoutTermsPrivacy, 19);
        sViewsWithIds.put(com.renrato.R.id.txtTermsAndPrivacyPolicy, 20);
        // This id comes from the com.facebook R class, not the app's own, yet it fills the
        // progress bar slot 21 in the same way as the others.
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 21);
    }
    // variables
    private com.renrato.databinding.ActivitySignupBasicBindingImpl.OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chkBoxTermsandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles the checkbox, and writes its new state into
        // viewmodel.isTermsChecked(). That LiveData then reports a change through slot 5, which
        // triggers the rebind that restyles the create button.
        @Override
        public void onChange() {
            // Inverse of viewmodel.isTermsChecked()
            //         is viewmodel.isTermsChecked().setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = chkBoxTerms.isChecked();
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;
            // viewmodel.isTermsChecked()
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsTermsChecked = null;

            // mViewmodel is read once into a local, so a concurrent setViewmodel cannot swap it
            // between the null check and the use.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                // The getter is called again on each edit rather than cached, so the value goes to
                // whichever LiveData the view model returns now.
                viewmodelIsTermsChecked = viewmodel.isTermsChecked();

                boolean viewmodelIsTermsCheckedJavaLangObjectNull = false;

                viewmodelIsTermsCheckedJavaLangObjectNull = (viewmodelIsTermsChecked) != (null);
                if (viewmodelIsTermsCheckedJavaLangObjectNull) {

                    // setValue must run on the main thread, and it does here because view
                    // callbacks arrive there. If either the view model or its LiveData is null,
                    // the user's change is silently dropped.
                    viewmodelIsTermsChecked.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires for each text change in etEmail and copies the full current text into viewmodel.email.
     * Setting that LiveData marks bit 0 dirty, and the next pass writes the same text back into
     * the field.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.email
            //         is viewmodel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewmodel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;

            // With no view model bound yet, the edit stays only in the view.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelEmail = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {

                    // The text comes from TextViewBindingAdapter.getTextString, so it is the
                    // field's content as a String.
                    viewmodelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for etFirstName into viewmodel.firstName. The round trip
     * returns through slot 10 and dirty bit 0x400.
     */
    private androidx.databinding.InverseBindingListener etFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.firstName
            //         is viewmodel.firstName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstName);
            // localize variables for thread safety
            // viewmodel.firstName != null
            boolean viewmodelFirstNameJavaLangObjectNull = false;
            // viewmodel.firstName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelFirstName = viewmodel.getFirstName();

                viewmodelFirstNameJavaLangObjectNull = (viewmodelFirstName) != (null);
                if (viewmodelFirstNameJavaLangObjectNull) {

                    viewmodelFirstName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for etLastName into viewmodel.lastName, which is watched through slot 2 and
     * dirty bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.lastName
            //         is viewmodel.lastName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLastName);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;
            // viewmodel.lastName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.lastName != null
            boolean viewmodelLastNameJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelLastName = viewmodel.getLastName();

                viewmodelLastNameJavaLangObjectNull = (viewmodelLastName) != (null);
                if (viewmodelLastNameJavaLangObjectNull) {

                    viewmodelLastName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etPassword's text into viewmodel.password, which is watched through slot 6 and dirty
     * bit 0x40.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password
            //         is viewmodel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {

                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etRepeatPassword's text into viewmodel.repeatPassword, which is watched through slot
     * 7 and dirty bit 0x80.
     */
    private androidx.databinding.InverseBindingListener etRepeatPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.repeatPassword
            //         is viewmodel.repeatPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRepeatPassword);
            // localize variables for thread safety
            // viewmodel
            com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;
            // viewmodel.repeatPassword != null
            boolean viewmodelRepeatPasswordJavaLangObjectNull = false;
            // viewmodel.repeatPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRepeatPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelRepeatPassword = viewmodel.getRepeatPassword();

                viewmodelRepeatPasswordJavaLangObjectNull = (viewmodelRepeatPassword) != (null);
                if (viewmodelRepeatPasswordJavaLangObjectNull) {

                    viewmodelRepeatPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 22-slot array, using sViewsWithIds for slots
     * 14 to 21. The private constructor then casts each slot to its view type.
     */
    public ActivitySignupBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The cast for each slot must agree with the view type in the layout. A mismatch throws
     * ClassCastException here, at bind time.
     */
    private ActivitySignupBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed to the superclass is the number of observable slots, and it matches the
        // local field ids 0 to 10 used by updateLiveDataRegistration and dispatched in
        // onFieldChange.
        super(bindingComponent, root,11
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            );
        // Clears the tag on each of the bound views in slots 0 to 13 and on the root, so later
        // code can use the tags freely once the views have been found.
        this.btnCreate.setTag(null);
        this.chkBoxTerms.setTag(null);
        this.clRoot.setTag(null);
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        // Unlike the other bound views, the two password fields get the string "heapIgnore" as
        // their tag instead of null.
        this.etPassword.setTag("heapIgnore");
        this.etRepeatPassword.setTag("heapIgnore");
        this.ivBack.setTag(null);
        this.textInputLayout.setTag(null);
        this.textInputLayout1.setTag(null);
        this.textInputLayout2.setTag(null);
        this.textInputLayout3.setTag(null);
        this.textInputLayout4.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to this
        // instance.
        setRootTag(root);
        // Sets only bit 12 and requests a rebind, so the first executeBindings runs every block,
        // including the one that installs the inverse listeners.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags outright rather than OR-ing it, so any other pending bits are dropped.
     * Bit 12 alone is enough, because it lies in every block mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The rebind is scheduled, not run here. Values are applied later in executeBindings or by
        // an explicit executePendingBindings.
        requestRebind();
    }

    /**
     * Reports whether a rebind is still owed. It reads mDirtyFlags under the same lock that the
     * writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. The initial all-ones value also counts, though the constructor
            // replaces it at once through invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting a layout variable by its numeric id. Returns false for any
     * id it does not own, so callers can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 20 is accepted. It is the same id that setViewmodel passes to
        // notifyPropertyChanged.
        if (20 == variableId) {
            // A value of the wrong type throws ClassCastException here. Null passes the cast and
            // clears the view model.
            setViewmodel((com.renrato.ui.auth.SignupBasicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the view model and forces a re-read of everything that depends on it. Bit 11 is in
     * every block mask, so all eleven LiveData fields are fetched again and their observers are
     * moved to the new instances.
     */
    @Override
    public void setViewmodel(@Nullable com.renrato.ui.auth.SignupBasicViewModel Viewmodel) {
        // The field is written outside the lock. Readers take a local copy once per pass, so each
        // pass sees one consistent view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 20 changed.
        notifyPropertyChanged(20);
        // Coalesces with other pending changes, so several setters in a row lead to one
        // executeBindings.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot localFieldId changes. It routes the change to the
     * handler that sets the bit with the same number, so slot 0 sets 0x1 and slot 10 sets 0x400.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts depend on each slot always being registered with the LiveData type listed
        // here. If a registration in executeBindings changes, the matching case must change with
        // it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLastNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelEmailError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelRepeatPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsTermsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelRepeatPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewmodelFirstNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewmodelPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Slot ids outside 0 to 10 are ignored, which reports that nothing changed and so asks for
        // no rebind.
        return false;
    }
    /**
     * Marks bit 0 when viewmodel.email changes. Only fieldId 0 counts as a change for these
     * LiveData slots.
     */
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the superclass to schedule a rebind. Each handler below follows
            // the same rule with its own bit.
            return true;
        }
        // Any other fieldId leaves the flags untouched and causes no rebind.
        return false;
    }
    /**
     * Bit 1 (0x2) feeds the lastNameError block, mask 0x1802.
     */
    private boolean onChangeViewmodelLastNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) feeds the emailError block, mask 0x1808.
     */
    private boolean onChangeViewmodelEmailError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) feeds the repeatPasswordError block, mask 0x1810.
     */
    private boolean onChangeViewmodelRepeatPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRepeatPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) drives the checkbox state and the create button's look, mask 0x1820.
     */
    private boolean onChangeViewmodelIsTermsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsTermsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRepeatPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRepeatPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 (0x100) feeds the firstNameError block, mask 0x1900.
     */
    private boolean onChangeViewmodelFirstNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 (0x200) feeds the passwordError block, mask 0x1a00.
     */
    private boolean onChangeViewmodelPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400) feeds the firstName text block, mask 0x1c00.
     */
    private boolean onChangeViewmodelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: read the dirty view model fields, turn error ids
     * into strings, then write to the views. For example, if only email changed, dirtyFlags is
     * 0x1. Then 0x1 & 0x1801 is non-zero, while 0x1 AND-ed with every other block mask is zero. So
     * only the email LiveData is re-read and re-registered, and only etEmail gets setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelEmailErrorGet = null;
        java.lang.Integer viewmodelFirstNameErrorGet = null;
        java.lang.Integer viewmodelLastNameErrorGet = null;
        java.lang.Integer viewmodelPasswordErrorGet = null;
        java.lang.Integer viewmodelRepeatPasswordErrorGet = null;
        boolean viewmodelEmailErrorGetJavaLangIntegerNull = false;
        boolean viewmodelFirstNameErrorGetJavaLangIntegerNull = false;
        boolean viewmodelLastNameErrorGetJavaLangIntegerNull = false;
        boolean viewmodelPasswordErrorGetJavaLangIntegerNull = false;
        boolean viewmodelRepeatPasswordErrorGetJavaLangIntegerNull = false;
        java.lang.String emailErrorStringOfEmailErrorErrmsgnullEmpty = null;
        java.lang.String firstNameErrorStringOfFirstNameErrorErrmsgnullEmpty = null;
        java.lang.String lastNameErrorStringOfLastNameErrorErrmsgnullEmpty = null;
        java.lang.String passwordErrorStringOfPasswordErrorErrmsgnullEmpty = null;
        java.lang.String repeatPasswordErrorStringOfRepeatPasswordErrorErrmsgnullEmpty = null;
        android.graphics.drawable.Drawable btnCreateBackground = null;
        int btnCreateAndroidColorColorEnabledTextButtonBtnCreateAndroidColorColorDisabledTextButton = 0;
        boolean viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet = false;
        java.lang.String viewmodelEmailGet = null;
        java.lang.String viewmodelFirstNameGet = null;
        java.lang.String viewmodelLastNameGet = null;
        java.lang.String viewmodelPasswordGet = null;
        java.lang.String viewmodelRepeatPasswordGet = null;
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;

        // One read of mViewmodel serves the whole pass, so all fields come from the same instance
        // even if setViewmodel runs meanwhile.
        com.renrato.ui.auth.SignupBasicViewModel viewmodel = mViewmodel;
        // 0x1fff covers bits 0 to 12. If none is set, no field is read, though the later stages
        // still check their own masks.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // The click listener depends only on the view model itself, so it is rebuilt only for
            // bit 11 or the first pass.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    if (mViewmodelOnClickAndroidViewViewOnClickListener == null) {
                        // One OnClickListenerImpl is created lazily and reused. Later passes only
                        // swap the view model it forwards to.
                        mViewmodelOnClickAndroidViewViewOnClickListener = new com.renrato.databinding.ActivitySignupBasicBindingImpl.OnClickListenerImpl();
                    }
                    // setValue returns the listener itself when given a view model. If mViewmodel
                    // is null this branch is skipped, the local stays null, and both click targets
                    // get a null listener.
                    viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                }
            }
            // Runs for bit 0, 11 or 12. Reading the LiveData and registering it in slot 0 happen
            // even when the view model is null, which leaves the slot registered to null.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
                if (viewmodel != null) {
                    // read viewmodel.email
                    viewmodelEmail = viewmodel.getEmail();
                }
                // Moves the observer in slot 0 to the current email LiveData, dropping any earlier
                // one, so edits keep reaching onChangeViewmodelEmail after the view model is
                // replaced.
                updateLiveDataRegistration(0, viewmodelEmail);

                // A null LiveData or a null value leaves viewmodelEmailGet null, and setText then
                // receives null.
                if (viewmodelEmail != null) {
                    // read viewmodel.email.getValue()
                    viewmodelEmailGet = viewmodelEmail.getValue();
                }
            }
            // Error ids are read as Integer, and null means no error. The pass records which case
            // holds in a local-only bit above bit 12, never stored in mDirtyFlags, so the later
            // stage calls getString only when an id exists.
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelLastNameError = null;
                if (viewmodel != null) {
                    // read viewmodel.lastNameError
                    viewmodelLastNameError = viewmodel.getLastNameError();
                }
                // Slot 1 observes lastNameError, so a new error id rebinds only this
                // TextInputLayout.
                updateLiveDataRegistration(1, viewmodelLastNameError);

                if (viewmodelLastNameError != null) {
                    // read viewmodel.lastNameError.getValue()
                    viewmodelLastNameErrorGet = viewmodelLastNameError.getValue();
                }

                // read viewmodel.lastNameError.getValue() == null
                viewmodelLastNameErrorGetJavaLangIntegerNull = (viewmodelLastNameErrorGet) == (null);
                // the error text is only resolved when a resource id is present
                if(viewmodelLastNameErrorGetJavaLangIntegerNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // Runs for bit 2 (0x4), 11 or 12 and reads viewmodel.lastName into slot 2.
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastName = null;
                if (viewmodel != null) {
                    // read viewmodel.lastName
                    viewmodelLastName = viewmodel.getLastName();
                }
                updateLiveDataRegistration(2, viewmodelLastName);

                if (viewmodelLastName != null) {
                    // read viewmodel.lastName.getValue()
                    viewmodelLastNameGet = viewmodelLastName.getValue();
                }
            }
            // Same null/non-null split for emailError: 0x400000 means no id and 0x200000 means
            // resolve the id.
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelEmailError = null;
                if (viewmodel != null) {
                    // read viewmodel.emailError
                    viewmodelEmailError = viewmodel.getEmailError();
                }
                updateLiveDataRegistration(3, viewmodelEmailError);

                if (viewmodelEmailError != null) {
                    // read viewmodel.emailError.getValue()
                    viewmodelEmailErrorGet = viewmodelEmailError.getValue();
                }

                // read viewmodel.emailError.getValue() == null
                viewmodelEmailErrorGetJavaLangIntegerNull = (viewmodelEmailErrorGet) == (null);
                // Worked case: if emailError holds a resource id, 0x200000 is set, getString
                // resolves it below, and textInputLayout2 shows that text. If it holds null, "" is
                // passed instead.
                if(viewmodelEmailErrorGetJavaLangIntegerNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // The repeatPasswordError bits are 0x1000000 for null and 0x800000 for a non-null id.
            if ((dirtyFlags & 0x1810L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelRepeatPasswordError = null;
                if (viewmodel != null) {
                    // read viewmodel.repeatPasswordError
                    viewmodelRepeatPasswordError = viewmodel.getRepeatPasswordError();
                }
                updateLiveDataRegistration(4, viewmodelRepeatPasswordError);

                if (viewmodelRepeatPasswordError != null) {
                    // read viewmodel.repeatPasswordError.getValue()
                    viewmodelRepeatPasswordErrorGet = viewmodelRepeatPasswordError.getValue();
                }

                // read viewmodel.repeatPasswordError.getValue() == null
                viewmodelRepeatPasswordErrorGetJavaLangIntegerNull = (viewmodelRepeatPasswordErrorGet) == (null);
                if(viewmodelRepeatPasswordErrorGetJavaLangIntegerNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // The terms flag decides the create button's background, text colour and enabled
            // state, and the checkbox's own checked state, together.
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsTermsChecked = null;
                if (viewmodel != null) {
                    // read viewmodel.isTermsChecked
                    viewmodelIsTermsChecked = viewmodel.isTermsChecked();
                }
                updateLiveDataRegistration(5, viewmodelIsTermsChecked);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isTermsChecked.getValue())
                viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsTermsChecked != null ? viewmodelIsTermsChecked.getValue() : null);
                // safeUnbox turns a missing LiveData or a null value into false. So without a view
                // model the button is disabled and uses the disabled colour and background.
                if(viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                }

                // read viewmodel.isTermsChecked ? @color/color_enabled_text_button : @color/color_disabled_text_button
                btnCreateAndroidColorColorEnabledTextButtonBtnCreateAndroidColorColorDisabledTextButton = getColorFromResource(btnCreate, viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet ? R.color.color_enabled_text_button : R.color.color_disabled_text_button);
                // read viewmodel.isTermsChecked ? @drawable/btn_bg_white : @drawable/btn_bg_white_disabled
                btnCreateBackground = getDrawableFromResource(btnCreate, viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet ? R.drawable.btn_bg_white : R.drawable.btn_bg_white_disabled);
            }
            // Runs for bit 6 (0x40), 11 or 12 and reads viewmodel.password into slot 6.
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateLiveDataRegistration(6, viewmodelPassword);

                if (viewmodelPassword != null) {
                    // read viewmodel.password.getValue()
                    viewmodelPasswordGet = viewmodelPassword.getValue();
                }
            }
            // Runs for bit 7 (0x80), 11 or 12 and reads viewmodel.repeatPassword into slot 7.
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRepeatPassword = null;
                if (viewmodel != null) {
                    // read viewmodel.repeatPassword
                    viewmodelRepeatPassword = viewmodel.getRepeatPassword();
                }
                updateLiveDataRegistration(7, viewmodelRepeatPassword);

                if (viewmodelRepeatPassword != null) {
                    // read viewmodel.repeatPassword.getValue()
                    viewmodelRepeatPasswordGet = viewmodelRepeatPassword.getValue();
                }
            }
            // firstNameError uses 0x4000 for null and 0x2000 for a resource id to resolve.
            if ((dirtyFlags & 0x1900L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelFirstNameError = null;
                if (viewmodel != null) {
                    // read viewmodel.firstNameError
                    viewmodelFirstNameError = viewmodel.getFirstNameError();
                }
                updateLiveDataRegistration(8, viewmodelFirstNameError);

                if (viewmodelFirstNameError != null) {
                    // read viewmodel.firstNameError.getValue()
                    viewmodelFirstNameErrorGet = viewmodelFirstNameError.getValue();
                }

                // read viewmodel.firstNameError.getValue() == null
                viewmodelFirstNameErrorGetJavaLangIntegerNull = (viewmodelFirstNameErrorGet) == (null);
                if(viewmodelFirstNameErrorGetJavaLangIntegerNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // passwordError uses 0x40000 for null and 0x20000 for a resource id to resolve.
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelPasswordError = null;
                if (viewmodel != null) {
                    // read viewmodel.passwordError
                    viewmodelPasswordError = viewmodel.getPasswordError();
                }
                updateLiveDataRegistration(9, viewmodelPasswordError);

                if (viewmodelPasswordError != null) {
                    // read viewmodel.passwordError.getValue()
                    viewmodelPasswordErrorGet = viewmodelPasswordError.getValue();
                }

                // read viewmodel.passwordError.getValue() == null
                viewmodelPasswordErrorGetJavaLangIntegerNull = (viewmodelPasswordErrorGet) == (null);
                if(viewmodelPasswordErrorGetJavaLangIntegerNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Runs for bit 10 (0x400), 11 or 12 and reads viewmodel.firstName into slot 10.
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFirstName = null;
                if (viewmodel != null) {
                    // read viewmodel.firstName
                    viewmodelFirstName = viewmodel.getFirstName();
                }
                updateLiveDataRegistration(10, viewmodelFirstName);

                if (viewmodelFirstName != null) {
                    // read viewmodel.firstName.getValue()
                    viewmodelFirstNameGet = viewmodelFirstName.getValue();
                }
            }
        }
        // resolve the error string resources
        java.lang.String stringOfEmailError = null;
        // Resolution needs a Context, taken from the root view. safeUnbox is safe here because
        // this bit is set only when the id was non-null.
        if ((dirtyFlags & 0x200000L) != 0) {
            stringOfEmailError = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEmailErrorGet));
        }
        java.lang.String stringOfRepeatPasswordError = null;
        if ((dirtyFlags & 0x800000L) != 0) {
            stringOfRepeatPasswordError = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRepeatPasswordErrorGet));
        }
        java.lang.String stringOfPasswordError = null;
        if ((dirtyFlags & 0x20000L) != 0) {
            stringOfPasswordError = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPasswordErrorGet));
        }
        java.lang.String stringOfFirstNameError = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            stringOfFirstNameError = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFirstNameErrorGet));
        }
        java.lang.String stringOfLastNameError = null;
        if ((dirtyFlags & 0x80000L) != 0) {
            stringOfLastNameError = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLastNameErrorGet));
        }
        // Chooses the text for each TextInputLayout: "" when no id is set, otherwise the resolved
        // string. These use the same masks as the reads above, so a layout whose error did not
        // change is left alone.
        if ((dirtyFlags & 0x1900L) != 0) {
            firstNameErrorStringOfFirstNameErrorErrmsgnullEmpty = viewmodelFirstNameErrorGetJavaLangIntegerNull ? "" : stringOfFirstNameError;
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            passwordErrorStringOfPasswordErrorErrmsgnullEmpty = viewmodelPasswordErrorGetJavaLangIntegerNull ? "" : stringOfPasswordError;
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            lastNameErrorStringOfLastNameErrorErrmsgnullEmpty = viewmodelLastNameErrorGetJavaLangIntegerNull ? "" : stringOfLastNameError;
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            emailErrorStringOfEmailErrorErrmsgnullEmpty = viewmodelEmailErrorGetJavaLangIntegerNull ? "" : stringOfEmailError;
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            repeatPasswordErrorStringOfRepeatPasswordErrorErrmsgnullEmpty = viewmodelRepeatPasswordErrorGetJavaLangIntegerNull ? "" : stringOfRepeatPasswordError;
        }
        // batch finished
        if ((dirtyFlags & 0x1820L) != 0) {
            // Applied together so the button's enabled state and its styling always match the
            // terms flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnCreate, btnCreateBackground);
            // The create button is clickable only while the terms box is checked. Its click
            // listener is attached separately and stays in place.
            this.btnCreate.setEnabled(viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet);
            this.btnCreate.setTextColor(btnCreateAndroidColorColorEnabledTextButtonBtnCreateAndroidColorColorDisabledTextButton);
            // Sets the checkbox from the LiveData. A user toggle reaches here only after the
            // inverse listener has stored it, so the view and the model agree.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkBoxTerms, viewmodelIsTermsCheckedAndroidxDatabindingViewDataBindingSafeUnboxViewmodelIsTermsCheckedGet);
        }
        // Back and create share one listener, which forwards both views to the view model's
        // onClick.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.btnCreate.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        // Only the first pass (bit 12) installs the inverse listeners. Without this step no user
        // edit would reach the view model, and repeating it on each pass is not needed because the
        // listeners read mViewmodel when they fire.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkBoxTerms, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)chkBoxTermsandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)etFirstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)etLastNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRepeatPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)etRepeatPasswordandroidTextAttrChanged);
        }
        // Each field is written only when its own bit, bit 11 or bit 12 is set, so typing in one
        // field does not rewrite the others.
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstName, viewmodelFirstNameGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLastName, viewmodelLastNameGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRepeatPassword, viewmodelRepeatPasswordGet);
        }
        // setErrorMessage receives "" when there is no error, never null, for each of the five
        // layouts below.
        if ((dirtyFlags & 0x1900L) != 0) {
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout, firstNameErrorStringOfFirstNameErrorErrmsgnullEmpty);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout1, lastNameErrorStringOfLastNameErrorErrmsgnullEmpty);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout2, emailErrorStringOfEmailErrorErrmsgnullEmpty);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout3, passwordErrorStringOfPasswordErrorErrmsgnullEmpty);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.textInputLayout4, repeatPasswordErrorStringOfRepeatPasswordErrorErrmsgnullEmpty);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are sent to. It is replaced on each rebind that touches bit
         * 11 or 12.
         */
        private com.renrato.ui.auth.SignupBasicViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener instead of one
         * that would forward to nothing.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.auth.SignupBasicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // HeapInternal.capture_android_view_View_OnClickListener_onClick is called with the
            // clicked view before the click is passed on.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            // The clicked view is passed through, so the view model can tell the create button
            // from the back button.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag: bits 0-10 are the view model's LiveData fields, bit 11 the view model, bit 12 the initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
