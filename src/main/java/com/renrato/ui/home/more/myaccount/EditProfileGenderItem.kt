/*
 * Binds one GenderModel to the edit profile gender row; the row layout's data binding reads it
 * through its model variable on every bind.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R
import com.renrato.databinding.RowGenderEditProfileBinding
import com.renrato.ui.auth.ageGenderSelection.GenderModel
import com.xwray.groupie.databinding.BindableItem

class EditProfileGenderItem(
    val genderModel: GenderModel
) : BindableItem<RowGenderEditProfileBinding>() {
    override fun bind(viewBinding: RowGenderEditProfileBinding, position: Int) {
        viewBinding.model = genderModel
    }

    override fun getLayout(): Int {
        return R.layout.row_gender_edit_profile
    }
}
