/*
 * Declares the callbacks the home screen raises on its host activity; showGoalDialog casts the
 * activity to this interface and intercepts only onGoalUpdated.
 */
package com.renrato.ui.home

import com.renrato.data.db.entities.Goal
import com.renrato.ui.BaseListener

interface HomeListener : BaseListener {
    fun onHealthIntegrationResponse()
    fun onFacebookClick()
    fun onGoalAchieved(goal: Goal)
    fun onGoalUpdated(message: String)
    fun onFitbitAccessRevoked()
    fun openResistanceDialog()
}
