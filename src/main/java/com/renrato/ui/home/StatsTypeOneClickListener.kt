/*
 * A click handler that opens the progress destination with stats_type 1. It matches the other
 * StatsType listeners except for this value.
 */
package com.renrato.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.renrato.R

internal class StatsTypeOneClickListener(private val navController: NavController) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle: Bundle = bundleOf("stats_type" to 1)
        navController.navigate(
            R.id.navigation_progress,
            bundle
        )
    }
}
