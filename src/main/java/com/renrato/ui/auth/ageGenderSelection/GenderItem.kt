/*
 * Groupie row that shows one GenderModel through the row_gender layout; binding only hands over
 * the model, and the layout's binding adapters do the styling.
 */
package com.renrato.ui.auth.ageGenderSelection

import com.renrato.R
import com.renrato.databinding.RowGenderBinding
import com.xwray.groupie.databinding.BindableItem

class GenderItem(val genderModel: GenderModel) : BindableItem<RowGenderBinding>() {

    override fun bind(viewBinding: RowGenderBinding, position: Int) {
        viewBinding.model = genderModel
    }

    override fun getLayout(): Int = R.layout.row_gender
}
