/*
 * Declares the typed view holder for the Fitbit log screen. It holds the toolbar, the summary text
 * views, the workout list, the swipe-refresh container and the FitbitLogViewModel variable. Every
 * inflate and bind overload ends in ViewDataBinding using the activity_fitbit_log layout. An
 * implementing subclass supplies setViewmodel and the logic that shows either the log or its empty
 * state.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.fitbit.FitbitLogViewModel;

public abstract class ActivityFitbitLogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView6;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView rvWorkouts;

  @NonNull
  public final SwipeRefreshLayout srlFitbitLog;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSteps;

  /**
   * Only the subclass's setViewmodel writes this field, and it is null until the caller sets a
   * model.
   */
  @Bindable
  protected FitbitLogViewModel mViewmodel;

  /**
   * Stores views already resolved from the inflated layout. _localFieldCount sizes the base
   * class's observer slots for the subclass.
   */
  protected ActivityFitbitLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView6, ConstraintLayout clRoot, ConstraintLayout constraintLayout,
      Guideline guideline, RecyclerView rvWorkouts, SwipeRefreshLayout srlFitbitLog, Toolbar toolbar,
      TextView toolbarTitle, TextView tvCalories, TextView tvDateTime, TextView tvSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView6 = cardView6;
    this.clRoot = clRoot;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.rvWorkouts = rvWorkouts;
    this.srlFitbitLog = srlFitbitLog;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCalories = tvCalories;
    this.tvDateTime = tvDateTime;
    this.tvSteps = tvSteps;
  }

  /**
   * The implementation stores the model and requests a rebind. A null model hides the LinearLayout
   * and shows the swipe container.
   */
  public abstract void setViewmodel(@Nullable FitbitLogViewModel viewmodel);

  @Nullable
  public FitbitLogViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ActivityFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFitbitLogBinding>inflateInternal(inflater, R.layout.activity_fitbit_log, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityFitbitLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitbitLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFitbitLogBinding>inflateInternal(inflater, R.layout.activity_fitbit_log, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view must come from activity_fitbit_log for the cast to
   * hold.
   */
  public static ActivityFitbitLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitbitLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFitbitLogBinding)bind(component, view, R.layout.activity_fitbit_log);
  }
}
