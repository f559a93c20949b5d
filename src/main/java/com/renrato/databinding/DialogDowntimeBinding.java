/*
 * Declares the binding base for the dialog_downtime layout. It holds final references to the
 * layout's five views and one bindable DownTimeConfig, and its static inflate and bind methods
 * build an instance from that layout. DialogDowntimeBindingImpl stores the config through the
 * abstract setter, and getDownTimeConfig reads it back. Callers either inflate a new view tree or
 * bind an existing one, then set the config so the next rebind fills in the message text.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renrato.data.network.responses.DownTimeConfig;

public abstract class DialogDowntimeBinding extends ViewDataBinding {

  public final TextView textView123;
  public final ImageView imageView17;
  public final CardView cardView11;
  public final TextView txtDownTime;
  @Bindable
  protected DownTimeConfig mDownTimeConfig;
  public final ConstraintLayout cardChiirMotivatedParent;

  /**
   * The view references are fixed once here from the mapped view tree. _localFieldCount is passed
   * to ViewDataBinding, where it sizes the table of observed fields.
   */
  protected DialogDowntimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardChiirMotivatedParent, CardView cardView11, ImageView imageView17,
      TextView textView123, TextView txtDownTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChiirMotivatedParent = cardChiirMotivatedParent;
    this.cardView11 = cardView11;
    this.imageView17 = imageView17;
    this.textView123 = textView123;
    this.txtDownTime = txtDownTime;
  }

  public abstract void setDownTimeConfig(@Nullable DownTimeConfig downTimeConfig);

  /**
   * Returns the last value passed to the setter, or null before any has been set.
   */
  @Nullable
  public DownTimeConfig getDownTimeConfig() {
    return mDownTimeConfig;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters and the caller adds the returned view itself.
   */
  @NonNull
  public static DialogDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDowntimeBinding>inflateInternal(inflater, R.layout.dialog_downtime, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root into a
   * container.
   */
  @NonNull
  public static DialogDowntimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDowntimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDowntimeBinding>inflateInternal(inflater, R.layout.dialog_downtime, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialog_downtime, using the default component.
   */
  @NonNull
  public static DialogDowntimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDowntimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogDowntimeBinding)bind(component, view, R.layout.dialog_downtime);
  }
}
