/*
 * Declares the view handles and the bindable Friend variable, named viewmodel, for the row_user
 * layout, plus static helpers that inflate the layout or bind an existing view. Each helper ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.row_user, and passes DataBindingUtil's
 * default component when none is given. The subclass decides which inflated view fills each field
 * and how setViewmodel refreshes them.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.data.network.responses.Friend;

public abstract class RowUserBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnRemove;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * It is typed as a CheckBox, and RowUserBindingImpl writes its checked state back into
   * Friend.selected.
   */
  @NonNull
  public final CheckBox radioButton;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final TextView textView75;

  /**
   * Exposed read-only through getViewmodel, while changes go through the abstract setViewmodel so
   * the subclass can mark views dirty.
   */
  @Bindable
  protected Friend mViewmodel;

  protected RowUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnRemove, CircleImageView circleImageView, CheckBox radioButton,
      RelativeLayout relativeLayout8, TextView textView75) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.circleImageView = circleImageView;
    this.radioButton = radioButton;
    this.relativeLayout8 = relativeLayout8;
    this.textView75 = textView75;
  }

  public abstract void setViewmodel(@Nullable Friend viewmodel);

  @Nullable
  public Friend getViewmodel() {
    return mViewmodel;
  }


  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserBinding>inflateInternal(inflater, R.layout.row_user, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no container layout params when it is inflated.
    return ViewDataBinding.<RowUserBinding>inflateInternal(inflater, R.layout.row_user, null, false, component);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from row_user, and the result is cast to this type.
    return (RowUserBinding)bind(component, view, R.layout.row_user);
  }
}
