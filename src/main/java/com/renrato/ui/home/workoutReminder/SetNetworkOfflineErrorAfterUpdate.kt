/*
 * Replaces any current error on the view model with the network-offline string resource by
 * assigning its id.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R

internal fun WorkoutReminderViewModel.setNetworkOfflineErrorAfterUpdate() {
    errorResourceId.value = R.string.res_network_offline_error
}
