/*
 * Binds one Friend to an invite row by assigning it to the layout's viewmodel variable, so the
 * layout's own expressions read its fields.
 */
package com.renrato.ui.home.chiirgroup

import com.renrato.R
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.RowInviteBinding
import com.xwray.groupie.databinding.BindableItem

class InviteItem (val friend: Friend): BindableItem<RowInviteBinding>() {
    override fun bind(viewBinding: RowInviteBinding, position: Int) {
        viewBinding.viewmodel = friend
    }

    override fun getLayout(): Int = R.layout.row_invite
}
