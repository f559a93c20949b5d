/*
 * Binds the login layout to a LoginViewModel. Four LiveData fields (email, password, emailError
 * and passwordError) are observed and pushed into two edit texts and two TextInputLayouts. Edits
 * in those two fields flow back into the email and password LiveData through inverse listeners.
 * Changes set bits in mDirtyFlags under a lock, from setViewmodel, invalidateAll or the
 * onFieldChange handlers; requestRebind later runs executeBindings, which takes the flags, zeroes
 * them and redoes only the work whose bits are set. One reusable click listener forwards taps on
 * seven views to the viewmodel's onClick.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;
import com.renrato.ui.auth.LoginViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;

@SuppressWarnings("TryFinallyCanBeTryWithResources")
public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots 12 to 19 of the
        // bindings array. Slots 0 to 11 hold the views that take part in binding, as the
        // constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.txtTitleLogin, 13);
        sViewsWithIds.put(R.id.cardSignIn, 14);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.txtSignIn, 16);
        sViewsWithIds.put(R.id.txtDontHaveAccount, 17);
        sViewsWithIds.put(R.id.cardSignUpWithEmail, 18);
        sViewsWithIds.put(R.id.llOrContinueWith, 19);
    }
    // variables
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 20-slot array, one slot per tagged view or
     * per id listed in sViewsWithIds; the private constructor then casts each slot.
     */
    public ActivityLoginNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable local fields, matching the ids 0 to 3 that
     * onFieldChange and updateLiveDataRegistration use. Each slot index must match the slot
     * mapBindings filled, or a cast fails or a field gets the wrong view.
     */
    private ActivityLoginNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (CardView) bindings[14]
            , (CardView) bindings[18]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[5]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[10]
            , (FloatingActionButton) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[15]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            );
        // Clears the tags that marked these views for mapBindings once they sit in fields; the
        // password field alone gets the string heapIgnore instead of null.
        this.clRoot.setTag(null);
        this.cnsLayoutSignIn.setTag(null);
        this.editText.setTag(null);
        this.editText2.setTag("heapIgnore");
        this.fabApple.setTag(null);
        this.fabFacebook.setTag(null);
        this.fabGoogle.setTag(null);
        this.ivBack.setTag(null);
        this.llSignUpWithEmail.setTag(null);
        this.tilEmail.setTag(null);
        this.tilPassword.setTag(null);
        this.txtForgotPassword.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; without it the views stay empty until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit: every mask tested in executeBindings includes it,
                // and it alone installs the text watchers. It replaces the flags rather than ORing
                // into them, so the all-ones start value is dropped here.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a change and the next executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the "viewmodel" variable
        if (20 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            // Any other id is reported as not handled and its value is not stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 marks a new viewmodel; every LiveData read and the click listener in
            // executeBindings test it, so all four fields are re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // Notifies callbacks watching this binding's viewmodel property, then schedules a rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 email, 1 emailError, 2
        // passwordError, 3 password. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewmodelEmailError(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 2 :
                return onChangeViewmodelPasswordError(((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object), fieldId);
            case 3 :
                return onChangeViewmodelPassword(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0 and sets its own bit: 0x1 email, 0x2
     * emailError, 0x4 passwordError, 0x8 password.
     */
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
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
    private boolean onChangeViewmodelPasswordError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<java.lang.String> viewmodelEmail = null;
        java.lang.String viewmodelEmailGetValue = null;
        MutableLiveData<java.lang.Integer> viewmodelEmailError = null;
        java.lang.Integer viewmodelEmailErrorInt0 = null;
        boolean viewmodelEmailErrorJavaLangObjectNull = false;
        java.lang.String viewmodelEmailErrorMessage = null;
        // Read once into a local so a concurrent setViewmodel cannot switch the viewmodel halfway
        // through the bind.
        LoginViewModel viewmodel = mViewmodel;
        MutableLiveData<java.lang.Integer> viewmodelPasswordError = null;
        java.lang.Integer viewmodelPasswordErrorInt0 = null;
        MutableLiveData<java.lang.String> viewmodelPassword = null;
        java.lang.String viewmodelPasswordGetValue = null;
        java.lang.String viewmodelPasswordErrorMessage = null;
        boolean viewmodelPasswordErrorJavaLangObjectNull = false;
        android.view.View.OnClickListener androidViewViewOnClickListenerViewmodel = null;

        // 0x3f covers the four field bits, the viewmodel bit and the full-rebind bit; the derived
        // bits 0x40 to 0x200 are set only inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    // Registration runs even when the LiveData is null, which drops the old
                    // observer; a null viewmodel thus leaves the email field with null text.
                    updateLiveDataRegistration(0, viewmodelEmail);

                    if (viewmodelEmail != null) {
                        // read viewmodel.email.getValue()
                        viewmodelEmailGetValue = viewmodelEmail.getValue();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (viewmodel != null) {
                        // read viewmodel.emailError
                        viewmodelEmailError = viewmodel.getEmailError();
                    }
                    updateLiveDataRegistration(1, viewmodelEmailError);

                    if (viewmodelEmailError != null) {
                        // read viewmodel.emailError.getValue()
                        viewmodelEmailErrorInt0 = viewmodelEmailError.getValue();
                    }


                    // read (viewmodelEmailError.getValue()) == (null)
                    viewmodelEmailErrorJavaLangObjectNull = (viewmodelEmailErrorInt0) == (null);
                // The null test picks one of two bits that live only in the local copy: 0x80 for
                // no error, 0x40 for an error id to resolve. Example: flags 0x2 with emailError
                // holding null become 0x82, so no string lookup runs and tilEmail gets an empty
                // message.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelEmailErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (viewmodel != null) {
                        // read viewmodel.passwordError
                        viewmodelPasswordError = viewmodel.getPasswordError();
                    }
                    updateLiveDataRegistration(2, viewmodelPasswordError);

                    if (viewmodelPasswordError != null) {
                        // read viewmodel.passwordError.getValue()
                        viewmodelPasswordErrorInt0 = viewmodelPasswordError.getValue();
                    }


                    // read (viewmodelPasswordError.getValue()) == (null)
                    viewmodelPasswordErrorJavaLangObjectNull = (viewmodelPasswordErrorInt0) == (null);
                // Same choice for the password error: 0x200 when null, 0x100 when a string id must
                // be resolved.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelPasswordErrorJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewmodelPassword);

                    if (viewmodelPassword != null) {
                        // read viewmodel.password.getValue()
                        viewmodelPasswordGetValue = viewmodelPassword.getValue();
                    }
            }
            // The listener is built only when the viewmodel or full-rebind bit is set and the
            // viewmodel is non-null; otherwise the local stays null and the views below lose their
            // click listeners.
            if (((dirtyFlags & 0x30L) != 0) && viewmodel != null) {



                    // read (viewmodel::onClick)
                    androidViewViewOnClickListenerViewmodel = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
            }
        }
        // Runs only when the error value was non-null, so safeUnbox gets a real Integer here;
        // getString throws Resources.NotFoundException if the int is not a string id.
        if ((dirtyFlags & 0x40L) != 0) {
            // emailError holds a string resource id
            viewmodelEmailErrorMessage = getRoot().getContext().getString(ViewDataBinding.safeUnbox(viewmodelEmailErrorInt0));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // passwordError holds a string resource id
            viewmodelPasswordErrorMessage = getRoot().getContext().getString(ViewDataBinding.safeUnbox(viewmodelPasswordErrorInt0));
        }
        // All seven views share one listener; onClick receives the tapped view, which is the only
        // thing that tells the seven sources apart.
        if ((dirtyFlags & 0x30L) != 0) {

            this.cnsLayoutSignIn.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.fabApple.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.fabFacebook.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.fabGoogle.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.ivBack.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.llSignUpWithEmail.setOnClickListener(androidViewViewOnClickListenerViewmodel);
            this.txtForgotPassword.setOnClickListener(androidViewViewOnClickListenerViewmodel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // TextViewBindingAdapter.setText leaves the field alone when the text already matches,
            // so a value that came from the user's own typing does not reset the cursor.
            TextViewBindingAdapter.setText(this.editText, viewmodelEmailGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full rebind because the inverse listener objects
            // never change; on each text change the watcher calls its listener, which writes the
            // text back into the LiveData.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editText2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.editText2, viewmodelPasswordGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null error value becomes an empty string, never null, before it reaches the
            // adapter.
            AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilEmail, viewmodelEmailErrorJavaLangObjectNull ? "" : viewmodelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilPassword, viewmodelPasswordErrorJavaLangObjectNull ? "" : viewmodelPasswordErrorMessage);
        }
    }
    // Inverse binding listeners
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fired by the watcher on editText. It copies the current text into viewmodel.email and
        // does nothing when the viewmodel or its LiveData is null. The setValue reaches the slot 0
        // observer, which sets bit 0x1 and rebinds, and setText then sees equal text.
        @Override
        public void onChange() {
            // Inverse of viewmodel.email.getValue()
            //         is viewmodel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewmodel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;



            // The same local is reused for two checks, first the viewmodel, then its email
            // LiveData; both must be non-null before writing.
            viewmodelEmailJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelEmailJavaLangObjectNull) {




                viewmodelEmail = viewmodel.getEmail();
                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    viewmodelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener editText2androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for editText2 into viewmodel.password, which is observed on slot 3 with
        // bit 0x8.
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.getValue()
            //         is viewmodel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(editText2);
            // localize variables for thread safety
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;



            viewmodelPasswordJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPasswordJavaLangObjectNull) {




                viewmodelPassword = viewmodel.getPassword();
                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * One instance per binding is kept in mViewmodelOnClickAndroidViewViewOnClickListener and
     * re-aimed at the current viewmodel on each rebind instead of a new listener being allocated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel lets executeBindings pass the result straight to
            // setOnClickListener, so views get no listener rather than one without a viewmodel.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
// Reports the click to Heap analytics before forwarding it to the viewmodel.
HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
}
