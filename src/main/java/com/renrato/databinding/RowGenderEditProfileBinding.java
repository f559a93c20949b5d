/*
 * Declares the abstract binding for the row_gender_edit_profile layout, the edit-profile form of
 * the gender row. It exposes an image, a RelativeLayout container and a text view, and holds a
 * bindable GenderModel. The static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.row_gender_edit_profile. The concrete subclass implements setModel to store the model
 * and queue a rebind.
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

public abstract class RowGenderEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectedGenderEditProfile;

  @NonNull
  public final RelativeLayout rlGenderEditProfile;

  @NonNull
  public final TextView txtGenderEditProfiler;

  @Bindable
  protected GenderModel mModel;

  protected RowGenderEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectedGenderEditProfile, RelativeLayout rlGenderEditProfile,
      TextView txtGenderEditProfiler) {
    // Only stores the view references that the subclass resolved from the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectedGenderEditProfile = imgSelectedGenderEditProfile;
    this.rlGenderEditProfile = rlGenderEditProfile;
    this.txtGenderEditProfiler = txtGenderEditProfiler;
  }

  @Nullable
  public GenderModel getModel() {
    return mModel;
  }

  /**
   * Implementations record the model and defer the view update to the next scheduled bind.
   */
  public abstract void setModel(@Nullable GenderModel model);

  @NonNull
  public static RowGenderEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenderEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so root may supply layout parameters without the view
    // being attached.
    return ViewDataBinding.<RowGenderEditProfileBinding>inflateInternal(inflater, R.layout.row_gender_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowGenderEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGenderEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller adds the returned root view to a container.
    return ViewDataBinding.<RowGenderEditProfileBinding>inflateInternal(inflater, R.layout.row_gender_edit_profile, null, false, component);
  }

  public static RowGenderEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGenderEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy; the cast assumes it was inflated from
    // row_gender_edit_profile.
    return (RowGenderEditProfileBinding)bind(component, view, R.layout.row_gender_edit_profile);
  }
}
