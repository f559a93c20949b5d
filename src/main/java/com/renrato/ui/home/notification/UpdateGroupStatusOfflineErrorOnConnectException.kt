/*
 * Sets errorFromId to the offline message id when a group notification status update fails because
 * the connection was refused.
 */
package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Failure callback of updateGroupNotificationStatusBlock; uses setValue, so it runs on the main thread.
 */
fun NotificationViewModel.updateGroupStatusOfflineErrorOnConnectException() {
    errorFromId.setValue(R.string.res_network_offline_error)
}
