/*
 * Wraps one Help record as a Groupie row: it supplies the row_help layout and gives the record to
 * the generated binding, which renders it.
 */
package com.renrato.ui.home.more.help

import com.renrato.R
import com.renrato.data.network.responses.Help
import com.renrato.databinding.RowHelpBinding
import com.xwray.groupie.databinding.BindableItem

class HelpItem(val help: Help) : BindableItem<RowHelpBinding>() {
    override fun bind(viewBinding: RowHelpBinding, position: Int) {
        viewBinding.help = help
    }

    override fun getLayout(): Int {
        return R.layout.row_help
    }

}
