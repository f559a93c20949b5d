/*
 * Sets errorFromId to the offline message id when a group notification status update fails because
 * the host cannot be resolved.
 */
package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Failure callback of updateGroupNotificationStatusBlock; call it on the main thread for setValue.
 */
fun NotificationViewModel.updateGroupStatusOfflineErrorOnUnknownHostException() {
    errorFromId.setValue(R.string.res_network_offline_error)
}
