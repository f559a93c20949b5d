/*
 * Keeps the name-editing dialog in step with RenratoDetailsDialogViewModel in both directions. Six
 * LiveData observer slots cover the character count, validity, edit mode (observed twice), name
 * error and name, and each slot sets its own dirty bit on change. executeBindings turns the
 * combined bits into text, visibility, enabled state and an error message. Text typed into
 * edtRenratoName flows back through an inverse listener into customRenratoName, whose change then
 * refreshes both name views.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.renrato.BR;
import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;
import com.renrato.ui.home.more.myaccount.RenratoDetailsDialogViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the Renrato name dialog to RenratoDetailsDialogViewModel. Each observed LiveData owns one
 * dirty bit; bit 0x40 marks a new view model and 0x80 marks a full rebind. A rebind reads each
 * LiveData again only when its own bit, 0x40 or 0x80 is set.
 */
public class DialogRenratoDetailsBindingImpl extends DialogRenratoDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 9–28 of the bindings array. Slots 0–8 hold the root and the eight
        // views whose tags the constructor clears; those are found through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362020, 9);
        sViewsWithIds.put(2131361973, 10);
        sViewsWithIds.put(R.id.renrato_details, 11);
        sViewsWithIds.put(2131363319, 12);
        sViewsWithIds.put(R.id.cnsRenratoNameParent, 13);
        sViewsWithIds.put(R.id.view30, 14);
        sViewsWithIds.put(R.id.textView137, 15);
        sViewsWithIds.put(2131362968, 16);
        sViewsWithIds.put(R.id.imageView41, 17);
        sViewsWithIds.put(R.id.ll_connection, 18);
        sViewsWithIds.put(2131362460, 19);
        sViewsWithIds.put(2131362489, 20);
        sViewsWithIds.put(2131362479, 21);
        sViewsWithIds.put(2131362969, 22);
        sViewsWithIds.put(2131362488, 23);
        sViewsWithIds.put(R.id.textView140, 24);
        sViewsWithIds.put(2131362457, 25);
        sViewsWithIds.put(2131362459, 26);
        sViewsWithIds.put(2131361986, 27);
        sViewsWithIds.put(2131361975, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener edtRenratoNameandroidTextAttrChanged = new InverseBindingListener() {
        // Pushes text the user types back into viewModel.customRenratoName. If the view model or the
        // LiveData is null, the text is dropped without error.
        @Override
        public void onChange() {
            // Inverse of viewModel.customRenratoName.getValue()
            //         is viewModel.customRenratoName.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(edtRenratoName);
            // viewModel.customRenratoName != null
            boolean viewModelCustomRenratoNameJavaLangObjectNull = false;
            // viewModel
            RenratoDetailsDialogViewModel viewModel = mViewModel;
            // viewModel.customRenratoName
            MutableLiveData<String> viewModelCustomRenratoName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // mViewModel is read on every text change rather than captured, so a view model set
            // after the watcher was attached is still reached.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCustomRenratoName = viewModel.getCustomRenratoName();

                viewModelCustomRenratoNameJavaLangObjectNull = (viewModelCustomRenratoName) != (null);
                if (viewModelCustomRenratoNameJavaLangObjectNull) {

                    // Writing the LiveData sets dirty bit 0x10 through slot 4. The next rebind
                    // writes the same text back into edtRenratoName, which
                    // TextViewBindingAdapter.setText skips when the contents already match.
                    viewModelCustomRenratoName.setValue(callbackArg_0);
                }
            }
        }
    };

    public DialogRenratoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 29 entries, one for each slot index from 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private DialogRenratoDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of LiveData slots (0 to 5) that onFieldChange and
        // updateLiveDataRegistration address.
        super(bindingComponent, root, 6
            , (CardView) bindings[10]
            , (Button) bindings[28]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (LinearLayout) bindings[6]
            , (Button) bindings[27]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[11]
            , (EditText) bindings[3]
            , (ImageView) bindings[17]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (ImageView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextInputLayout) bindings[2]
            , (View) bindings[12]
            , (View) bindings[14]
            );
        // Clears the binding tags on the expression-bound views and the root now that mapBindings
        // has located them.
        this.btnRenratoNameEditCancel.setTag(null);
        this.btnRenratoNameEditSave.setTag(null);
        this.btnEdit.setTag(null);
        this.edtRenratoName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameMyCub.setTag(null);
        this.textView136.setTag(null);
        this.tvRenratoName.setTag(null);
        this.txtInputRenratoName.setTag(null);
        setRootTag(root);
        // Bit 0x80 makes the first executeBindings run every section, including the one that
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 alone is enough, because every mask tested in executeBindings
                // contains 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including the initial all-ones value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled. Any other id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((RenratoDetailsDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RenratoDetailsDialogViewModel ViewModel) {
        // Bit 0x40 makes each LiveData section re-read its LiveData from the new view model and
        // move its observer slot onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the change to this binding's own listeners under the same id 19 that setVariable
        // accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 charLeft,
        // 1 isItValid, 2 and 5 both isEditModeLive, 3 customRenratoNameError, 4 customRenratoName.
        // Returning true tells ViewDataBinding to schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCharLeft((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsItValid((MediatorLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEditModeLive((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCustomRenratoNameError((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCustomRenratoName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEditModeLive1((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCharLeft(MutableLiveData<String> ViewModelCharLeft, int fieldId) {
        // LiveData observers report changes with BR._all, so only that id sets bit 0x1 and any
        // other id is declined.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the enabled state of the Save button.
     */
    private boolean onChangeViewModelIsItValid(MediatorLiveData<Boolean> ViewModelIsItValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditModeLive(MutableLiveData<Boolean> ViewModelIsEditModeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-runs both the null test on the error id and the error-message write.
     */
    private boolean onChangeViewModelCustomRenratoNameError(MutableLiveData<Integer> ViewModelCustomRenratoNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes both name texts, including the echo of text the inverse listener has just
     * written.
     */
    private boolean onChangeViewModelCustomRenratoName(MutableLiveData<String> ViewModelCustomRenratoName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches the same isEditModeLive as slot 2, so one edit-mode change can set both 0x4
     * and 0x20. Bit 0x20 drives the three buttons, while 0x4 drives the name fields and the
     * counter.
     */
    private boolean onChangeViewModelIsEditModeLive1(MutableLiveData<Boolean> ViewModelIsEditModeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // dirtyFlags is a local copy. Derived bits ORed into it below never reach mDirtyFlags,
            // and a LiveData change during this pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RenratoDetailsDialogViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelCharLeft = null;
        String viewModelCharLeftValue = null;
        MediatorLiveData<Boolean> viewModelIsItValid = null;
        Boolean viewModelIsItValidValue = false;
        MutableLiveData<Boolean> viewModelIsEditModeLive1 = null;
        Boolean viewModelIsEditModeLiveValue1 = null;
        boolean viewModelIsEditModeLiveValue = false;
        int viewModelIsEditModeLiveValueViewGONEViewVISIBLE = 0;
        int viewModelIsEditModeLiveValueViewVISIBLEViewGONE = 0;
        MutableLiveData<Integer> viewModelCustomRenratoNameError = null;
        Integer viewModelCustomRenratoNameErrorGetValue1 = null;
        boolean viewModelCustomRenratoNameErrorGetValueJavaLangObjectNull = false;
        String viewModelCustomRenratoNameErrorGetString = null;
        String viewModelCustomRenratoNameErrorMessage = null;
        MutableLiveData<String> viewModelCustomRenratoName = null;
        String viewModelCustomRenratoNameValue = null;
        MutableLiveData<Boolean> viewModelIsEditModeLive = null;
        Boolean viewModelIsEditModeLiveGetValue1 = null;
        boolean viewModelIsEditModeLiveGetValue = false;
        int viewModelIsEditModeLiveGetValueViewGONEViewVISIBLE = 0;
        int viewModelIsEditModeLiveGetValueViewVISIBLEViewGONE = 0;

        // Mask 0xc1 is bit 0x1 plus 0x40 and 0x80. For example, a charLeft change sets 0x1, and
        // 0x1 & 0xc1 = 0x1, so this block runs; a change to isItValid alone (0x2) gives 0 and
        // skips it.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.charLeft
                    viewModelCharLeft = viewModel.getCharLeft();
                }
                // Moves slot 0's observer to the current charLeft LiveData. With a null view model
                // it passes null, which drops the old observer.
                updateLiveDataRegistration(0, viewModelCharLeft);

                if (viewModelCharLeft != null) {
                    // read viewModel.charLeft.getValue()
                    viewModelCharLeftValue = viewModelCharLeft.getValue();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isItValid
                    viewModelIsItValid = viewModel.isItValid();
                }
                updateLiveDataRegistration(1, viewModelIsItValid);

                // If the LiveData is missing or holds null, the value ends up false, so Save stays
                // disabled.
                if (viewModelIsItValid != null) {
                    // read viewModel.isItValid.getValue()
                    viewModelIsItValidValue = viewModelIsItValid.getValue();
                }

                // read safeUnbox(viewModel.isItValid.getValue())
                viewModelIsItValidValue = ViewDataBinding.safeUnbox(viewModelIsItValidValue);
        }
        // A null view model, LiveData or value all unbox to false, which the visibility choices
        // below treat as view mode.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditModeLive
                    viewModelIsEditModeLive1 = viewModel.isEditModeLive();
                }
                updateLiveDataRegistration(2, viewModelIsEditModeLive1);

                if (viewModelIsEditModeLive1 != null) {
                    // read viewModel.isEditModeLive.getValue()
                    viewModelIsEditModeLiveValue1 = viewModelIsEditModeLive1.getValue();
                }

                // read safeUnbox(viewModel.isEditModeLive.getValue())
                viewModelIsEditModeLiveValue = ViewDataBinding.safeUnbox(viewModelIsEditModeLiveValue1);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelIsEditModeLiveValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read safeUnbox(viewModel.isEditModeLive.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsEditModeLiveValueViewGONEViewVISIBLE = ((viewModelIsEditModeLiveValue) ? (View.GONE) : (View.VISIBLE));
                // read safeUnbox(viewModel.isEditModeLive.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEditModeLiveValueViewVISIBLEViewGONE = ((viewModelIsEditModeLiveValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The error value is used as a string resource id. Only its nullness is settled in this
        // block; the lookup waits for the derived bit.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customRenratoNameError
                    viewModelCustomRenratoNameError = viewModel.getCustomRenratoNameError();
                }
                updateLiveDataRegistration(3, viewModelCustomRenratoNameError);

                if (viewModelCustomRenratoNameError != null) {
                    // read viewModel.customRenratoNameError.getValue()
                    viewModelCustomRenratoNameErrorGetValue1 = viewModelCustomRenratoNameError.getValue();
                }

                // read viewModel.customRenratoNameError.getValue() == null
                viewModelCustomRenratoNameErrorGetValueJavaLangObjectNull = (viewModelCustomRenratoNameErrorGetValue1) == (null);
            // Records a present id as local bit 0x4000, so the string lookup below runs only when
            // there is an id to resolve.
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelCustomRenratoNameErrorGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Mask 0xd0 is 0x10 plus 0x40 and 0x80. This block reads the name shown in both name
        // views.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customRenratoName
                    viewModelCustomRenratoName = viewModel.getCustomRenratoName();
                }
                updateLiveDataRegistration(4, viewModelCustomRenratoName);

                if (viewModelCustomRenratoName != null) {
                    // read viewModel.customRenratoName.getValue()
                    viewModelCustomRenratoNameValue = viewModelCustomRenratoName.getValue();
                }
        }
        // Reads edit mode again, through slot 5, for the three buttons. A null value unboxes to
        // false, as it does for slot 2.
        if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEditModeLive
                    viewModelIsEditModeLive = viewModel.isEditModeLive();
                }
                updateLiveDataRegistration(5, viewModelIsEditModeLive);

                if (viewModelIsEditModeLive != null) {
                    // read viewModel.isEditModeLive.getValue()
                    viewModelIsEditModeLiveGetValue1 = viewModelIsEditModeLive.getValue();
                }

                // read safeUnbox(viewModel.isEditModeLive.getValue())
                viewModelIsEditModeLiveGetValue = ViewDataBinding.safeUnbox(viewModelIsEditModeLiveGetValue1);
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelIsEditModeLiveGetValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read safeUnbox(viewModel.isEditModeLive.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsEditModeLiveGetValueViewGONEViewVISIBLE = ((viewModelIsEditModeLiveGetValue) ? (View.GONE) : (View.VISIBLE));
            if((dirtyFlags & 0xe0L) != 0) {
                if(!viewModelIsEditModeLiveGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(viewModel.isEditModeLive.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEditModeLiveGetValueViewVISIBLEViewGONE = ((viewModelIsEditModeLiveGetValue) ? (View.VISIBLE) : (View.GONE));
        }

        // Resolves the id against the root view's context only when bit 0x4000 is set, so no
        // lookup is tried for a null id.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read getRoot().getContext().getString(viewModel.customRenratoNameError.getValue())
                viewModelCustomRenratoNameErrorGetString = getRoot().getContext().getString(ViewDataBinding.safeUnbox(viewModelCustomRenratoNameErrorGetValue1));
        }
        // Runs under the same mask as the null test, so the flag it reads was computed in this
        // same pass.
        if ((dirtyFlags & 0xc8L) != 0) {
                // no error resource means an empty error message
                viewModelCustomRenratoNameErrorMessage = ((viewModelCustomRenratoNameErrorGetValueJavaLangObjectNull) ? ("") : (viewModelCustomRenratoNameErrorGetString));
        }

        // Edit mode true makes Cancel and Save VISIBLE and btnEdit GONE; false or null does the
        // opposite.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.btnRenratoNameEditCancel.setVisibility(viewModelIsEditModeLiveGetValueViewVISIBLEViewGONE);
            this.btnRenratoNameEditSave.setVisibility(viewModelIsEditModeLiveGetValueViewVISIBLEViewGONE);
            this.btnEdit.setVisibility(viewModelIsEditModeLiveGetValueViewGONEViewVISIBLE);
        }
        // Save can be visible yet disabled, because its visibility follows edit mode while its
        // enabled state follows isItValid.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.btnRenratoNameEditSave.setEnabled(viewModelIsItValidValue);
        }
        // Both name views show the same LiveData value, and a null view model writes null to both.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.edtRenratoName, viewModelCustomRenratoNameValue);
            TextViewBindingAdapter.setText(this.tvRenratoName, viewModelCustomRenratoNameValue);
        }
        // The watcher is attached only during a full rebind (0x80), normally the first pass. Later
        // setViewModel calls keep using it, because the listener reads mViewModel on each change.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtRenratoName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtRenratoNameandroidTextAttrChanged);
        }
        // Edit mode true hides nameMyCub and tvRenratoName and shows textView136 and
        // txtInputRenratoName; false or null reverses this.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.nameMyCub.setVisibility(viewModelIsEditModeLiveValueViewGONEViewVISIBLE);
            this.textView136.setVisibility(viewModelIsEditModeLiveValueViewVISIBLEViewGONE);
            this.tvRenratoName.setVisibility(viewModelIsEditModeLiveValueViewGONEViewVISIBLE);
            this.txtInputRenratoName.setVisibility(viewModelIsEditModeLiveValueViewVISIBLEViewGONE);
        }
        // textView136, which is shown only in edit mode, displays the charLeft string as given.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textView136, viewModelCharLeftValue);
        }
        // The message goes through AuthViewModel.DataBindingAdapter.setErrorMessage, and an empty
        // string is passed when there is no error id.
        if ((dirtyFlags & 0xc8L) != 0) {
            AuthViewModel.DataBindingAdapter.setErrorMessage(this.txtInputRenratoName, viewModelCustomRenratoNameErrorMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
