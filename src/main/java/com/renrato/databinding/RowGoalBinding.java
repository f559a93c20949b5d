/*
 * Declares the abstract binding for the row_goal layout, holding references to its add-goal and
 * goal-entry views and a bindable Goal. One part of the row is the add-goal section, with an image
 * button and text; the other is the goal entry, with an edit button, a checkbox label and a
 * divider line. The static inflate and bind methods all resolve to ViewDataBinding with
 * R.layout.row_goal, and the subclass implements setGoal to store the goal and queue a rebind.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Goal;

public abstract class RowGoalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addNewGoalBtn;

  @NonNull
  public final TextView addNewGoalText;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView editGoalBtn;

  @NonNull
  public final CheckBox goalText;

  @NonNull
  public final View line;

  @Bindable
  protected Goal mGoal;

  protected RowGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addNewGoalBtn, TextView addNewGoalText, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout5, ImageView editGoalBtn, CheckBox goalText, View line) {
    // Keeps the seven view references that the subclass resolved from the layout's bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewGoalBtn = addNewGoalBtn;
    this.addNewGoalText = addNewGoalText;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.editGoalBtn = editGoalBtn;
    this.goalText = goalText;
    this.line = line;
  }

  @Nullable
  public Goal getGoal() {
    return mGoal;
  }

  /**
   * Implementations set a dirty bit and request a rebind instead of touching the views directly.
   */
  public abstract void setGoal(@Nullable Goal goal);

  @NonNull
  public static RowGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root.
    return ViewDataBinding.<RowGoalBinding>inflateInternal(inflater, R.layout.row_goal, root, attachToRoot, component);
  }

  @NonNull
  public static RowGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<RowGoalBinding>inflateInternal(inflater, R.layout.row_goal, null, false, component);
  }

  public static RowGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_goal.
    return (RowGoalBinding)bind(component, view, R.layout.row_goal);
  }
}
