/*
 * Sets the view model's error text to the network-offline string resource.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.R

fun InvitationFriendsViewModel.showNetworkOfflineErrorOne() {
    errorFromId.value = R.string.res_network_offline_error
}
