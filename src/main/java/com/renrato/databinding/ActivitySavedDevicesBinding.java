/*
 * Gives typed access to the toolbar, its title and the rvRenrato list of the
 * activity_saved_devices layout, plus one SavedDevicesViewModel variable. Callers create it
 * through inflate, which builds the layout via ViewDataBinding.inflateInternal, or through bind
 * for an existing view tree. Either way the subclass fills the final fields once in its
 * constructor.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.savedDevices.SavedDevicesViewModel;

public abstract class ActivitySavedDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRenrato;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected SavedDevicesViewModel mViewmodel;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its observer slots from it.
   */
  protected ActivitySavedDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRenrato, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRenrato = rvRenrato;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Left to the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SavedDevicesViewModel viewmodel);

  @Nullable
  public SavedDevicesViewModel getViewmodel() {
    // Null until setViewmodel is first called.
    return mViewmodel;
  }

  @NonNull
  public static ActivitySavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySavedDevicesBinding>inflateInternal(inflater, R.layout.activity_saved_devices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySavedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySavedDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and unattached, so it has no parent layout params.
    return ViewDataBinding.<ActivitySavedDevicesBinding>inflateInternal(inflater, R.layout.activity_saved_devices, null, false, component);
  }

  public static ActivitySavedDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySavedDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_saved_devices layout, or the lookup and cast
    // fail.
    return (ActivitySavedDevicesBinding)bind(component, view, R.layout.activity_saved_devices);
  }
}
