/*
 * Declares the binding base for the dialog_force_update layout. It holds final references to the
 * layout's eight views, including the update and decline buttons and the release-note text, plus a
 * bindable AndroidForceUpdateConfig. Subclasses implement setAndroidForceUpdate to store the
 * config and schedule a rebind, and getAndroidForceUpdate returns whatever was stored. The inflate
 * overloads build a new view tree from dialog_force_update, and the bind overloads wrap an
 * existing one. The variants without a component argument pass DataBindingUtil's default component
 * on to the deprecated ones.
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

import com.renrato.R;
import com.renrato.data.network.responses.AndroidForceUpdateConfig;

public abstract class DialogForceUpdateBinding extends ViewDataBinding {

  public final Button btnUpdate;
  public final Button btnUpdateDecline;
  public final ConstraintLayout cardFriendRequestParent;
  public final CardView cardView11;
  public final ConstraintLayout constraintLayout7;
  public final ImageView imageView17;
  public final TextView textView123;
  public final TextView txtReleaseNote;
  @Bindable
  protected AndroidForceUpdateConfig mAndroidForceUpdate;

  /**
   * Each view reference is fixed here from the mapped view tree. _localFieldCount goes to
   * ViewDataBinding, where it sizes the table of observed fields.
   */
  protected DialogForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdate, Button btnUpdateDecline, ConstraintLayout cardFriendRequestParent,
      CardView cardView11, ConstraintLayout constraintLayout7, ImageView imageView17,
      TextView textView123, TextView txtReleaseNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.btnUpdateDecline = btnUpdateDecline;
    this.cardFriendRequestParent = cardFriendRequestParent;
    this.cardView11 = cardView11;
    this.constraintLayout7 = constraintLayout7;
    this.imageView17 = imageView17;
    this.textView123 = textView123;
    this.txtReleaseNote = txtReleaseNote;
  }

  public abstract void setAndroidForceUpdate(@Nullable AndroidForceUpdateConfig androidForceUpdate);

  /**
   * Returns null until a config has been set.
   */
  @Nullable
  public AndroidForceUpdateConfig getAndroidForceUpdate() {
    return mAndroidForceUpdate;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned view.
   */
  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root gets no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogForceUpdateBinding>inflateInternal(inflater, R.layout.dialog_force_update, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view tree already inflated from dialog_force_update,
   * using the default component.
   */
  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogForceUpdateBinding)bind(component, view, R.layout.dialog_force_update);
  }
}
