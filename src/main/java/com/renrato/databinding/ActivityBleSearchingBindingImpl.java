/*
 * Connects the BLE searching screen's views to a BleSearchingViewModel, keeping the next button's
 * enabled state and the bottom layout's visibility in step with two LiveData booleans on it. The
 * public constructor has mapBindings collect the layout's views into a twelve-slot array, and the
 * private one hands those slots to the superclass and schedules a first full bind. setViewmodel,
 * the LiveData change callbacks and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.dhaval2404.imagepicker.R;

public class ActivityBleSearchingBindingImpl extends ActivityBleSearchingBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding tag to its slot in the bindings array; slots 0 to 2
     * are left for the tagged root, bottom layout and next button, which the private constructor
     * reads by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.renrato.R.id.cnsBleSearchingParent, 5);
        sViewsWithIds.put(com.renrato.R.id.textView104, 6);
        sViewsWithIds.put(com.renrato.R.id.view, 7);
        sViewsWithIds.put(com.renrato.R.id.rcyBleSearchResults, 8);
        sViewsWithIds.put(com.renrato.R.id.txtReadArticle, 9);
        sViewsWithIds.put(2131361933, 10);
        sViewsWithIds.put(com.renrato.R.id.btnSkipInBleSearching, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 next-button LiveData changed, 0x2 read-article LiveData
     * changed, 0x4 viewmodel replaced, 0x8 full invalidate. It starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x8 before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBleSearchingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11 as used by the id
        // table and the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityBleSearchingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching local field ids 0 and 1 in
        // onFieldChange and updateLiveDataRegistration; the casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[7]
        );
        // The tagged views have their layout tags cleared once mapBindings has located them, and
        // setRootTag then attaches this binding to the root.
        this.btnNextInBleSearching.setTag(null);
        this.lytSearchingBottom.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to refresh both views, which is also when the LiveData
        // observers are first registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; 0x8 alone already lies inside both masks 0xd and
        // 0xe, so it selects every view update.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any trigger until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id of the "viewmodel" variable
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel) variable);
        } else {
            // Unknown ids leave the binding untouched and report false, so the caller knows the
            // variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel Viewmodel) {
        // Stored before the rebind request so the scheduled bind reads the new viewmodel; bit 0x4
        // makes both LiveData reads be redone, which moves the observers off the old viewmodel's
        // LiveData.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for
        // enableNextButtonLive, 1 for isShowReadArticleLive; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelEnableNextButtonLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelIsShowReadArticleLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelEnableNextButtonLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelEnableNextButtonLive, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the binding dirty;
        // returning true tells the superclass to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelIsShowReadArticleLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowReadArticleLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-bind sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelIsShowReadArticleLiveGetValue = null;
        boolean viewmodelIsShowReadArticleLive1 = false;
        int viewmodelIsShowReadArticleLiveViewVISIBLEViewGONE = 0;
        boolean viewmodelEnableNextButtonLiveGetValue = false;
        com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelEnableNextButtonLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowReadArticleLive = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: the next button is recomputed when its LiveData changed, the
            // viewmodel changed or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.enableNextButtonLive
                    viewmodelEnableNextButtonLive = viewmodel.getEnableNextButtonLive();
                }
                // With no viewmodel the LiveData is null, which drops the observer in slot 0;
                // safeUnbox then turns the missing value into false, so the button ends up
                // disabled.
                updateLiveDataRegistration(0, viewmodelEnableNextButtonLive);

                // read safeUnbox(viewmodel.enableNextButtonLive.getValue())
                viewmodelEnableNextButtonLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEnableNextButtonLive != null ? viewmodelEnableNextButtonLive.getValue() : null);
            }

            // 0xe is 0x2|0x4|0x8, the same rule applied to the read-article LiveData.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isShowReadArticleLive
                    viewmodelIsShowReadArticleLive = viewmodel.isShowReadArticleLive();
                }
                updateLiveDataRegistration(1, viewmodelIsShowReadArticleLive);

                // read viewmodel.isShowReadArticleLive.getValue()
                if (viewmodelIsShowReadArticleLive != null) {
                    viewmodelIsShowReadArticleLiveGetValue = viewmodelIsShowReadArticleLive.getValue();
                }
                // read safeUnbox(viewmodel.isShowReadArticleLive.getValue())
                viewmodelIsShowReadArticleLive1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowReadArticleLiveGetValue);
                // These branch bits are set only in the local copy and are not read again in this
                // method.
                if (viewmodelIsShowReadArticleLive1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                // Example: a value of true gives VISIBLE; false, null or no viewmodel gives GONE,
                // hiding lytSearchingBottom.
                viewmodelIsShowReadArticleLiveViewVISIBLEViewGONE = viewmodelIsShowReadArticleLive1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The same masks decide which views are written, so a change to only one LiveData leaves
        // the other view alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.btnNextInBleSearching.setEnabled(viewmodelEnableNextButtonLiveGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.lytSearchingBottom.setVisibility(viewmodelIsShowReadArticleLiveViewVISIBLEViewGONE);
        }
    }
}
