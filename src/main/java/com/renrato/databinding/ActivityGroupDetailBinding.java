/*
 * Holds typed references to the views of the group detail layout (app bar, collapsing toolbar,
 * filter cards, member list and labels), together with the GroupDetailViewModel bound to it. The
 * static inflate and bind overloads all end in the data binding library's inflateInternal or bind
 * call for R.layout.activity_group_detail, which builds the concrete subclass that passes the
 * found views into the constructor. Screens reach the views through these final fields instead of
 * looking them up by id. They hand the viewmodel to the abstract setViewmodel, whose
 * implementation decides how a change reaches the views.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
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
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.chiirgroup.GroupDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnInviteToGroup;

  @NonNull
  public final CardView cardTypeOfDuration;

  @NonNull
  public final CardView cardTypeOfMetric;

  @NonNull
  public final CardView cardTypeOfUser;

  @NonNull
  public final CircleImageView civYou;

  @NonNull
  public final ConstraintLayout clYou;

  @NonNull
  public final ConstraintLayout cnsChatEmpty;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarGroupDetail;

  @NonNull
  public final ConstraintLayout consLytGroupDetailName;

  @NonNull
  public final ShapeableImageView header;

  @NonNull
  public final CardView imageView31;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imgGroupDetailOptions;

  @NonNull
  public final RecyclerView rvGroupMember;

  @NonNull
  public final HorizontalScrollView scrollView3;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvGroupVisibility;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView txtFilterDays;

  @NonNull
  public final TextView txtFilterUser;

  @NonNull
  public final TextView txtGroupNameCollapsible;

  @NonNull
  public final TextView txtGrpOptionEditGroup;

  @NonNull
  public final View view28;

  /**
   * Backing field for getViewmodel; it stays null until a subclass's setViewmodel stores a value,
   * so callers must handle null.
   */
  @Bindable
  protected GroupDetailViewModel mViewmodel;

  /**
   * Only subclasses call this. Each view argument is stored as given, and _localFieldCount tells
   * the base class how many observable slots to reserve for change tracking.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnInviteToGroup, CardView cardTypeOfDuration,
      CardView cardTypeOfMetric, CardView cardTypeOfUser, CircleImageView civYou,
      ConstraintLayout clYou, ConstraintLayout cnsChatEmpty,
      CollapsingToolbarLayout collapsingToolbarGroupDetail,
      ConstraintLayout consLytGroupDetailName, ShapeableImageView header, CardView imageView31,
      ImageView imageView37, ImageView imgGroupDetailOptions, RecyclerView rvGroupMember,
      HorizontalScrollView scrollView3, TextView textView129, TextView textView50,
      TextView textView54, Toolbar toolbar, TextView toolbarTitle, TextView tvGroupVisibility,
      TextView tvMember, TextView txtFilterDays, TextView txtFilterUser,
      TextView txtGroupNameCollapsible, TextView txtGrpOptionEditGroup, View view28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnInviteToGroup = btnInviteToGroup;
    this.cardTypeOfDuration = cardTypeOfDuration;
    this.cardTypeOfMetric = cardTypeOfMetric;
    this.cardTypeOfUser = cardTypeOfUser;
    this.civYou = civYou;
    this.clYou = clYou;
    this.cnsChatEmpty = cnsChatEmpty;
    this.collapsingToolbarGroupDetail = collapsingToolbarGroupDetail;
    this.consLytGroupDetailName = consLytGroupDetailName;
    this.header = header;
    this.imageView31 = imageView31;
    this.imageView37 = imageView37;
    this.imgGroupDetailOptions = imgGroupDetailOptions;
    this.rvGroupMember = rvGroupMember;
    this.scrollView3 = scrollView3;
    this.textView129 = textView129;
    this.textView50 = textView50;
    this.textView54 = textView54;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvGroupVisibility = tvGroupVisibility;
    this.tvMember = tvMember;
    this.txtFilterDays = txtFilterDays;
    this.txtFilterUser = txtFilterUser;
    this.txtGroupNameCollapsible = txtGroupNameCollapsible;
    this.txtGrpOptionEditGroup = txtGrpOptionEditGroup;
    this.view28 = view28;
  }

  /**
   * Abstract so the implementation can flag the change and schedule a rebind; assigning mViewmodel
   * directly would skip both.
   */
  public abstract void setViewmodel(@Nullable GroupDetailViewModel viewmodel);

  @Nullable
  public GroupDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller attaches the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload takes an explicit binding component; the non-deprecated forms pass the default
    // component from DataBindingUtil instead.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached, as needed when it is passed to
    // setContentView.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_group_detail layout; the cast relies on
    // the library returning this layout's binding class.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
