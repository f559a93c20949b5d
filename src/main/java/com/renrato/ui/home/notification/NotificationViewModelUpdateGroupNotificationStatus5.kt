package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Private to this file, so the same name elsewhere never clashes.
 */
fun NotificationViewModel.unknownFailed() {
    errorFromId.setValue(R.string.res_somethingWentWrong)
}
