/*
 * Declares the typed handle for the revoke-access dialog layout: public fields for its buttons,
 * cards and relative layout, plus the bound view model. Its static inflate and bind entry points
 * all end in ViewDataBinding's inflate or bind calls for R.layout.dialog_revoke_access. A subclass
 * supplies setViewmodel and the code that applies the model to the views.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel;

public abstract class DialogRevokeAccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final RelativeLayout relativeLayout;

  @Bindable
  protected FitbitDetailsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass will register.
   */
  protected DialogRevokeAccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, CardView cardView, CardView cardView5, CardView cardView6,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cardView = cardView;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setViewmodel(@Nullable FitbitDetailsViewModel viewmodel);

  @Nullable
  public FitbitDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogRevokeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRevokeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root when attachToRoot is true, and returns the binding
    // created for it.
    return ViewDataBinding.<DialogRevokeAccessBinding>inflateInternal(inflater, R.layout.dialog_revoke_access, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRevokeAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRevokeAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is created detached.
    return ViewDataBinding.<DialogRevokeAccessBinding>inflateInternal(inflater, R.layout.dialog_revoke_access, null, false, component);
  }

  @NonNull
  public static DialogRevokeAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRevokeAccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds only for views from
    // R.layout.dialog_revoke_access.
    return (DialogRevokeAccessBinding)bind(component, view, R.layout.dialog_revoke_access);
  }
}
