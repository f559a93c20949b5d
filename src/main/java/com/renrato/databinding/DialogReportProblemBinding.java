/*
 * Declares typed handles for the views of the report-problem dialog layout, a bindable
 * ReportProblemViewModel field and the static ways to create or attach the binding. The inflate
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component, and those call inflateInternal with R.layout.dialog_report_problem. bind casts the
 * base bind result in the same way. The subclass implements setViewmodel, so a caller first
 * obtains a binding here and then assigns the view model.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.home.more.ReportProblemViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogReportProblemBinding extends ViewDataBinding {
  public final CardView btnClose;

  public final Button btnSend;

  public final CardView cardView4;

  public final AppCompatEditText etDescription;

  public final AppCompatEditText etSubject;

  public final TextView textView48;

  public final TextView textView49;

  public final TextInputLayout tilDescription;

  public final TextInputLayout tilSubject;

  @Bindable
  protected ReportProblemViewModel mViewmodel;

  /**
   * Stores the nine views from the subclass in final fields in parameter order. Several parameters
   * share a type, for example the two CardViews and the two edit texts, so a swapped argument in
   * the subclass call would still compile and would bind the wrong view.
   */
  protected DialogReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnClose, Button btnSend, CardView cardView4, AppCompatEditText etDescription,
      AppCompatEditText etSubject, TextView textView48, TextView textView49,
      TextInputLayout tilDescription, TextInputLayout tilSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.cardView4 = cardView4;
    this.etDescription = etDescription;
    this.etSubject = etSubject;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.tilDescription = tilDescription;
    this.tilSubject = tilSubject;
  }

  public abstract void setViewmodel(@Nullable ReportProblemViewModel viewmodel);

  @Nullable
  public ReportProblemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportProblemBinding>inflateInternal(inflater, R.layout.dialog_report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout params from
    // a container, and the caller must add it somewhere.
    return ViewDataBinding.<DialogReportProblemBinding>inflateInternal(inflater, R.layout.dialog_report_problem, null, false, component);
  }

  public static DialogReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is dialog_report_problem.
    return (DialogReportProblemBinding)bind(component, view, R.layout.dialog_report_problem);
  }
}
