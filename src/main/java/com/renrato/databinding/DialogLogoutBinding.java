/*
 * Declares the typed view handles of the logout dialog layout and the static ways to inflate or
 * bind it. The subclass supplies setViewmodel and the binding logic. Each inflate overload without
 * a component argument forwards to its deprecated twin with the default component, and both end in
 * inflateInternal with R.layout.dialog_logout. A caller first obtains a binding here and then sets
 * a MoreViewModel, which getViewmodel reads back.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.MoreViewModel;

public abstract class DialogLogoutBinding extends ViewDataBinding {
  public final CardView btnClose;

  public final Button btnLogout;

  public final TextView textView68;

  public final TextView textView69;

  /**
   * Kept protected so the subclass setter can write it; it stays null until setViewmodel runs.
   */
  @Bindable
  protected MoreViewModel mViewmodel;

  /**
   * Receives the views the subclass has already located and keeps them in final fields, so the
   * handles never change for the binding's lifetime.
   */
  protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnClose, Button btnLogout, TextView textView68, TextView textView69) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLogout = btnLogout;
    this.textView68 = textView68;
    this.textView69 = textView69;
  }

  public abstract void setViewmodel(@Nullable MoreViewModel viewmodel);

  @Nullable
  public MoreViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent, and the
    // caller must add it to a container itself.
    return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
  }

  public static DialogLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is dialog_logout.
    return (DialogLogoutBinding)bind(component, view, R.layout.dialog_logout);
  }
}
