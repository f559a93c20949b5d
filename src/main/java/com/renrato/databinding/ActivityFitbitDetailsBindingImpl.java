/*
 * Implements the Fitbit details binding with a bit mask that records which inputs changed, then
 * pushes only the affected values into the views on each rebind. Setting the view model, or an
 * emission from one of its three LiveData fields (full name, enabled, data pull), sets a bit and
 * requests a rebind. executeBindings takes a snapshot of the mask, clears it, re-registers
 * observers and updates the sync button, the card's click handling, the switch and the name text.
 * The switch is two-way: user toggles flow back into the data pull LiveData. LiveData changes are
 * seen only after a rebind has registered them.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

public class ActivityFitbitDetailsBindingImpl extends ActivityFitbitDetailsBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 to 4 are missing here
     * because mapBindings finds those views by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(com.renrato.R.id.textView25, 7);
        sViewsWithIds.put(com.renrato.R.id.imageView10, 8);
        sViewsWithIds.put(com.renrato.R.id.textView45, 9);
        sViewsWithIds.put(com.renrato.R.id.tvFitbitSyncIntervalMessage, 10);
        sViewsWithIds.put(2131363006, 11);
        sViewsWithIds.put(2131363156, 12);
        sViewsWithIds.put(com.renrato.R.id.textView58, 13);
        sViewsWithIds.put(com.renrato.R.id.view13, 14);
        sViewsWithIds.put(com.renrato.R.id.textView59, 15);
        sViewsWithIds.put(2131363021, 16);
        sViewsWithIds.put(com.renrato.R.id.view14, 17);
        sViewsWithIds.put(com.renrato.R.id.textView61, 18);
        sViewsWithIds.put(com.renrato.R.id.textView62, 19);
        sViewsWithIds.put(2131363167, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener switchCompatandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every checked-state change of the switch and copies the new state into
        // viewmodel.isDataPull. With no view model, or a null LiveData, the toggle changes only
        // the view and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewmodel.isDataPull
            boolean isSwitchCompatChecked = switchCompat.isChecked();
            // viewmodel
            com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsDataPull = viewmodel.isDataPull();

                if (viewmodelIsDataPull != null) {
                    // viewmodel.isDataPull.setValue(switchCompat.isChecked())
                    viewmodelIsDataPull.setValue(isSwitchCompatChecked);
                }
            }
        }
    };

    /**
     * mapBindings resolves 21 slots (0 to 20) from the inflated tree. The private constructor then
     * casts each slot to its field type.
     */
    public ActivityFitbitDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFitbitDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the observer slots 0, 1 and 2 that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        // Clears the tags mapBindings used to find these views, since the bound views no longer
        // need them.
        this.btnSync.setTag(null);
        this.cardView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchCompat.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, no LiveData is observed and the views show
        // their layout defaults.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it, setting 0x10. Every check in executeBindings
     * (0x1f, 0x18, 0x19, 0x1a, 0x1c, 0x10) includes that bit, so everything is re-read and the
     * switch listener is attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a rebind is still owed. The lock keeps this read consistent with writers
     * on other threads.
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
     * Entry point for code that binds by variable id. Only id 20 reaches setViewmodel; any other
     * id returns false and changes nothing. A non-FitbitDetailsViewModel object passed for id 20
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8 alone. 0x8 falls inside 0x18, 0x19, 0x1a and 0x1c, so the next rebind re-reads
     * the click target and all three LiveData fields from the new model.
     */
    public void setViewmodel(@Nullable com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFullname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsDataPull((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. Only bit 0x1 is set, so only the name text is
     * refreshed.
     */
    private boolean onChangeViewmodelFullname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelFullname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next rebind read isDataPull again and re-apply it to the switch.
     */
    private boolean onChangeViewmodelIsDataPull(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsDataPull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask under the lock. Bits set while this rebind runs
        // then schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelFullnameGetValue = null;
        com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel viewmodel = mViewmodel;
        boolean viewmodelEnabledGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelEnabled = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFullname = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        boolean viewmodelIsDataPullGetValueBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsDataPull = null;

        // 0x1f covers all five bits, so any dirty state enters this read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The single listener object is reused and given the current model through setValue.
            // With a null view model the local stays null, and the click handlers are removed
            // below.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        if (mViewmodelOnClickAndroidViewViewOnClickListener == null) {
                            mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                    }
            }
            // For example, a full-name emission alone sets 0x1. 0x1 & 0x19 is non-zero, so the
            // name is read again, while 0x1 & 0x18 is zero, so the click listeners are left
            // untouched.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fullname
                        viewmodelFullname = viewmodel.getFullname();
                    }
                    // Re-registration moves the observer in slot 0 to the current LiveData. A null
                    // value drops the old observer, so a replaced view model stops driving this
                    // view.
                    updateLiveDataRegistration(0, viewmodelFullname);


                    if (viewmodelFullname != null) {
                        // read viewmodel.fullname.getValue()
                        viewmodelFullnameGetValue = viewmodelFullname.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.enabled
                        viewmodelEnabled = viewmodel.getEnabled();
                    }
                    updateLiveDataRegistration(1, viewmodelEnabled);


                    // read viewmodel.enabled.getValue()
                    viewmodelEnabledGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelEnabled != null ? viewmodelEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isDataPull
                        viewmodelIsDataPull = viewmodel.isDataPull();
                    }
                    updateLiveDataRegistration(2, viewmodelIsDataPull);


                    // read viewmodel.isDataPull.getValue()
                    viewmodelIsDataPullGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsDataPull != null ? viewmodelIsDataPull.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnSync.setEnabled(viewmodelEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The same listener, or null, goes to both the button and the card, so both trigger
            // the view model's onClick.
            this.btnSync.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.cardView2.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The adapter only changes the switch when its state differs. This stops the inverse
            // listener's write-back from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchCompat, viewmodelIsDataPullGetValueBoolean);
        }
        // Only invalidateAll sets 0x10, so the inverse listener is attached on full invalidations
        // and not on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            // No plain OnCheckedChangeListener is passed. The adapter reports each checked change
            // to switchCompatandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchCompat, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCompatandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing view model or a null name passes null text to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewmodelFullnameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel value;
        /**
         * Returns null for a null model, so callers install no listener rather than one that would
         * call through a null reference.
         */
        public OnClickListenerImpl setValue(com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Reports the click to the HeapInternal capture hook first, then forwards the clicked view
         * to the view model's onClick. setValue has already ensured value is non-null when this
         * instance is installed.
         */
        @Override
        public void onClick(android.view.View arg0) {
            com.heapanalytics.android.internal.HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fullname
        flag 1 (0x2L): viewmodel.enabled
        flag 2 (0x4L): viewmodel.isDataPull
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
