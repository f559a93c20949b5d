/*
 * Typed holder for the swag layout: it exposes the list, a title and a see-all text view, and it
 * stores the HomeViewModel variable whose setter the subclass implements. The static inflate and
 * bind overloads all route to ViewDataBinding with R.layout.layout_swag. They use the default
 * component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.HomeViewModel;

public abstract class LayoutSwagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSwag;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvSwagSeeAll;

  /**
   * Marked Bindable so that changes can be announced. It is read through getViewmodel and written
   * by setViewmodel in the subclass.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  protected LayoutSwagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSwag, TextView textView9, TextView tvSwagSeeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSwag = rvSwag;
    this.textView9 = textView9;
    this.tvSwagSeeAll = tvSwagSeeAll;
  }

  /**
   * The subclass stores the value, marks a dirty bit and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    // Returns null until a view model has been set.
    return mViewmodel;
  }

  @NonNull
  public static LayoutSwagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater, ViewGroup, boolean).
   */
  @Deprecated
  @NonNull
  public static LayoutSwagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSwagBinding>inflateInternal(inflater, R.layout.layout_swag, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSwagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use inflate(LayoutInflater).
   */
  @Deprecated
  @NonNull
  public static LayoutSwagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSwagBinding>inflateInternal(inflater, R.layout.layout_swag, null, false, component);
  }

  /**
   * The view must be the root of a layout_swag layout, or the cast result will not match.
   */
  public static LayoutSwagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.

   * @deprecated Use bind(View).
   */
  @Deprecated
  public static LayoutSwagBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSwagBinding)bind(component, view, R.layout.layout_swag);
  }
}
