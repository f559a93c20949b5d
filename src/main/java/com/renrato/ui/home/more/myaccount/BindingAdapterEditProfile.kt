/*
 * Data-binding adapters for the age and gender choices on the edit-profile screen. Each choice has
 * a text adapter and a check-icon adapter, and both read the model's isSelected flag. The text
 * adapter uses that flag to pick between the active and inactive drawable and colour through the
 * two helpers at the bottom. The icon adapter uses it to show or hide the check mark.
 */
package com.renrato.ui.home.more.myaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.renrato.R
import com.renrato.ui.auth.ageGenderSelection.AgeModel
import com.renrato.ui.auth.ageGenderSelection.GenderModel

@BindingAdapter("ageTitleEditProfile")
fun setAgeTitleEditProfile(textView: TextView, model: AgeModel?) {
    // A null model leaves the view exactly as it was, so a recycled view keeps its previous text
    // and colours until a model arrives.
    model?.let {
        textView.text = textView.context.getString(model.ageTitleResource)
        textView.setTextColor(ContextCompat.getColor(textView.context, getTextColorRes(model.isSelected)))
        textView.setBackgroundResource(getBackgroundDrawableRes(model.isSelected))
    }
}

@BindingAdapter("ageSelectedVisibilityEditProfile")
fun setAgeSelectedVisibilityEditProfile(imageView: ImageView, model: AgeModel?) {
    model?.let {
        // GONE rather than INVISIBLE, so an unselected row gives up the icon's space; the
        // description repeats the title so the icon is announced with its option.
        imageView.visibility = if (model.isSelected) View.VISIBLE else View.GONE
        imageView.contentDescription = imageView.context.getString(model.ageTitleResource)
    }
}

@BindingAdapter("genderTitleEditProfile")
fun setGenderTitleEditProfile(textView: TextView, model: GenderModel?) {
    model?.let {
        textView.text = textView.context.getString(model.genderTitleResource)
        textView.setTextColor(ContextCompat.getColor(textView.context, getTextColorRes(model.isSelected)))
        textView.setBackgroundResource(getBackgroundDrawableRes(model.isSelected))
    }
}

@BindingAdapter("genderSelectedVisibilityEditProfile")
fun setGenderSelectedVisibilityEditProfile(imageView: ImageView, model: GenderModel?) {
    model?.let {
        imageView.visibility = if (model.isSelected) View.VISIBLE else View.GONE
        imageView.contentDescription = imageView.context.getString(model.genderTitleResource)
    }
}
/**
 * Both helpers default to the inactive look, so a call with no argument styles an unselected
 * option.
 */
@DrawableRes fun getBackgroundDrawableRes(isSelected: Boolean = false) = if (isSelected) R.drawable.btn_bg_age_gender_active_edit_profile else R.drawable.btn_bg_age_gender_inactive_edit_profile
@ColorRes fun getTextColorRes(isSelected: Boolean = false) = if (isSelected) R.color.selection_text_edit_profile_active else R.color.selection_text_edit_profile_inactive
