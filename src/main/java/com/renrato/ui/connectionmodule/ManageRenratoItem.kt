/*
 * Wraps one Renrato as a Groupie row whose layout is data-bound to it.
 */
package com.renrato.ui.connectionmodule

import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.databinding.RowManageRenratoBinding
import com.xwray.groupie.databinding.BindableItem

class ManageRenratoItem(
    val renrato: Renrato

) : BindableItem<RowManageRenratoBinding>() {

    override fun bind(viewBinding: RowManageRenratoBinding, position: Int) {
        // Stores the row's current adapter position on the shared Renrato before binding.
        renrato.position = position
        viewBinding.renrato = renrato
    }

    override fun getLayout(): Int  = R.layout.row_manage_renrato

}
