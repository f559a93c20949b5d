/*
 * Keeps a workout reminder row in step with its WorkoutReminder in both directions.
 * setWorkoutReminder marks flag 0x1 and requests a rebind; executeBindings then reads the
 * reminder's display fields and pushes them into the views, while the check box's inverse listener
 * writes the user's checked state back through setRemove. The two flags in mDirtyFlags are shared
 * under the object lock: 0x1 for a new reminder, 0x2 for a full invalidation, which also installs
 * the inverse listener.
 */
package com.renrato.databinding;
import com.renrato.R;
import com.renrato.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class WorkoutReminderItemBindingImpl extends WorkoutReminderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds all six views through the binding tags the layout
        // gives them; the constructor clears those tags afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbRemoveWorkoutReminderandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of workoutReminder.remove
            //         is workoutReminder.setRemove((boolean) callbackArg_0)
            boolean callbackArg_0 = androidx.databinding.adapters.CompoundButtonBindingAdapter.getChecked(cbRemoveWorkoutReminder);
            // localize variables for thread safety
            // workoutReminder != null
            boolean workoutReminderJavaLangObjectNull = false;
            // workoutReminder
            com.renrato.ui.home.workoutReminder.models.WorkoutReminder workoutReminder = mWorkoutReminder;

            // Working on the local copy means the null check and setRemove act on the same object
            // even if mWorkoutReminder is replaced meanwhile; when no reminder is set, the user's
            // tick is not stored.
            workoutReminderJavaLangObjectNull = (workoutReminder) != (null);
            if (workoutReminderJavaLangObjectNull) {
                workoutReminder.setRemove(((boolean) (callbackArg_0)));
            }
        }
    };

    public WorkoutReminderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorkoutReminderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 hold the time, repeat and name labels, the switch and the check box; they
        // are passed in reverse to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only after all views were found, since mapBindings needed them for the
        // lookup.
        this.cbRemoveWorkoutReminder.setTag(null);
        this.swWorkoutReminderItem.setTag(null);
        this.txtWorkoutReminderName.setTag(null);
        this.txtWorkoutReminderRepeat.setTag(null);
        this.txtWorkoutReminderTime.setTag(null);
        setRootTag(root);
        // listeners

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all flag; it leaves 0x1 unset, yet executeBindings tests
                // the 0x3 mask, so the values are still rebound and the 0x2 block installs the
                // listener.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.workoutReminder; the cast expects a WorkoutReminder or null.
        if (BR.workoutReminder == variableId) {
            setWorkoutReminder((com.renrato.ui.home.workoutReminder.models.WorkoutReminder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkoutReminder(@Nullable com.renrato.ui.home.workoutReminder.models.WorkoutReminder WorkoutReminder) {
        // The field is written before the flag so the rebind that follows sees the new reminder;
        // notifyPropertyChanged then tells this binding's observers that the property changed.
        this.mWorkoutReminder = WorkoutReminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.workoutReminder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a setter that runs during this
            // pass set them again and trigger another rebind.
            mDirtyFlags = 0;
        }
        com.renrato.ui.home.workoutReminder.models.WorkoutReminder workoutReminder = mWorkoutReminder;
        java.lang.String workoutReminderDisplayTime = null;
        java.lang.String workoutReminderDisplayRepeat = null;
        java.lang.String workoutReminderReminderName = null;
        boolean workoutReminderIsActive = false;
        boolean workoutReminderRemove = false;
        java.lang.Boolean workoutReminderDisplayRemove = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxWorkoutReminderDisplayRemove = false;
        int workoutReminderDisplayRemoveViewVISIBLEViewGONE = 0;
        int workoutReminderDisplayRemoveViewGONEViewVISIBLE = 0;

        // Both a new reminder (0x1) and a full invalidation (0x2) need the values recomputed,
        // hence the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null reminder every text stays null, both booleans false and
                // displayRemove null, which the steps below turn into an empty row with the switch
                // shown.
                if (workoutReminder != null) {
                    // read workoutReminder.displayTime
                    workoutReminderDisplayTime = workoutReminder.getDisplayTime();
                    // read workoutReminder.displayRepeat
                    workoutReminderDisplayRepeat = workoutReminder.getDisplayRepeat();
                    // read workoutReminder.reminderName
                    workoutReminderReminderName = workoutReminder.getReminderName();
                    // read workoutReminder.isActive
                    workoutReminderIsActive = workoutReminder.isActive();
                    // read workoutReminder.remove
                    workoutReminderRemove = workoutReminder.getRemove();
                    // read workoutReminder.displayRemove
                    workoutReminderDisplayRemove = workoutReminder.getDisplayRemove();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(workoutReminder.displayRemove)
                androidxDatabindingViewDataBindingSafeUnboxWorkoutReminderDisplayRemove = androidx.databinding.ViewDataBinding.safeUnbox(workoutReminderDisplayRemove);
                // read workoutReminder.displayRemove ? View.VISIBLE : View.GONE
                workoutReminderDisplayRemoveViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxWorkoutReminderDisplayRemove) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read workoutReminder.displayRemove ? View.GONE : View.VISIBLE
                workoutReminderDisplayRemoveViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxWorkoutReminderDisplayRemove) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRemoveWorkoutReminder, workoutReminderRemove);
            // safeUnbox turns a null displayRemove into false, so the check box and the switch
            // always get opposite visibilities: with displayRemove true the check box shows and
            // the switch is GONE, otherwise the reverse.
            this.cbRemoveWorkoutReminder.setVisibility(workoutReminderDisplayRemoveViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swWorkoutReminderItem, workoutReminderIsActive);
            this.swWorkoutReminderItem.setVisibility(workoutReminderDisplayRemoveViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWorkoutReminderName, workoutReminderReminderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWorkoutReminderRepeat, workoutReminderDisplayRepeat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWorkoutReminderTime, workoutReminderDisplayTime);
        }
        // The inverse listener is attached only on a full invalidation; for example, after
        // construction flags are 0x2 and both blocks run, while a later setWorkoutReminder alone
        // gives 0x1 and keeps the listener already installed.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRemoveWorkoutReminder, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbRemoveWorkoutReminderandroidCheckedAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workoutReminder
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
