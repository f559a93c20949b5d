/*
 * Binds a Goal to the row_goal views, choosing between an add-goal section and a goal-entry
 * section. setGoal sets dirty bit 0x1 and invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings clears the bits under a lock and reads the name, isAdd and achieved values. It
 * then shows exactly one of constraintLayout3 and constraintLayout5, writes the name to both text
 * views and sets the checkbox state.
 */
package com.renrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrato.R;

public class RowGoalBindingImpl extends RowGoalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_goal_btn, 5);
        sViewsWithIds.put(R.id.add_new_goal_btn, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    /**
     * All bits set initially so the binding counts as pending until it first executes.
     */
    private long mDirtyFlags = -1L;

    public RowGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root at 0, the tagged views at 1 to 4 and the three id-only views at 5 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array order differs from the constructor's parameter order, so each slot is
        // cast to the type of its parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.addNewGoalText.setTag(null);
        this.constraintLayout3.setTag(null);
        this.constraintLayout5.setTag(null);
        this.goalText.setTag(null);
        // The root ConstraintLayout is kept only here, because the base class has no field for it.
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        // Queues an initial full bind so the row has a visibility state before any goal is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces every binding expression to be recomputed.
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
        // Variable id 8 is the goal; other ids return false without side effects.
        if (8 == variableId) {
            setGoal((com.renrato.data.db.entities.Goal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoal(@Nullable com.renrato.data.db.entities.Goal Goal) {
        this.mGoal = Goal;
        synchronized(this) {
            // OR keeps any pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a concurrent setGoal triggers another bind.
            mDirtyFlags = 0;
        }
        com.renrato.data.db.entities.Goal goal = mGoal;

        java.lang.String goalName = null;
        int constraintLayout5AndroidVisibilityConstraintLayout5AndroidVisibilityGoneVISIBLE = 0;
        boolean goalAchieved = false;
        int constraintLayout3AndroidVisibilityConstraintLayout3AndroidVisibilityGoneVISIBLE = 0;
        final boolean goalIsAdd;
        final java.lang.Boolean goalGetAchieved;
        final java.lang.Boolean goalIsAdd1;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null goal leaves the name and both Boolean wrappers null.
                if (goal != null) {
                    // read goal.name
                    goalName = goal.getName();
                    // read goal.isAdd()
                    goalIsAdd1 = goal.isAdd();
                    // read goal.getAchieved()
                    goalGetAchieved = goal.getAchieved();
                }
                else {
                    goalIsAdd1 = null;
                    goalName = null;
                    goalGetAchieved = null;
                }

                // read goal.isAdd
                goalIsAdd = androidx.databinding.ViewDataBinding.safeUnbox(goalIsAdd1);
                // read goal.achieved
                goalAchieved = androidx.databinding.ViewDataBinding.safeUnbox(goalGetAchieved);
            if((dirtyFlags & 0x3L) != 0) {
                if(goalIsAdd) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // isAdd true shows the add section (constraintLayout3) and hides the goal entry
                // (constraintLayout5); false does the reverse, so exactly one is visible.
                if(goalIsAdd) {
                    constraintLayout5AndroidVisibilityConstraintLayout5AndroidVisibilityGoneVISIBLE = android.view.View.GONE;
                }
                else {
                    constraintLayout5AndroidVisibilityConstraintLayout5AndroidVisibilityGoneVISIBLE = android.view.View.VISIBLE;
                }
                if(goalIsAdd) {
                    constraintLayout3AndroidVisibilityConstraintLayout3AndroidVisibilityGoneVISIBLE = android.view.View.VISIBLE;
                }
                else {
                    constraintLayout3AndroidVisibilityConstraintLayout3AndroidVisibilityGoneVISIBLE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same name feeds both the add-goal text and the checkbox label, whichever section
            // is showing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNewGoalText, goalName);
            this.constraintLayout3.setVisibility(constraintLayout3AndroidVisibilityConstraintLayout3AndroidVisibilityGoneVISIBLE);
            this.constraintLayout5.setVisibility(constraintLayout5AndroidVisibilityConstraintLayout5AndroidVisibilityGoneVISIBLE);
            // The checkbox is checked exactly when achieved unboxes to true.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.goalText, goalAchieved);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalText, goalName);
        }
    }
}
