/*
 * Declares the typed view holder for the Fitbit details screen. It keeps one final field per view
 * that the layout names or binds, plus the FitbitDetailsViewModel variable. Every static inflate
 * and bind helper ends in ViewDataBinding using the activity_fitbit_details layout. An
 * implementing subclass supplies setViewmodel and the rebinding logic. Callers inflate or bind
 * first and then set the view model, and getViewmodel returns null until they do.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.myaccount.fitbit.FitbitDetailsViewModel;

public abstract class ActivityFitbitDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSync;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvFitbitSyncIntervalMessage;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRevokeAccess;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  /**
   * Only the subclass's setViewmodel writes this field. getViewmodel and the subclass's rebind
   * read it, and it stays null until a model is set.
   */
  @Bindable
  protected FitbitDetailsViewModel mViewmodel;

  /**
   * The views arrive already resolved from the inflated layout, so this constructor only stores
   * them. _localFieldCount tells the base class how many observable slots the subclass will
   * register.
   */
  protected ActivityFitbitDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSync, CardView cardView2, ImageView imageView10, SwitchCompat switchCompat,
      TextView textView25, TextView textView45, TextView textView47, TextView textView58,
      TextView textView59, TextView textView60, TextView textView61, TextView textView62,
      Toolbar toolbar, TextView toolbarTitle, TextView tvFitbitSyncIntervalMessage,
      TextView tvKnowMore, TextView tvName, TextView tvRevokeAccess, View view13, View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSync = btnSync;
    this.cardView2 = cardView2;
    this.imageView10 = imageView10;
    this.switchCompat = switchCompat;
    this.textView25 = textView25;
    this.textView45 = textView45;
    this.textView47 = textView47;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView62 = textView62;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvFitbitSyncIntervalMessage = tvFitbitSyncIntervalMessage;
    this.tvKnowMore = tvKnowMore;
    this.tvName = tvName;
    this.tvRevokeAccess = tvRevokeAccess;
    this.view13 = view13;
    this.view14 = view14;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind. Passing null is
   * allowed and clears every bound value on the next rebind.
   */
  public abstract void setViewmodel(@Nullable FitbitDetailsViewModel viewmodel);

  @Nullable
  public FitbitDetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller attaches the
   * view. The default binding component comes from DataBindingUtil.
   */
  @NonNull
  public static ActivityFitbitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitbitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding class comes back. The cast holds only because
    // that layout maps to this type.
    return ViewDataBinding.<ActivityFitbitDetailsBinding>inflateInternal(inflater, R.layout.activity_fitbit_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() itself, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityFitbitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFitbitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFitbitDetailsBinding>inflateInternal(inflater, R.layout.activity_fitbit_details, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. The view must come from activity_fitbit_details
   * for the cast below to hold.
   */
  public static ActivityFitbitDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFitbitDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFitbitDetailsBinding)bind(component, view, R.layout.activity_fitbit_details);
  }
}
