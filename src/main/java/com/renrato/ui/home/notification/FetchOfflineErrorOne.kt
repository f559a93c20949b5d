/*
 * Sets errorFromId to the network-offline error string resource id.
 */
package com.renrato.ui.home.notification

import com.renrato.R

fun NotificationViewModel.fetchOfflineErrorOne() {
    errorFromId.value = R.string.res_network_offline_error
}
