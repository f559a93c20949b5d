/*
 * Sets the view model's error string id to the offline message when a reminder removal fails with
 * ConnectException.
 */
package com.renrato.ui.home.workoutReminder

import com.renrato.R

internal class RemoveReminderOfflineErrorOnConnectException(private val block: RemoveReminderFromServerBlock) {
    /**
     * Assigns with value, so it has to run on the main thread.
     */
    fun invokeSuspend() {
        block.viewModel.errorResourceId.value = R.string.res_network_offline_error
    }
}
