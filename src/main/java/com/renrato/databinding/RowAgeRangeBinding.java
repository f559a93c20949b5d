/*
 * Gives typed access to the image view, RelativeLayout and text view of the row_age_range layout,
 * and holds the AgeModel shown in that row. Every inflate and bind factory ends in a
 * ViewDataBinding call with R.layout.row_age_range. The shorter overloads pass DataBindingUtil's
 * default component. The subclass supplies setModel, and getModel returns mModel as stored, which
 * is null before any model is set.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.ageGenderSelection.AgeModel;

public abstract class RowAgeRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectedAgeRange;

  @NonNull
  public final RelativeLayout rlAgeRange;

  @NonNull
  public final TextView txtAgeRange;

  /**
   * Protected so that only the subclass's setModel assigns it; getModel hands it back unchanged.
   */
  @Bindable
  protected AgeModel mModel;

  /**
   * The subclass passes the three views it located in the inflated layout, and _localFieldCount is
   * how many observable fields it registers.
   */
  protected RowAgeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectedAgeRange, RelativeLayout rlAgeRange, TextView txtAgeRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedAgeRange = imgSelectedAgeRange;
    this.rlAgeRange = rlAgeRange;
    this.txtAgeRange = txtAgeRange;
  }

  public abstract void setModel(@Nullable AgeModel model);

  @Nullable
  public AgeModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only supplies the
    // parent used to resolve the row's layout parameters.
    return ViewDataBinding.<RowAgeRangeBinding>inflateInternal(inflater, R.layout.row_age_range, root, attachToRoot, component);
  }

  @NonNull
  public static RowAgeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowAgeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is off, so the row is neither added anywhere nor given
    // layout parameters from a container.
    return ViewDataBinding.<RowAgeRangeBinding>inflateInternal(inflater, R.layout.row_age_range, null, false, component);
  }

  public static RowAgeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowAgeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_age_range layout for the returned binding to be
    // of this type.
    return (RowAgeRangeBinding)bind(component, view, R.layout.row_age_range);
  }
}
