/*
 * Gives typed access to the views of the fragment_progress layout and holds the ProgressViewModel
 * they display. The static inflate and bind overloads all build an instance through
 * ViewDataBinding for that one layout, and a subclass supplies the concrete object. That subclass
 * passes the view references into the protected constructor and implements setViewmodel. Callers
 * read the public final fields after inflation, then hand over the view model so the layout's
 * expressions can pick up its data.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.renrato.R;
import com.renrato.customviews.RoundedBarChart;
import com.renrato.ui.home.progress.ProgressViewModel;

public abstract class FragmentProgressBinding extends ViewDataBinding {

  @NonNull
  public final RoundedBarChart chart;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final SegmentedButtonGroup timeInterval;

  /**
   * Holds the last view model given to setViewmodel, or null before any is set; the subclass reads
   * it on each rebind, and getViewmodel returns it unchanged.
   */
  @Bindable
  protected ProgressViewModel mViewmodel;

  /**
   * The subclass passes views already located in the inflated tree, so every field refers into the
   * same hierarchy as _root. _localFieldCount tells the base class how many observable fields the
   * subclass will register.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedBarChart chart, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      ImageView imageView7, ImageView ivArrow, ConstraintLayout linearLayout,
      LinearLayout linearLayout2, RelativeLayout relativeLayout3, TextView textView21,
      SegmentedButtonGroup timeInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivArrow = ivArrow;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.textView21 = textView21;
    this.timeInterval = timeInterval;
  }

  /**
   * Implementations store the model in mViewmodel and decide whether the change must trigger a
   * rebind of the views.
   */
  public abstract void setViewmodel(@Nullable ProgressViewModel viewmodel);

  @Nullable
  public ProgressViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers that never installed one pass
    // null through to the inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_progress and wraps the result. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached and its root layout
    // parameters are not taken from any parent.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_progress instead of inflating a new
    // one. The cast narrows the result of the layout-keyed lookup to this type.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
