/*
 * Groupie row that binds one OutdoorExperience to the row_outdoor_experience layout by setting its
 * outdoor binding variable.
 */
package com.renrato.ui.home.outdoor

import com.renrato.R
import com.renrato.data.network.responses.OutdoorExperience
import com.renrato.databinding.RowOutdoorExperienceBinding
import com.xwray.groupie.databinding.BindableItem

class OutdoorExperienceItem(val outdoorExperience: OutdoorExperience): BindableItem<RowOutdoorExperienceBinding>() {
    override fun bind(viewBinding: RowOutdoorExperienceBinding, position: Int) {
        viewBinding.outdoor = outdoorExperience
    }

    /**
     * Groupie uses this layout id as the row's view type.
     */
    override fun getLayout() = R.layout.row_outdoor_experience
}
