/*
 * Wraps an API reply: a success flag, a message and an optional list of activity-log entries.
 */
package com.renrato.ui.home.progress

data class ActivityLogDataApiResponseModel(
    val success: Boolean?,
    val message: String?,
    val data: List<ActivityLogModel>? = null
)
