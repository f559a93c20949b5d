/*
 * Exposes the views of the manual workout entry layout as public final fields and holds two
 * bindable variables: a ManualEntryViewModel and a nullable edit-mode flag. Instances come only
 * from the static inflate and bind factories, because the class is abstract and its constructor is
 * protected. Both routes resolve the layout by R.layout.activity_manual_entry. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one. The variable setters are abstract, so the concrete instance
 * that the factories return decides how a new value reaches the views, while the getters only read
 * the stored fields.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.manulEntry.ManualEntryViewModel;
import com.warkiz.widget.IndicatorSeekBar;

public abstract class ActivityManualEntryBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, so a reference read
   * from a binding stays the same for the binding's whole life.
   */
  @NonNull
  public final Button btnSaveManualEntry;

  @NonNull
  public final ImageView calorieIcon;

  @NonNull
  public final TextView calorieLbl;

  @NonNull
  public final TextView calorieTxtView;

  @NonNull
  public final CardView cardDurationError;

  @NonNull
  public final CardView cardStridesError;

  @NonNull
  public final CardView cardTimeError;

  @NonNull
  public final ConstraintLayout cnsLayoutAddManualWorkoutRoot;

  @NonNull
  public final ConstraintLayout cnsLytManualEntry;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final TextView distanceLbl;

  @NonNull
  public final TextView distanceTxtView;

  @NonNull
  public final EditText editTextManualWorkoutStrides;

  @NonNull
  public final TextView edtHours;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imgDurationError;

  @NonNull
  public final ImageView imgStridesError;

  @NonNull
  public final CardView informationCard;

  @NonNull
  public final Toolbar manualEntryToolbar;

  @NonNull
  public final ProgressBar prgManualEntry;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final TextView textView91;

  @NonNull
  public final TextView txtAddEditWorkoutTitle;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDurationErrorText;

  @NonNull
  public final TextView txtReadMore;

  @NonNull
  public final TextView txtStartDateWorkout;

  @NonNull
  public final TextView txtStartTimeWorkout;

  @NonNull
  public final TextView txtStridesErrorText;

  @NonNull
  public final TextView txtTimeErrorText;

  /**
   * Holds the last view model passed to setViewModel in an implementing subclass, since this class
   * never assigns it; it stays null until then.
   */
  @Bindable
  protected ManualEntryViewModel mViewModel;

  /**
   * The flag is a boxed Boolean, so getIsEditMode returns null, not false, until a value is set;
   * callers that unbox it directly would throw in that state.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Takes the views in the same order as the fields and stores each one, so a subclass must pass
   * the arguments in exactly this order or fields get swapped views of the same type.
   * _localFieldCount goes to the superclass, which uses it to size its tracking of observable
   * variables.
   */
  protected ActivityManualEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveManualEntry, ImageView calorieIcon, TextView calorieLbl,
      TextView calorieTxtView, CardView cardDurationError, CardView cardStridesError,
      CardView cardTimeError, ConstraintLayout cnsLayoutAddManualWorkoutRoot,
      ConstraintLayout cnsLytManualEntry, ImageView distanceIcon, TextView distanceLbl,
      TextView distanceTxtView, EditText editTextManualWorkoutStrides, TextView edtHours,
      ImageView imageView21, ImageView imageView25, ImageView imageView27, ImageView imageView28,
      ImageView imageView29, ImageView imageView30, ImageView imgDurationError,
      ImageView imgStridesError, CardView informationCard, Toolbar manualEntryToolbar,
      ProgressBar prgManualEntry, IndicatorSeekBar seekBar, TextView textView82, TextView textView83,
      TextView textView85, TextView textView89, TextView textView90, TextView textView91,
      TextView txtAddEditWorkoutTitle, TextView txtDescription, TextView txtDurationErrorText,
      TextView txtReadMore, TextView txtStartDateWorkout, TextView txtStartTimeWorkout,
      TextView txtStridesErrorText, TextView txtTimeErrorText) {
    // Java requires the superclass constructor to run first, so the base binding state exists
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveManualEntry = btnSaveManualEntry;
    this.calorieIcon = calorieIcon;
    this.calorieLbl = calorieLbl;
    this.calorieTxtView = calorieTxtView;
    this.cardDurationError = cardDurationError;
    this.cardStridesError = cardStridesError;
    this.cardTimeError = cardTimeError;
    this.cnsLayoutAddManualWorkoutRoot = cnsLayoutAddManualWorkoutRoot;
    this.cnsLytManualEntry = cnsLytManualEntry;
    this.distanceIcon = distanceIcon;
    this.distanceLbl = distanceLbl;
    this.distanceTxtView = distanceTxtView;
    this.editTextManualWorkoutStrides = editTextManualWorkoutStrides;
    this.edtHours = edtHours;
    this.imageView21 = imageView21;
    this.imageView25 = imageView25;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.imageView29 = imageView29;
    this.imageView30 = imageView30;
    this.imgDurationError = imgDurationError;
    this.imgStridesError = imgStridesError;
    this.informationCard = informationCard;
    this.manualEntryToolbar = manualEntryToolbar;
    this.prgManualEntry = prgManualEntry;
    this.seekBar = seekBar;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView85 = textView85;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.textView91 = textView91;
    this.txtAddEditWorkoutTitle = txtAddEditWorkoutTitle;
    this.txtDescription = txtDescription;
    this.txtDurationErrorText = txtDurationErrorText;
    this.txtReadMore = txtReadMore;
    this.txtStartDateWorkout = txtStartDateWorkout;
    this.txtStartTimeWorkout = txtStartTimeWorkout;
    this.txtStridesErrorText = txtStridesErrorText;
    this.txtTimeErrorText = txtTimeErrorText;
  }

  /**
   * Abstract so that the implementing class can both store the value in mViewModel and decide how
   * the views react to it.
   */
  public abstract void setViewModel(@Nullable ManualEntryViewModel viewModel);

  @Nullable
  public ManualEntryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  /**
   * Inflates the layout with an optional parent. For example, inflate(inflater, container, false)
   * uses container only for layout parameters, while true also adds the inflated root to it.
   */
  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches activity_manual_entry
    // regardless of the inflater's context.
    return ViewDataBinding.<ActivityManualEntryBinding>inflateInternal(inflater, R.layout.activity_manual_entry, root, attachToRoot, component);
  }

  /**
   * Inflates the layout with no parent, so any layout parameters on the root element are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, which the two-argument inflate overload relies on
    // to get an unattached hierarchy.
    return ViewDataBinding.<ActivityManualEntryBinding>inflateInternal(inflater, R.layout.activity_manual_entry, null, false, component);
  }

  /**
   * Use this when the view hierarchy already exists, for example after setContentView, instead of
   * inflating a second copy.
   */
  @NonNull
  public static ActivityManualEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManualEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the base bind returns ViewDataBinding. It succeeds only when
    // that call produces a binding of this layout's type.
    return (ActivityManualEntryBinding)bind(component, view, R.layout.activity_manual_entry);
  }
}
