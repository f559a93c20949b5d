/*
 * Keeps the change-password screen and a MyAccountViewModel in step: seven LiveData values drive
 * the three password fields, their error texts and whether the save button is enabled, and edits
 * in the fields are written back to the matching LiveData. A LiveData change or a new model sets a
 * bit in mDirtyFlags, through onFieldChange or setViewmodel, and asks for a rebind.
 * executeBindings then takes a snapshot of those bits and clears them, re-reads only the affected
 * values, re-registers observers and updates only the views whose masks overlap. Three
 * InverseBindingListener fields carry user input back, and OnClickListenerImpl forwards
 * save-button clicks to the model.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

/**
 * After construction, every read and write of mDirtyFlags happens inside synchronized(this), so
 * bits set from observer callbacks and from the binding pass stay consistent.
 */
public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id rather than by tag to their slots in the bindings array: the
     * toolbar to slot 8 and the toolbar title to slot 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
    }
    // variables
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * Collects ten views, slots 0 to 9, from the root and hands them to the private constructor,
     * which unpacks them by index.
     */
    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order fixes the pairing: slot 2 (editText) holds the current password, slot 4
     * (editText1) the new password and slot 6 (editText2) the repeated password, with slots 1, 3
     * and 5 as their layouts. The 7 passed as the local field count matches the seven LiveData
     * registrations, ids 0 to 6, made in executeBindings.
     */
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Resets the tags of the views taken from the layout; the three edit texts get a fixed
        // string tag instead of null.
        this.btnSavePassword.setTag(null);
        this.clRoot.setTag(null);
        this.editText.setTag("heapIgnore");
        this.editText1.setTag("heapIgnore");
        this.editText2.setTag("heapIgnore");
        this.tilNewPassword.setTag(null);
        this.tilOldPassword.setTag(null);
        this.tilRepeatNewPassword.setTag(null);
        // Records this binding on the root view before the first rebind is scheduled.
        setRootTag(root);
        // Starts with the full-rebind flag, so the first pass reads every value and installs the
        // text watchers. This overwrites the all-ones initial value of mDirtyFlags, because field
        // initializers run before this constructor body.
        invalidateAll();
    }

    /**
     * Forces a complete refresh by setting only flag 8, the one flag every group mask in
     * executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, 0x100 & 0x181 = 0x100, which is non-zero, so even the repeat-error
                // group is re-read; the same holds for each of the other masks.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after the last executeBindings
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 20 is the id of the viewmodel variable
        if (20 == variableId) {
            // An object of another type makes this cast throw ClassCastException.
            setViewmodel((com.renrato.ui.home.more.myaccount.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.home.more.myaccount.MyAccountViewModel Viewmodel) {
        // Only stores the model here; observer registration for its LiveData happens in
        // executeBindings, where updateLiveDataRegistration swaps the old sources for the new
        // ones.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 7 (0x80) is part of every group mask, so a new model, or null, makes the next
            // pass re-read all seven values and the click listener.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 20 changed, before the rebind is
        // requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Routes an observer callback to the handler for its slot; the slot is the id given to
     * updateLiveDataRegistration, and each slot maps to one dirty bit from 0x1 to 0x40.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRepeatPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelRepeatPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCurrentPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelNewPasswordError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelCurrentPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelValidChangePassword((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        // A slot outside 0 to 6 marks nothing and reports no change.
        return false;
    }
    /**
     * Bit 0x1 feeds the 0x181 group, which handles the repeat-password error and
     * tilRepeatNewPassword's message.
     */
    private boolean onChangeViewmodelRepeatPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRepeatPasswordError, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; any other id leaves the flags
        // alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the 0x182 group, which reads the repeated password and sets editText2's
     * text.
     */
    private boolean onChangeViewmodelRepeatPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRepeatPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the 0x184 group, which handles the current-password error and tilOldPassword's
     * message.
     */
    private boolean onChangeViewmodelCurrentPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCurrentPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the 0x188 group, which handles the new-password error and tilNewPassword's
     * message.
     */
    private boolean onChangeViewmodelNewPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelNewPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the 0x190 group, which sets editText1's text.
     */
    private boolean onChangeViewmodelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the 0x1a0 group, which sets editText's text.
     */
    private boolean onChangeViewmodelCurrentPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCurrentPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds the 0x1c0 group, which decides whether btnSavePassword is enabled.
     */
    private boolean onChangeViewmodelValidChangePassword(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelValidChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the dirty groups and re-register their observers, resolve error
     * strings by branch flag, then write only to the views whose masks overlap the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so bits set by a change that
        // arrives during this pass are kept for the next pass and not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once means the whole pass works on the same model reference.
        com.renrato.ui.home.more.myaccount.MyAccountViewModel viewmodel = mViewmodel;
        // Locals start as null or false, so a null model or a null LiveData leaves texts null,
        // error messages empty, the button disabled and no click listener.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelRepeatPasswordError = null;
        java.lang.Integer viewmodelRepeatPasswordErrorGetValue = null;
        boolean viewmodelRepeatPasswordErrorGetValueJavaLangObjectNull = false;
        java.lang.String viewmodelRepeatPasswordErrorContextGetString = null;
        java.lang.String viewmodelRepeatPasswordErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRepeatPassword = null;
        java.lang.String viewmodelRepeatPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelCurrentPasswordError = null;
        java.lang.Integer viewmodelCurrentPasswordErrorGetValue = null;
        boolean viewmodelCurrentPasswordErrorGetValueJavaLangObjectNull = false;
        java.lang.String viewmodelCurrentPasswordErrorContextGetString = null;
        java.lang.String viewmodelCurrentPasswordErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelNewPasswordError = null;
        java.lang.Integer viewmodelNewPasswordErrorGetValue = null;
        boolean viewmodelNewPasswordErrorGetValueJavaLangObjectNull = false;
        java.lang.String viewmodelNewPasswordErrorContextGetString = null;
        java.lang.String viewmodelNewPasswordErrorMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewPassword = null;
        java.lang.String viewmodelNewPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCurrentPassword = null;
        java.lang.String viewmodelCurrentPasswordGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelValidChangePassword = null;
        java.lang.Boolean viewmodelValidChangePasswordGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelValidChangePasswordGetValue = false;
        com.renrato.databinding.ActivityChangePasswordBindingImpl.OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener1 = null;

        // 0x1ff covers flags 0 to 8; the branch flags 0x200 to 0x4000 are never stored in
        // mDirtyFlags and are only added to this local copy.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is the group's own bit 0x1 plus 0x80 (new model) plus 0x100 (full
            // rebind); every group mask below is built the same way from its own bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getRepeatPasswordError()
                        viewmodelRepeatPasswordError = viewmodel.getRepeatPasswordError();
                    }
                    // Points slot 0 at the current LiveData and replaces any earlier source;
                    // passing null, when the model or its getter gives none, drops the old
                    // observation.
                    updateLiveDataRegistration(0, viewmodelRepeatPasswordError);


                    if (viewmodelRepeatPasswordError != null) {
                        // read viewmodel.getRepeatPasswordError().getValue()
                        viewmodelRepeatPasswordErrorGetValue = viewmodelRepeatPasswordError.getValue();
                    }


                    // read viewmodel.getRepeatPasswordError().getValue() == null
                    viewmodelRepeatPasswordErrorGetValueJavaLangObjectNull = (viewmodelRepeatPasswordErrorGetValue) == (null);
                // Chooses the branch for the ternary computed later: a null error adds 0x4000 and
                // gives an empty message, while a set error adds 0x2000 and a getString lookup.
                // For example, a set error with snapshot 0x80 becomes 0x2080, so the lookup block
                // runs.
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewmodelRepeatPasswordErrorGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Mask 0x182: only the repeated-password value and editText2 depend on bit 0x2.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getRepeatPassword()
                        viewmodelRepeatPassword = viewmodel.getRepeatPassword();
                    }
                    updateLiveDataRegistration(1, viewmodelRepeatPassword);


                    if (viewmodelRepeatPassword != null) {
                        // read viewmodel.getRepeatPassword().getValue()
                        viewmodelRepeatPasswordGetValue = viewmodelRepeatPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getCurrentPasswordError()
                        viewmodelCurrentPasswordError = viewmodel.getCurrentPasswordError();
                    }
                    updateLiveDataRegistration(2, viewmodelCurrentPasswordError);


                    if (viewmodelCurrentPasswordError != null) {
                        // read viewmodel.getCurrentPasswordError().getValue()
                        viewmodelCurrentPasswordErrorGetValue = viewmodelCurrentPasswordError.getValue();
                    }


                    // read viewmodel.getCurrentPasswordError().getValue() == null
                    viewmodelCurrentPasswordErrorGetValueJavaLangObjectNull = (viewmodelCurrentPasswordErrorGetValue) == (null);
                // For the current-password error, 0x1000 marks null and 0x800 marks a set value.
                if((dirtyFlags & 0x184L) != 0) {
                    if(viewmodelCurrentPasswordErrorGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getNewPasswordError()
                        viewmodelNewPasswordError = viewmodel.getNewPasswordError();
                    }
                    updateLiveDataRegistration(3, viewmodelNewPasswordError);


                    if (viewmodelNewPasswordError != null) {
                        // read viewmodel.getNewPasswordError().getValue()
                        viewmodelNewPasswordErrorGetValue = viewmodelNewPasswordError.getValue();
                    }


                    // read viewmodel.getNewPasswordError().getValue() == null
                    viewmodelNewPasswordErrorGetValueJavaLangObjectNull = (viewmodelNewPasswordErrorGetValue) == (null);
                // For the new-password error, 0x400 marks null and 0x200 marks a set value.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewmodelNewPasswordErrorGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getNewPassword()
                        viewmodelNewPassword = viewmodel.getNewPassword();
                    }
                    updateLiveDataRegistration(4, viewmodelNewPassword);


                    if (viewmodelNewPassword != null) {
                        // read viewmodel.getNewPassword().getValue()
                        viewmodelNewPasswordGetValue = viewmodelNewPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getCurrentPassword()
                        viewmodelCurrentPassword = viewmodel.getCurrentPassword();
                    }
                    updateLiveDataRegistration(5, viewmodelCurrentPassword);


                    if (viewmodelCurrentPassword != null) {
                        // read viewmodel.getCurrentPassword().getValue()
                        viewmodelCurrentPasswordGetValue = viewmodelCurrentPassword.getValue();
                    }
            }
            // safeUnbox turns a missing Boolean into false, so the button stays disabled until
            // validChangePassword holds true.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getValidChangePassword()
                        viewmodelValidChangePassword = viewmodel.getValidChangePassword();
                    }
                    updateLiveDataRegistration(6, viewmodelValidChangePassword);


                    if (viewmodelValidChangePassword != null) {
                        // read viewmodel.getValidChangePassword().getValue()
                        viewmodelValidChangePasswordGetValue = viewmodelValidChangePassword.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getValidChangePassword().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelValidChangePasswordGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelValidChangePasswordGetValue);
            }
            // Mask 0x180 has no LiveData bit, because the click listener changes only with a new
            // model or a full rebind. One OnClickListenerImpl is created lazily and reused, and
            // setValue points it at the current model.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        viewmodelOnClickAndroidViewViewOnClickListener1 = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
        }

        // error texts are resolved only when the error value is set
        if ((dirtyFlags & 0x2000L) != 0) {
                // The error LiveData holds a string resource id for Context.getString. This block
                // runs only when the 0x2000 flag was set for a non-null value, so safeUnbox never
                // sees null here.
                viewmodelRepeatPasswordErrorContextGetString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRepeatPasswordErrorGetValue));
        }
        // Runs only with 0x800, so a null current-password error never reaches getString.
        if ((dirtyFlags & 0x800L) != 0) {
                viewmodelCurrentPasswordErrorContextGetString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentPasswordErrorGetValue));
        }
        // Runs only with 0x200, the non-null branch of the new-password error.
        if ((dirtyFlags & 0x200L) != 0) {
                viewmodelNewPasswordErrorContextGetString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNewPasswordErrorGetValue));
        }

        // Each message is rebuilt whenever its group is dirty; the ternary reuses the earlier null
        // test, so an unset error gives an empty string without a resource lookup.
        if ((dirtyFlags & 0x188L) != 0) {
                viewmodelNewPasswordErrorMessage = viewmodelNewPasswordErrorGetValueJavaLangObjectNull ? "" : viewmodelNewPasswordErrorContextGetString;
        }
        if ((dirtyFlags & 0x184L) != 0) {
                viewmodelCurrentPasswordErrorMessage = viewmodelCurrentPasswordErrorGetValueJavaLangObjectNull ? "" : viewmodelCurrentPasswordErrorContextGetString;
        }
        if ((dirtyFlags & 0x181L) != 0) {
                viewmodelRepeatPasswordErrorMessage = viewmodelRepeatPasswordErrorGetValueJavaLangObjectNull ? "" : viewmodelRepeatPasswordErrorContextGetString;
        }

        // Enabled state follows validChangePassword only; the click listener is set separately and
        // does not depend on it.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.btnSavePassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelValidChangePasswordGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // When the model is null the listener local is still null, which removes any previous
            // click listener from the button.
            this.btnSavePassword.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Pushes the current-password value into editText; the inverse listener below carries
            // typing back the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelCurrentPasswordGetValue);
        }
        // Text watchers are attached only on a full rebind (flag 8), so setting a new model does
        // not attach them again.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is supplied, and each edit text reports to its own
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // New-password value goes to editText1, the field registered under slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText1, viewmodelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Repeated-password value goes to editText2, the field registered under slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText2, viewmodelRepeatPasswordGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Uses the setErrorMessage adapter from AuthViewModel.DataBindingAdapter; it receives
            // an empty string rather than null when there is no error.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilNewPassword, viewmodelNewPasswordErrorMessage);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilOldPassword, viewmodelCurrentPasswordErrorMessage);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilRepeatNewPassword, viewmodelRepeatPasswordErrorMessage);
        }
    }
    /**
     * Reusable click target: setValue returns null for a null model, so the button is left with no
     * listener; otherwise it returns itself, pointing at the model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.home.more.myaccount.MyAccountViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.myaccount.MyAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view goes to an external capture call before the model's onClick handles
            // it.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    /**
     * Writes editText's text into viewmodel.getCurrentPassword(), and writes nothing when the
     * model or the LiveData is null. The write marks bit 0x20 through onFieldChange, so the next
     * pass sets the same text back into editText.
     */
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getCurrentPassword().getValue()
            //         is viewmodel.getCurrentPassword().setValue((T) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getCurrentPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCurrentPassword = null;
            // viewmodel
            com.renrato.ui.home.more.myaccount.MyAccountViewModel viewmodel = mViewmodel;
            // viewmodel.getCurrentPassword() != null
            boolean viewmodelCurrentPasswordJavaLangObjectNull = false;



            // mViewmodel is read into a local before the check, so the test and the getter call
            // use the same reference.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCurrentPassword = viewmodel.getCurrentPassword();

                viewmodelCurrentPasswordJavaLangObjectNull = (viewmodelCurrentPassword) != (null);
                if (viewmodelCurrentPasswordJavaLangObjectNull) {




                    viewmodelCurrentPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same inverse path for editText1 and newPassword; a write marks bit 0x10.
     */
    private InverseBindingListener editText1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getNewPassword().getValue()
            //         is viewmodel.getNewPassword().setValue((T) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText1);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.myaccount.MyAccountViewModel viewmodel = mViewmodel;
            // viewmodel.getNewPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNewPassword = null;
            // viewmodel.getNewPassword() != null
            boolean viewmodelNewPasswordJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelNewPassword = viewmodel.getNewPassword();

                viewmodelNewPasswordJavaLangObjectNull = (viewmodelNewPassword) != (null);
                if (viewmodelNewPasswordJavaLangObjectNull) {




                    viewmodelNewPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * Same inverse path for editText2 and repeatPassword; a write marks bit 0x2.
     */
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getRepeatPassword().getValue()
            //         is viewmodel.getRepeatPassword().setValue((T) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.getRepeatPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRepeatPassword = null;
            // viewmodel
            com.renrato.ui.home.more.myaccount.MyAccountViewModel viewmodel = mViewmodel;
            // viewmodel.getRepeatPassword() != null
            boolean viewmodelRepeatPasswordJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelRepeatPassword = viewmodel.getRepeatPassword();

                viewmodelRepeatPasswordJavaLangObjectNull = (viewmodelRepeatPassword) != (null);
                if (viewmodelRepeatPasswordJavaLangObjectNull) {




                    viewmodelRepeatPassword.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.repeatPasswordError
        flag 1 (0x2L): viewmodel.repeatPassword
        flag 2 (0x4L): viewmodel.currentPasswordError
        flag 3 (0x8L): viewmodel.newPasswordError
        flag 4 (0x10L): viewmodel.newPassword
        flag 5 (0x20L): viewmodel.currentPassword
        flag 6 (0x40L): viewmodel.validChangePassword
        flag 7 (0x80L): viewmodel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.getNewPasswordError().getValue() == null ? "" : getString(...) (false branch)
        flag 10 (0x400L): viewmodel.getNewPasswordError().getValue() == null ? "" : getString(...) (true branch)
        flag 11 (0x800L): viewmodel.getCurrentPasswordError().getValue() == null ? "" : getString(...) (false branch)
        flag 12 (0x1000L): viewmodel.getCurrentPasswordError().getValue() == null ? "" : getString(...) (true branch)
        flag 13 (0x2000L): viewmodel.getRepeatPasswordError().getValue() == null ? "" : getString(...) (false branch)
        flag 14 (0x4000L): viewmodel.getRepeatPasswordError().getValue() == null ? "" : getString(...) (true branch)
    flag mapping end*/
}
