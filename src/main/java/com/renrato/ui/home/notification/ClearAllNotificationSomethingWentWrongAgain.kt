/*
 * Sets errorFromId to the generic error string id directly, with no dispatcher switch.
 */
package com.renrato.ui.home.notification

import com.renrato.R

class ClearAllNotificationSomethingWentWrongAgain(private val viewModel: NotificationViewModel) {
    suspend operator fun invoke() {
        viewModel.errorFromId.value = R.string.res_somethingWentWrong
    }
}
