/*
 * Abstract binding for the row_search_friend layout, exposing a circular image view, a text view
 * and a nullable Friend variable named viewmodel. The inflate and bind factories all end in
 * ViewDataBinding calls carrying the row_search_friend layout id. Overloads lacking a component
 * supply DataBindingUtil's default. The subclass implements setViewmodel and writes the friend's
 * name into textView75.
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
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Friend;

public abstract class RowSearchFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView textView75;

  /**
   * Holds the last friend passed to setViewmodel, and the subclass reads it when rebinding.
   * Replace it only through the setter so a rebind is scheduled.
   */
  @Bindable
  protected Friend mViewmodel;

  protected RowSearchFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, TextView textView75) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.textView75 = textView75;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the name text
   * follows each call.
   */
  public abstract void setViewmodel(@Nullable Friend viewmodel);

  @Nullable
  public Friend getViewmodel() {
    return mViewmodel;
  }

  /**
   * Returns a fresh binding on each call; attachToRoot decides whether the row is added to root
   * immediately.
   */
  @NonNull
  public static RowSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSearchFriendBinding>inflateInternal(inflater, R.layout.row_search_friend, root, attachToRoot, component);
  }

  @NonNull
  public static RowSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSearchFriendBinding>inflateInternal(inflater, R.layout.row_search_friend, null, false, component);
  }

  /**
   * Binds an already inflated row_search_friend root view rather than inflating a new one.
   */
  public static RowSearchFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSearchFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSearchFriendBinding)bind(component, view, R.layout.row_search_friend);
  }
}
