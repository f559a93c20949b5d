/*
 * Groupie row that binds one OutdoorExperience to the outdoor variable of the generated binding
 * for row_home_outdoor_experience, with no other logic.
 */
package com.renrato.ui.home

import com.renrato.R
import com.renrato.data.network.responses.OutdoorExperience
import com.renrato.databinding.RowHomeOutdoorExperienceBinding
import com.xwray.groupie.databinding.BindableItem

class HomeOutdoorExperienceItem(
    val outdoorExperience: OutdoorExperience
): BindableItem<RowHomeOutdoorExperienceBinding>() {

    override fun bind(viewBinding: RowHomeOutdoorExperienceBinding, position: Int) {
        viewBinding.outdoor = outdoorExperience
    }

    override fun getLayout(): Int  = R.layout.row_home_outdoor_experience

}
