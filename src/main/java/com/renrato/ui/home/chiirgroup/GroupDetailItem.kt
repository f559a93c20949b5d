/*
 * Binds one member's leaderboard stats into a row_group_detail row. Before binding, bind writes
 * the derived display_stats and display_rank fields into the shared GroupMembersStats object, and
 * the layout's binding reads those fields. The metric is read from the view model's
 * liveSelectedMetric each time the row binds. isMile, the signed-in user's id and the admin id are
 * fixed when GroupDetailActivity builds the item. The chevron and the admin tag follow from
 * comparing the member id with those two ids.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.renrato.R
import com.renrato.customviews.CircleImageView
import com.renrato.data.network.responses.GroupMembersStats
import com.renrato.databinding.RowGroupDetailBinding
import com.renrato.util.format
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import com.xwray.groupie.databinding.BindableItem


class GroupDetailItem(
    val viewModel: GroupDetailViewModel,
    val groupMembersStats: GroupMembersStats,
    private val isMile: Boolean,
    val userId: Int,
    private val adminId: Int
) : BindableItem<RowGroupDetailBinding>() {

    override fun bind(viewBinding: RowGroupDetailBinding, position: Int) {
        setStatString(viewBinding.tvAdmin.context)
        // A member with total_stats above 0 shows "#" and their rank, e.g. "#3". A member with
        // zero stats shows "-".
        groupMembersStats.display_rank =
            if (groupMembersStats.total_stats > 0) {
                "#${groupMembersStats.rank}"
            } else {
                "-"
            }

        // Your own row gets no chevron, which matches GroupDetailActivity ignoring taps on it.
        if (groupMembersStats.id == userId) {
            viewBinding.ivChevronRight.apply {
                visibility = View.GONE
            }
        } else {
            viewBinding.ivChevronRight.apply {
                visibility = View.VISIBLE
            }
        }

        if (groupMembersStats.id == adminId) {
            viewBinding.tvAdmin.apply {
                visibility = View.VISIBLE
            }
        } else {
            viewBinding.tvAdmin.apply {
                visibility = View.GONE
            }
        }

        viewBinding.chiirgroup = groupMembersStats
        Glide.with(viewBinding.root.context)
            .load(groupMembersStats.profile_image)
            .fitCenter()
            .transform(CircleCrop())
            .placeholder(R.drawable.user)
            .into(viewBinding.root.findViewById<CircleImageView>(R.id.circleImageView))
    }

    override fun getLayout(): Int {
        return R.layout.row_group_detail
    }

    /**
     * Sets display_stats to the member's total for the chosen metric, followed by that metric's
     * capitalized label string. For a null or unknown metric it leaves display_stats as it was.
     */
    private fun setStatString(context: Context) {
        when (viewModel.liveSelectedMetric.value) {
            1 ->
                groupMembersStats.display_stats =
                    "${groupMembersStats.total_stats.format()} ${
                        context.getString(R.string.calories).capitalize()
                    }"
            // toInt truncates, so a total of 1234.7 shows as 1234.
            2 ->
                groupMembersStats.display_stats =
                    "${groupMembersStats.total_stats.toInt()} ${
                        context.getString(R.string.strides).capitalize()
                    }"
            // Miles are formatted directly; otherwise the total goes through toKms first and then
            // the kms label is used.
            3 -> {
                if (isMile) {
                    groupMembersStats.display_stats =
                        "${groupMembersStats.total_stats.formatDistance()} ${
                            context.getString(R.string.miles).capitalize()
                        }"
                } else {
                    groupMembersStats.display_stats =
                        "${groupMembersStats.total_stats.toKms().formatDistance()} ${
                            context.getString(R.string.kms).capitalize()
                        }"
                }
            }
            // The total is divided by 60 and truncated, e.g. 150 becomes 2.5 and then 2.
            4 ->
                groupMembersStats.display_stats =
                    "${(groupMembersStats.total_stats / 60).toInt()} ${
                        context.getString(R.string.minutes).capitalize()
                    }"
        }
    }
}
