/*
 * Binds the RPM label of a slider screen to its view model. The view model's workout LiveData is
 * observed, and each rebind turns the workout's rpm into text such as "3000 RPM". When there is no
 * view model, no workout or no rpm, the text is "0 RPM". Setting the view model, a workout change
 * and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and writes the single bound text view.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.BR;
import com.renrato.R;

public class FragmentSliderRPMBindingImpl extends FragmentSliderRPMBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 (the root layout
     * and the RPM text view) are found by tag rather than by id, so the id-keyed views start at
     * slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rpm_gauge, 2);
        sViewsWithIds.put(2131362973, 3);
        sViewsWithIds.put(R.id.textView16, 4);
        sViewsWithIds.put(R.id.textView17, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSliderRPMBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots covers indices 0 to 5. mapBindings walks the inflated tree once, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSliderRPMBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0 holds the workout LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (com.renrato.customviews.RPMGauge) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on tag-located views are cleared once the views are found. setRootTag then marks
        // the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Scheduling a first pass here means the label shows "0 RPM" even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; bit 0x4 falls inside the 0x7 mask in
                // executeBindings, so the text is always recomputed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id that setViewmodel passes to notifyPropertyChanged. Any other id
        // returns false and leaves state untouched, and an object of the wrong type for id 20
        // makes the cast throw ClassCastException.
        if (20 == variableId) {
            setViewmodel((com.renrato.ui.home.slider.SliderRPMViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.renrato.ui.home.slider.SliderRPMViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getWorkout again and move the LiveData observation
            // to the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered by updateLiveDataRegistration(0, ...); no other
        // slot exists, so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelWorkout((androidx.lifecycle.LiveData<com.renrato.data.db.entities.Workout>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelWorkout(androidx.lifecycle.LiveData<com.renrato.data.db.entities.Workout> ViewmodelWorkout, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true lets the base class request a rebind.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.slider.SliderRPMViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelWorkoutGetValueRpm = null;
        boolean viewmodelWorkoutGetValueRpmJavaLangObjectNull = false;
        java.lang.String viewmodelWorkoutGetValueRpmToStringRPM = null;
        java.lang.String rpmText = null;

        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<com.renrato.data.db.entities.Workout> viewmodelWorkout = null;
                com.renrato.data.db.entities.Workout viewmodelWorkoutGetValue = null;

                if (viewmodel != null) {
                    // read viewmodel.workout
                    viewmodelWorkout = viewmodel.getWorkout();
                }
                // This runs even when viewmodelWorkout is null, so slot 0 always follows the
                // current view model and stops following an old workout.
                updateLiveDataRegistration(0, viewmodelWorkout);

                if (viewmodelWorkout != null) {
                    // read viewmodel.workout.getValue()
                    viewmodelWorkoutGetValue = viewmodelWorkout.getValue();
                }

                if (viewmodelWorkoutGetValue != null) {
                    // read viewmodel.workout.getValue().getRpm()
                    viewmodelWorkoutGetValueRpm = viewmodelWorkoutGetValue.getRpm();
                }

                // Bits 0x10 and 0x8 go only into the local copy to pick a branch below; they never
                // reach mDirtyFlags.
                viewmodelWorkoutGetValueRpmJavaLangObjectNull = (viewmodelWorkoutGetValueRpm) != (null);
                if (viewmodelWorkoutGetValueRpmJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        }

        // For example, an rpm of 3000 gives "3000 RPM".
        if ((dirtyFlags & 0x10L) != 0) {
                // read (viewmodel.workout.getValue().getRpm().toString()) + (" RPM")
                viewmodelWorkoutGetValueRpmToStringRPM = (viewmodelWorkoutGetValueRpm != null ? viewmodelWorkoutGetValueRpm.toString() : null) + (" RPM");
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // falls back to "0 RPM" while no rpm is known
                rpmText = viewmodelWorkoutGetValueRpmJavaLangObjectNull ? viewmodelWorkoutGetValueRpmToStringRPM : ("0 RPM");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rpmText);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
