/*
 * Binds the report-problem dialog's views to a ReportProblemViewModel in both directions. Model
 * values flow into the views: subject and description text, their error messages, the send
 * button's enabled state, and the click, text and focus listeners. Edited text flows back into the
 * model's LiveData. Observers on five model fields and the model setter each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then reads
 * and applies only the groups the bits cover. The inverse listeners and listener stubs carry user
 * input back to the model.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.ReportProblemViewModel;
import com.heapanalytics.android.internal.HeapInternal;

/**
 * Takes its view fields and mViewmodel from DialogReportProblemBinding; this class adds the change
 * tracking and the code that reads the model and applies it to the views.
 */
public class DialogReportProblemBindingImpl extends DialogReportProblemBinding  {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to slots 7, 8 and 9 of the ten-slot array
     * that mapBindings fills, so those views can still be handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 7);
        sViewsWithIds.put(R.id.textView48, 8);
        sViewsWithIds.put(R.id.textView49, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created once on first use and kept here; later passes of
     * executeBindings only swap the model stored inside it.
     */
    private OnTextChangedImpl mViewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mViewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDescriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher that executeBindings installs on etDescription, on each text
        // change; it copies the view's text into viewmodel.description, and LiveData.setValue must
        // be called on the main thread.
        @Override
        public void onChange() {
            // Inverse of viewmodel.description.value
            String viewmodelDescriptionValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // viewmodel
            ReportProblemViewModel viewmodel = mViewmodel;
            // viewmodel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDescription = null;

            if (viewmodel != null) {
                viewmodelDescription = viewmodel.getDescription();
                if (viewmodelDescription != null) {
                    // Setting the LiveData notifies its observer, which sets bit 0x2 through
                    // onChangeViewmodelDescription and schedules a rebind of the description text.
                    viewmodelDescription.setValue(viewmodelDescriptionValue);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSubjectandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for etSubject into viewmodel.subject; that change then sets bit 0x1
        // through onChangeViewmodelSubject.
        @Override
        public void onChange() {
            // Inverse of viewmodel.subject.value
            String viewmodelSubjectValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubject);
            // viewmodel
            ReportProblemViewModel viewmodel = mViewmodel;
            // viewmodel.subject
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSubject = null;

            if (viewmodel != null) {
                viewmodelSubject = viewmodel.getSubject();
                if (viewmodelSubject != null) {
                    viewmodelSubject.setValue(viewmodelSubjectValue);
                }
            }
        }
    };
    // Structure
    // 0 = viewmodel.subject
    // 1 = viewmodel.description
    // 2 = viewmodel.descriptionError
    // 3 = viewmodel.isEnabled
    // 4 = viewmodel.subjectError
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects the layout's views into a ten-slot array, using
     * sViewsWithIds for slots 7 to 9; the private constructor then casts each slot into its field.
     */
    public DialogReportProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogReportProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, the indices 0 to 4 used by onFieldChange
        // and the registration calls in executeBindings; each slot is cast to the view type the
        // base constructor expects, so slot numbers must agree with the layout and the id table.
        super(bindingComponent, root, 5,
            (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Clears the tags of the bound views and the root card once they sit in fields; setRootTag
        // then links the root view to this binding.
        this.btnClose.setTag(null);
        this.btnSend.setTag(null);
        this.etDescription.setTag(null);
        this.etSubject.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tilDescription.setTag(null);
        this.tilSubject.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every model value and installs
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and is part of every mask in executeBindings, so
                // one pass after this reads and applies all groups; plain assignment is enough
                // because that pass covers any bits set earlier.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the per-field bits set by onFieldChange and
            // 0x20 from setViewmodel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is routed to setViewmodel; for any other id nothing changes and the
        // call returns false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.ReportProblemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ReportProblemViewModel Viewmodel) {
        // Bit 0x20 makes the next pass re-read every field of the new model, re-register observers
        // on its objects and rebind all listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that variable 20 changed before scheduling the
        // rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives change events by registration index, matching the Structure list; true from a
        // handler asks the base class for a rebind, and an unknown index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSubject((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelDescriptionError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelSubjectError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubject(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSubject, int fieldId) {
        // Only fieldId 0, the whole-value change, sets a bit; any other field id is ignored and
        // returns false, and the other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 selects the subject group, mask 0x61, in executeBindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 selects the description text group, mask 0x62.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDescriptionError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelDescriptionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 selects the description error group, mask 0x64.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsEnabled(androidx.databinding.ObservableBoolean ViewmodelIsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 selects the send button's enabled state, mask 0x68; the
                // ObservableBoolean reports through the same onFieldChange path as the LiveData
                // fields.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubjectError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelSubjectError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 selects the subject error group, mask 0x70.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a change that arrives
        // while views are being updated sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSubject = null;
        java.lang.String viewmodelDescriptionGetValue = null;
        // The model is read once into a local, so the whole pass uses one instance.
        com.renrato.ui.home.more.ReportProblemViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelDescriptionErrorErrorViewmodelDescriptionErrorGetValueContextGetStringViewmodelDescriptionErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDescription = null;
        boolean viewmodelIsEnabledGet = false;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        OnTextChangedImpl viewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnTextChangedImpl1 viewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.Integer viewmodelSubjectErrorGetValue = null;
        android.view.View.OnFocusChangeListener viewmodelOnFocusChangeListener = null;
        boolean viewmodelSubjectErrorError = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelDescriptionError = null;
        java.lang.Integer viewmodelDescriptionErrorGetValue = null;
        java.lang.String viewmodelSubjectGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelSubjectError = null;
        androidx.databinding.ObservableBoolean viewmodelIsEnabled = null;
        java.lang.String viewmodelSubjectErrorErrorViewmodelSubjectErrorGetValueContextGetStringViewmodelSubjectErrorGetValueViewmodelSubjectErrorGetValueEmptyViewmodelSubjectErrorGetValueEmptyContextGetStringViewmodelSubjectErrorGetValue = null;
        boolean viewmodelDescriptionErrorError = false;

        // 0x7f covers the five field bits plus 0x20 and 0x40; with none of them set, every value
        // local keeps its null or false default.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: after the subject LiveData changes only bit 0x1 is set, so 0x1 & 0x61 runs
            // this block and the etSubject text update below, while 0x1 & 0x60 is zero and the
            // listeners stay as they were.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subject
                        viewmodelSubject = viewmodel.getSubject();
                    }
                    // Points observer slot 0 at the current subject LiveData, replacing any
                    // earlier one, so later changes reach onChangeViewmodelSubject.
                    updateLiveDataRegistration(0, viewmodelSubject);


                    if (viewmodelSubject != null) {
                        // read viewmodel.subject.getValue()
                        viewmodelSubjectGetValue = viewmodelSubject.getValue();
                    }
            }
            // Listeners depend only on which model is bound, so they are rebuilt only for bits
            // 0x20 and 0x40; with a null model the click listener and both onTextChanged callbacks
            // stay null below.
            if ((dirtyFlags & 0x60L) != 0) {



                    // Each stub's setValue stores the model and returns the same stub, so one
                    // instance per callback is reused across rebinds.
                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        viewmodelOnClickAndroidViewViewOnClickListener = ((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel);
                        // read viewmodel::onDescriptionTextChanged
                        viewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel);
                        // read viewmodel.onFocusChangeListener
                        viewmodelOnFocusChangeListener = viewmodel.getOnFocusChangeListener();
                        // read viewmodel::onSubjectTextChanged
                        viewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = ((mViewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1()) : mViewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewmodel);
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.description
                        viewmodelDescription = viewmodel.getDescription();
                    }
                    // Slot 1 follows the description LiveData; a null model or LiveData leaves
                    // viewmodelDescriptionGetValue null for setText below.
                    updateLiveDataRegistration(1, viewmodelDescription);


                    if (viewmodelDescription != null) {
                        // read viewmodel.description.getValue()
                        viewmodelDescriptionGetValue = viewmodelDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.descriptionError
                        viewmodelDescriptionError = viewmodel.getDescriptionError();
                    }
                    updateLiveDataRegistration(2, viewmodelDescriptionError);


                    if (viewmodelDescriptionError != null) {
                        // read viewmodel.descriptionError.getValue()
                        viewmodelDescriptionErrorGetValue = viewmodelDescriptionError.getValue();
                    }


                    // read viewmodel.descriptionError.getValue() == null
                    viewmodelDescriptionErrorError = (viewmodelDescriptionErrorGetValue) == (null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewmodelDescriptionErrorError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // A null error id maps to an empty message; otherwise safeUnbox turns the
                    // Integer into an int, which is looked up as a string resource through the
                    // root view's Context.
                    if(viewmodelDescriptionErrorError) {
                        viewmodelDescriptionErrorErrorViewmodelDescriptionErrorGetValueContextGetStringViewmodelDescriptionErrorGetValue = "";
                    } else {
                        // read context
                        android.content.Context context = getRoot().getContext();
                        // read context.getString(viewmodel.descriptionError.getValue())
                        viewmodelDescriptionErrorErrorViewmodelDescriptionErrorGetValueContextGetStringViewmodelDescriptionErrorGetValue = context.getString(ViewDataBinding.safeUnbox(viewmodelDescriptionErrorGetValue));
                    }
            }
            // isEnabled is an ObservableBoolean, so it is watched with updateRegistration rather
            // than the LiveData variant; if the model or the field is null, viewmodelIsEnabledGet
            // stays false and the send button is disabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isEnabled
                        viewmodelIsEnabled = viewmodel.isEnabled();
                    }
                    updateRegistration(3, viewmodelIsEnabled);


                    if (viewmodelIsEnabled != null) {
                        // read viewmodel.isEnabled.get()
                        viewmodelIsEnabledGet = viewmodelIsEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.subjectError
                        viewmodelSubjectError = viewmodel.getSubjectError();
                    }
                    updateLiveDataRegistration(4, viewmodelSubjectError);


                    if (viewmodelSubjectError != null) {
                        // read viewmodel.subjectError.getValue()
                        viewmodelSubjectErrorGetValue = viewmodelSubjectError.getValue();
                    }


                    // read viewmodel.subjectError.getValue() == null
                    viewmodelSubjectErrorError = (viewmodelSubjectErrorGetValue) == (null);
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewmodelSubjectErrorError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // Same mapping as the description error: null gives an empty string, and any
                    // other value is resolved as a string resource for tilSubject.
                    if(viewmodelSubjectErrorError) {
                        viewmodelSubjectErrorErrorViewmodelSubjectErrorGetValueContextGetStringViewmodelSubjectErrorGetValueViewmodelSubjectErrorGetValueEmptyViewmodelSubjectErrorGetValueEmptyContextGetStringViewmodelSubjectErrorGetValue = "";
                    } else {
                        // read context
                        android.content.Context context = getRoot().getContext();
                        // read context.getString(viewmodel.subjectError.getValue())
                        viewmodelSubjectErrorErrorViewmodelSubjectErrorGetValueContextGetStringViewmodelSubjectErrorGetValueViewmodelSubjectErrorGetValueEmptyViewmodelSubjectErrorGetValueEmptyContextGetStringViewmodelSubjectErrorGetValue = context.getString(ViewDataBinding.safeUnbox(viewmodelSubjectErrorGetValue));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // Both buttons share one listener, which passes the clicked view on to the model's
            // onClick.
            this.btnClose.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btnSend.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            // The model's focus listener reaches both edit texts through
            // ReportProblemViewModel.DataBindingAdapter.onFocusChange.
            ReportProblemViewModel.DataBindingAdapter.onFocusChange(this.etDescription, viewmodelOnFocusChangeListener);
            // Installs a watcher that calls the model's onDescriptionTextChanged as well as the
            // inverse listener that writes the text back; the before- and after-change callbacks
            // are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewmodelOnDescriptionTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            ReportProblemViewModel.DataBindingAdapter.onFocusChange(this.etSubject, viewmodelOnFocusChangeListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubject, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, viewmodelOnSubjectTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSubjectandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.btnSend.setEnabled(viewmodelIsEnabledGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The data binding setText skips the update when the view already shows the same text,
            // so text written back by the inverse listener does not bounce into the view again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewmodelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubject, viewmodelSubjectGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Error text reaches both input layouts through
            // AuthViewModel.DataBindingAdapter.setErrorMessage, which receives an empty string
            // when no error id is set.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilDescription, viewmodelDescriptionErrorErrorViewmodelDescriptionErrorGetValueContextGetStringViewmodelDescriptionErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilSubject, viewmodelSubjectErrorErrorViewmodelSubjectErrorGetValueContextGetStringViewmodelSubjectErrorGetValueViewmodelSubjectErrorGetValueEmptyViewmodelSubjectErrorGetValueEmptyContextGetStringViewmodelSubjectErrorGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model whose onClick is called; setValue returns null for a null model, so
         * executeBindings never installs a stub whose value is null.
         */
        private ReportProblemViewModel value;
        public OnClickListenerImpl setValue(ReportProblemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The HeapInternal capture call runs first, with the clicked view, before the model
            // handles the click.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    /**
     * Forwards description text changes, with all four arguments unchanged, to the model's
     * onDescriptionTextChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ReportProblemViewModel value;
        public OnTextChangedImpl setValue(ReportProblemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onDescriptionTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Same as OnTextChangedImpl, but forwards subject text changes to onSubjectTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private ReportProblemViewModel value;
        public OnTextChangedImpl1 setValue(ReportProblemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onSubjectTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
}
