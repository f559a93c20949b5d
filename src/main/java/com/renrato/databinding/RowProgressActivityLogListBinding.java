/*
 * Declares the binding type for the row_progress_activity_log_list layout, which has no data
 * variables. It only exposes twelve views as final fields for callers to fill directly. The
 * concrete subclass finds each view by id and hands them to the protected constructor. The static
 * inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with this layout
 * id, using DataBindingUtil's default component when none is passed.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class RowProgressActivityLogListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgArrowForwardChevron;

  @NonNull
  public final ImageView imgGoalAchievedIndicator;

  @NonNull
  public final LinearLayout linLayoutManualOptionIndicator;

  @NonNull
  public final TextView txtMetricsTitle2;

  @NonNull
  public final TextView txtMetricsTitle3;

  @NonNull
  public final TextView txtMetricsTitle4;

  /**
   * The value views run from 1 to 4, while the title views start at 2; this type has no
   * txtMetricsTitle1 field.
   */
  @NonNull
  public final TextView txtMetricsValue1;

  @NonNull
  public final TextView txtMetricsValue2;

  @NonNull
  public final TextView txtMetricsValue3;

  @NonNull
  public final TextView txtMetricsValue4;

  @NonNull
  public final TextView txtWorkoutDayTime;

  /**
   * Declared as a plain View, so only general View methods are available on it without a cast.
   */
  @NonNull
  public final View viewHighlightBlink;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. Each caller
   * must pass views to match; for example, the subclass passes bindings slot 4 first, as
   * imgArrowForwardChevron.
   */
  protected RowProgressActivityLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgArrowForwardChevron,
      ImageView imgGoalAchievedIndicator,
      LinearLayout linLayoutManualOptionIndicator,
      TextView txtMetricsTitle2,
      TextView txtMetricsTitle3,
      TextView txtMetricsTitle4,
      TextView txtMetricsValue1,
      TextView txtMetricsValue2,
      TextView txtMetricsValue3,
      TextView txtMetricsValue4,
      TextView txtWorkoutDayTime,
      View viewHighlightBlink) {
    // With no variables and no observed fields, the count the subclass passes is 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgArrowForwardChevron = imgArrowForwardChevron;
    this.imgGoalAchievedIndicator = imgGoalAchievedIndicator;
    this.linLayoutManualOptionIndicator = linLayoutManualOptionIndicator;
    this.txtMetricsTitle2 = txtMetricsTitle2;
    this.txtMetricsTitle3 = txtMetricsTitle3;
    this.txtMetricsTitle4 = txtMetricsTitle4;
    this.txtMetricsValue1 = txtMetricsValue1;
    this.txtMetricsValue2 = txtMetricsValue2;
    this.txtMetricsValue3 = txtMetricsValue3;
    this.txtMetricsValue4 = txtMetricsValue4;
    this.txtWorkoutDayTime = txtWorkoutDayTime;
    this.viewHighlightBlink = viewHighlightBlink;
  }

  @NonNull
  public static RowProgressActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_progress_activity_log_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowProgressActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes inflateInternal's generic result to this binding type.
    return ViewDataBinding.<RowProgressActivityLogListBinding>inflateInternal(inflater, R.layout.row_progress_activity_log_list, root, attachToRoot, component);
  }

  @NonNull
  public static RowProgressActivityLogListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater ignores the row root's layout_ attributes until
    // the row joins a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_progress_activity_log_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowProgressActivityLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowProgressActivityLogListBinding>inflateInternal(inflater, R.layout.row_progress_activity_log_list, null, false, component);
  }

  public static RowProgressActivityLogListBinding bind(@NonNull View view) {
    // The view must be the root of a row_progress_activity_log_list layout, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowProgressActivityLogListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general return type.
    return (RowProgressActivityLogListBinding)bind(component, view, R.layout.row_progress_activity_log_list);
  }
}
