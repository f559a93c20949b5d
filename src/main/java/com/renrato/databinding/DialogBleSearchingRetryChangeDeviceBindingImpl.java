/*
 * Concrete binding that maps the dialog's views, observes the view model's isBleEnabledLive
 * LiveData and shows its Boolean value on two image views. Setting the view model, or a change in
 * that LiveData, sets a bit in mDirtyFlags under a lock and leads to a rebind. executeBindings
 * later snapshots and clears those bits, re-reads the LiveData, moves the observer to it and
 * updates the views. A true value shows imageView40 and gives the other image the connected icon
 * and description. A null or false value hides imageView40 and uses the disabled icon and the
 * disconnect description.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class DialogBleSearchingRetryChangeDeviceBindingImpl extends DialogBleSearchingRetryChangeDeviceBinding {

    /**
     * There are no included sub-layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slots 0 to 2 are absent
     * because those views are found by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.cardDialogSearch, 4);
        sViewsWithIds.put(R.id.searchFailed, 5);
        sViewsWithIds.put(R.id.prgBleSearchDialog, 6);
        sViewsWithIds.put(R.id.btnDialogBleSearchClose, 7);
        sViewsWithIds.put(R.id.txtBleSearchDialogTitleText, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.bleSearchDialogScroll, 10);
        sViewsWithIds.put(R.id.textView135, 11);
        sViewsWithIds.put(R.id.constraintLayout9, 12);
        sViewsWithIds.put(R.id.cardView13, 13);
        sViewsWithIds.put(R.id.txtBluetoothSubtitleBleDialog, 14);
        sViewsWithIds.put(R.id.constraintLayout11, 15);
        sViewsWithIds.put(R.id.cardView15, 16);
        sViewsWithIds.put(R.id.imgLocationMark, 17);
        sViewsWithIds.put(R.id.imgLocationTickMark, 18);
        sViewsWithIds.put(R.id.txtLocationSubtitle, 19);
        sViewsWithIds.put(R.id.constraintLayout8, 20);
        sViewsWithIds.put(R.id.cardView12, 21);
        sViewsWithIds.put(R.id.textView132, 22);
        sViewsWithIds.put(R.id.constraintLayout13, 23);
        sViewsWithIds.put(R.id.cardView14, 24);
        sViewsWithIds.put(R.id.textView134, 25);
        sViewsWithIds.put(R.id.cnsReadArticleParent, 26);
        sViewsWithIds.put(R.id.cardView16, 27);
        sViewsWithIds.put(R.id.txtBleSearchDialogReadArticle, 28);
        sViewsWithIds.put(R.id.btnBleSearchRetry, 29);
        sViewsWithIds.put(R.id.btnBleSearchSettings, 30);
        sViewsWithIds.put(R.id.btnChangeDevices, 31);
    }
    /**
     * The layout root, kept so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The image whose drawable and content description follow isBleEnabledLive.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // bit 0: isBleEnabledLive, bit 1: viewmodel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's view tree and fills a 32-slot array, one slot per bound view (0
     * to 31). The private constructor then casts those slots into fields.
     */
    public DialogBleSearchingRetryChangeDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DialogBleSearchingRetryChangeDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, for the isBleEnabledLive LiveData. The
        // casts must follow the superclass parameter order, so bindings[10] becomes
        // bleSearchDialogScroll and bindings[2] becomes imageView40.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[9]
            );
        // The three views found by tag (slots 0, 1 and 2) have their tags cleared once they are
        // held in fields.
        this.imageView40.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Replaces the -1 start value with the invalidate-all bit and schedules the first pass.
        // Every bound view is therefore set even if no view model is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flag rather than ORing it, so only bit 2 remains. That is enough, because
        // executeBindings recomputes everything when any of the low three bits is set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, which includes the time after construction until
     * the first executeBindings clears them.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted, the same id setViewmodel reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing. An object that is
        // not a BleSearchDialogViewModel fails the cast with a ClassCastException.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Sets bit 1 under the lock, so a concurrent executeBindings snapshot either sees it or
        // leaves it for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners of the new model, then schedules a rebind. The LiveData
        // observer moves to the new model's LiveData only when executeBindings runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsBleEnabledLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsBleEnabledLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsBleEnabledLive, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0 and returns true, which
        // lets the base class schedule a rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageImageViewJavaLangObjectGetString = null;
        int viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageVisibility = 0;
        android.graphics.drawable.Drawable viewmodelIsBleEnabledLiveGetValueIsEnabledViewImpressionImageImageViewAndroidGraphicsDrawableDrawableNullVmImageViewAndroidGraphicsDrawableDrawableImageViewGetContextGetResourcesGetDrawableViewmodelIsBleEnabledLiveGetValueR0Drawable = null;
        com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsBleEnabledLive = null;
        java.lang.Boolean viewmodelIsBleEnabledLiveGetValue = null;
        boolean viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage = false;

        // Mask 0x7 covers the LiveData, viewmodel and invalidate-all bits, so any one of them
        // recomputes all three view values.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the LiveData reference stays null.
                if (viewmodel != null) {
                    // read viewmodel.isBleEnabledLive
                    viewmodelIsBleEnabledLive = viewmodel.isBleEnabledLive();
                }
                // Moves the slot 0 observer to the current LiveData, so a replaced view model no
                // longer drives this dialog. With null, the slot observes nothing.
                updateLiveDataRegistration(0, viewmodelIsBleEnabledLive);


                // A missing LiveData or an unset value leaves the Boolean null, and safeUnbox
                // turns null into false. For example, a LiveData holding null renders exactly like
                // one holding false.
                if (viewmodelIsBleEnabledLive != null) {
                    // read viewmodel.isBleEnabledLive.getValue()
                    viewmodelIsBleEnabledLiveGetValue = viewmodelIsBleEnabledLive.getValue();
                }


                // read ViewmodelIsBleEnabledLive.getValue()
                viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsBleEnabledLiveGetValue);
            // Records in the local copy of the flags which branch of the Boolean was taken.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // read ViewmodelIsBleEnabledLive.getValue() ? @string/content_ble_connect_image : @string/content_ble_disconnect_image
            viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageImageViewJavaLangObjectGetString = ((viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage) ? (mboundView1.getResources().getString(R.string.content_ble_connect_image)) : ((mboundView1.getResources().getString(R.string.content_ble_disconnect_image))));
            // read ViewmodelIsBleEnabledLive.getValue() ? View.VISIBLE : View.GONE
            viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageVisibility = ((viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewmodelIsBleEnabledLive.getValue() ? @drawable/ic_bluetooth_connected : @drawable/ic_bluetooth_disabled
            viewmodelIsBleEnabledLiveGetValueIsEnabledViewImpressionImageImageViewAndroidGraphicsDrawableDrawableNullVmImageViewAndroidGraphicsDrawableDrawableImageViewGetContextGetResourcesGetDrawableViewmodelIsBleEnabledLiveGetValueR0Drawable = ((viewmodelIsBleEnabledLiveIsEnabledViewImpressionImage) ? (getDrawableFromResource(mboundView1, R.drawable.ic_bluetooth_connected)) : (getDrawableFromResource(mboundView1, R.drawable.ic_bluetooth_disabled)));
        }
        // Worked case: true gives imageView40 VISIBLE and mboundView1 the connected drawable and
        // the connect description. False or null gives GONE, the disabled drawable and the
        // disconnect description.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imageView40.setVisibility(viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageVisibility);
            // The chosen drawable was loaded through mboundView1's context from one of the two
            // resources.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewmodelIsBleEnabledLiveGetValueIsEnabledViewImpressionImageImageViewAndroidGraphicsDrawableDrawableNullVmImageViewAndroidGraphicsDrawableDrawableImageViewGetContextGetResourcesGetDrawableViewmodelIsBleEnabledLiveGetValueR0Drawable);
            // The content description is set only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(viewmodelIsBleEnabledLiveIsEnabledViewImpressionImageImageViewJavaLangObjectGetString);
            }
        }
    }
}
