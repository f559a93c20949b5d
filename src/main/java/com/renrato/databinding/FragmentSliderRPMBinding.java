/*
 * Gives typed access to the fragment_slider_r_p_m layout: an RPMGauge and three text views, along
 * with a SliderRPMViewModel. A subclass passes those views into the protected constructor and
 * implements setViewmodel. The inflate and bind overloads all go through ViewDataBinding for that
 * single layout, and the default-component versions delegate to the deprecated ones that take the
 * component as an Object.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.RPMGauge;
import com.renrato.ui.home.slider.SliderRPMViewModel;

public abstract class FragmentSliderRPMBinding extends ViewDataBinding {

  @NonNull
  public final RPMGauge rpmGauge;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  /**
   * Last model given to setViewmodel; null until one is set, and returned as is by getViewmodel.
   */
  @Bindable
  protected SliderRPMViewModel mViewmodel;

  /**
   * The views must belong to the tree rooted at _root. _localFieldCount sizes the observer slots
   * the subclass uses.
   */
  protected FragmentSliderRPMBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPMGauge rpmGauge, TextView textView15, TextView textView16, TextView textView17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rpmGauge = rpmGauge;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
  }

  public abstract void setViewmodel(@Nullable SliderRPMViewModel viewmodel);

  @Nullable
  public SliderRPMViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSliderRPMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderRPMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the caller adds the returned
    // view.
    return ViewDataBinding.<FragmentSliderRPMBinding>inflateInternal(inflater, R.layout.fragment_slider_r_p_m, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSliderRPMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderRPMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned tree is detached.
    return ViewDataBinding.<FragmentSliderRPMBinding>inflateInternal(inflater, R.layout.fragment_slider_r_p_m, null, false, component);
  }

  @NonNull
  public static FragmentSliderRPMBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderRPMBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_slider_r_p_m view and casts the result to this type.
    return (FragmentSliderRPMBinding)bind(component, view, R.layout.fragment_slider_r_p_m);
  }
}
