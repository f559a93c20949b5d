/*
 * Connects the settings screen's views to a SettingsViewModel. Five switches show and write back
 * boolean LiveData values, one text view shows an Integer LiveData through a custom adapter, and
 * two text views send clicks to the view model. Each change sets a bit in mDirtyFlags and asks for
 * a rebind, and executeBindings later reads and clears those bits and updates only the views they
 * cover. Bits 0x1 to 0x20 stand for the six observed LiveData fields, 0x40 for a new view model,
 * and 0x80 for a full refresh. All flag reads and writes take the lock on this object.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dhaval2404.imagepicker.R;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Always null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, covering slots 8 to 41, so untagged views can
     * be found by id. Slots 0 to 7 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and toolbar_title ids come through the R class imported at the top, while
        // every other entry names com.renrato.R directly.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(com.renrato.R.id.constraintLayout6, 10);
        sViewsWithIds.put(com.renrato.R.id.textView130, 11);
        sViewsWithIds.put(com.renrato.R.id.textView131, 12);
        sViewsWithIds.put(com.renrato.R.id.view29, 13);
        sViewsWithIds.put(com.renrato.R.id.textView30, 14);
        sViewsWithIds.put(com.renrato.R.id.textView31, 15);
        sViewsWithIds.put(com.renrato.R.id.view4, 16);
        sViewsWithIds.put(com.renrato.R.id.constraintLayout4, 17);
        sViewsWithIds.put(com.renrato.R.id.txtMyCubbi, 18);
        sViewsWithIds.put(com.renrato.R.id.txtMyRenratoSubText, 19);
        sViewsWithIds.put(com.renrato.R.id.myRenratoSeparator, 20);
        sViewsWithIds.put(com.renrato.R.id.view5, 21);
        sViewsWithIds.put(com.renrato.R.id.textView34, 22);
        sViewsWithIds.put(com.renrato.R.id.textView35, 23);
        sViewsWithIds.put(com.renrato.R.id.view6, 24);
        sViewsWithIds.put(com.renrato.R.id.segmentedButtonGroup3, 25);
        sViewsWithIds.put(com.renrato.R.id.textView36, 26);
        sViewsWithIds.put(com.renrato.R.id.textView37, 27);
        sViewsWithIds.put(com.renrato.R.id.view7, 28);
        sViewsWithIds.put(com.renrato.R.id.segmentedButtonGroup, 29);
        sViewsWithIds.put(com.renrato.R.id.textView38, 30);
        sViewsWithIds.put(com.renrato.R.id.textView39, 31);
        sViewsWithIds.put(com.renrato.R.id.textView41, 32);
        sViewsWithIds.put(com.renrato.R.id.textView42, 33);
        sViewsWithIds.put(com.renrato.R.id.view9, 34);
        sViewsWithIds.put(com.renrato.R.id.textView43, 35);
        sViewsWithIds.put(com.renrato.R.id.textView44, 36);
        sViewsWithIds.put(com.renrato.R.id.view10, 37);
        sViewsWithIds.put(com.renrato.R.id.imageView10, 38);
        sViewsWithIds.put(com.renrato.R.id.view11, 39);
        sViewsWithIds.put(com.renrato.R.id.textView46, 40);
        sViewsWithIds.put(com.renrato.R.id.segmentedButtonGroup4, 41);
    }
    /**
     * One listener object is created on first need and reused on every later rebind; only its view
     * model reference changes.
     */
    private ActivitySettingsBindingImpl.OnClickListenerImpl viewmodelOnClickListenerImpl;

    /**
     * mapBindings walks the view tree under root and fills a 42-slot array, one slot per view
     * index used by the private constructor.
     */
    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the count of observed local fields, matching slots 0 to 5
     * used by updateLiveDataRegistration and onFieldChange.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly, because each
        // array slot is paired with a field only by position.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[38]
            , (android.view.View) bindings[20]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[29]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            );
        // Clears the tags that mapBindings read to find slots 0 to 7, so the tags do not stay on
        // the views.
        this.clRoot.setTag(null);
        this.switchCompat.setTag(null);
        this.switchCompat3.setTag(null);
        this.switchCompat5.setTag(null);
        this.switchCompat6.setTag(null);
        this.switchCompatGeneral.setTag(null);
        this.tvBlockedMember.setTag(null);
        this.txtMyRenratoName.setTag(null);
        // setRootTag links the root view back to this binding.
        setRootTag(root);
        // Requests the first full bind, which also attaches the switch listeners that are only set
        // when bit 0x80 is present.
        invalidateAll();
    }

    /**
     * Replaces every flag with 0x80 instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x80, so this one bit refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any variable id other than 20, so callers can tell this layout does not
     * use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id of the viewmodel variable
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the flag is set. Bit 0x40 is included in every view model mask
     * (0xc1 to 0xe0), so a new view model re-reads all six LiveData fields and rebuilds the click
     * listener.
     */
    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.more.settings.SettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 20 changed, then schedules the rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so the case order must match
     * it: 0 general, 1 myRenrato, 2 push, 3 group, 4 visibleInCommunity, 5 renratoUpdates. An
     * unknown slot returns false and requests nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGeneralNotifications((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMyRenrato((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelPushNotifications((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelGroupNotification((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelVisibleInCommunity((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelRenratoUpdates((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks slot 0 dirty with bit 0x1 and returns true. Any other fieldId leaves
     * the flags alone and returns false.
     */
    private boolean onChangeViewmodelGeneralNotifications(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelGeneralNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; it feeds only the myRenrato text view.
     */
    private boolean onChangeViewmodelMyRenrato(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelMyRenrato, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, which drives switchCompat.
     */
    private boolean onChangeViewmodelPushNotifications(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPushNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8, which drives switchCompat3.
     */
    private boolean onChangeViewmodelGroupNotification(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelGroupNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10, which drives switchCompat6.
     */
    private boolean onChangeViewmodelVisibleInCommunity(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelVisibleInCommunity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, which drives switchCompat5.
     */
    private boolean onChangeViewmodelRenratoUpdates(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelRenratoUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them inside one lock, so a change that lands during the
     * bind sets bits again for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewmodelMyRenratoGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelGroupNotification = null;
        boolean viewmodelPushNotificationsGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelMyRenrato = null;
        boolean viewmodelGeneralNotificationsGetBoolean = false;
        boolean viewmodelRenratoUpdatesGetBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelRenratoUpdates = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVisibleInCommunity = null;
        com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushNotifications = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelGeneralNotifications = null;
        ActivitySettingsBindingImpl.OnClickListenerImpl viewmodelOnClickListener = null;
        boolean viewmodelVisibleInCommunityGetBoolean = false;
        boolean viewmodelGroupNotificationGetBoolean = false;

        // 0xff covers all eight bits. If none is set, nothing is read from the view model and
        // every later block is skipped.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is full refresh, new view model, or slot 0 changed. For example, flags 0x8 from
            // a groupNotification change give 0x8 & 0xc1 = 0, so this block is skipped and only
            // the 0xc8 block runs.
            if((dirtyFlags & 0xc1L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.generalNotifications
                    viewmodelGeneralNotifications = viewmodel.getGeneralNotifications();
                }
                // Points slot 0 at the current LiveData, which may be null when the view model is
                // null, so later changes on it reach onFieldChange.
                updateLiveDataRegistration(0, viewmodelGeneralNotifications);
                // read safeUnbox(viewmodel.generalNotifications.getValue())
                viewmodelGeneralNotificationsGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGeneralNotifications != null ? viewmodelGeneralNotifications.getValue() : null);
            }
            // Runs for full refresh, a new view model, or a myRenrato change (bit 0x2).
            if((dirtyFlags & 0xc2L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.myRenrato
                    viewmodelMyRenrato = viewmodel.getMyRenrato();
                }
                // Points slot 1 at the current myRenrato LiveData.
                updateLiveDataRegistration(1, viewmodelMyRenrato);
                // The Integer stays null when there is no LiveData or no value, and that null is
                // passed on to setMyRenratoModelText.
                if (viewmodelMyRenrato != null) {
                    // read viewmodel.myRenrato.getValue()
                    viewmodelMyRenratoGetValue = viewmodelMyRenrato.getValue();
                }
            }
            // The click listener depends only on the view model, so it is rebuilt only on bits
            // 0x80 or 0x40. With a null view model it stays null, and the later block clears both
            // click listeners.
            if((dirtyFlags & 0xc0L) != 0) {
                if (viewmodel != null) {
                    // setValue returns the shared listener, or null when given a null view model,
                    // so the views never get a listener that points at no view model.
                    viewmodelOnClickListener = ((viewmodelOnClickListenerImpl == null) ? (viewmodelOnClickListenerImpl = new ActivitySettingsBindingImpl.OnClickListenerImpl()) : viewmodelOnClickListenerImpl).setValue(viewmodel);
                }
            }
            // Runs for full refresh, a new view model, or a pushNotifications change (bit 0x4). A
            // null view model, LiveData or value unboxes to false.
            if((dirtyFlags & 0xc4L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.pushNotifications
                    viewmodelPushNotifications = viewmodel.getPushNotifications();
                }
                // Points slot 2 at the current pushNotifications LiveData.
                updateLiveDataRegistration(2, viewmodelPushNotifications);
                // read safeUnbox(viewmodel.pushNotifications.getValue())
                viewmodelPushNotificationsGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPushNotifications != null ? viewmodelPushNotifications.getValue() : null);
            }
            // Runs for full refresh, a new view model, or a groupNotification change (bit 0x8).
            if((dirtyFlags & 0xc8L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.groupNotification
                    viewmodelGroupNotification = viewmodel.getGroupNotification();
                }
                // Points slot 3 at the current groupNotification LiveData.
                updateLiveDataRegistration(3, viewmodelGroupNotification);
                // read safeUnbox(viewmodel.groupNotification.getValue())
                viewmodelGroupNotificationGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGroupNotification != null ? viewmodelGroupNotification.getValue() : null);
            }
            // Runs for full refresh, a new view model, or a visibleInCommunity change (bit 0x10).
            if((dirtyFlags & 0xd0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.visibleInCommunity
                    viewmodelVisibleInCommunity = viewmodel.getVisibleInCommunity();
                }
                // Points slot 4 at the current visibleInCommunity LiveData.
                updateLiveDataRegistration(4, viewmodelVisibleInCommunity);
                // read safeUnbox(viewmodel.visibleInCommunity.getValue())
                viewmodelVisibleInCommunityGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVisibleInCommunity != null ? viewmodelVisibleInCommunity.getValue() : null);
            }
            // Runs for full refresh, a new view model, or a renratoUpdates change (bit 0x20).
            if((dirtyFlags & 0xe0L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.renratoUpdates
                    viewmodelRenratoUpdates = viewmodel.getRenratoUpdates();
                }
                // Points slot 5 at the current renratoUpdates LiveData.
                updateLiveDataRegistration(5, viewmodelRenratoUpdates);
                // read safeUnbox(viewmodel.renratoUpdates.getValue())
                viewmodelRenratoUpdatesGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRenratoUpdates != null ? viewmodelRenratoUpdates.getValue() : null);
            }

        }
        // The view updates use the same masks as the reads above, so each view is written only
        // when its value was read in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewmodelPushNotificationsGetBoolean);
        }
        // Bit 0x80 is set only by invalidateAll, so the inverse listeners are attached on the
        // first bind and on any full refresh, not on each value change. The field initializers run
        // before the constructor body calls invalidateAll, so the listeners are never null here.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat3, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompat3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat5, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompat5androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat6, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompat6androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompatGeneral, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatGeneralandroidCheckedAttrChanged);
        }
        // groupNotification goes to switchCompat3.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat3, viewmodelGroupNotificationGetBoolean);
        }
        // renratoUpdates goes to switchCompat5.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat5, viewmodelRenratoUpdatesGetBoolean);
        }
        // visibleInCommunity goes to switchCompat6.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat6, viewmodelVisibleInCommunityGetBoolean);
        }
        // generalNotifications goes to switchCompatGeneral.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompatGeneral, viewmodelGeneralNotificationsGetBoolean);
        }
        // Both text views share one listener, so tvBlockedMember and txtMyRenratoName reach the
        // same onClick on the view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.tvBlockedMember.setOnClickListener(viewmodelOnClickListener);
            this.txtMyRenratoName.setOnClickListener(viewmodelOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Sets the text only when the myRenrato value, the view model or the full flag changed.
            com.renrato.util.RenratoBindingAdaptersKt.setMyRenratoModelText(this.txtMyRenratoName, viewmodelMyRenratoGetValue);
        }
    }
    // Inverse binding: write each switch's checked state back to the view model
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user toggles switchCompat. It copies the checked state into
        // pushNotifications, which fires onFieldChange slot 2 and a rebind that writes the same
        // value back to the switch.
        @Override
        public void onChange() {
            // The checked state is read first, before the view model is checked, so the value
            // written is the one the user just set.
            boolean callbackArg_0 = switchCompat.isChecked();
            // localize variables for thread safety
            // viewmodel.pushNotifications
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPushNotifications = null;
            // viewmodel
            com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != null;
            if (viewmodelJavaLangObjectNull) {




                viewmodelPushNotifications = viewmodel.getPushNotifications();

                // viewmodel.pushNotifications != null
                boolean viewmodelPushNotificationsJavaLangObjectNull = false;
                viewmodelPushNotificationsJavaLangObjectNull = (viewmodelPushNotifications) != null;
                if (viewmodelPushNotificationsJavaLangObjectNull) {
                    // Nothing is written when the view model or its LiveData is null, so the
                    // toggle is dropped. MutableLiveData.setValue must be called on the main
                    // thread, where view callbacks run.
                    viewmodelPushNotifications.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back as switchCompat, for switchCompat3 into groupNotification, which marks slot
     * 3.
     */
    private androidx.databinding.InverseBindingListener switchCompat3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = switchCompat3.isChecked();
            // localize variables for thread safety
            // viewmodel.groupNotification
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelGroupNotification = null;
            // viewmodel
            com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != null;
            if (viewmodelJavaLangObjectNull) {




                viewmodelGroupNotification = viewmodel.getGroupNotification();

                // viewmodel.groupNotification != null
                boolean viewmodelGroupNotificationJavaLangObjectNull = false;
                viewmodelGroupNotificationJavaLangObjectNull = (viewmodelGroupNotification) != null;
                if (viewmodelGroupNotificationJavaLangObjectNull) {
                    viewmodelGroupNotification.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for switchCompat5 into renratoUpdates, which marks slot 5.
     */
    private androidx.databinding.InverseBindingListener switchCompat5androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = switchCompat5.isChecked();
            // localize variables for thread safety
            // viewmodel.renratoUpdates
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelRenratoUpdates = null;
            // viewmodel
            com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.renratoUpdates != null
            boolean viewmodelRenratoUpdatesJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != null;
            if (viewmodelJavaLangObjectNull) {




                viewmodelRenratoUpdates = viewmodel.getRenratoUpdates();

                viewmodelRenratoUpdatesJavaLangObjectNull = (viewmodelRenratoUpdates) != null;
                if (viewmodelRenratoUpdatesJavaLangObjectNull) {
                    viewmodelRenratoUpdates.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for switchCompat6 into visibleInCommunity, which marks slot 4.
     */
    private androidx.databinding.InverseBindingListener switchCompat6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = switchCompat6.isChecked();
            // localize variables for thread safety
            // viewmodel.visibleInCommunity
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVisibleInCommunity = null;
            // viewmodel
            com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != null;
            if (viewmodelJavaLangObjectNull) {




                viewmodelVisibleInCommunity = viewmodel.getVisibleInCommunity();

                // viewmodel.visibleInCommunity != null
                boolean viewmodelVisibleInCommunityJavaLangObjectNull = false;
                viewmodelVisibleInCommunityJavaLangObjectNull = (viewmodelVisibleInCommunity) != null;
                if (viewmodelVisibleInCommunityJavaLangObjectNull) {
                    viewmodelVisibleInCommunity.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for switchCompatGeneral into generalNotifications, which marks slot 0.
     */
    private androidx.databinding.InverseBindingListener switchCompatGeneralandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = switchCompatGeneral.isChecked();
            // localize variables for thread safety
            // viewmodel.generalNotifications != null
            boolean viewmodelGeneralNotificationsJavaLangObjectNull = false;
            // viewmodel
            com.renrato.ui.home.more.settings.SettingsViewModel viewmodel = mViewmodel;
            // viewmodel.generalNotifications
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelGeneralNotifications = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != null;
            if (viewmodelJavaLangObjectNull) {




                viewmodelGeneralNotifications = viewmodel.getGeneralNotifications();

                viewmodelGeneralNotificationsJavaLangObjectNull = (viewmodelGeneralNotifications) != null;
                if (viewmodelGeneralNotificationsJavaLangObjectNull) {
                    viewmodelGeneralNotifications.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Holds the view model given by the last setValue call and sends each click to its onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.home.more.settings.SettingsViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.settings.SettingsViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass the result straight
            // to setOnClickListener and clear the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // HeapInternal's click-capture call gets the view before the view model handles the
            // click.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // value is non-null whenever this listener is attached, because setValue returns null
            // instead of this for a null view model.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
