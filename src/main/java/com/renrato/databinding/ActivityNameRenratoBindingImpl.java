/*
 * Keeps the views of activity_name_renrato in step with a NameRenratoViewModel through a bit set
 * of dirty flags. setViewmodel and the five LiveData observers set bits. executeBindings takes and
 * clears those bits, re-reads only the model values behind them, re-registers observers, and
 * writes text, enabled state, error text and the click listener to the views. Edits in
 * edtRenratoName flow back through an inverse listener into customRenratoName, and that change
 * comes round again as bit 1. Every read and write of mDirtyFlags happens under the instance lock,
 * so bits set during a pass are kept for the next one.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.connectionmodule.NameRenratoViewModel;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivityNameRenratoBindingImpl extends ActivityNameRenratoBinding {

    /**
     * Null: mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 0 to 5 hold
        // the root and the tagged views that carry expressions, and slots 6 to 12 hold these ids,
        // so mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardChiirMotivatedParent, 6);
        sViewsWithIds.put(R.id.btnNameRenratoDialogClose, 7);
        sViewsWithIds.put(R.id.txtActivateGpsTitle, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.view30, 10);
        sViewsWithIds.put(R.id.textView137, 11);
        sViewsWithIds.put(R.id.imageView41, 12);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public ActivityNameRenratoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNameRenratoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, indexes 0 to 4 as used by
        // updateLiveDataRegistration and onFieldChange. Each cast must match the view type
        // declared in the layout.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to locate these views; only the views that carry
        // expressions had such tags.
        this.btnDone.setTag(null);
        this.edtRenratoName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView136.setTag(null);
        this.textView138.setTag(null);
        this.txtInLytRenratoName.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on the same root returns
        // it instead of mapping the views again.
        setRootTag(root);
        // Forces a first full pass; without it the views stay empty until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 alone is enough: every mask tested in executeBindings for bits 0 to 6
                // contains 0x40, so a full invalidate re-reads everything and also installs the
                // text watcher.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, since invalidateAll leaves bit 6 set until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id this binding uses for its viewmodel variable, the same one setViewmodel
        // passes to notifyPropertyChanged. Any other id returns false and changes nothing. A value
        // that is not a NameRenratoViewModel throws ClassCastException.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.connectionmodule.NameRenratoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.connectionmodule.NameRenratoViewModel Viewmodel) {
        // Null is accepted; the next pass then clears every text, disables btnDone and removes its
        // listener.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 5 is in every value mask except the watcher's. The next pass therefore re-reads
            // all five LiveData and rebinds the click listener without installing the watcher
            // again.
            mDirtyFlags |= 0x20L;
        }
        // Tells outside property-change callbacks that the viewmodel variable changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration for that LiveData;
        // returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelCustomRenratoName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelRenratoName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelCustomRenratoNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelCharLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelIsValid, int fieldId) {
        // LiveData changes arrive with fieldId 0, so the same test in the four handlers below sets
        // bits 1 to 4 for the other slots.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCustomRenratoName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCustomRenratoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRenratoName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRenratoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCustomRenratoNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCustomRenratoNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCharLeft(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCharLeft, int fieldId) {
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
        // Snapshot and reset happen under the lock. A change marked after this point sets fresh
        // bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, 0 or false, and those are the values that reach the views when
        // the model or a LiveData is absent.
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorGetValue = 0;
        java.lang.Boolean viewmodelIsValidGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsValidGetValue = false;
        com.renrato.ui.connectionmodule.NameRenratoViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelGetCustomRenratoNameGetValue = null;
        java.lang.String viewmodelRenratoNameGetValue = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelIsValid = null;
        java.lang.Integer viewmodelCustomRenratoNameErrorGetValue = null;
        java.lang.String viewmodelCharLeftGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCustomRenratoName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRenratoName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelCustomRenratoNameError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCharLeft = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorViewmodelGetValueNull = false;
        java.lang.String viewmodelCustomRenratoNameErrorString = null;
        java.lang.String viewmodelCustomRenratoNameErrorMessage = null;

        // Example: a new isValid value sets 0x1, so of the value masks below only 0x61 matches and
        // just btnDone's enabled state is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isValid
                        viewmodelIsValid = viewmodel.isValid();
                    }
                    // Registering under slot 0 replaces the observer on the previous isValid
                    // LiveData; a null LiveData leaves slot 0 without one.
                    updateLiveDataRegistration(0, viewmodelIsValid);


                    if (viewmodelIsValid != null) {
                        // read viewmodel.isValid.getValue()
                        viewmodelIsValidGetValue = viewmodelIsValid.getValue();
                    }

                // safeUnbox turns a null Boolean into false, so btnDone stays disabled until
                // isValid holds true.
                if((dirtyFlags & 0x61L) != 0) {
                    // read safeUnbox(viewmodel.isValid.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsValidGetValue);
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getCustomRenratoName
                        viewmodelCustomRenratoName = viewmodel.getCustomRenratoName();
                    }
                    updateLiveDataRegistration(1, viewmodelCustomRenratoName);


                    if (viewmodelCustomRenratoName != null) {
                        // read viewmodel.getCustomRenratoName.getValue()
                        viewmodelGetCustomRenratoNameGetValue = viewmodelCustomRenratoName.getValue();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {



                    // One OnClickListenerImpl is created on first use and re-pointed at each new
                    // model. When the model is null this step is skipped, so the listener written
                    // to btnDone stays null.
                    if (viewmodel != null) {
                        // read (viewmodel)::onClick
                        viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getRenratoName
                        viewmodelRenratoName = viewmodel.getRenratoName();
                    }
                    updateLiveDataRegistration(2, viewmodelRenratoName);


                    if (viewmodelRenratoName != null) {
                        // read viewmodel.getRenratoName.getValue()
                        viewmodelRenratoNameGetValue = viewmodelRenratoName.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getCustomRenratoNameError
                        viewmodelCustomRenratoNameError = viewmodel.getCustomRenratoNameError();
                    }
                    updateLiveDataRegistration(3, viewmodelCustomRenratoNameError);


                    if (viewmodelCustomRenratoNameError != null) {
                        // read viewmodel.getCustomRenratoNameError.getValue()
                        viewmodelCustomRenratoNameErrorGetValue = viewmodelCustomRenratoNameError.getValue();
                    }


                    // The flag is set to true only when the error value is null; otherwise it
                    // keeps its false default.
                    if (viewmodelCustomRenratoNameErrorGetValue == null) {
                        // read viewmodel.getCustomRenratoNameError.getValue() == null
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorViewmodelGetValueNull = (viewmodelCustomRenratoNameErrorGetValue) == (null);
                    }
                // Sets one of the derived bits 7 or 8 in the local copy only. These bits steer the
                // error text below and never reach mDirtyFlags.
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorViewmodelGetValueNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.getCharLeft
                        viewmodelCharLeft = viewmodel.getCharLeft();
                    }
                    updateLiveDataRegistration(4, viewmodelCharLeft);


                    if (viewmodelCharLeft != null) {
                        // read viewmodel.getCharLeft.getValue()
                        viewmodelCharLeftGetValue = viewmodelCharLeft.getValue();
                    }
            }
        }

        // Runs only for a non-null error value, which is used as a string resource id and resolved
        // through the root view's Context.
        if ((dirtyFlags & 0x80L) != 0) {
                // read safeUnbox(viewmodel.getCustomRenratoNameError.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCustomRenratoNameErrorGetValue);
                // read getString(safeUnbox(viewmodel.getCustomRenratoNameError.getValue()))
                viewmodelCustomRenratoNameErrorString = getRoot().getContext().getString(androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorGetValue);
        }
        // Example: an error value of null sets 0x100 and the layout gets an empty string, while a
        // resource id sets 0x80 and gets that resource's text.
        if ((dirtyFlags & 0x68L) != 0) {
                // no error resource means an empty message
                viewmodelCustomRenratoNameErrorMessage = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelCustomRenratoNameErrorViewmodelGetValueNull) ? ("") : (viewmodelCustomRenratoNameErrorString));
        }

        if ((dirtyFlags & 0x61L) != 0) {
            this.btnDone.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsValidGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Null here removes any click listener from btnDone.
            this.btnDone.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // TextViewBindingAdapter.setText leaves the EditText alone when its text already
            // matches, so the echo from the watcher does not replace the text or move the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRenratoName, viewmodelGetCustomRenratoNameGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed once per full rebind. The watcher writes every edit back into
            // customRenratoName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRenratoName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRenratoNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // A null charLeft, as with an absent model, leaves textView136 empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView136, viewmodelCharLeftGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // renratoName goes only to textView138, while edtRenratoName shows customRenratoName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView138, viewmodelRenratoNameGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Receives an empty string when no error id is set, so the adapter is called on every
            // pass that touches bit 3, 5 or 6.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.txtInLytRenratoName, viewmodelCustomRenratoNameErrorMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are passed to; it is replaced on each setValue, so the one
         * listener forwards to the current model.
         */
        private NameRenratoViewModel value;
        public OnClickListenerImpl setValue(NameRenratoViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // HeapInternal sees the click first, then the model's onClick runs with the same view.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    /**
     * Two-way path for edtRenratoName. It reads the current text and sets customRenratoName. It does
     * nothing if the view model or its LiveData is null. The resulting change sets bit 1, and the
     * rebind writes back the same text.
     */
    private InverseBindingListener edtRenratoNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.customRenratoName.get()
            //         is viewmodel.customRenratoName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRenratoName);
            // localize variables for thread safety
            // viewmodel.customRenratoName.set((java.lang.String) callbackArg_0)
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCustomRenratoName = null;
            // viewmodel
            com.renrato.ui.connectionmodule.NameRenratoViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // mViewmodel is read once into a local, so the null test and the call below use the
            // same model even if setViewmodel runs in between.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelCustomRenratoName = viewmodel.getCustomRenratoName();

                if (viewmodelCustomRenratoName != null) {
                    // MutableLiveData.setValue must run on the main thread; the text watcher calls
                    // this from the EditText's own thread.
                    viewmodelCustomRenratoName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isValid
        flag 1 (0x2L): viewmodel.customRenratoName
        flag 2 (0x4L): viewmodel.renratoName
        flag 3 (0x8L): viewmodel.customRenratoNameError
        flag 4 (0x10L): viewmodel.charLeft
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.customRenratoNameError.getValue() != null
        flag 8 (0x100L): viewmodel.customRenratoNameError.getValue() == null
    flag mapping end*/
}
