/*
 * Row item for the group-challenge list; bind only sets the binding's groupchallenge variable, so
 * what the row shows comes from row_challenge's layout expressions.
 */
package com.renrato.ui.home.chiirgroup

import com.renrato.R
import com.renrato.data.network.responses.GroupChallenge
import com.renrato.databinding.RowChallengeBinding
import com.xwray.groupie.databinding.BindableItem

class GroupChallengeItem(
    val groupChallenge: GroupChallenge,
) : BindableItem<RowChallengeBinding>() {
    override fun bind(viewBinding: RowChallengeBinding, position: Int) {
        viewBinding.groupchallenge = groupChallenge
    }

    override fun getLayout(): Int {
        return R.layout.row_challenge
    }
}
