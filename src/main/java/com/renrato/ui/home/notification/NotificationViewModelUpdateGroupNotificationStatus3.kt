package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Private to this file, so the same name elsewhere never clashes.
 */
private fun NotificationViewModel.showOfflineError() {
    errorFromId.setValue(R.string.res_network_offline_error)
}
