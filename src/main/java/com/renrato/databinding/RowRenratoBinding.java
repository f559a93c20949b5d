/*
 * Provides the two ways to obtain a row_renrato binding: inflating R.layout.row_renrato, or
 * wrapping an already inflated root with bind. Both go through ViewDataBinding and return the
 * concrete subclass cast to this type. The eleven view fields are public and final, filled once by
 * the constructor from the subclass's bindings array. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.data.db.entities.Renrato;

/**
 * Holds the view references of row_renrato and its one variable, a Renrato entity. The subclass
 * supplies the binding logic.
 */
public abstract class RowRenratoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnConnect;

  @NonNull
  public final TextView btnConnectDisconnect;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBatterySrc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView tvConnectionDesc;

  @NonNull
  public final TextView tvPercent;

  /**
   * Set this only through setRenrato. A direct write neither marks the binding dirty nor triggers a
   * rebind.
   */
  @Bindable
  protected Renrato mRenrato;

  /**
   * _localFieldCount is the number of observed fields. RowRenratoBindingImpl passes 0.
   */
  protected RowRenratoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnConnect, TextView btnConnectDisconnect, CardView cardView16,
      ImageView imageView10, ImageView imageView2, ImageView ivBattery, ImageView ivBatterySrc,
      ProgressBar progressBar, TextView textView135, TextView tvConnectionDesc, TextView tvPercent) {
    // The base class keeps the component and root; each view argument must be the type held at its
    // layout slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConnect = btnConnect;
    this.btnConnectDisconnect = btnConnectDisconnect;
    this.cardView16 = cardView16;
    this.imageView10 = imageView10;
    this.imageView2 = imageView2;
    this.ivBattery = ivBattery;
    this.ivBatterySrc = ivBatterySrc;
    this.progressBar = progressBar;
    this.textView135 = textView135;
    this.tvConnectionDesc = tvConnectionDesc;
    this.tvPercent = tvPercent;
  }

  /**
   * The subclass stores the entity, marks it dirty and requests a rebind. Null is accepted and
   * shows the disconnected state.
   */
  public abstract void setRenrato(@Nullable Renrato renrato);

  @Nullable
  public Renrato getRenrato() {
    // Returns the last value given to setRenrato, or null before any call.
    return mRenrato;
  }

  @NonNull
  public static RowRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight on. With true the row is added to root; with false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRenratoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRenratoBinding>inflateInternal(inflater, R.layout.row_renrato, root, attachToRoot, component);
  }

  @NonNull
  public static RowRenratoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRenratoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<RowRenratoBinding>inflateInternal(inflater, R.layout.row_renrato, null, false, component);
  }

  /**
   * view must be the root of a row_renrato layout, because binding is done against that layout id.
   */
  public static RowRenratoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRenratoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for row_renrato being a RowRenratoBinding.
    return (RowRenratoBinding)bind(component, view, R.layout.row_renrato);
  }
}
