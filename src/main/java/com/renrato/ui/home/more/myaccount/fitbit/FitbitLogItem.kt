/*
 * Adapts one FitbitLog into a Groupie row: bind hands the log to the binding's fitbit variable,
 * and the row_fitbit_log layout renders it.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import com.renrato.R
import com.renrato.data.network.responses.FitbitLog
import com.renrato.databinding.RowFitbitLogBinding
import com.xwray.groupie.databinding.BindableItem

class FitbitLogItem(
    var fitbitLog: FitbitLog
) : BindableItem<RowFitbitLogBinding>() {

    override fun bind(viewBinding: RowFitbitLogBinding, position: Int) {
        viewBinding.fitbit = fitbitLog
    }

    override fun getLayout() = R.layout.row_fitbit_log

}
