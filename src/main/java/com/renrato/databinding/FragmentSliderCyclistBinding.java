/*
 * Gives typed access to the views of the fragment_slider_cyclist layout and holds a
 * SliderRPMViewModel for it. The inflate and bind overloads all build the binding through
 * ViewDataBinding for that one layout, and a subclass fills the view fields through the protected
 * constructor. The fields cover an animation view, an avatar image and card, a configure button
 * with its description, two layout groups and three plain highlight views. The RPM text view is
 * among them, so callers can reach each view directly after inflation.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renrato.R;
import com.renrato.ui.home.slider.SliderRPMViewModel;

public abstract class FragmentSliderCyclistBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnConfigureAvatar;

  @NonNull
  public final CardView cardNeutralAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ConstraintLayout layoutCyclistAnimation;

  @NonNull
  public final ConstraintLayout layoutNoAvatar;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView txtConfigureAvatarDescription;

  @NonNull
  public final View viewNoAvatarHighlight;

  @NonNull
  public final View viewNoAvatarHighlightSmallDevice;

  @NonNull
  public final View viewNoAvatarHighlightVerySmallDevice;

  /**
   * Holds whatever was last passed to setViewmodel; getViewmodel returns it, or null if none was
   * set.
   */
  @Bindable
  protected SliderRPMViewModel mViewmodel;

  /**
   * Each view argument must come from the tree rooted at _root. _localFieldCount is how many
   * observable fields the subclass will watch.
   */
  protected FragmentSliderCyclistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, Button btnConfigureAvatar,
      CardView cardNeutralAvatar, ImageView imgAvatar, ConstraintLayout layoutCyclistAnimation,
      ConstraintLayout layoutNoAvatar, TextView tvRpm, TextView txtConfigureAvatarDescription,
      View viewNoAvatarHighlight, View viewNoAvatarHighlightSmallDevice,
      View viewNoAvatarHighlightVerySmallDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnConfigureAvatar = btnConfigureAvatar;
    this.cardNeutralAvatar = cardNeutralAvatar;
    this.imgAvatar = imgAvatar;
    this.layoutCyclistAnimation = layoutCyclistAnimation;
    this.layoutNoAvatar = layoutNoAvatar;
    this.tvRpm = tvRpm;
    this.txtConfigureAvatarDescription = txtConfigureAvatarDescription;
    this.viewNoAvatarHighlight = viewNoAvatarHighlight;
    this.viewNoAvatarHighlightSmallDevice = viewNoAvatarHighlightSmallDevice;
    this.viewNoAvatarHighlightVerySmallDevice = viewNoAvatarHighlightVerySmallDevice;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable SliderRPMViewModel viewmodel);

  @Nullable
  public SliderRPMViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSliderCyclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component before delegating to the overload that takes the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderCyclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_slider_cyclist under root. With attachToRoot false the caller still has to
    // add the returned root view to a parent.
    return ViewDataBinding.<FragmentSliderCyclistBinding>inflateInternal(inflater, R.layout.fragment_slider_cyclist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSliderCyclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderCyclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and its root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<FragmentSliderCyclistBinding>inflateInternal(inflater, R.layout.fragment_slider_cyclist, null, false, component);
  }

  @NonNull
  public static FragmentSliderCyclistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSliderCyclistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from fragment_slider_cyclist instead of inflating again, and
    // casts the layout-keyed result to this type.
    return (FragmentSliderCyclistBinding)bind(component, view, R.layout.fragment_slider_cyclist);
  }
}
