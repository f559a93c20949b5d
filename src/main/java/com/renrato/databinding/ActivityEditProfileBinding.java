/*
 * Gives the edit-profile screen typed access to its views and one bindable EditProfileViewModel.
 * Static inflate and bind entry points build an instance either by inflating the
 * activity_edit_profile layout or by attaching to a root that already exists; each of them ends in
 * a ViewDataBinding helper with that same layout id. The constructor receives every view already
 * looked up and stores each in a public final field, so callers read views straight from the
 * binding instead of searching the hierarchy. Setting the view model is abstract, while
 * getViewmodel simply returns mViewmodel.
 */
package com.renrato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrato.R;
import com.renrato.customviews.CircleImageView;
import com.renrato.ui.home.more.myaccount.EditProfileViewModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Being abstract, any instance the factories below return is a subclass that implements
 * setViewmodel.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView circleImageView7;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatEditText etBirthday;

  @NonNull
  public final AppCompatEditText etCity;

  @NonNull
  public final AutoCompleteTextView etCompany;

  @NonNull
  public final AppCompatEditText etCountry;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etState;

  @NonNull
  public final AppCompatEditText etZip;

  @NonNull
  public final CircleImageView imgAvatarInEditProfile;

  @NonNull
  public final CircleImageView imgUserProfilePicture;

  @NonNull
  public final LinearLayout lytChangeAvatar;

  @NonNull
  public final RelativeLayout relLayoutUserProfilePicture;

  @NonNull
  public final RecyclerView rvAgeRange;

  @NonNull
  public final RecyclerView rvGender;

  @NonNull
  public final SeekBar sbHeight;

  @NonNull
  public final SeekBar sbWeight;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextInputLayout tilBirthday;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView txtAgeRangeHeading;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtPlaceholderUserInitial;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View view;

  @NonNull
  public final View viewDividerAboveAvatar;

  @Bindable
  protected EditProfileViewModel mViewmodel;

  /**
   * Parameters follow the field order one to one; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, where _localFieldCount sizes the set of observable fields a
   * subclass can register.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, ImageView circleImageView7, ConstraintLayout clRoot,
      AppCompatEditText editText, AppCompatEditText etBirthday, AppCompatEditText etCity,
      AutoCompleteTextView etCompany, AppCompatEditText etCountry, AppCompatEditText etEmail,
      AppCompatEditText etLastName, AppCompatEditText etState, AppCompatEditText etZip,
      CircleImageView imgAvatarInEditProfile, CircleImageView imgUserProfilePicture,
      LinearLayout lytChangeAvatar, RelativeLayout relLayoutUserProfilePicture,
      RecyclerView rvAgeRange, RecyclerView rvGender, SeekBar sbHeight, SeekBar sbWeight,
      TextView textView28, TextView textView32, TextView textView33, TextInputLayout tilBirthday,
      TextInputLayout tilCity, TextInputLayout tilCompany, TextInputLayout tilCountry,
      TextInputLayout tilEmail, TextInputLayout tilFirstName, TextInputLayout tilGender,
      TextInputLayout tilLastName, TextInputLayout tilState, TextInputLayout tilZipCode,
      Toolbar toolbar, TextView toolbarTitle, TextView tvChangePassword, TextView txtAgeRangeHeading,
      TextView txtGender, TextView txtPlaceholderUserInitial, View vDivider, View vDivider1,
      View vDivider2, View view, View viewDividerAboveAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.circleImageView7 = circleImageView7;
    this.clRoot = clRoot;
    this.editText = editText;
    this.etBirthday = etBirthday;
    this.etCity = etCity;
    this.etCompany = etCompany;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etState = etState;
    this.etZip = etZip;
    this.imgAvatarInEditProfile = imgAvatarInEditProfile;
    this.imgUserProfilePicture = imgUserProfilePicture;
    this.lytChangeAvatar = lytChangeAvatar;
    this.relLayoutUserProfilePicture = relLayoutUserProfilePicture;
    this.rvAgeRange = rvAgeRange;
    this.rvGender = rvGender;
    this.sbHeight = sbHeight;
    this.sbWeight = sbWeight;
    this.textView28 = textView28;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.tilBirthday = tilBirthday;
    this.tilCity = tilCity;
    this.tilCompany = tilCompany;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilState = tilState;
    this.tilZipCode = tilZipCode;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvChangePassword = tvChangePassword;
    this.txtAgeRangeHeading = txtAgeRangeHeading;
    this.txtGender = txtGender;
    this.txtPlaceholderUserInitial = txtPlaceholderUserInitial;
    this.vDivider = vDivider;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.view = view;
    this.viewDividerAboveAvatar = viewDividerAboveAvatar;
  }

  public abstract void setViewmodel(@Nullable EditProfileViewModel viewmodel);

  /**
   * Returns whatever mViewmodel holds now, which is null until a view model has been stored.
   */
  @Nullable
  public EditProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Forwards with DataBindingUtil.getDefaultComponent(); root and attachToRoot keep their
   * LayoutInflater meaning: root supplies layout params and, when attachToRoot is true, also
   * receives the inflated view.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_edit_profile and returns its binding; the explicit type
   * argument fixes the type of the result.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Routes to the overload below, which passes a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false the view gets no layout params from a parent and is
   * added nowhere, so the caller must attach getRoot() itself.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * For a view that already exists, inflated from activity_edit_profile; uses the default
   * component.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind checks the view against the activity_edit_profile layout id and the result is
   * cast to this type, so a view from another layout does not yield this binding.
   */
  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
