/*
 * Declares typed fields for the views of the activity_manage_renrato layout and the viewmodel
 * slot, plus static factories that inflate the layout or attach to an already-inflated view.
 * ActivityManageRenratoBindingImpl implements setViewmodel and connects the viewmodel to views;
 * this class only stores the views handed to its constructor.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.renrato.ui.connectionmodule.ManageRenratoViewModel;

/**
 * Base binding for activity_manage_renrato. It exposes the views that have ids and the bindable
 * viewmodel.
 */
public abstract class ActivityManageRenratoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvAvailableRenrato;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAvailableDevice;

  @NonNull
  public final TextView tvSkip;

  @Bindable
  protected ManageRenratoViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments must come in the order the subclass casts them.
   */
  protected ActivityManageRenratoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, CardView cardView, ConstraintLayout clRoot, RecyclerView rvAvailableRenrato,
      Toolbar toolbar, TextView toolbarTitle, TextView tvAvailableDevice, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.clRoot = clRoot;
    this.rvAvailableRenrato = rvAvailableRenrato;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAvailableDevice = tvAvailableDevice;
    this.tvSkip = tvSkip;
  }

  public abstract void setViewmodel(@Nullable ManageRenratoViewModel viewmodel);

  @Nullable
  public ManageRenratoViewModel getViewmodel() {
    // Returns whatever setViewmodel last stored, or null before any call.
    return mViewmodel;
  }

  @NonNull
  public static ActivityManageRenratoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageRenratoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageRenratoBinding>inflateInternal(inflater, R.layout.activity_manage_renrato, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManageRenratoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageRenratoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageRenratoBinding>inflateInternal(inflater, R.layout.activity_manage_renrato, null, false, component);
  }

  public static ActivityManageRenratoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageRenratoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view. The cast fails if the view does not come from
    // activity_manage_renrato.
    return (ActivityManageRenratoBinding)bind(component, view, R.layout.activity_manage_renrato);
  }
}
