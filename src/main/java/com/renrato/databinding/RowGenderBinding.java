/*
 * Declares the abstract binding for the row_gender layout, exposing its image, container and text
 * views and a bindable GenderModel. The static inflate and bind methods all resolve to
 * ViewDataBinding with R.layout.row_gender and return the generated subclass. The subclass
 * implements setModel, which stores the model and schedules the views to be refreshed.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrato.R;
import com.renrato.ui.auth.ageGenderSelection.GenderModel;

public abstract class RowGenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectedGender;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final TextView txtGender;

  @Bindable
  protected GenderModel mModel;

  protected RowGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectedGender, RelativeLayout rlGender, TextView txtGender) {
    // Views arrive already resolved from the layout; this constructor only keeps the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedGender = imgSelectedGender;
    this.rlGender = rlGender;
    this.txtGender = txtGender;
  }

  @Nullable
  public GenderModel getModel() {
    return mModel;
  }

  /**
   * Implementations store the model and request a rebind rather than updating views immediately.
   */
  public abstract void setModel(@Nullable GenderModel model);

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<RowGenderBinding>inflateInternal(inflater, R.layout.row_gender, root, attachToRoot, component);
  }

  @NonNull
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<RowGenderBinding>inflateInternal(inflater, R.layout.row_gender, null, false, component);
  }

  public static RowGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_gender, since the lookup is done with that
    // layout id.
    return (RowGenderBinding)bind(component, view, R.layout.row_gender);
  }
}
