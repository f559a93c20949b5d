/*
 * Gives typed access to the views of the BLE searching layout (three buttons, the result list, the
 * toolbar and its title, the texts, a bottom bar and a plain view) together with a bindable
 * BleSearchingViewModel. Static inflate overloads create the binding from
 * R.layout.activity_ble_searching, and bind overloads wrap a view already inflated from it.
 * Variants without a component use DataBindingUtil's default component. Every view field is final
 * and set once by the constructor, while the model is meant to be assigned only through the
 * abstract setViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel;

public abstract class ActivityBleSearchingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDisconnectInBleSearching;

  @NonNull
  public final Button btnNextInBleSearching;

  @NonNull
  public final Button btnSkipInBleSearching;

  @NonNull
  public final ConstraintLayout cnsBleSearchingParent;

  @NonNull
  public final LinearLayout lytSearchingBottom;

  @NonNull
  public final RecyclerView rcyBleSearchResults;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtReadArticle;

  @NonNull
  public final View view;

  /**
   * Null until setViewmodel stores a model; getViewmodel returns the last stored value unchanged,
   * including null.
   */
  @Bindable
  protected BleSearchingViewModel mViewmodel;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of observed fields; each view
   * argument is stored once and never reassigned.
   */
  protected ActivityBleSearchingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDisconnectInBleSearching, Button btnNextInBleSearching,
      Button btnSkipInBleSearching, ConstraintLayout cnsBleSearchingParent,
      LinearLayout lytSearchingBottom, RecyclerView rcyBleSearchResults, TextView textView104,
      Toolbar toolbar, TextView toolbarTitle, TextView txtReadArticle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisconnectInBleSearching = btnDisconnectInBleSearching;
    this.btnNextInBleSearching = btnNextInBleSearching;
    this.btnSkipInBleSearching = btnSkipInBleSearching;
    this.cnsBleSearchingParent = cnsBleSearchingParent;
    this.lytSearchingBottom = lytSearchingBottom;
    this.rcyBleSearchResults = rcyBleSearchResults;
    this.textView104 = textView104;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtReadArticle = txtReadArticle;
    this.view = view;
  }

  /**
   * Implemented by the concrete binding, which stores the model and is expected to schedule a
   * rebind so the layout reflects it.
   */
  public abstract void setViewmodel(@Nullable BleSearchingViewModel viewmodel);

  @Nullable
  public BleSearchingViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards with DataBindingUtil's default component; when attachToRoot is true the inflated view
   * is added to root.
   */
  @NonNull
  public static ActivityBleSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ble_searching, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBleSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_ble_searching decides which layout is inflated, and the result is cast to
    // this binding type.
    return ViewDataBinding.<ActivityBleSearchingBinding>inflateInternal(inflater, R.layout.activity_ble_searching, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityBleSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_ble_searching, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBleSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBleSearchingBinding>inflateInternal(inflater, R.layout.activity_ble_searching, null, false, component);
  }

  /**
   * For a view already inflated from activity_ble_searching; forwards with the default component.
   */
  public static ActivityBleSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBleSearchingBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding class from the layout id, so the cast holds only for a view
    // inflated from activity_ble_searching.
    return (ActivityBleSearchingBinding)bind(component, view, R.layout.activity_ble_searching);
  }
}
