/*
 * Wires the profile form's widgets and input handlers onto a ProfileFragment, and later clears
 * them. bind looks up each view by id inside the given source through the Finder, casts it to its
 * field type and stores it on the target. It then attaches click or text listeners that call the
 * fragment's handler methods. unbind nulls the same seventeen fields that bind filled, so the
 * fragment no longer holds the views. bind must run before the fragment reads any of these fields.
 */
package com.renrato.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;
import com.renrato.views.RoundedImageView;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. findRequiredView throws with the quoted description when the
     * id is absent from source, and castView throws the same way when the view is not the declared
     * type. A layout edit that drops or retypes one of these views therefore fails at binding
     * time, not later in a handler.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the handler, so a missing save button is
        // reported against both of its uses.
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSave'");
        target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
        // DebouncingOnClickListener drops a tap that arrives before the main thread has finished
        // handling the previous one. Quick repeated taps on save therefore reach onClickSave once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickSave();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_first_name, "field 'etFirstName'");
        target.etFirstName = (AppCompatEditText) finder.castView(view, R.id.et_first_name, "field 'etFirstName'");
        view = (View) finder.findRequiredView(source, R.id.et_last_name, "field 'etLastName'");
        target.etLastName = (AppCompatEditText) finder.castView(view, R.id.et_last_name, "field 'etLastName'");
        view = (View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = (AppCompatEditText) finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = (View) finder.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onClick'");
        target.etBirthday = (AppCompatEditText) finder.castView(view, R.id.et_birthday, "field 'etBirthday'");
        // Birthday, gender, height, weight, country and industry all route to the single
        // onClick(View). That method tells them apart by the clicked view's id, so the view must
        // be passed through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_gender, "field 'etGender' and method 'onClick'");
        target.etGender = (AppCompatEditText) finder.castView(view, R.id.et_gender, "field 'etGender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_height, "field 'etHeight' and method 'onClick'");
        target.etHeight = (AppCompatEditText) finder.castView(view, R.id.et_height, "field 'etHeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_height_unit, "field 'tvHeightUnit'");
        target.tvHeightUnit = (TextView) finder.castView(view, R.id.tv_height_unit, "field 'tvHeightUnit'");
        view = (View) finder.findRequiredView(source, R.id.et_weight, "field 'etWeight' and method 'onClick'");
        target.etWeight = (AppCompatEditText) finder.castView(view, R.id.et_weight, "field 'etWeight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_weight_unit, "field 'tvWeightUnit'");
        target.tvWeightUnit = (TextView) finder.castView(view, R.id.tv_weight_unit, "field 'tvWeightUnit'");
        view = (View) finder.findRequiredView(source, R.id.et_country, "field 'etCountry' and method 'onClick'");
        target.etCountry = (AppCompatEditText) finder.castView(view, R.id.et_country, "field 'etCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        // The zip field gets a text watcher instead of a click listener. It is cast to TextView
        // because addTextChangedListener is declared there, not on View.
        view = (View) finder.findRequiredView(source, R.id.et_zip, "field 'etZip' and method 'onTextChangedZipcode'");
        target.etZip = (AppCompatEditText) finder.castView(view, R.id.et_zip, "field 'etZip'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            // Only this callback forwards anything, and it hands over the field's full new text.
            // The other two callbacks are required by TextWatcher and do nothing.
            @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChangedZipcode( p0);
            }

            @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override public void afterTextChanged(Editable p0) {
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_state, "field 'etState'");
        target.etState = (AppCompatEditText) finder.castView(view, R.id.et_state, "field 'etState'");
        view = (View) finder.findRequiredView(source, R.id.et_city, "field 'etCity'");
        target.etCity = (AppCompatEditText) finder.castView(view, R.id.et_city, "field 'etCity'");
        view = (View) finder.findRequiredView(source, R.id.et_industry, "field 'etIndustry' and method 'onClick'");
        target.etIndustry = (AppCompatEditText) finder.castView(view, R.id.et_industry, "field 'etIndustry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick( p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_company, "field 'etCompany'");
        // etCompany is bound as AutoCompleteTextView, unlike the other inputs, because the
        // fragment attaches a suggestion adapter to it.
        target.etCompany = (AutoCompleteTextView) finder.castView(view, R.id.et_company, "field 'etCompany'");
        view = (View) finder.findRequiredView(source, R.id.riv_profile_pic, "field 'rivProfilePic'");
        target.rivProfilePic = (RoundedImageView) finder.castView(view, R.id.riv_profile_pic, "field 'rivProfilePic'");
        // ll_profile gets only a click handler and no field, which is why unbind has no entry for
        // it.
        view = (View) finder.findRequiredView(source, R.id.ll_profile, "method 'onClickProfile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClickProfile();
            }
        });
    }

    /**
     * Only fields are cleared here; the listeners set in bind stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.btnSave = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.etBirthday = null;
        target.etGender = null;
        target.etHeight = null;
        target.tvHeightUnit = null;
        target.etWeight = null;
        target.tvWeightUnit = null;
        target.etCountry = null;
        target.etZip = null;
        target.etState = null;
        target.etCity = null;
        target.etIndustry = null;
        target.etCompany = null;
        target.rivProfilePic = null;
    }
}
