/*
 * Exposes typed references for the group member layout (a container, the member list, the toolbar
 * and its title, and the group name text) together with a bindable AddEditGroupViewModel. Static
 * inflate overloads build the binding from R.layout.activity_all_group_member, and bind overloads
 * attach it to a view already inflated from that layout. Overloads lacking a component forward
 * DataBindingUtil's default one. Fields are final and set once in the constructor, and the model
 * is meant to be stored through the subclass's setViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.AddEditGroupViewModel;

public abstract class ActivityAllGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RecyclerView rvGroupMember;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Null until set; getViewmodel returns whatever the last setViewmodel stored, including null.
   */
  @Bindable
  protected AddEditGroupViewModel mViewmodel;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observer table; the concrete class passes
   * 1, reserving a slot for the group name LiveData.
   */
  protected ActivityAllGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout linearLayout, RecyclerView rvGroupMember, Toolbar toolbar,
      TextView toolbarTitle, TextView tvGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.rvGroupMember = rvGroupMember;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGroupName = tvGroupName;
  }

  /**
   * Implemented by the concrete binding, which also marks the model as dirty and schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable AddEditGroupViewModel viewmodel);

  @Nullable
  public AddEditGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards with the default component; when attachToRoot is true the new view is added to root.
   */
  @NonNull
  public static ActivityAllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_all_group_member, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllGroupMemberBinding>inflateInternal(inflater, R.layout.activity_all_group_member, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root is not attached to any container.
   */
  @NonNull
  public static ActivityAllGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_all_group_member, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAllGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllGroupMemberBinding>inflateInternal(inflater, R.layout.activity_all_group_member, null, false, component);
  }

  /**
   * The view must have been inflated from activity_all_group_member; this overload forwards with
   * the default component.
   */
  public static ActivityAllGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAllGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllGroupMemberBinding)bind(component, view, R.layout.activity_all_group_member);
  }
}
