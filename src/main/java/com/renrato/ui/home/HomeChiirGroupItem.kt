/*
 * Groupie row that shows one group member's stats. On bind it writes the display rank and distance
 * text onto the model object, then passes that object to the layout binding.
 */
package com.renrato.ui.home

import com.renrato.R
import com.renrato.data.network.responses.GroupMembersStats
import com.renrato.databinding.RowHomeChiirgroupBinding
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import com.xwray.groupie.databinding.BindableItem

class HomeChiirGroupItem(val chiirGroup: GroupMembersStats,val isMile:Boolean) :
    BindableItem<RowHomeChiirgroupBinding>() {
    override fun bind(viewBinding: RowHomeChiirgroupBinding, position: Int) {
        // For example, rank 3 becomes "#3".
        chiirGroup.display_rank="#"+chiirGroup.rank
        // Miles show total_stats as it is; otherwise the value goes through toKms first, and
        // capitalize yields "Miles" or "Kms".
        if (isMile){
            chiirGroup.display_stats= chiirGroup.total_stats.formatDistance().toString()+" "+"miles".capitalize()
        }else{
            chiirGroup.display_stats= chiirGroup.total_stats.toKms().formatDistance().toString()+" "+"kms".capitalize()
        }
        viewBinding.chiirgroup = chiirGroup
    }

    override fun getLayout() = R.layout.row_home_chiirgroup

}
