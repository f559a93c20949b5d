/*
 * Exposes the image view, RelativeLayout and text view of the row_age_range_edit_profile layout as
 * public fields, and holds the AgeModel that row displays. Each factory resolves to
 * R.layout.row_age_range_edit_profile. When no component is given, the component comes from
 * DataBindingUtil. setModel is left to the subclass, while getModel reads the stored value, which
 * is null until a model is set.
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
import com.renrato.ui.auth.ageGenderSelection.AgeModel;

public abstract class RowAgeRangeEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectedAgeRangeEditProfile;

  @NonNull
  public final RelativeLayout rlAgeRangeEditProfile;

  @NonNull
  public final TextView txtAgeRangeEditProfiler;

  /**
   * Assigned only by the subclass's setModel; getModel returns it as stored.
   */
  @Bindable
  protected AgeModel mModel;

  /**
   * The three views arrive from the subclass, already located in the inflated layout.
   */
  protected RowAgeRangeEditProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelectedAgeRangeEditProfile,
      RelativeLayout rlAgeRangeEditProfile, TextView txtAgeRangeEditProfiler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedAgeRangeEditProfile = imgSelectedAgeRangeEditProfile;
    this.rlAgeRangeEditProfile = rlAgeRangeEditProfile;
    this.txtAgeRangeEditProfiler = txtAgeRangeEditProfiler;
  }

  public abstract void setModel(@Nullable AgeModel model);

  @Nullable
  public AgeModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowAgeRangeEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowAgeRangeEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the row, and attachToRoot decides whether the row is
    // also added to root.
    return ViewDataBinding.<RowAgeRangeEditProfileBinding>inflateInternal(inflater, R.layout.row_age_range_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowAgeRangeEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static RowAgeRangeEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<RowAgeRangeEditProfileBinding>inflateInternal(inflater, R.layout.row_age_range_edit_profile, null, false, component);
  }

  public static RowAgeRangeEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static RowAgeRangeEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated row_age_range_edit_profile layout.
    return (RowAgeRangeEditProfileBinding)bind(component, view, R.layout.row_age_range_edit_profile);
  }
}
