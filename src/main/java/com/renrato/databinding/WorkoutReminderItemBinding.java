/*
 * Declares the workout reminder row's five views, a delete check box, an active switch and name,
 * repeat and time labels, plus the WorkoutReminder the row displays. The reminder sits in a
 * @Bindable field that only the subclass's setter writes, so callers set it through
 * setWorkoutReminder and read it back with getWorkoutReminder. The static factories inflate
 * R.layout.workout_reminder_item or bind an existing view of it through ViewDataBinding's
 * inflateInternal and bind, using DataBindingUtil's default component when none is given.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.workoutReminder.models.WorkoutReminder;

public abstract class WorkoutReminderItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemoveWorkoutReminder;

  @NonNull
  public final SwitchCompat swWorkoutReminderItem;

  @NonNull
  public final TextView txtWorkoutReminderName;

  @NonNull
  public final TextView txtWorkoutReminderRepeat;

  @NonNull
  public final TextView txtWorkoutReminderTime;

  /**
   * Null until setWorkoutReminder runs; the subclass reads it when rebinding and when the check
   * box writes back.
   */
  @Bindable
  protected WorkoutReminder mWorkoutReminder;

  protected WorkoutReminderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRemoveWorkoutReminder,
      SwitchCompat swWorkoutReminderItem,
      TextView txtWorkoutReminderName,
      TextView txtWorkoutReminderRepeat,
      TextView txtWorkoutReminderTime) {
    // Fields are assigned once here, in the same order the subclass supplies them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemoveWorkoutReminder = cbRemoveWorkoutReminder;
    this.swWorkoutReminderItem = swWorkoutReminderItem;
    this.txtWorkoutReminderName = txtWorkoutReminderName;
    this.txtWorkoutReminderRepeat = txtWorkoutReminderRepeat;
    this.txtWorkoutReminderTime = txtWorkoutReminderTime;
  }

  /**
   * Setting a reminder schedules a rebind rather than updating the views at once.
   */
  public abstract void setWorkoutReminder(@Nullable WorkoutReminder workoutReminder);

  @Nullable
  public WorkoutReminder getWorkoutReminder() {
    // Returns the last reminder set, or null if none was set.
    return mWorkoutReminder;
  }

  @NonNull
  public static WorkoutReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.workout_reminder_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static WorkoutReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root immediately; false leaves adding it to the caller,
    // with root only providing layout params.
    return ViewDataBinding.<WorkoutReminderItemBinding>inflateInternal(inflater, R.layout.workout_reminder_item, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.workout_reminder_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WorkoutReminderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row's root layout params are not resolved against any
    // container.
    return ViewDataBinding.<WorkoutReminderItemBinding>inflateInternal(inflater, R.layout.workout_reminder_item, null, false, component);
  }

  public static WorkoutReminderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WorkoutReminderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, so the view must have been inflated from
    // workout_reminder_item.
    return (WorkoutReminderItemBinding)bind(component, view, R.layout.workout_reminder_item);
  }
}
