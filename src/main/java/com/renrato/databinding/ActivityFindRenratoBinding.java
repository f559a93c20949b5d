/*
 * Exposes the device-search screen's views as public final fields and keeps the bindable
 * FindRenratoViewModel in mViewmodel. The static factories create the binding either by inflating
 * or by attaching to a root view that already exists; the overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). ActivityFindRenratoBindingImpl implements
 * setViewmodel and wires the next and skip clicks to the view model.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.connectionmodule.FindRenratoViewModel;

/**
 * Binding for the device-search screen: next and skip buttons, the device list, the toolbar and a
 * bindable FindRenratoViewModel.
 */
public abstract class ActivityFindRenratoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvAvailableRenrato;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAvailableDevice;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final View view;

  /**
   * Written by the subclass setter and read back by getViewmodel; null until a view model is set.
   */
  @Bindable
  protected FindRenratoViewModel mViewmodel;

  /**
   * ActivityFindRenratoBindingImpl passes 0 for _localFieldCount, as it registers no LiveData or
   * observable fields.
   */
  protected ActivityFindRenratoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CardView cardView, ImageView cardViewImage, ConstraintLayout clRoot,
      RecyclerView rvAvailableRenrato, TextView textView, Toolbar toolbar, TextView toolbarTitle,
      TextView tvAvailableDevice, TextView tvSkip, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.cardViewImage = cardViewImage;
    this.clRoot = clRoot;
    this.rvAvailableRenrato = rvAvailableRenrato;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAvailableDevice = tvAvailableDevice;
    this.tvSkip = tvSkip;
    this.view = view;
  }

  /**
   * In ActivityFindRenratoBindingImpl a null value clears the click listeners on the next and skip
   * views at the next rebind.
   */
  public abstract void setViewmodel(@Nullable FindRenratoViewModel viewmodel);

  @Nullable
  public FindRenratoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFindRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params and the caller adds getRoot()
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths use the activity_find_renrato layout; a different layout would fail the
    // cast to this type.
    return ViewDataBinding.<ActivityFindRenratoBinding>inflateInternal(inflater, R.layout.activity_find_renrato, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindRenratoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFindRenratoBinding>inflateInternal(inflater, R.layout.activity_find_renrato, null, false, component);
  }

  /**
   * The view must be the root of the activity_find_renrato layout.
   */
  public static ActivityFindRenratoBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindRenratoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFindRenratoBinding)bind(component, view, R.layout.activity_find_renrato);
  }
}
