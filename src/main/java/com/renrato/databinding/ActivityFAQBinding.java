/*
 * Gives the FAQ screen typed fields for its search box, FAQ list, two text views and toolbar, plus
 * a bindable FAQViewModel. The static inflate and bind methods all resolve to the activity_f_a_q
 * layout, those without a component argument passing DataBindingUtil.getDefaultComponent(), and
 * the constructor stores each view handed to it. ActivityFAQBindingImpl implements setViewmodel
 * and keeps editText4 in step with the view model's search text.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.ui.home.more.help.FAQViewModel;

public abstract class ActivityFAQBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText4;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Filled by ActivityFAQBindingImpl.setViewmodel, which also marks the binding dirty and notifies
   * listeners for property id 20.
   */
  @Bindable
  protected FAQViewModel mViewmodel;

  /**
   * Parameter order must match the casts in ActivityFAQBindingImpl's constructor, which pulls each
   * view from its slot in the mapped bindings array.
   */
  protected ActivityFAQBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText4, RecyclerView rvFaq, TextView textView70, TextView textView71,
      Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText4 = editText4;
    this.rvFaq = rvFaq;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewmodel(@Nullable FAQViewModel viewmodel);

  @Nullable
  public FAQViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one-argument inflate reaches this same layout with a null root and no attach.
    return ViewDataBinding.<ActivityFAQBinding>inflateInternal(inflater, R.layout.activity_f_a_q, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFAQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFAQBinding>inflateInternal(inflater, R.layout.activity_f_a_q, null, false, component);
  }

  public static ActivityFAQBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFAQBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of activity_f_a_q.
    return (ActivityFAQBinding)bind(component, view, R.layout.activity_f_a_q);
  }
}
