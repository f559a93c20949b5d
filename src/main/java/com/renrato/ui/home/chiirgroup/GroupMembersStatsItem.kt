/*
 * Renders one GroupMembersStats entry as a data-bound row. The binding receives the whole object
 * for the layout's expressions, and Glide loads its profile image into the row's circular image
 * view.
 */
package com.renrato.ui.home.chiirgroup

import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.network.responses.GroupMembersStats
import com.renrato.databinding.RowHomeChiirgroupBinding
import com.xwray.groupie.databinding.BindableItem

class GroupMembersStatsItem(val chiirGroup: GroupMembersStats) : BindableItem<RowHomeChiirgroupBinding>() {
    override fun bind(viewBinding: RowHomeChiirgroupBinding, position: Int) {
        viewBinding.setChiirgroup(chiirGroup)

        // The user drawable shows until loading finishes, and the loaded image is cropped to a
        // circle.
        Glide.with(viewBinding.root.context)
            .load(chiirGroup.profile_image)
            .fitCenter()
            .circleCrop()
            .placeholder(R.drawable.user)
            .into(viewBinding.root.findViewById<CircleImageView>(R.id.circleImageView))
    }

    override fun getLayout(): Int = R.layout.row_home_chiirgroup
}
