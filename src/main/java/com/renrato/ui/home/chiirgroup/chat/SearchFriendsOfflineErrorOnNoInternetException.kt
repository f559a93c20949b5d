/*
 * Puts the network offline string id into errorFromId on the view model; although declared
 * suspend, the function never suspends.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.R

/**
 * Assigns via .value, so callers must already be on the main thread.
 */
suspend fun InvitationFriendsViewModel.searchFriendsOfflineErrorOnNoInternetException() {
    errorFromId.value = R.string.res_network_offline_error
}
