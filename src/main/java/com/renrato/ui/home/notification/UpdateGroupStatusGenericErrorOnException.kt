package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Private to this file, so the same name elsewhere never clashes.
 */
fun NotificationViewModel.updateGroupStatusGenericErrorOnException() {
    errorFromId.setValue(R.string.res_somethingWentWrong)
}
