/*
 * Gives the retry path the same network-offline error id, overwriting any earlier error resource.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R

internal fun WorkoutReminderViewModel.setNetworkOfflineErrorAfterUpdateRetry() {
    errorResourceId.value = R.string.res_network_offline_error
}
