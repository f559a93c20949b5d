package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Private to this file; call it on the main thread for setValue.
 */
private fun NotificationViewModel.showSomethingWentWrong() {
    errorFromId.setValue(R.string.res_somethingWentWrong)
}
