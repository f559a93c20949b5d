/*
 * Holds the refresh-button row's view reference and the static entry points that build it, either
 * by inflating R.layout.row_refresh_renrato_item or by binding a view that already holds that
 * layout. Every overload ends in ViewDataBinding's inflateInternal or bind, which return the
 * concrete subclass that fills the button field through the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;

public abstract class RowRefreshRenratoItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view tree and not reassigned afterwards.
   */
  @NonNull
  public final Button btnRefreshRenratoSearch;

  protected RowRefreshRenratoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRefreshRenratoSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshRenratoSearch = btnRefreshRenratoSearch;
  }

  @NonNull
  public static RowRefreshRenratoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_refresh_renrato_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RowRefreshRenratoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so true adds the row to root at once,
    // while false leaves adding it to the caller and root only supplies layout params.
    return ViewDataBinding.<RowRefreshRenratoItemBinding>inflateInternal(inflater, R.layout.row_refresh_renrato_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowRefreshRenratoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.row_refresh_renrato_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RowRefreshRenratoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row's root layout params are not resolved
    // against any container.
    return ViewDataBinding.<RowRefreshRenratoItemBinding>inflateInternal(inflater, R.layout.row_refresh_renrato_item, null, false, component);
  }

  public static RowRefreshRenratoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RowRefreshRenratoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, so the view must come from
    // row_refresh_renrato_item.
    return (RowRefreshRenratoItemBinding)bind(component, view, R.layout.row_refresh_renrato_item);
  }
}
