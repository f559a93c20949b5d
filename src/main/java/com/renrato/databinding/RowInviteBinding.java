/*
 * Typed handle onto the invite row: it exposes the row's five views as final fields and keeps the
 * one bindable Friend in mViewmodel. Callers get an instance from the static inflate or bind
 * factories, which all load R.layout.row_invite, then pass a Friend to setViewmodel. The subclass
 * implements setViewmodel to store the Friend and push its names, image, selection and group
 * membership into the views. getViewmodel returns whatever setViewmodel last stored, or null
 * before the first call.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Friend;

public abstract class RowInviteBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView75;

  /**
   * Written by setViewmodel, which also marks the row dirty and schedules a rebind; assigning the
   * field directly skips both, so the views would not change.
   */
  @Bindable
  protected Friend mViewmodel;

  /**
   * Takes views already located in the inflated layout; being final, they stay tied to that one
   * row for the binding's lifetime.
   */
  protected RowInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleImageView, LinearLayout linearLayout4, CheckBox radioButton,
      TextView textView126, TextView textView75) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleImageView = circleImageView;
    this.linearLayout4 = linearLayout4;
    this.radioButton = radioButton;
    this.textView126 = textView126;
    this.textView75 = textView75;
  }

  public abstract void setViewmodel(@Nullable Friend viewmodel);

  @Nullable
  public Friend getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * params, which suits rows a list adapter attaches itself.
   */
  @NonNull
  public static RowInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate reaches it with DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static RowInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowInviteBinding>inflateInternal(inflater, R.layout.row_invite, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static RowInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowInviteBinding>inflateInternal(inflater, R.layout.row_invite, null, false, component);
  }

  /**
   * The view must be the root of an inflated row_invite layout.
   */
  public static RowInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowInviteBinding)bind(component, view, R.layout.row_invite);
  }
}
