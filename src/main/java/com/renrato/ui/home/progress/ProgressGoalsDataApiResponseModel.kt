/*
 * Response of the week-tab goals request; the view model treats a null data as an empty list.
 */
package com.renrato.ui.home.progress

data class ProgressGoalsDataApiResponseModel(
    val success: Boolean?,
    val message: String?,
    val data: List<GoalValuesModel>? = null
)
