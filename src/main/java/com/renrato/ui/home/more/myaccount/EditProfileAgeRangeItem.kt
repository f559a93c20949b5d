/*
 * Binds one AgeModel to the edit profile age range row; the row layout's data binding reads it
 * through its model variable on every bind.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R
import com.renrato.databinding.RowAgeRangeEditProfileBinding
import com.renrato.ui.auth.ageGenderSelection.AgeModel
import com.xwray.groupie.databinding.BindableItem

class EditProfileAgeRangeItem(
    val ageModel: AgeModel
) : BindableItem<RowAgeRangeEditProfileBinding>() {
    override fun bind(viewBinding: RowAgeRangeEditProfileBinding, position: Int) {
        viewBinding.model = ageModel
    }

    override fun getLayout(): Int {
        return R.layout.row_age_range_edit_profile
    }
}
