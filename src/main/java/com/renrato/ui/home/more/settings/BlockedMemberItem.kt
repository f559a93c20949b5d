/*
 * Binds one row of the blocked members list for Groupie. It fills the data binding from the
 * friend, loads the picture through loadUserImageWithGlide and hands this item back through
 * onUnblock when the button is tapped.
 */
package com.renrato.ui.home.more.settings

import com.renrato.R
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.RowBlockedMemberBinding
import com.renrato.util.loadUserImageWithGlide
import com.xwray.groupie.databinding.BindableItem

/**
 * One blocked member: picture, name and an unblock button that hands the row back to the screen.
 */
class BlockedMemberItem(
    val friend: Friend,
    private val onUnblock: (BlockedMemberItem) -> Unit
) : BindableItem<RowBlockedMemberBinding>() {

    override fun bind(viewBinding: RowBlockedMemberBinding, position: Int) {
        viewBinding.friend = friend
        // trim removes the stray space when a name part is empty, so "Ann" with an empty last name
        // shows as "Ann".
        viewBinding.textView57.text = "${friend.first_name} ${friend.last_name}".trim()
        viewBinding.circleImageView.loadUserImageWithGlide(friend.profile_image)
        viewBinding.imageView19.setOnClickListener { onUnblock(this) }
    }

    override fun getLayout(): Int = R.layout.row_blocked_member
}
