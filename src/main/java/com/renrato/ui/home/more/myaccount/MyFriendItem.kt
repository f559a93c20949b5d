/*
 * A Groupie row that hands its Friend to the row_my_friend data-binding layout; the layout decides
 * which fields are shown.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.RowMyFriendBinding
import com.xwray.groupie.databinding.BindableItem

class MyFriendItem(val friend: Friend) : BindableItem<RowMyFriendBinding>() {

    override fun bind(viewBinding: RowMyFriendBinding, position: Int) {
        viewBinding.friend = friend
    }

    override fun getLayout() = R.layout.row_my_friend

}
