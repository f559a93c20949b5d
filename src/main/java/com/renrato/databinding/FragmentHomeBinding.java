/*
 * Gives typed access to the views of the fragment_home layout and holds the HomeViewModel that its
 * expressions read. The class is abstract: a subclass supplies the views and implements
 * setViewmodel. Two included layouts are exposed as their own bindings, LayoutSwagBinding and
 * LayoutVideosBinding, and are linked to this binding during construction. The inflate and bind
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component, and all of them resolve R.layout.fragment_home.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrato.R;
import com.renrato.customviews.CircleIndicator;
import com.renrato.ui.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cnsLytAddData;

  /**
   * Typed only as View, like the next two fields, so callers must cast to reach anything more
   * specific.
   */
  @NonNull
  public final View ilFbLive;

  @NonNull
  public final View ilFitbitConnection;

  @NonNull
  public final View ilTop;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imgResistanceHome;

  /**
   * This holds the binding of an included layout, not a view; that layout's own views are reached
   * through its fields.
   */
  @NonNull
  public final LayoutSwagBinding includedSwag;

  @NonNull
  public final LayoutVideosBinding includedVideo;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageView ivBleStatus;

  @NonNull
  public final LinearLayout lastSyncLyt;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llStrides;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final View lytConnectDisconnectCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout rtLytHomeRpmContainer;

  @NonNull
  public final RelativeLayout textView110;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView tvLastSyncTime;

  @NonNull
  public final TextView txtResistanceValueHome;

  @NonNull
  public final View viewSliderHighlight;

  @NonNull
  public final ViewPager vpSlider;

  /**
   * Null until setViewmodel is called. Only the subclass writes it, and getViewmodel returns it
   * unchanged.
   */
  @Bindable
  protected HomeViewModel mViewmodel;

  /**
   * Every argument is stored as given, so the subclass must pass the views and the two included
   * bindings in exactly this order. _localFieldCount is the number of observable slots reserved
   * for change tracking.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cnsLytAddData, View ilFbLive, View ilFitbitConnection, View ilTop,
      ImageView imageView31, ImageView imageView32, ImageView imageView33, ImageView imageView34,
      ImageView imageView35, ImageView imgResistanceHome, LayoutSwagBinding includedSwag,
      LayoutVideosBinding includedVideo, CircleIndicator indicator, ImageView ivBleStatus,
      LinearLayout lastSyncLyt, LinearLayout linearLayout15, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout llCalories, LinearLayout llDistance,
      LinearLayout llStrides, LinearLayout llTime, View lytConnectDisconnectCard,
      NestedScrollView nestedScrollView, ConstraintLayout rtLytHomeRpmContainer,
      RelativeLayout textView110, TextView textView12, TextView textView13, TextView textView14,
      TextView textView84, TextView tvLastSyncTime, TextView txtResistanceValueHome,
      View viewSliderHighlight, ViewPager vpSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cnsLytAddData = cnsLytAddData;
    this.ilFbLive = ilFbLive;
    this.ilFitbitConnection = ilFitbitConnection;
    this.ilTop = ilTop;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imgResistanceHome = imgResistanceHome;
    this.includedSwag = includedSwag;
    // Marks this binding as the container of the included one, so a request to run the child's
    // pending bindings is handled through this binding and the two update together.
    setContainedBinding(this.includedSwag);
    this.includedVideo = includedVideo;
    // Same linking for the videos layout. Without it, that layout's bindings would run on their
    // own.
    setContainedBinding(this.includedVideo);
    this.indicator = indicator;
    this.ivBleStatus = ivBleStatus;
    this.lastSyncLyt = lastSyncLyt;
    this.linearLayout15 = linearLayout15;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.llCalories = llCalories;
    this.llDistance = llDistance;
    this.llStrides = llStrides;
    this.llTime = llTime;
    this.lytConnectDisconnectCard = lytConnectDisconnectCard;
    this.nestedScrollView = nestedScrollView;
    this.rtLytHomeRpmContainer = rtLytHomeRpmContainer;
    this.textView110 = textView110;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView84 = textView84;
    this.tvLastSyncTime = tvLastSyncTime;
    this.txtResistanceValueHome = txtResistanceValueHome;
    this.viewSliderHighlight = viewSliderHighlight;
    this.vpSlider = vpSlider;
  }

  /**
   * Implementations store the view model and schedule a rebind. Null is accepted and means the
   * layout reads no values.
   */
  public abstract void setViewmodel(@Nullable HomeViewModel viewmodel);

  @Nullable
  public HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. If attachToRoot is true the new root is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters declared on the layout's root element are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home layout, since the lookup is tied to that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
