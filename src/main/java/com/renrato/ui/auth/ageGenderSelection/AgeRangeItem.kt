/*
 * Shows an AgeModel as a Groupie row: it inflates row_age_range and passes the model to its
 * binding on each bind.
 */
package com.renrato.ui.auth.ageGenderSelection

import com.renrato.R
import com.renrato.databinding.RowAgeRangeBinding
import com.xwray.groupie.databinding.BindableItem

class AgeRangeItem(
    val ageModel: AgeModel
) : BindableItem<RowAgeRangeBinding>() {

    override fun bind(viewBinding: RowAgeRangeBinding, position: Int) {
        viewBinding.model = ageModel
    }

    override fun getLayout(): Int {
        return R.layout.row_age_range
    }
}
