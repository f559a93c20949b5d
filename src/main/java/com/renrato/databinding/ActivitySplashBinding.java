/*
 * Declares the typed view holder for the splash layout. It keeps final references to fifteen views
 * and one bindable AuthViewModel. Its static inflate and bind factories all end in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_splash. The concrete subclass
 * supplies setViewmodel and the binding work. A caller gets an instance from a factory and then
 * sets the view model so the sign-in click targets can be wired.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.AuthViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSignInWithApple;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final ImageView email;

  @NonNull
  public final ImageView fb;

  @NonNull
  public final Group groupLogin;

  @NonNull
  public final RelativeLayout ibLoginEmail;

  @NonNull
  public final RelativeLayout ibLoginFacebook;

  @NonNull
  public final ImageButton ibLoginGoogle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSplashBackground;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View viewLoginLeft;

  @NonNull
  public final View viewLoginRight;

  @Bindable
  protected AuthViewModel mViewmodel;

  /**
   * Receives views the subclass already located and stores each one. _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSignInWithApple, CoordinatorLayout clRoot, ImageView email, ImageView fb,
      Group groupLogin, RelativeLayout ibLoginEmail, RelativeLayout ibLoginFacebook,
      ImageButton ibLoginGoogle, ImageView imageView, ImageView imgSplashBackground,
      LinearLayout linearLayout5, TextView textView, TextView textView2, View viewLoginLeft,
      View viewLoginRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignInWithApple = btnSignInWithApple;
    this.clRoot = clRoot;
    this.email = email;
    this.fb = fb;
    this.groupLogin = groupLogin;
    this.ibLoginEmail = ibLoginEmail;
    this.ibLoginFacebook = ibLoginFacebook;
    this.ibLoginGoogle = ibLoginGoogle;
    this.imageView = imageView;
    this.imgSplashBackground = imgSplashBackground;
    this.linearLayout5 = linearLayout5;
    this.textView = textView;
    this.textView2 = textView2;
    this.viewLoginLeft = viewLoginLeft;
    this.viewLoginRight = viewLoginRight;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind whenever the view
   * model is replaced.
   */
  public abstract void setViewmodel(@Nullable AuthViewModel viewmodel);

  @Nullable
  public AuthViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil. With attachToRoot false, root only
   * supplies layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root gets no container layout
   * parameters and must be added by the caller.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_splash, using the default component.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
