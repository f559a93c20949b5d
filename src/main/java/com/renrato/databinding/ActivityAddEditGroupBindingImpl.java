/*
 * Keeps the add/edit group screen's views in step with an AddEditGroupViewModel in both
 * directions. Eight MutableLiveData properties of the model are observed; a change sets that
 * property's bit in mDirtyFlags and requests a rebind. executeBindings then snapshots the bits,
 * re-reads only the marked properties and pushes them into text fields, switches, visibilities,
 * the group-name error and the create button's listener. Four InverseBindingListener fields copy
 * user edits of two text fields and two switches back into their LiveData. Setting a model or
 * invalidating everything raises bits every block tests, so all properties are re-read.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;
import com.github.dhaval2404.imagepicker.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivityAddEditGroupBindingImpl extends ActivityAddEditGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression are found by id and placed in slots 10 to 25 of the
     * bindings array; slots 0 to 9 hold the root and the bound views, located by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
        sViewsWithIds.put(com.renrato.R.id.circleImageView6, 12);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 13);
        sViewsWithIds.put(com.renrato.R.id.btn_change_photo, 14);
        sViewsWithIds.put(com.renrato.R.id.v_divider, 15);
        sViewsWithIds.put(com.renrato.R.id.textView28, 16);
        sViewsWithIds.put(com.renrato.R.id.v_divider1, 17);
        sViewsWithIds.put(com.renrato.R.id.til_description, 18);
        sViewsWithIds.put(com.renrato.R.id.textView39, 19);
        sViewsWithIds.put(com.renrato.R.id.textView97, 20);
        sViewsWithIds.put(com.renrato.R.id.view, 21);
        sViewsWithIds.put(com.renrato.R.id.textView98, 22);
        sViewsWithIds.put(com.renrato.R.id.view1, 23);
        sViewsWithIds.put(com.renrato.R.id.btn_add_new_member, 24);
        sViewsWithIds.put(com.renrato.R.id.rv_member, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * Public entry used by the runtime: it walks the inflated tree once to collect the views, then
     * hands the array to the private constructor.
     */
    public ActivityAddEditGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size, one slot for each index 0 to 25 used below and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityAddEditGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 reserves one observer slot for each observed LiveData, matching localFieldId 0 to 7 in
        // onFieldChange; each cast index must match the slot that view was mapped to.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.renrato.customviews.CircleImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            );
        // Views found by binding tag get their tag cleared so the markers left by inflation do not
        // stay on them.
        this.btnCreate.setTag(null);
        this.cardView10.setTag(null);
        this.editText.setTag(null);
        this.etDescription.setTag(null);
        // Slot 0 is the layout's root, kept only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCompat7.setTag(null);
        this.switchCompat8.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        this.tilGroupName.setTag(null);
        // Marks the root so a later bind on the same view can find this binding instead of
        // creating another.
        setRootTag(root);
        // Forces the first full pass, so every view is filled and the two-way listeners are
        // attached even before a model is set.
        invalidateAll();
    }

    /**
     * Assigns only flag 0x200 instead of OR-ing; nothing is lost, because every mask tested in
     * executeBindings includes 0x200, so all blocks run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a flag set from another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is addressed by id; 20 is the same id setViewmodel
     * announces, and any other id is left unset and reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((AddEditGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0x100, which is part of every per-property mask (0x301, 0x302 and so on), so all
     * eight LiveData are re-read and re-registered on the new model; the 0x200-only block for the
     * change listeners does not run again.
     */
    @Override
    public void setViewmodel(@Nullable AddEditGroupViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Announces the change under id 20 so that anything observing this binding's model
        // property is told.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot a LiveData was registered under in executeBindings; returning true
     * tells the base class the binding is now dirty so it requests a rebind, while an unknown slot
     * returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSelectedContact((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSeeAll((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelAllowMemberToAddFriends((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelGroupNameError((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewmodelPublicGroup((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelGroupDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelSelectedContactShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is delivered with fieldId 0; any other id is ignored and reported as no
     * change. Each handler below follows the same pattern with its own bit from the flag map at
     * the end of the class.
     */
    private boolean onChangeViewmodelSelectedContact(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelSelectedContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSeeAll(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSeeAll, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAllowMemberToAddFriends(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAllowMemberToAddFriends, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives both the error lookup and the message on tilGroupName, through the 0x310 and
     * 0x400 blocks in executeBindings.
     */
    private boolean onChangeViewmodelGroupNameError(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelGroupNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPublicGroup(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPublicGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGroupDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGroupDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectedContactShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSelectedContactShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelGroupNameError = null;
        int viewmodelSelectedContactShowViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelGroupNameGet = null;
        java.lang.Integer viewmodelGroupNameErrorGet = null;
        boolean viewmodelGroupNameErrorGetJavaLangObjectNull = false;
        boolean viewmodelSeeAllGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSeeAll = null;
        boolean viewmodelPublicGroupGet = false;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAllowMemberToAddFriends = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSelectedContactShow = null;
        java.lang.String viewmodelSelectedContactGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;
        java.lang.String viewmodelGroupDescriptionGet = null;
        int viewmodelSeeAllGetViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPublicGroup = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelSelectedContact = null;
        java.lang.String viewmodelGroupNameErrorMessage = null;
        boolean viewmodelSelectedContactShowGet = false;
        java.lang.String viewmodelGroupNameErrorGetString = null;
        boolean viewmodelAllowMemberToAddFriendsGet = false;
        // Read once into a local so every block in this pass sees the same model even if
        // setViewmodel runs meanwhile.
        AddEditGroupViewModel viewmodel = mViewmodel;

        // 0x3ff covers the eight property bits, the model bit and invalidate-all; with none of
        // them set there is nothing to re-read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x300L) != 0) {

                    // One listener object is reused and only its target model is swapped; a null
                    // model leaves the local null, so btnCreate gets no listener.
                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelSelectedContact
                        viewmodelSelectedContact = viewmodel.getSelectedContact();
                    }
                    // Called even when the LiveData is null: registration in slot 0 then moves to
                    // the new instance or is dropped, so the binding stops observing a replaced or
                    // absent LiveData.
                    updateLiveDataRegistration(0, viewmodelSelectedContact);


                    // A null LiveData or null value leaves the text null, which clears textView9.
                    if (viewmodelSelectedContact != null) {
                        // read ViewmodelSelectedContact.getValue()
                        viewmodelSelectedContactGet = viewmodelSelectedContact.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelGroupName
                        viewmodelGroupName = viewmodel.getGroupName();
                    }
                    updateLiveDataRegistration(1, viewmodelGroupName);


                    if (viewmodelGroupName != null) {
                        // read ViewmodelGroupName.getValue()
                        viewmodelGroupNameGet = viewmodelGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelSeeAll
                        viewmodelSeeAll = viewmodel.getSeeAll();
                    }
                    updateLiveDataRegistration(2, viewmodelSeeAll);


                    // safeUnbox turns a null Boolean into false, so a seeAll with no value hides
                    // textView10 (GONE) rather than failing.
                    if (viewmodelSeeAll != null) {
                        // read ViewmodelSeeAll.getValue()
                        viewmodelSeeAllGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSeeAll.getValue());
                    }

                // Records which branch of the visibility choice was taken as bits 0x8000 or 0x4000
                // in the local copy; only the local copy changes.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewmodelSeeAllGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read ViewmodelSeeAll.getValue() ? View.VISIBLE : View.GONE
                    viewmodelSeeAllGetViewVISIBLEViewGONE = ((viewmodelSeeAllGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelAllowMemberToAddFriends
                        viewmodelAllowMemberToAddFriends = viewmodel.getAllowMemberToAddFriends();
                    }
                    updateLiveDataRegistration(3, viewmodelAllowMemberToAddFriends);


                    if (viewmodelAllowMemberToAddFriends != null) {
                        // read ViewmodelAllowMemberToAddFriends.getValue()
                        viewmodelAllowMemberToAddFriendsGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAllowMemberToAddFriends.getValue());
                    }
            }
            // Besides reading the error resource id, this block decides whether a message exists:
            // a null value later gives an empty message.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelGroupNameError
                        viewmodelGroupNameError = viewmodel.getGroupNameError();
                    }
                    updateLiveDataRegistration(4, viewmodelGroupNameError);


                    if (viewmodelGroupNameError != null) {
                        // read ViewmodelGroupNameError.getValue()
                        viewmodelGroupNameErrorGet = viewmodelGroupNameError.getValue();
                    }


                    // read ViewmodelGroupNameError.getValue() == null
                    viewmodelGroupNameErrorGetJavaLangObjectNull = (viewmodelGroupNameErrorGet) == (null);

                // Sets 0x400 only for a non-null error, and the getString call below runs only
                // under that bit, so a null value never reaches resource lookup.
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewmodelGroupNameErrorGetJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelPublicGroup
                        viewmodelPublicGroup = viewmodel.getPublicGroup();
                    }
                    updateLiveDataRegistration(5, viewmodelPublicGroup);


                    if (viewmodelPublicGroup != null) {
                        // read ViewmodelPublicGroup.getValue()
                        viewmodelPublicGroupGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPublicGroup.getValue());
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelGroupDescription
                        viewmodelGroupDescription = viewmodel.getGroupDescription();
                    }
                    updateLiveDataRegistration(6, viewmodelGroupDescription);


                    if (viewmodelGroupDescription != null) {
                        // read ViewmodelGroupDescription.getValue()
                        viewmodelGroupDescriptionGet = viewmodelGroupDescription.getValue();
                    }
            }
            // Same rule as seeAll: true shows cardView10, and false or a null value sets it to
            // GONE.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewmodel != null) {
                        // read ViewmodelSelectedContactShow
                        viewmodelSelectedContactShow = viewmodel.getSelectedContactShow();
                    }
                    updateLiveDataRegistration(7, viewmodelSelectedContactShow);


                    if (viewmodelSelectedContactShow != null) {
                        // read ViewmodelSelectedContactShow.getValue()
                        viewmodelSelectedContactShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectedContactShow.getValue());
                    }

                if((dirtyFlags & 0x380L) != 0) {
                    if(viewmodelSelectedContactShowGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewmodelSelectedContactShow.getValue() ? View.VISIBLE : View.GONE
                    viewmodelSelectedContactShowViewVISIBLEViewGONE = ((viewmodelSelectedContactShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Example: a non-null error id sets 0x400, the string for that id is read from the root's
        // context and becomes the message; safeUnbox cannot meet null here because the bit
        // excludes it.
        if ((dirtyFlags & 0x400L) != 0) {

                // read getString(ViewmodelGroupNameError.getValue())
                viewmodelGroupNameErrorGetString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGroupNameErrorGet));
        }
        // Chooses between the looked-up string and an empty string, so clearing the LiveData to
        // null clears the shown error.
        if ((dirtyFlags & 0x310L) != 0) {

                // read ViewmodelGroupNameError.getValue() == null ? "" : getString(ViewmodelGroupNameError.getValue())
                viewmodelGroupNameErrorMessage = viewmodelGroupNameErrorGetJavaLangObjectNull ? "" : viewmodelGroupNameErrorGetString;
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Runs under 0x300, that is only for a new model or a full invalidation; the listener
            // does not depend on any LiveData value.
            this.btnCreate.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.cardView10.setVisibility(viewmodelSelectedContactShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Pushes groupName into editText; editText's change listener writes user edits back
            // into the same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewmodelGroupNameGet);
        }
        // Attached only on a full invalidation, since the listeners read mViewmodel when they fire
        // and so need no re-attachment when the model changes.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat7, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompat7androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat8, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompat8androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Pushes groupDescription into etDescription, the counterpart of
            // etDescriptionandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, viewmodelGroupDescriptionGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // switchCompat7 reflects publicGroup; a null value shows as unchecked through
            // safeUnbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat7, viewmodelPublicGroupGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // switchCompat8 reflects allowMemberToAddFriends, with the same null-as-false rule.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat8, viewmodelAllowMemberToAddFriendsGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Applies the VISIBLE or GONE value chosen in the seeAll block.
            this.textView10.setVisibility(viewmodelSeeAllGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // One-way only: textView9 shows selectedContact but has no listener writing back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewmodelSelectedContactGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Receives either the resolved message or an empty string from the 0x310 block above.
            com.renrato.ui.auth.AuthViewModel.DataBindingAdapter.setErrorMessage(this.tilGroupName, viewmodelGroupNameErrorMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the click; replaced through setValue on each pass that re-reads the model.
         */
        private AddEditGroupViewModel value;
        /**
         * Returns null for a null model, so a caller using the result directly as a listener
         * clears the click handler instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(AddEditGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to HeapInternal's capture call first, then forwards it to the
         * model's onClick.
         */
        @Override
        public void onClick(android.view.View view) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            this.value.onClick(view);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each change of editText's text: reads the current text and stores it in
        // groupName, doing nothing if there is no model or no LiveData.
        @Override
        public void onChange() {
            // Inverse of Viewmodel.GroupName.getValue()
            //         is Viewmodel.GroupName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // ViewmodelGroupName != null
            boolean ViewmodelGroupNamejavaLangObjectNull = false;
            // viewmodel.GroupName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            AddEditGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelGroupName = viewmodel.getGroupName();

                ViewmodelGroupNamejavaLangObjectNull = (viewmodelGroupName) != (null);
                if (ViewmodelGroupNamejavaLangObjectNull) {




                    // The LiveData update notifies this binding's own observer, so a rebind
                    // follows and pushes the same text back into editText.
                    viewmodelGroupName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip as the editText listener, for etDescription and groupDescription.
     */
    private InverseBindingListener etDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Viewmodel.GroupDescription.getValue()
            //         is Viewmodel.GroupDescription.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            // ViewmodelGroupDescription != null
            boolean ViewmodelGroupDescriptionjavaLangObjectNull = false;
            // viewmodel.GroupDescription
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGroupDescription = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            AddEditGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelGroupDescription = viewmodel.getGroupDescription();

                ViewmodelGroupDescriptionjavaLangObjectNull = (viewmodelGroupDescription) != (null);
                if (ViewmodelGroupDescriptionjavaLangObjectNull) {




                    viewmodelGroupDescription.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when switchCompat7 is toggled and copies its checked state into publicGroup, the value
     * the 0x320 block reads back.
     */
    private InverseBindingListener switchCompat7androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Viewmodel.PublicGroup.getValue()
            //         is Viewmodel.PublicGroup.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(switchCompat7);
            // localize variables for thread safety
            // ViewmodelPublicGroup != null
            boolean ViewmodelPublicGroupjavaLangObjectNull = false;
            // viewmodel.PublicGroup
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPublicGroup = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            AddEditGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelPublicGroup = viewmodel.getPublicGroup();

                ViewmodelPublicGroupjavaLangObjectNull = (viewmodelPublicGroup) != (null);
                if (ViewmodelPublicGroupjavaLangObjectNull) {




                    // The primitive is boxed to a Boolean when stored, so the LiveData never
                    // receives null from this path.
                    viewmodelPublicGroup.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Fires when switchCompat8 is toggled and stores its state in allowMemberToAddFriends, which
     * the 0x308 block pushes back to the switch.
     */
    private InverseBindingListener switchCompat8androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Viewmodel.AllowMemberToAddFriends.getValue()
            //         is Viewmodel.AllowMemberToAddFriends.setValue((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(switchCompat8);
            // localize variables for thread safety
            // ViewmodelAllowMemberToAddFriends != null
            boolean ViewmodelAllowMemberToAddFriendsjavaLangObjectNull = false;
            // viewmodel.AllowMemberToAddFriends
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAllowMemberToAddFriends = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            AddEditGroupViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelAllowMemberToAddFriends = viewmodel.getAllowMemberToAddFriends();

                ViewmodelAllowMemberToAddFriendsjavaLangObjectNull = (viewmodelAllowMemberToAddFriends) != (null);
                if (ViewmodelAllowMemberToAddFriendsjavaLangObjectNull) {




                    viewmodelAllowMemberToAddFriends.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.selectedContact
        flag 1 (0x2L): viewmodel.groupName
        flag 2 (0x4L): viewmodel.seeAll
        flag 3 (0x8L): viewmodel.allowMemberToAddFriends
        flag 4 (0x10L): viewmodel.groupNameError
        flag 5 (0x20L): viewmodel.publicGroup
        flag 6 (0x40L): viewmodel.groupDescription
        flag 7 (0x80L): viewmodel.selectedContactShow
        flag 8 (0x100L): viewmodel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewmodel.groupNameError.getValue() != null
        flag 11 (0x800L): viewmodel.groupNameError.getValue() == null
        flag 12 (0x1000L): viewmodel.selectedContactShow.getValue() is false
        flag 13 (0x2000L): viewmodel.selectedContactShow.getValue() is true
        flag 14 (0x4000L): viewmodel.seeAll.getValue() is false
        flag 15 (0x8000L): viewmodel.seeAll.getValue() is true
    flag mapping end*/
}
