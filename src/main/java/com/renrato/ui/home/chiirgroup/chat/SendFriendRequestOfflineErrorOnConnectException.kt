/*
 * A function object that can be passed wherever a suspend block taking a CoroutineScope is
 * expected. When invoked, it puts the offline string id into the view model's errorFromId and
 * ignores the scope.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.R
import kotlinx.coroutines.CoroutineScope

// Reports the offline error for a friend request
internal class SendFriendRequestOfflineErrorOnConnectException(private val viewModel: InvitationFriendsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses setValue, not postValue, so this block must run on the main thread.
        viewModel.errorFromId.value = R.string.res_network_offline_error
    }

}
