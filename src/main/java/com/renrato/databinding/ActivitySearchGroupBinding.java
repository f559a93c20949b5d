/*
 * Gives typed access to the views of the activity_search_group layout, among them a toolbar and
 * two RecyclerViews, plus one SearchGroupViewModel variable. The static inflate overloads build
 * the layout through ViewDataBinding.inflateInternal, and bind wraps an existing tree. The
 * subclass fills every field once through the constructor and implements setViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.chiirgroup.SearchGroupViewModel;

public abstract class ActivitySearchGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvFriends;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected SearchGroupViewModel mViewmodel;

  /**
   * Arguments arrive in a fixed order and must line up with the field of the same type and name.
   * Swapping the two RecyclerView arguments would still compile but would swap rvFriends and
   * rvGroups.
   */
  protected ActivitySearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView rvFriends, RecyclerView rvGroups, TextView textView107,
      TextView textView108, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.rvFriends = rvFriends;
    this.rvGroups = rvGroups;
    this.textView107 = textView107;
    this.textView108 = textView108;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so storing the model and any rebind are left to the implementing class.
   */
  public abstract void setViewmodel(@Nullable SearchGroupViewModel viewmodel);

  @Nullable
  public SearchGroupViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.activity_search_group, so the returned object's fields are that layout's
    // views.
    return ViewDataBinding.<ActivitySearchGroupBinding>inflateInternal(inflater, R.layout.activity_search_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is returned unattached.
    return ViewDataBinding.<ActivitySearchGroupBinding>inflateInternal(inflater, R.layout.activity_search_group, null, false, component);
  }

  public static ActivitySearchGroupBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless view is the root of an inflated activity_search_group layout.
    return (ActivitySearchGroupBinding)bind(component, view, R.layout.activity_search_group);
  }
}
