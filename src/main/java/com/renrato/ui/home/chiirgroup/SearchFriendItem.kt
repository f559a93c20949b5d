/*
 * Binds a Friend from search results into a row_search_friend row. It sets the friend as the
 * layout's variable and loads the friend's profile picture into the row's circular image view.
 */
package com.renrato.ui.home.chiirgroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.RowSearchFriendBinding
import com.xwray.groupie.databinding.BindableItem

class SearchFriendItem(val friend: Friend) : BindableItem<RowSearchFriendBinding>() {
    override fun getLayout(): Int = R.layout.row_search_friend

    override fun bind(viewBinding: RowSearchFriendBinding, position: Int) {
        viewBinding.viewmodel = friend

        // Glide loads profile_image into the circleImageView found under the root, cropped to a
        // circle. The user drawable shows while the image loads.
        Glide.with(viewBinding.root.context)
            .load(friend.profile_image)
            .fitCenter()
            .transform(CircleCrop())
            .placeholder(R.drawable.user)
            .into(viewBinding.root.findViewById<CircleImageView>(R.id.circleImageView))
    }
}
