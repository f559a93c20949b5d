/*
 * Exposes a CircleImageView, a Button and a TextView from the row_blocked_member layout as public
 * fields, and holds the Friend shown in that row. Every inflate and bind route ends in a
 * ViewDataBinding call with R.layout.row_blocked_member. When none is passed, the route takes
 * DataBindingUtil's default component. The subclass decides what setFriend does, and getFriend
 * returns whatever mFriend holds, which is null before any assignment.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Friend;

public abstract class RowBlockedMemberBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  /**
   * Declared as a Button and located in the inflated layout like the other two views.
   */
  @NonNull
  public final Button imageView19;

  @NonNull
  public final TextView textView57;

  /**
   * Assigned by the subclass's setFriend and returned as-is by getFriend.
   */
  @Bindable
  protected Friend mFriend;

  /**
   * The subclass passes the three views it located by id in the inflated layout.
   */
  protected RowBlockedMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, Button imageView19, TextView textView57) {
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

  @NonNull
  public static RowBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root resolves the row's layout parameters; only when attachToRoot is true is the row also
    // added to root.
    return ViewDataBinding.<RowBlockedMemberBinding>inflateInternal(inflater, R.layout.row_blocked_member, root, attachToRoot, component);
  }

  @NonNull
  public static RowBlockedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowBlockedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the row stays detached, and its root gets no layout parameters from
    // a container.
    return ViewDataBinding.<RowBlockedMemberBinding>inflateInternal(inflater, R.layout.row_blocked_member, null, false, component);
  }

  public static RowBlockedMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowBlockedMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated row_blocked_member layout.
    return (RowBlockedMemberBinding)bind(component, view, R.layout.row_blocked_member);
  }
}
