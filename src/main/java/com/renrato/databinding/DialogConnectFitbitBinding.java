/*
 * Declares the binding type for the dialog_connect_fitbit layout: it keeps the views a subclass
 * constructor passes in and a bindable MyAccountViewModel, and offers static inflate and bind
 * entry points. Overloads without a component argument supply DataBindingUtil's default component
 * and delegate to the deprecated ones, so every path ends in inflateInternal or bind with
 * R.layout.dialog_connect_fitbit.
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
import com.renrato.ui.home.more.myaccount.MyAccountViewModel;

public abstract class DialogConnectFitbitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardView6;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Null until a subclass's setViewmodel stores a value; getViewmodel returns it as is.
   */
  @Bindable
  protected MyAccountViewModel mViewmodel;

  protected DialogConnectFitbitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, CardView cardView, CardView cardView5, CardView cardView6,
      RelativeLayout relativeLayout) {
    // _localFieldCount is the number of observable fields the subclass registers;
    // DialogConnectFitbitBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.cardView = cardView;
    this.cardView5 = cardView5;
    this.cardView6 = cardView6;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setViewmodel(@Nullable MyAccountViewModel viewmodel);

  @Nullable
  public MyAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogConnectFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectFitbitBinding>inflateInternal(inflater, R.layout.dialog_connect_fitbit, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectFitbitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectFitbitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogConnectFitbitBinding>inflateInternal(inflater, R.layout.dialog_connect_fitbit, null, false, component);
  }

  public static DialogConnectFitbitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectFitbitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_connect_fitbit.
    return (DialogConnectFitbitBinding)bind(component, view, R.layout.dialog_connect_fitbit);
  }
}
