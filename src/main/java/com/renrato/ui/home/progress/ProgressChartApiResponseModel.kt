/*
 * Nullable success flag, message and progress data from the progress chart API.
 */
package com.renrato.ui.home.progress

data class ProgressChartApiResponseModel(
    val success: Boolean?,
    val message: String?,
    val data: ProgressDataModel?
)
