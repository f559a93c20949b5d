/*
 * Exposes the three views of the row_more layout as final fields and holds the bindable More item
 * in mMore. Instances come from the static inflate or bind factories, which all load
 * R.layout.row_more. setMore is left to the subclass, which stores the item and queues a rebind,
 * and getMore returns the last stored item or null.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.More;

public abstract class RowMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView24;

  /**
   * Assign through setMore; writing the field directly skips the dirty flag, so no rebind follows.
   */
  @Bindable
  protected More mMore;

  /**
   * Views arrive already located in the inflated layout; being final, they stay bound to that one
   * row.
   */
  protected RowMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ImageView imageView9, TextView textView24) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.imageView9 = imageView9;
    this.textView24 = textView24;
  }

  public abstract void setMore(@Nullable More more);

  @Nullable
  public More getMore() {
    return mMore;
  }

  /**
   * Uses the default component; pass attachToRoot false when a list adapter attaches the row
   * itself.
   */
  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate routes here with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMoreBinding>inflateInternal(inflater, R.layout.row_more, root, attachToRoot, component);
  }

  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowMoreBinding>inflateInternal(inflater, R.layout.row_more, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_more layout.
   */
  public static RowMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; reached from the one-argument bind with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static RowMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMoreBinding)bind(component, view, R.layout.row_more);
  }
}
