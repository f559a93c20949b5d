/*
 * A click handler that navigates to the progress destination with stats_type 4 in the arguments.
 * The sibling listeners differ only in this number.
 */
package com.renrato.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.renrato.R

internal class StatsTypeFourClickListener(private val navController: NavController) : View.OnClickListener {
    override fun onClick(view: View?) {
        val bundle: Bundle = bundleOf("stats_type" to 4)
        navController.navigate(
            R.id.navigation_progress, bundle
        )
    }
}
