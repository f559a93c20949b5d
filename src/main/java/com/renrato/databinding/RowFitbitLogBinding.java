/*
 * Gives typed access to the four views of the row_fitbit_log layout and stores the FitbitLog
 * assigned to that row. The static inflate and bind overloads all resolve to
 * R.layout.row_fitbit_log. The overloads without a component forward with
 * DataBindingUtil.getDefaultComponent(). The subclass decides through setFitbit how the stored log
 * reaches the views.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.FitbitLog;

public abstract class RowFitbitLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMainFitbitWorkout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSteps;

  /**
   * Written by the subclass setter and returned by getFitbit. It is null until a log is set.
   */
  @Bindable
  protected FitbitLog mFitbit;

  /**
   * The views arrive in this order from the subclass's mapped array. _localFieldCount is passed on
   * unchanged to the base class.
   */
  protected RowFitbitLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainFitbitWorkout, Guideline guideline, TextView tvDateTime,
      TextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainFitbitWorkout = clMainFitbitWorkout;
    this.guideline = guideline;
    this.tvDateTime = tvDateTime;
    this.tvSteps = tvSteps;
  }

  /**
   * The implementation must store the log in mFitbit. Null is allowed.
   */
  public abstract void setFitbit(@Nullable FitbitLog fitbit);

  @Nullable
  public FitbitLog getFitbit() {
    // Returns the last value stored by setFitbit, or null.
    return mFitbit;
  }

  @NonNull
  public static RowFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is only measured against root and the caller adds it.
    return ViewDataBinding.<RowFitbitLogBinding>inflateInternal(inflater, R.layout.row_fitbit_log, root, attachToRoot, component);
  }

  @NonNull
  public static RowFitbitLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view still has to be placed by the caller.
    return ViewDataBinding.<RowFitbitLogBinding>inflateInternal(inflater, R.layout.row_fitbit_log, null, false, component);
  }

  public static RowFitbitLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFitbitLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from row_fitbit_log.
    return (RowFitbitLogBinding)bind(component, view, R.layout.row_fitbit_log);
  }
}
