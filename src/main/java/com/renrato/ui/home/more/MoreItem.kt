/*
 * Groupie row that binds one More entry to the row_more layout; MoreFragment reads its more.id for
 * clicks.
 */
package com.renrato.ui.home.more

import com.renrato.R
import com.renrato.data.network.responses.More
import com.renrato.databinding.RowMoreBinding
import com.xwray.groupie.databinding.BindableItem

class MoreItem(val more: More) : BindableItem<RowMoreBinding>() {

    override fun bind(viewBinding: RowMoreBinding, position: Int) {
        viewBinding.more = more
    }

    override fun getLayout(): Int {
        return R.layout.row_more
    }
}
