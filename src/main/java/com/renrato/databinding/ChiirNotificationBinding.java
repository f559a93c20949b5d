/*
 * Declares the typed holder for the chiir_notification layout: five view references and one
 * bindable Notification with an abstract setter and a getter. Static inflate and bind factories
 * all resolve to ViewDataBinding with R.layout.chiir_notification. They either inflate fresh views
 * or wrap an existing one, and the concrete subclass supplies the setter.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.network.responses.Notification;

public abstract class ChiirNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView chiirDescText;

  @NonNull
  public final com.renrato.customviews.CircleImageView chiirProfileImage;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  /**
   * Readable through getNotification. The concrete setter only stores it, so setting it changes no
   * view.
   */
  @Bindable
  protected Notification mNotification;

  /**
   * Stores the views the subclass pulled from its bindings array. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ChiirNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chiirDescText, com.renrato.customviews.CircleImageView chiirProfileImage,
      TextView textView120, View view20, View view21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chiirDescText = chiirDescText;
    this.chiirProfileImage = chiirProfileImage;
    this.textView120 = textView120;
    this.view20 = view20;
    this.view21 = view21;
  }

  public abstract void setNotification(@Nullable Notification notification);

  @Nullable
  public Notification getNotification() {
    return mNotification;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the caller adds the view.
   */
  @NonNull
  public static ChiirNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object. The three-argument overload delegates here with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ChiirNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChiirNotificationBinding>inflateInternal(inflater, R.layout.chiir_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ChiirNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflate, so the caller has to add the returned root to a container.
   */
  @Deprecated
  @NonNull
  public static ChiirNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChiirNotificationBinding>inflateInternal(inflater, R.layout.chiir_notification, null, false, component);
  }

  /**
   * Wraps an existing chiir_notification view, using the default component.
   */
  @NonNull
  public static ChiirNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChiirNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChiirNotificationBinding)bind(component, view, R.layout.chiir_notification);
  }
}
