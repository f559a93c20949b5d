/*
 * Exposes the four views of the Renrato management row as final fields and keeps the current
 * Renrato in mRenrato for the subclass to render. Instances come from the static inflate or bind
 * factories, which all load R.layout.row_manage_renrato. setRenrato, implemented by the subclass,
 * stores the value and schedules a rebind, while getRenrato returns what was last stored, or null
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
import com.renrato.data.db.entities.Renrato;

/**
 * Binding for the Renrato management row, driven by one bindable Renrato.
 */
public abstract class RowManageRenratoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView8;

  /**
   * Written through setRenrato so that each change also marks the binding dirty; a direct
   * assignment would not refresh the views.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * Receives views already located in the inflated layout; the subclass passes 0 for
   * _localFieldCount, so no observable fields are tracked.
   */
  protected RowManageRenratoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView imageView26, TextView textView125, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.imageView26 = imageView26;
    this.textView125 = textView125;
    this.textView8 = textView8;
  }

  /**
   * A null Renrato clears the name, hides the selection mark and blanks the connection text.
   */
  public abstract void setRenrato(@Nullable Renrato renrato);

  @Nullable
  public Renrato getRenrato() {
    return mRenrato;
  }

  /**
   * The parent supplies layout params; attachToRoot decides whether the row is added to it at
   * once, which list adapters normally leave false.
   */
  @NonNull
  public static RowManageRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the three-argument inflate routes here with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static RowManageRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowManageRenratoBinding>inflateInternal(inflater, R.layout.row_manage_renrato, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static RowManageRenratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowManageRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowManageRenratoBinding>inflateInternal(inflater, R.layout.row_manage_renrato, null, false, component);
  }

  /**
   * The view must come from the Renrato management row layout, or the cast fails.
   */
  public static RowManageRenratoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the one-argument bind routes here with the default component.
   */
  @Deprecated
  public static RowManageRenratoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowManageRenratoBinding)bind(component, view, R.layout.row_manage_renrato);
  }
}
