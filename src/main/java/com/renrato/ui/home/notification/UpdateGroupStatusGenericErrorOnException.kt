/*
 * Sets errorFromId to the generic error message id when a group notification status update fails
 * with any other exception.
 */
package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Failure callback of updateGroupNotificationStatusBlock; call it on the main thread for setValue.
 */
fun NotificationViewModel.updateGroupStatusGenericErrorOnException() {
    errorFromId.setValue(R.string.res_somethingWentWrong)
}
