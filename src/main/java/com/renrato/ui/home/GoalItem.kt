/*
 * Binds one Goal into a row_goal row for a Groupie list and logs the goal's name on every bind.
 */
package com.renrato.ui.home

import android.view.View

import com.renrato.R
import com.renrato.data.db.entities.Goal
import com.renrato.databinding.RowGoalBinding
import com.renrato.util.Logger
import com.xwray.groupie.databinding.BindableItem

class GoalItem(val goal: Goal, val size: Int) : BindableItem<RowGoalBinding>() {
    override fun bind(viewBinding: RowGoalBinding, position: Int) {
        Logger.i("Goal", "Name: " + goal.getName())
        viewBinding.goal = goal

        // The connector line is hidden when the row's position equals the size given at
        // construction.
        if (position == size) {
            viewBinding.line.visibility = View.GONE
        }

    }

    override fun getLayout(): Int = R.layout.row_goal
}
