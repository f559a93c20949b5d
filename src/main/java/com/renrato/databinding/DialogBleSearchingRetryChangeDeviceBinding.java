/*
 * Abstract binding for the dialog_ble_searching_retry_change_device layout. It keeps a final,
 * non-null reference to each identified view in that layout, plus the bindable view model. Static
 * factories either inflate the layout or bind a root view that is already inflated. A concrete
 * subclass resolves the views, passes them to the constructor in a fixed parameter order and
 * implements setViewmodel. Callers read the public view fields directly to wire clicks and change
 * view state.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog.BleSearchDialogViewModel;

public abstract class DialogBleSearchingRetryChangeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView bleSearchDialogScroll;

  @NonNull
  public final Button btnBleSearchRetry;

  @NonNull
  public final Button btnBleSearchSettings;

  @NonNull
  public final Button btnChangeDevices;

  @NonNull
  public final CardView btnDialogBleSearchClose;

  @NonNull
  public final CardView cardDialogSearch;

  @NonNull
  public final CardView cardView12;

  @NonNull
  public final CardView cardView13;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cardView15;

  @NonNull
  public final CardView cardView16;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout cnsReadArticleParent;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final ImageView imgLocationMark;

  @NonNull
  public final ImageView imgLocationTickMark;

  @NonNull
  public final ProgressBar prgBleSearchDialog;

  @NonNull
  public final ImageView searchFailed;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final TextView txtBleSearchDialogReadArticle;

  @NonNull
  public final TextView txtBleSearchDialogTitleText;

  @NonNull
  public final TextView txtBluetoothSubtitleBleDialog;

  @NonNull
  public final TextView txtLocationSubtitle;

  @NonNull
  public final View view;

  /**
   * Holds the view model last passed to setViewmodel. It starts null and getViewmodel returns it
   * as is, so callers must handle a dialog whose model was never set.
   */
  @Bindable
  protected BleSearchDialogViewModel mViewmodel;

  /**
   * Assigns the fields only after the base constructor has recorded the binding component, the
   * root and the count of observable slots. Arguments map to fields by position, so a subclass
   * that passed two views of the same type in swapped order would silently bind each field to the
   * wrong view.
   */
  protected DialogBleSearchingRetryChangeDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView bleSearchDialogScroll, Button btnBleSearchRetry,
      Button btnBleSearchSettings, Button btnChangeDevices, CardView btnDialogBleSearchClose,
      CardView cardDialogSearch, CardView cardView12, CardView cardView13, CardView cardView14,
      CardView cardView15, CardView cardView16, ConstraintLayout clRoot,
      ConstraintLayout cnsReadArticleParent, ConstraintLayout constraintLayout11,
      ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, ImageView imageView40, ImageView imgLocationMark,
      ImageView imgLocationTickMark, ProgressBar prgBleSearchDialog, ImageView searchFailed,
      TextView textView132, TextView textView134, TextView textView135,
      TextView txtBleSearchDialogReadArticle, TextView txtBleSearchDialogTitleText,
      TextView txtBluetoothSubtitleBleDialog, TextView txtLocationSubtitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bleSearchDialogScroll = bleSearchDialogScroll;
    this.btnBleSearchRetry = btnBleSearchRetry;
    this.btnBleSearchSettings = btnBleSearchSettings;
    this.btnChangeDevices = btnChangeDevices;
    this.btnDialogBleSearchClose = btnDialogBleSearchClose;
    this.cardDialogSearch = cardDialogSearch;
    this.cardView12 = cardView12;
    this.cardView13 = cardView13;
    this.cardView14 = cardView14;
    this.cardView15 = cardView15;
    this.cardView16 = cardView16;
    this.clRoot = clRoot;
    this.cnsReadArticleParent = cnsReadArticleParent;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.imageView40 = imageView40;
    this.imgLocationMark = imgLocationMark;
    this.imgLocationTickMark = imgLocationTickMark;
    this.prgBleSearchDialog = prgBleSearchDialog;
    this.searchFailed = searchFailed;
    this.textView132 = textView132;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.txtBleSearchDialogReadArticle = txtBleSearchDialogReadArticle;
    this.txtBleSearchDialogTitleText = txtBleSearchDialogTitleText;
    this.txtBluetoothSubtitleBleDialog = txtBluetoothSubtitleBleDialog;
    this.txtLocationSubtitle = txtLocationSubtitle;
    this.view = view;
  }

  /**
   * The implementation stores the model and schedules a rebind instead of updating views at once.
   * View state reflects the model only after the pending bindings run.
   */
  public abstract void setViewmodel(@Nullable BleSearchDialogViewModel viewmodel);

  @Nullable
  public BleSearchDialogViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component so callers need not supply one. attachToRoot has the usual
   * LayoutInflater meaning: the inflated tree is added to root.
   */
  @NonNull
  public static DialogBleSearchingRetryChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBleSearchingRetryChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed dialog layout resource. When attachToRoot is false, a non-null root still
    // supplies layout parameters to the inflated root view.
    return ViewDataBinding.<DialogBleSearchingRetryChangeDeviceBinding>inflateInternal(inflater, R.layout.dialog_ble_searching_retry_change_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBleSearchingRetryChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Variant for a view with no parent container, such as dialog content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBleSearchingRetryChangeDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false leaves the inflated root unattached and without layout parameters
    // from a parent, so the caller must attach it, for example as dialog content.
    return ViewDataBinding.<DialogBleSearchingRetryChangeDeviceBinding>inflateInternal(inflater, R.layout.dialog_ble_searching_retry_change_device, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new tree.
   */
  public static DialogBleSearchingRetryChangeDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBleSearchingRetryChangeDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this dialog layout. The base bind returns the general binding
    // type, hence the cast.
    return (DialogBleSearchingRetryChangeDeviceBinding)bind(component, view, R.layout.dialog_ble_searching_retry_change_device);
  }
}
