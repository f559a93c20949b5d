/*
 * Exposes the row_my_friend layout's three views, a CircleImageView, an ImageView and a TextView,
 * as final fields, and holds the bindable Friend in mFriend. Callers get an instance from the
 * static inflate or bind factories and pass a Friend to setFriend. A subclass implements setFriend
 * to store the Friend and fill the views, and getFriend returns the last Friend stored, or null
 * before any call.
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
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Friend;

public abstract class RowMyFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView textView57;

  /**
   * Written through setFriend so a rebind follows; a direct assignment would leave the views
   * stale.
   */
  @Bindable
  protected Friend mFriend;

  /**
   * Receives views already located in the inflated row; being final, they stay tied to that one
   * row.
   */
  protected RowMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, ImageView imageView19, TextView textView57) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.imageView19 = imageView19;
    this.textView57 = textView57;
  }

  public abstract void setFriend(@Nullable Friend friend);

  @Nullable
  public Friend getFriend() {
    return mFriend;
  }

  /**
   * Default component; attachToRoot chooses whether the inflated row is added to root right away.
   */
  @NonNull
  public static RowMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate ends here with the default component.
   */
  @Deprecated
  @NonNull
  public static RowMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowMyFriendBinding>inflateInternal(inflater, R.layout.row_my_friend, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row has no parent layout params and is not attached.
   */
  @NonNull
  public static RowMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMyFriendBinding>inflateInternal(inflater, R.layout.row_my_friend, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_my_friend layout.
   */
  public static RowMyFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowMyFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowMyFriendBinding)bind(component, view, R.layout.row_my_friend);
  }
}
