/*
 * Binds ProgressViewModel data to the fragment_progress views through a bit mask of pending
 * changes. Observers on six LiveData fields set one bit each, setViewmodel sets bit 0x40 and
 * invalidateAll sets 0x80, and every such change asks the base class to schedule a rebind.
 * executeBindings then takes and clears the mask under the lock, re-reads only the LiveData the
 * set bits call for, re-registers their observers, and writes the values to the text views, one
 * visibility and two click listeners. Every mask that executeBindings tests includes 0x40 and
 * 0x80, so a new view model or a full invalidation refreshes all of them.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.heapanalytics.android.internal.HeapInternal;

public class FragmentProgressBindingImpl extends FragmentProgressBinding {

    /**
     * No other layouts are included into this one, so mapBindings has no included bindings to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 15 of the bindings array. These views carry no expressions and
     * are found only by id; slots 0 to 7 hold the views that do have expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linearLayout, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.relativeLayout3, 10);
        sViewsWithIds.put(R.id.imageView5, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(R.id.timeInterval, 13);
        sViewsWithIds.put(R.id.chart, 14);
        sViewsWithIds.put(R.id.ivArrow, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Cached listener that is reused across rebinds, so a new view model only swaps its target
     * instead of allocating a new listener.
     */
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public FragmentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root, the seven other views with expressions and the eight
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 reserves one observer slot per LiveData field, numbered 0 to 5 to match
        // the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.renrato.customviews.RoundedBarChart) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[13]
            );
        // Tags on the views with expressions are cleared once the views have been mapped to their
        // slots, so the views do not keep those tags as their own.
        this.imageView6.setTag(null);
        this.imageView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView21.setTag(null);
        setRootTag(root);
        // The first rebind is scheduled here, so the views get filled even if no LiveData ever
        // changes; this replaces the all-ones initial mask with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x80 on its own already satisfies every mask
                // tested in executeBindings, so the other bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.progress.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.home.progress.ProgressViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 forces every LiveData to be looked up again from the new model, which also
            // moves the observers off the old model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Announces the change under the same id that setVariable accepts, so anything observing
        // this binding's properties sees the new model.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration, so each case
        // casts the object to the LiveData type that was registered in that slot. An unknown slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelGoalLeft((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelTotalStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelGoalTarget((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsHideGoal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTotal, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks the field dirty. Any other
        // id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, if total posts a new string, this sets 0x1; the next
                    // executeBindings matches only the 0xc1 tests and refreshes just mboundView4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGoalLeft(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGoalLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelTotalStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGoalTarget(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGoalTarget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsHideGoal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsHideGoal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a LiveData change that arrives while
        // views are being updated sets fresh bits and gets its own later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelIsHideGoalViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsHideGoal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGoalLeft = null;
        boolean viewmodelIsHideGoalGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelGoalTargetGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGoalTarget = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelTotalStr = null;
        java.lang.String viewmodelTotalValue = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewmodelGoalLeftValue = null;
        com.renrato.ui.home.progress.ProgressViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelTotalStrValue = null;
        java.lang.String viewmodelTitleValue = null;

        // 0xff covers the six field bits plus the view-model and invalidate-all bits. If none is
        // set, all reads are skipped and the view updates below also find no matching bits.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                // With a null view model the LiveData stays null, and registering null in slot 0
                // drops any observer left over from an earlier model.
                if (viewmodel != null) {
                    // read viewmodel.total
                    viewmodelTotal = viewmodel.getTotal();
                }
                updateLiveDataRegistration(0, viewmodelTotal);
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.onClick(view)
                    viewmodelOnClickAndroidViewViewOnClickListener = ((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel);
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }
                updateLiveDataRegistration(1, viewmodelTitle);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.goalLeft
                    viewmodelGoalLeft = viewmodel.getGoalLeft();
                }
                updateLiveDataRegistration(2, viewmodelGoalLeft);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.totalStr
                    viewmodelTotalStr = viewmodel.getTotalStr();
                }
                updateLiveDataRegistration(3, viewmodelTotalStr);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.goalTarget
                    viewmodelGoalTarget = viewmodel.getGoalTarget();
                }
                updateLiveDataRegistration(4, viewmodelGoalTarget);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isHideGoal
                    viewmodelIsHideGoal = viewmodel.isHideGoal();
                }
                // safeUnbox turns a null LiveData or a null value into false, so a missing flag
                // shows the view. For example, true gives View.INVISIBLE, which hides the view but
                // keeps its space in the layout.
                updateLiveDataRegistration(5, viewmodelIsHideGoal);
                    // read safeUnbox(viewmodel.isHideGoal)
                    viewmodelIsHideGoalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsHideGoal != null ? viewmodelIsHideGoal.getValue() : null);
                // The extra bits 0x100 and 0x200 record which branch of the visibility choice was
                // taken; they are only set in the local copy of the mask.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewmodelIsHideGoalGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewmodel.isHideGoal) ? View.INVISIBLE : View.VISIBLE
                    viewmodelIsHideGoalViewVISIBLEViewINVISIBLE = ((viewmodelIsHideGoalGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }


            // Values are read only after all observers are registered, and each value stays null
            // when its LiveData is null, which clears the text.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewmodelTotal != null) {
                    // read viewmodel.total.getValue()
                    viewmodelTotalValue = viewmodelTotal.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleValue = viewmodelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewmodelGoalLeft != null) {
                    // read viewmodel.goalLeft.getValue()
                    viewmodelGoalLeftValue = viewmodelGoalLeft.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewmodelTotalStr != null) {
                    // read viewmodel.totalStr.getValue()
                    viewmodelTotalStrValue = viewmodelTotalStr.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewmodelGoalTarget != null) {
                    // read viewmodel.goalTarget.getValue()
                    viewmodelGoalTargetGetValue = viewmodelGoalTarget.getValue();
                }
            }
        }
        // The same listener goes to both image views, so a tap on either one reaches the view
        // model's onClick with the tapped view.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.imageView6.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.imageView7.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // goalTarget goes to mboundView1; the setText adapter is used instead of calling
            // setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelGoalTargetGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // mboundView2 takes both this visibility and the goalLeft text below; the two are
            // driven by separate bits, so either can change without the other.
            this.mboundView2.setVisibility(viewmodelIsHideGoalViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelGoalLeftValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // totalStr goes to mboundView3, total to mboundView4 and title to textView21.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelTotalStrValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewmodelTotalValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView21, viewmodelTitleValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set through setValue on each rebind that replaces the view model; onClick forwards to
         * whatever model was set last.
         */
        private com.renrato.ui.home.progress.ProgressViewModel value;
        public OnClickListenerImpl setValue(com.renrato.ui.home.progress.ProgressViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The click is first passed to the HeapInternal capture call and then forwarded to the
            // view model.
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.total
        flag 1 (0x2L): viewmodel.title
        flag 2 (0x4L): viewmodel.goalLeft
        flag 3 (0x8L): viewmodel.totalStr
        flag 4 (0x10L): viewmodel.goalTarget
        flag 5 (0x20L): viewmodel.isHideGoal
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): safeUnbox(viewmodel.isHideGoal) ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): safeUnbox(viewmodel.isHideGoal) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
