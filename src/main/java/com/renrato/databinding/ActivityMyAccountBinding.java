/*
 * Holds typed references to the views of the activity_my_account layout and to the
 * MyAccountViewModel bound to them. It also offers static factories that either inflate that
 * layout or attach to a view tree that is already inflated. Every factory passes
 * R.layout.activity_my_account to a ViewDataBinding call, so the object it returns is built for
 * that layout only. The constructor receives each view already located by a subclass, stores it in
 * a final field, and hands the root view and the count of tracked fields to ViewDataBinding. The
 * model lives in mViewmodel, and a subclass writes it through setViewmodel.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.more.myaccount.MyAccountViewModel;

/**
 * Subclasses must implement setViewmodel. Every view field is final, so the view references are
 * fixed once construction finishes and cannot be swapped later.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddNewDevice;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnConnectRenrato;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnStartPairingHeap;

  @NonNull
  public final CardView cardThirdPartyConnectDisconnect;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final CircleImageView circleImageView5;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CircleImageView imgUserProfilePictureMyAccount;

  /**
   * Typed as a plain View rather than an ImageView, so only View methods can be called on it
   * without a cast.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final ImageView ivFitbit;

  @NonNull
  public final RelativeLayout relLayoutUserProfilePictureMyAccount;

  @NonNull
  public final RecyclerView rvRenrato;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtConnectionTimeDetails;

  @NonNull
  public final TextView txtPlaceholderUserInitialMyAccount;

  @NonNull
  public final View view31;

  @NonNull
  public final View viewSeparatorMyAccount;

  @Bindable
  protected MyAccountViewModel mViewmodel;

  /**
   * A subclass locates each view and passes it in. _localFieldCount tells ViewDataBinding how many
   * observable values this binding will track.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddNewDevice, Button btnConnect, Button btnConnectRenrato, Button btnEdit,
      Button btnStartPairingHeap, CardView cardThirdPartyConnectDisconnect, CardView cardView16,
      CardView cardView2, CardView cardView3, CircleImageView circleImageView3,
      CircleImageView circleImageView4, CircleImageView circleImageView5,
      ConstraintLayout clRoot, CoordinatorLayout container, ImageView imageView10,
      ImageView imageView11, ImageView imageView2, ImageView imageView8,
      CircleImageView imgUserProfilePictureMyAccount, View ivBack, ImageView ivFitbit,
      RelativeLayout relLayoutUserProfilePictureMyAccount, RecyclerView rvRenrato, TextView textView135,
      TextView textView142, TextView textView22, TextView textView23, TextView textView25,
      TextView textView26, TextView textView27, Toolbar toolbar, TextView toolbarTitle,
      TextView txtConnectionTimeDetails, TextView txtPlaceholderUserInitialMyAccount, View view31,
      View viewSeparatorMyAccount) {
    // Java requires this call first. It hands the root view and the tracked-field count to the
    // base class before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewDevice = btnAddNewDevice;
    this.btnConnect = btnConnect;
    this.btnConnectRenrato = btnConnectRenrato;
    this.btnEdit = btnEdit;
    this.btnStartPairingHeap = btnStartPairingHeap;
    this.cardThirdPartyConnectDisconnect = cardThirdPartyConnectDisconnect;
    this.cardView16 = cardView16;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.circleImageView3 = circleImageView3;
    this.circleImageView4 = circleImageView4;
    this.circleImageView5 = circleImageView5;
    this.clRoot = clRoot;
    this.container = container;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView2 = imageView2;
    this.imageView8 = imageView8;
    this.imgUserProfilePictureMyAccount = imgUserProfilePictureMyAccount;
    this.ivBack = ivBack;
    this.ivFitbit = ivFitbit;
    this.relLayoutUserProfilePictureMyAccount = relLayoutUserProfilePictureMyAccount;
    this.rvRenrato = rvRenrato;
    this.textView135 = textView135;
    this.textView142 = textView142;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtConnectionTimeDetails = txtConnectionTimeDetails;
    this.txtPlaceholderUserInitialMyAccount = txtPlaceholderUserInitialMyAccount;
    this.view31 = view31;
    this.viewSeparatorMyAccount = viewSeparatorMyAccount;
  }

  public abstract void setViewmodel(@Nullable MyAccountViewModel viewmodel);

  @Nullable
  public MyAccountViewModel getViewmodel() {
    // Returns null until setViewmodel has been called with a model, and again after null is passed
    // to it.
    return mViewmodel;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component. As with LayoutInflater, root supplies layout
    // parameters and attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object, instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. The layout id passed to inflateInternal decides which view
    // tree this binding wraps.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent: the new tree gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object, instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the single-argument overload above.
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object, instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind builds the binding for the given layout id. The cast expects the view's
    // tree to come from activity_my_account.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
