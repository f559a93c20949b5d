/*
 * Implements the Fitbit log binding by watching one LiveData list on the view model and switching
 * between two containers. A new view model, a list emission or a full invalidation sets a mask bit
 * and requests a rebind. executeBindings then re-registers the observer, reads the list and
 * decides emptiness. An empty list shows the LinearLayout and hides the swipe-refresh container,
 * and any other state does the reverse. The list contents are not bound here; only the visibility
 * of the two containers depends on the list.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.dhaval2404.imagepicker.R;

public class ActivityFitbitLogBindingImpl extends ActivityFitbitLogBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 0 to 2 (clRoot, the LinearLayout and the swipe container) are absent because
     * mapBindings finds them by tag. Each other view is found by its id here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(com.renrato.R.id.cardView6, 5);
        sViewsWithIds.put(com.renrato.R.id.constraintLayout, 6);
        sViewsWithIds.put(com.renrato.R.id.guideline, 7);
        sViewsWithIds.put(com.renrato.R.id.tv_date_time, 8);
        sViewsWithIds.put(com.renrato.R.id.tv_steps, 9);
        sViewsWithIds.put(com.renrato.R.id.tv_calories, 10);
        sViewsWithIds.put(2131362798, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings resolves 12 slots (0 to 11), and slot 0 is the root ConstraintLayout.
     */
    public ActivityFitbitLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFitbitLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 matches the single observer slot 0 used for the log LiveData.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to find these three views once they are held in fields.
        this.clRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.srlFitbitLog.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4, which falls inside the 0x7 checks below, so the next rebind re-reads everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Only id 20 reaches setViewmodel; other ids return false. An object of the wrong type for id
     * 20 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 so the next rebind fetches get_fitbitLog() from the new model and moves the
     * observer to that LiveData.
     */
    public void setViewmodel(@Nullable com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered LiveData. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFitbitLog((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.FitbitLog>>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-value change sets 0x1, which falls inside 0x7 and triggers a new emptiness check.
     */
    private boolean onChangeViewmodelFitbitLog(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.FitbitLog>> ViewmodelFitbitLog, int fieldId) {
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
        // Takes a snapshot and clears the mask under the lock, so emissions during the rebind
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModel viewmodel = mViewmodel;
        int viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1 = 0;
        java.util.ArrayList<com.renrato.data.network.responses.FitbitLog> viewmodelFitbitLogGetValue = null;
        boolean viewmodelFitbitLogGetValueIsEmpty = false;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.renrato.data.network.responses.FitbitLog>> viewmodelFitbitLog = null;

        // Any of the three bits (0x1 list, 0x2 model, 0x4 full) leads to a full re-read, because
        // both visibilities depend on the same list.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.fitbitLog
                    viewmodelFitbitLog = viewmodel.get_fitbitLog();
                }
                // A null LiveData drops the previous observer, so a replaced model no longer
                // affects these views.
                updateLiveDataRegistration(0, viewmodelFitbitLog);


                if (viewmodelFitbitLog != null) {
                    // read viewmodel.fitbitLog.getValue()
                    viewmodelFitbitLogGetValue = viewmodelFitbitLog.getValue();
                }


                // A null list leaves isEmpty false. The log container then counts as non-empty, so
                // a missing value shows the swipe container rather than the empty state.
                if (viewmodelFitbitLogGetValue != null) {
                    // read viewmodel.fitbitLog.getValue().isEmpty()
                    viewmodelFitbitLogGetValueIsEmpty = viewmodelFitbitLogGetValue.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelFitbitLogGetValueIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewmodel.fitbitLog.getValue().isEmpty() ? View.GONE : View.VISIBLE
                viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewmodelFitbitLogGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.fitbitLog.getValue().isEmpty() ? View.VISIBLE : View.GONE
                viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1 = ((viewmodelFitbitLogGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an empty list gives VISIBLE for the LinearLayout and GONE for the swipe
        // container. A list with three entries, a null list or a null model gives GONE for the
        // LinearLayout and VISIBLE for the swipe container.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1);
            this.srlFitbitLog.setVisibility(viewmodelFitbitLogGetValueIsEmptyAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.fitbitLog
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.fitbitLog.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewmodel.fitbitLog.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewmodel.fitbitLog.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.fitbitLog.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
