/*
 * Publishes the network-offline error string resource id through errorFromId.
 */
package com.renrato.ui.home.notification

import com.renrato.R

fun NotificationViewModel.fetchOfflineErrorTwo() {
    errorFromId.value = R.string.res_network_offline_error
}
