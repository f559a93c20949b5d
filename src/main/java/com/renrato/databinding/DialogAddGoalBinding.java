/*
 * Holds direct references to the fourteen views of the dialog_add_goal layout, plus the
 * GoalViewModel they are bound to. Each inflate and bind factory ends in a ViewDataBinding call
 * that takes R.layout.dialog_add_goal, and the base class uses that layout id to build the
 * concrete binding. DialogAddGoalBindingImpl is the subclass that fills these fields and
 * implements setViewmodel. A caller gets a binding from inflate or bind, then hands a model to
 * setViewmodel so the views start tracking it.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.GoalViewModel;

public abstract class DialogAddGoalBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CardView btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CardView cardView9;

  @NonNull
  public final EditText edtHours;

  @NonNull
  public final TextView goalMetricsText;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView myGoalText;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView86;

  @NonNull
  public final TextView textView92;

  @NonNull
  public final TextView textView94;

  @Bindable
  protected GoalViewModel mViewmodel;

  /**
   * Receives views the subclass has already located; because the fields are final, a binding stays
   * tied to the one view tree it was created for, and _localFieldCount tells the base class how
   * many observable slots the subclass tracks.
   */
  protected DialogAddGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, CardView btnClose, Button btnDelete, CardView cardView9, EditText edtHours,
      TextView goalMetricsText, ImageView imageView26, ImageView imageView27, ImageView imageView28,
      TextView myGoalText, Spinner spinner, TextView textView86, TextView textView92,
      TextView textView94) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.cardView9 = cardView9;
    this.edtHours = edtHours;
    this.goalMetricsText = goalMetricsText;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView28 = imageView28;
    this.myGoalText = myGoalText;
    this.spinner = spinner;
    this.textView86 = textView86;
    this.textView92 = textView92;
    this.textView94 = textView94;
  }

  /**
   * The subclass implementation also marks the binding dirty, so the views are refreshed from the
   * new model; null is allowed.
   */
  public abstract void setViewmodel(@Nullable GoalViewModel viewmodel);

  @Nullable
  public GoalViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller must add the returned
   * root view itself, though root still supplies layout parameters.
   */
  @NonNull
  public static DialogAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddGoalBinding>inflateInternal(inflater, R.layout.dialog_add_goal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters are applied to
   * the root view.
   */
  @NonNull
  public static DialogAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddGoalBinding>inflateInternal(inflater, R.layout.dialog_add_goal, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from dialog_add_goal instead of inflating a new
   * one.
   */
  public static DialogAddGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from dialog_add_goal, because the base class
    // picks the binding type from that layout id.
    return (DialogAddGoalBinding)bind(component, view, R.layout.dialog_add_goal);
  }
}
