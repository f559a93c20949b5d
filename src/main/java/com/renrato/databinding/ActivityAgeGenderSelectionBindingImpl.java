/*
 * Concrete binding for the age and gender screen that finds its views once and wires the done
 * button, the back button and the skip text to the AuthViewModel's onClick. Setting the view model
 * sets a dirty bit and asks for a rebind. executeBindings later reads and clears the bits under
 * the object's lock, then attaches one shared listener, or clears the listeners when no model is
 * set. No LiveData or observable fields are watched, so only setViewmodel and invalidateAll cause
 * a rebinding pass.
 */
package com.renrato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;
import com.heapanalytics.android.internal.HeapInternal;

public class ActivityAgeGenderSelectionBindingImpl extends ActivityAgeGenderSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 3 are not
     * listed here; those four views are the ones whose tags are cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.txtAboutYou, 6);
        sViewsWithIds.put(R.id.txtBuildMoreCompleteProfile, 7);
        sViewsWithIds.put(R.id.viewTitle1, 8);
        sViewsWithIds.put(R.id.txtAgeRange, 9);
        sViewsWithIds.put(R.id.rvAgeRange, 10);
        sViewsWithIds.put(R.id.txtGender, 11);
        sViewsWithIds.put(R.id.rvGender, 12);
        sViewsWithIds.put(R.id.txtWhyWeAreAsking, 13);
        sViewsWithIds.put(R.id.txtWhyWeAreAskingValue, 14);
        sViewsWithIds.put(com.facebook.R.id.progress_bar, 15);
    }
    /**
     * Cached across rebinds so the listener object is created at most once; setValue swaps the
     * model it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * 16 is the size of the bindings array, one slot for each index 0 through 15 read by the
     * private constructor.
     */
    public ActivityAgeGenderSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAgeGenderSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[8]
            );
        // Clears the tags of the four views that were matched by tag rather than listed in
        // sViewsWithIds, namely slots 0 to 3.
        this.btnDone.setTag(null);
        this.container.setTag(null);
        this.ivBack.setTag(null);
        this.ivSkipAll.setTag(null);
        // Stores this binding on the root view so that a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty so the first pass attaches listeners even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag from the mapping below; executeBindings tests against
                // 0x3, so either this bit or the model bit rebinds the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-ones value, means executeBindings has
            // not run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is handled, and its value is cast to AuthViewModel, so an object of
        // another type passed for it throws ClassCastException. Any other id returns false,
        // telling the caller the layout has no such variable.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.auth.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.renrato.ui.auth.AuthViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 records a model change; it is set under the lock because executeBindings
            // reads and clears the flags in a separate step.
            mDirtyFlags |= 0x1L;
        }
        // Fires the property-change notice for id 20 before the rebind is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change notice requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.auth.AuthViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;

        // Example: after setViewmodel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is pointed at the new model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener;
                    if (viewmodelOnClickAndroidViewViewOnClickListener == null) {
                        viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object with its model replaced, so all three views
                    // share one listener instance.
                    viewmodelOnClickAndroidViewViewOnClickListener = viewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        // When viewmodel is null the local listener stays null, and these calls remove any click
        // listener from the three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDone.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.ivSkipAll.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Static, so it keeps no reference to the binding, only to the model it forwards clicks to.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AuthViewModel value;

        // Returns null when no view model is set, so the views get no listener
        public OnClickListenerImpl setValue(AuthViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(arg0);
            // Reports the click to HeapInternal first, then forwards the same view to the model.
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null model.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
