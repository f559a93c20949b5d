/*
 * Keeps the my-account screen in step with MyAccountViewModel. It locates the views, observes five
 * LiveData values of the model, and rewrites text, visibility and click listeners when those
 * values change. All change signals meet in one long, mDirtyFlags, guarded by synchronized(this).
 * setViewmodel sets 0x20, invalidateAll sets 0x40, and onFieldChange sets one of the low five bits
 * for the LiveData registered under local ids 0 to 4. executeBindings takes and clears these bits,
 * rereads and re-registers only the LiveData whose group mask matches, and then applies the
 * computed values to the views. One reused OnClickListenerImpl forwards clicks on eight views to
 * the model's onClick.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.BR;
import com.renrato.R;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 17 to 35 of the 36-slot bindings array. Slots 0 to 16 are filled from
     * views located by tag instead of by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, and the private constructor reads each slot back by that
        // number. Changing a slot here means changing the matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 17);
        sViewsWithIds.put(2131362099, 18);
        sViewsWithIds.put(R.id.toolbar_title, 19);
        sViewsWithIds.put(R.id.relLayoutUserProfilePictureMyAccount, 20);
        sViewsWithIds.put(R.id.txtPlaceholderUserInitialMyAccount, 21);
        sViewsWithIds.put(R.id.imgUserProfilePictureMyAccount, 22);
        sViewsWithIds.put(R.id.textView22, 23);
        sViewsWithIds.put(R.id.imageView8, 24);
        sViewsWithIds.put(R.id.btnStartPairingHeap, 25);
        sViewsWithIds.put(R.id.viewSeparatorMyAccount, 26);
        sViewsWithIds.put(R.id.textView25, 27);
        sViewsWithIds.put(R.id.imageView11, 28);
        sViewsWithIds.put(R.id.circleImageView3, 29);
        sViewsWithIds.put(R.id.circleImageView4, 30);
        sViewsWithIds.put(R.id.circleImageView5, 31);
        sViewsWithIds.put(R.id.textView26, 32);
        sViewsWithIds.put(R.id.imageView2, 33);
        sViewsWithIds.put(R.id.cardThirdPartyConnectDisconnect, 34);
        sViewsWithIds.put(R.id.textView27, 35);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the root view into an array of 36 slots, and the
     * private constructor then casts those slots into the typed fields.
     */
    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Kept private so that the bindings array always comes from mapBindings with the same slot
     * layout.
     */
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed LiveData values, matching local ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange. Each slot is cast to the type of its field
        // in argument order. For example, slot 0 is the root CoordinatorLayout stored as
        // container, and slot 1 is the toolbar.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.renrato.customviews.CircleImageView) bindings[29]
            , (com.renrato.customviews.CircleImageView) bindings[30]
            , (com.renrato.customviews.CircleImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[24]
            , (com.renrato.customviews.CircleImageView) bindings[22]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            );
        // These 17 views are the ones at slots 0 to 16, located by tag, and their tags are reset
        // to null here. Their fields only exist after super returns, which is why this step
        // follows the super call.
        this.btnAddNewDevice.setTag(null);
        this.btnConnect.setTag(null);
        this.btnConnectRenrato.setTag(null);
        this.btnEdit.setTag(null);
        this.cardView16.setTag(null);
        this.cardView2.setTag(null);
        this.cardView3.setTag(null);
        this.container.setTag(null);
        this.imageView10.setTag(null);
        this.ivFitbit.setTag(null);
        this.rvRenrato.setTag(null);
        this.textView135.setTag(null);
        this.textView142.setTag(null);
        this.textView23.setTag(null);
        this.toolbar.setTag(null);
        this.txtConnectionTimeDetails.setTag(null);
        this.view31.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Runs last so the first binding pass sees every field assigned. It marks everything dirty
        // and schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags.
                // 0x40 is part of every group mask in executeBindings (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so the next pass recomputes every view.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit waits for executeBindings. That includes the moment right
        // after construction, because the constructor calls invalidateAll.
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
        // Only id 20 is accepted, and the value is cast to MyAccountViewModel, so a non-null
        // object of another type throws ClassCastException. Any other id leaves the binding
        // untouched and returns false.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.myaccount.MyAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.home.more.myaccount.MyAccountViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is part of every group mask, so the next pass rereads all five LiveData
            // values from the new model and rebuilds the click listener.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 20 that setVariable accepts, so observers of this binding learn that
        // the model was replaced.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the slot passed to
        // updateLiveDataRegistration; for example, slot 2 is totalStats and marks 0x4. Ids outside
        // 0 to 4 mark nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsFitbitLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowSavedDeviceButton((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelTotalStats((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelLastConnectedString((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsRenratoPro((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsFitbitLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsFitbitLogin, int fieldId) {
        // Only the whole-object change id BR._all marks the bit. Returning true tells the base
        // class the change needs a rebind, and any other fieldId is ignored. The four handlers
        // below follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowSavedDeviceButton(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelIsShowSavedDeviceButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives the visibility of eight views in executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalStats(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTotalStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 affects only the text of textView23.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLastConnectedString(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLastConnectedString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives btnConnectRenrato's text and txtConnectionTimeDetails' text
                    // and visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRenratoPro(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsRenratoPro, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 affects only the visibility of cardView3.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTotalStatsGetValue = null;
        java.lang.String viewmodelLastConnectedStringGetValue = null;
        java.lang.Boolean viewmodelIsRenratoProGetValue = null;
        java.lang.Integer viewmodelIsShowSavedDeviceButtonGetValue = null;
        int safeUnboxViewmodelIsShowSavedDeviceButtonGetValue = 0;
        boolean viewmodelIsShowSavedDeviceButtonInt0 = false;
        boolean viewmodelIsShowSavedDeviceButtonInt2 = false;
        boolean viewmodelIsShowSavedDeviceButtonIntEqual0 = false;
        int viewmodelIsShowSavedDeviceButtonInt0ViewVISIBLEViewGONE = 0;
        int viewmodelIsShowSavedDeviceButtonInt2ViewVISIBLEViewGONE = 0;
        int viewmodelIsShowSavedDeviceButtonIntEqual0ViewGONEViewVISIBLE = 0;
        int viewmodelIsShowSavedDeviceButtonIntEqual0ViewVISIBLEViewGONE = 0;
        java.lang.String txtConnectionTimeDetailsAndroidStringLastSyncOnTimeViewmodelLastConnectedStringGetValue = null;
        // Read once for the whole pass. When the model is null, every LiveData below stays null,
        // every value unboxes to its default, and the listener stays null.
        com.renrato.ui.home.more.myaccount.MyAccountViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTotalStats = null;
        boolean viewmodelLastConnectedStringGetValueJavaLangStringIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLastConnectedString = null;
        java.lang.String viewmodelLastConnectedStringGetValueIsEmptyBtnConnectRenratoAndroidStringConnectBtnConnectRenratoAndroidStringConnectNewDevice = null;
        java.lang.Boolean viewmodelIsFitbitLoginGetValue = null;
        boolean safeUnboxViewmodelIsFitbitLoginGetValue = false;
        android.view.View.OnClickListener viewmodelOnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsFitbitLogin = null;
        boolean safeUnboxViewmodelIsRenratoProGetValue = false;
        int viewmodelIsRenratoProGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelIsShowSavedDeviceButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsRenratoPro = null;
        java.lang.String viewmodelIsFitbitLoginGetValueConnectedConnect = null;
        int viewmodelLastConnectedStringGetValueIsEmptyViewGONEViewVISIBLE = 0;

        // 0x7f covers all seven trigger bits. With none of them set, no model value is read, and
        // the apply steps below also find no matching bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The listener is refreshed only when the model was replaced or everything was
            // invalidated. With a null model it stays null, and the apply step at 0x60 clears the
            // listeners on all eight views.
            if (((dirtyFlags & 0x60L) != 0) && (viewmodel != null)) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::isFitbitLogin
                        viewmodelIsFitbitLogin = viewmodel.isFitbitLogin();
                    }
                    // Registers slot 0 on the LiveData just read, so onFieldChange later reports
                    // it as id 0. A null LiveData, for example from a null model, removes the
                    // previous registration.
                    updateLiveDataRegistration(0, viewmodelIsFitbitLogin);


                    if (viewmodelIsFitbitLogin != null) {
                        // read viewmodel::isFitbitLogin.getValue()
                        viewmodelIsFitbitLoginGetValue = viewmodelIsFitbitLogin.getValue();
                    }


                    // read safeUnbox(viewmodel::isFitbitLogin.getValue())
                safeUnboxViewmodelIsFitbitLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFitbitLoginGetValue);
                // safeUnbox turns a null Boolean into false. A missing value therefore shows
                // "Connect" on btnConnect, and only true shows "Connected".
                if(safeUnboxViewmodelIsFitbitLoginGetValue) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        }
                    // read safeUnbox(viewmodel::isFitbitLogin.getValue()) ? "Connected" : "Connect"
                    viewmodelIsFitbitLoginGetValueConnectedConnect = ((safeUnboxViewmodelIsFitbitLoginGetValue) ? ("Connected") : ("Connect"));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::isShowSavedDeviceButton
                        viewmodelIsShowSavedDeviceButton = viewmodel.isShowSavedDeviceButton();
                    }
                    // Slot 1 must match the onFieldChange case that marks 0x2, or changes to the
                    // count would never trigger a rebind.
                    updateLiveDataRegistration(1, viewmodelIsShowSavedDeviceButton);


                    if (viewmodelIsShowSavedDeviceButton != null) {
                        // read viewmodel::isShowSavedDeviceButton.getValue()
                        viewmodelIsShowSavedDeviceButtonGetValue = viewmodelIsShowSavedDeviceButton.getValue();
                    }


                    // read safeUnbox(viewmodel::isShowSavedDeviceButton.getValue())
                safeUnboxViewmodelIsShowSavedDeviceButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowSavedDeviceButtonGetValue);
                // Three tests on one count, where a null value unboxes to 0. For example, 3 is
                // non-zero, above two and not zero. A value of -1 passes only the non-zero test,
                // so it behaves like 1 or 2.
                viewmodelIsShowSavedDeviceButtonInt0 = ((safeUnboxViewmodelIsShowSavedDeviceButtonGetValue) != (0));
                viewmodelIsShowSavedDeviceButtonInt2 = ((safeUnboxViewmodelIsShowSavedDeviceButtonGetValue) > (2));
                viewmodelIsShowSavedDeviceButtonIntEqual0 = ((safeUnboxViewmodelIsShowSavedDeviceButtonGetValue) == (0));
                if(viewmodelIsShowSavedDeviceButtonInt0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelIsShowSavedDeviceButtonInt2) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewmodelIsShowSavedDeviceButtonIntEqual0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read safeUnbox(viewmodel::isShowSavedDeviceButton.getValue()) != 0 ? View.VISIBLE : View.GONE
                viewmodelIsShowSavedDeviceButtonInt0ViewVISIBLEViewGONE = (viewmodelIsShowSavedDeviceButtonInt0) ? (View.VISIBLE) : (View.GONE);
                // read safeUnbox(viewmodel::isShowSavedDeviceButton.getValue()) > 2 ? View.VISIBLE : View.GONE
                viewmodelIsShowSavedDeviceButtonInt2ViewVISIBLEViewGONE = (viewmodelIsShowSavedDeviceButtonInt2) ? (View.VISIBLE) : (View.GONE);
                // read safeUnbox(viewmodel::isShowSavedDeviceButton.getValue()) == 0 ? View.GONE : View.VISIBLE
                viewmodelIsShowSavedDeviceButtonIntEqual0ViewGONEViewVISIBLE = (viewmodelIsShowSavedDeviceButtonIntEqual0) ? (View.GONE) : (View.VISIBLE);
                // read safeUnbox(viewmodel::isShowSavedDeviceButton.getValue()) == 0 ? View.VISIBLE : View.GONE
                viewmodelIsShowSavedDeviceButtonIntEqual0ViewVISIBLEViewGONE = (viewmodelIsShowSavedDeviceButtonIntEqual0) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::totalStats
                        viewmodelTotalStats = viewmodel.getTotalStats();
                    }
                    // Slot 2 links totalStats to the 0x4 handler in onFieldChange.
                    updateLiveDataRegistration(2, viewmodelTotalStats);


                    // The text is passed through unchanged, so a null value reaches setText as
                    // null.
                    if (viewmodelTotalStats != null) {
                        // read viewmodel::totalStats.getValue()
                        viewmodelTotalStatsGetValue = viewmodelTotalStats.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::lastConnectedString
                        viewmodelLastConnectedString = viewmodel.getLastConnectedString();
                    }
                    // Slot 3 links lastConnectedString to the 0x8 handler in onFieldChange.
                    updateLiveDataRegistration(3, viewmodelLastConnectedString);


                    if (viewmodelLastConnectedString != null) {
                        // read viewmodel::lastConnectedString.getValue()
                        viewmodelLastConnectedStringGetValue = viewmodelLastConnectedString.getValue();
                    }


                    // read viewmodel::lastConnectedString.getValue().isEmpty()
                if (viewmodelLastConnectedStringGetValue != null) {
                    // A null string leaves the empty flag false, so null is treated as not empty.
                    // The sync text stays visible and the button label uses
                    // R.string.connect_new_device.
                    viewmodelLastConnectedStringGetValueJavaLangStringIsEmpty = viewmodelLastConnectedStringGetValue.isEmpty();
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelLastConnectedStringGetValueJavaLangStringIsEmpty) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                            // Always formatted from the raw value as the single argument, even
                            // when that value is null or empty. An empty value is hidden
                            // afterwards through visibility rather than skipped here.
                            txtConnectionTimeDetailsAndroidStringLastSyncOnTimeViewmodelLastConnectedStringGetValue = java.lang.String.format(txtConnectionTimeDetails.getResources().getString(R.string.last_sync_on_time), viewmodelLastConnectedStringGetValue);
                // read viewmodel::lastConnectedString.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewmodelLastConnectedStringGetValueIsEmptyViewGONEViewVISIBLE = ((viewmodelLastConnectedStringGetValueJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read viewmodel::lastConnectedString.getValue().isEmpty() ? @string/connect : @string/connect_new_device
                viewmodelLastConnectedStringGetValueIsEmptyBtnConnectRenratoAndroidStringConnectBtnConnectRenratoAndroidStringConnectNewDevice = ((viewmodelLastConnectedStringGetValueJavaLangStringIsEmpty) ? (btnConnectRenrato.getResources().getString(R.string.connect)) : (btnConnectRenrato.getResources().getString(R.string.connect_new_device)));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::isRenratoPro
                        viewmodelIsRenratoPro = viewmodel.isRenratoPro();
                    }
                    // Slot 4 links isRenratoPro to the 0x10 handler in onFieldChange.
                    updateLiveDataRegistration(4, viewmodelIsRenratoPro);


                    if (viewmodelIsRenratoPro != null) {
                        // read viewmodel::isRenratoPro.getValue()
                        viewmodelIsRenratoProGetValue = viewmodelIsRenratoPro.getValue();
                    }


                    // read safeUnbox(viewmodel::isRenratoPro.getValue())
                safeUnboxViewmodelIsRenratoProGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRenratoProGetValue);
                // safeUnbox maps a null Boolean to false, so only an explicit true takes this
                // branch.
                if(safeUnboxViewmodelIsRenratoProGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        }
                    // read safeUnbox(viewmodel::isRenratoPro.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelIsRenratoProGetValueViewVISIBLEViewGONE = ((safeUnboxViewmodelIsRenratoProGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // All eight views receive the same listener instance, or null with no model. The model
            // tells clicks apart only by the View passed to its onClick.
            this.btnAddNewDevice.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btnConnect.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btnConnectRenrato.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.cardView2.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivFitbit.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.textView135.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        // Visibility rule driven by the count. 0 shows btnConnectRenrato, cardView16 and
        // textView142, and hides btnAddNewDevice and rvRenrato. Any non-zero value reverses that.
        // Only values above 2 show imageView10, textView135 and view31.
        if ((dirtyFlags & 0x62L) != 0) {

            // Worked case: with a count of 2, btnAddNewDevice and rvRenrato are visible, while
            // btnConnectRenrato, cardView16, textView142, imageView10, textView135 and view31 are
            // gone.
            this.btnAddNewDevice.setVisibility(viewmodelIsShowSavedDeviceButtonIntEqual0ViewGONEViewVISIBLE);
            this.btnConnectRenrato.setVisibility(viewmodelIsShowSavedDeviceButtonIntEqual0ViewVISIBLEViewGONE);
            this.cardView16.setVisibility(viewmodelIsShowSavedDeviceButtonIntEqual0ViewVISIBLEViewGONE);
            this.imageView10.setVisibility(viewmodelIsShowSavedDeviceButtonInt2ViewVISIBLEViewGONE);
            this.rvRenrato.setVisibility(viewmodelIsShowSavedDeviceButtonInt0ViewVISIBLEViewGONE);
            this.textView135.setVisibility(viewmodelIsShowSavedDeviceButtonInt2ViewVISIBLEViewGONE);
            this.textView142.setVisibility(viewmodelIsShowSavedDeviceButtonIntEqual0ViewVISIBLEViewGONE);
            this.view31.setVisibility(viewmodelIsShowSavedDeviceButtonInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Sets a literal string chosen above instead of a string resource, so this label does
            // not change with the app's language resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConnect, viewmodelIsFitbitLoginGetValueConnectedConnect);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // For example, an empty last-connected value gives R.string.connect. Any other value,
            // including null, gives R.string.connect_new_device.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConnectRenrato, viewmodelLastConnectedStringGetValueIsEmptyBtnConnectRenratoAndroidStringConnectBtnConnectRenratoAndroidStringConnectNewDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConnectionTimeDetails, txtConnectionTimeDetailsAndroidStringLastSyncOnTimeViewmodelLastConnectedStringGetValue);
            // Set after the text, so an empty value still writes the formatted string into
            // txtConnectionTimeDetails while hiding it.
            this.txtConnectionTimeDetails.setVisibility(viewmodelLastConnectedStringGetValueIsEmptyViewGONEViewVISIBLE);
        }
        // cardView3 is shown only when isRenratoPro holds true. Null or false hides it.
        if ((dirtyFlags & 0x70L) != 0) {

            this.cardView3.setVisibility(viewmodelIsRenratoProGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Only runs when 0x4, 0x20 or 0x40 was set, so other LiveData changes leave textView23
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, viewmodelTotalStatsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each refresh, because one
         * instance is reused across binding passes.
         */
        private com.renrato.ui.home.more.myaccount.MyAccountViewModel value;
        /**
         * Returns null for a null model so that no listener gets attached. Otherwise it returns
         * this same reused instance.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.myaccount.MyAccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is first passed to the HeapInternal capture call, then to the model's
            // onClick with the clicked view as its only argument.
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
