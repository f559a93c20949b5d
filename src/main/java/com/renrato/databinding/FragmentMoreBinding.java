/*
 * Declares the binding for the fragment_more layout: it holds the layout's views as public final
 * fields and the bound MoreViewModel, while a concrete subclass supplies setViewmodel. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_more. They use the default DataBindingComponent unless one is passed to
 * the deprecated overloads.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.more.MoreViewModel;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEditProfile;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CircleImageView imgUserProfilePictureMore;

  @NonNull
  public final RelativeLayout relLayoutUserProfilePictureMore;

  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtPlaceholderUserInitialMore;

  @NonNull
  public final View view;

  /**
   * Set by the subclass's setViewmodel and returned by getViewmodel; it holds null until a view
   * model is bound.
   */
  @Bindable
  protected MoreViewModel mViewmodel;

  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEditProfile, ImageView imageView8, CircleImageView imgUserProfilePictureMore,
      RelativeLayout relLayoutUserProfilePictureMore, NestedScrollView root, RecyclerView rvMore,
      TextView textView22, TextView textView23, TextView txtPlaceholderUserInitialMore, View view) {
    // The local field count tells the base class how many observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditProfile = btnEditProfile;
    this.imageView8 = imageView8;
    this.imgUserProfilePictureMore = imgUserProfilePictureMore;
    this.relLayoutUserProfilePictureMore = relLayoutUserProfilePictureMore;
    this.root = root;
    this.rvMore = rvMore;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.txtPlaceholderUserInitialMore = txtPlaceholderUserInitialMore;
    this.view = view;
  }

  public abstract void setViewmodel(@Nullable MoreViewModel viewmodel);

  @Nullable
  public MoreViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false inflates the layout on its own, so the returned root
    // has no parent yet.
    return (FragmentMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with false, root only serves as
    // the parent for layout parameters.
    return (FragmentMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_more layout, because the binding class is
    // looked up by that layout id.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
