/*
 * Groupie row that binds one Swag to the swag variable of the row_swag layout's generated binding,
 * with no other logic.
 */
package com.renrato.ui.home

import com.renrato.R
import com.renrato.data.network.responses.Swag
import com.renrato.databinding.RowSwagBinding
import com.xwray.groupie.databinding.BindableItem

class SwagItem(
    val swag: Swag
): BindableItem<RowSwagBinding>() {

    override fun bind(viewBinding: RowSwagBinding, position: Int) {
        viewBinding.swag = swag
    }

    override fun getLayout(): Int  = R.layout.row_swag

}
