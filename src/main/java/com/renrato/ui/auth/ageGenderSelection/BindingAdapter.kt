/*
 * Data-binding adapters that style the age and gender selection rows from their models. A selected
 * model gets the active background with black text and shows its check image; an unselected one
 * gets the inactive background with white text and hides the image. A null model leaves the view
 * as it was.
 */
package com.renrato.ui.auth.ageGenderSelection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.renrato.R

/**
 * Text colour and background both follow the one isSelected flag, so rebinding a row after a
 * selection change updates both together.
 */
@BindingAdapter("ageTitle")
fun TextView.setAgeTitle(model: AgeModel?) {
    model?.let {
        text = context.getString(model.ageTitleResource)
        setTextColor(ContextCompat.getColor(context, getTextColorRes(model.isSelected)))
        setBackgroundResource(getBackgroundDrawableRes(model.isSelected))
    }
}

/**
 * The content description reuses the age title, so accessibility reads the option's name instead
 * of a generic label.
 */
@BindingAdapter("ageSelectedVisibility")
fun ImageView.setAgeSelectedVisibility(model: AgeModel?) {
    model?.let {
        visibility = if (model.isSelected) View.VISIBLE else View.GONE
        contentDescription = context.getString(model.ageTitleResource)
    }
}

@BindingAdapter("genderTitle")
fun TextView.setGenderTitle(model: GenderModel?) {
    model?.let {
        text = context.getString(model.genderTitleResource)
        setTextColor(ContextCompat.getColor(context, getTextColorRes(model.isSelected)))
        setBackgroundResource(getBackgroundDrawableRes(model.isSelected))
    }
}

@BindingAdapter("genderSelectedVisibility")
fun ImageView.setGenderSelectedVisibility(model: GenderModel?) {
    model?.let {
        visibility = if (model.isSelected) View.VISIBLE else View.GONE
        contentDescription = context.getString(model.genderTitleResource)
    }
}

/**
 * Both helpers are shared by the age and gender adapters; with no argument they return the
 * inactive drawable and white text.
 */
fun getBackgroundDrawableRes(isSelected: Boolean = false) = if (isSelected) R.drawable.btn_bg_age_gender_active else R.drawable.btn_bg_age_gender_inactive
fun getTextColorRes(isSelected: Boolean = false) = if (isSelected) android.R.color.black else android.R.color.white
