/*
 * Wraps one Swag as a Groupie row that inflates row_swag_list and hands that Swag to the layout's
 * data-binding variable.
 */
package com.renrato.ui.home.swag

import com.renrato.R
import com.renrato.data.network.responses.Swag
import com.renrato.databinding.RowSwagListBinding
import com.xwray.groupie.databinding.BindableItem

class SwagOfferingsItem(val swag: Swag):BindableItem<RowSwagListBinding>() {

    override fun bind(viewBinding: RowSwagListBinding, position: Int) {
        viewBinding.swag = swag
    }

    override fun getLayout() = R.layout.row_swag_list
}
