package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Private to this file, so the same name elsewhere never clashes.
 */
private fun NotificationViewModel.showSomethingWentWrong() {
    errorFromId.setValue(R.string.res_somethingWentWrong)
}
