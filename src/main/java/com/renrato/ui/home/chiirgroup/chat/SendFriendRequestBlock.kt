/*
 * Sends a friend request for one user through the view model's repository, marks that user as
 * invited and reports the outcome through invitationResult. Network failures post an empty error
 * and then run an offline handler on the main dispatcher; other failures post their message, or
 * run a generic handler when there is none.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InvitationFriendsViewModel.sendFriendRequestBlock(user: User, sendingFromSearchList: Boolean) {
    try {
        // A null user.id or a non-numeric stored user ID throws here and falls through to the
        // final Exception branch.
        val messageResponse = repository.sendFriendRequest(prefs.getUserID().toLong(), (user.id)!!.toLong())
        // Runs only after the request returns without throwing, so a failed request leaves the
        // user's status unchanged.
        user.status_id = 1
        updateUserWithInviteSent(user, sendingFromSearchList)
        invitationResult.postValue(
            Resource.success(
                messageResponse
            )
        )

    } catch (ex: ConnectException) {
        invitationResult.postValue(Resource.error("", null))
        withContext(Dispatchers.Main, SendFriendRequestOfflineErrorOnConnectException(this))
    } catch (ex: NoInternetException) {
        invitationResult.postValue(Resource.error("", null))
        withContext(Dispatchers.Main, SendFriendRequestOfflineErrorOnNoInternetException(this))
    } catch (ex: UnknownHostException) {
        invitationResult.postValue(Resource.error("", null))
        withContext(Dispatchers.Main, SendFriendRequestOfflineErrorOnUnknownHostException(this))
    } catch (ex: ApiException) {
        // When the message is null, nothing is posted to invitationResult and only the main-thread
        // handler runs.
        if (ex.message != null)
            invitationResult.postValue(Resource.error(ex.message!!, null))
        else {
            withContext(Dispatchers.Main, SendFriendRequestSomethingWrong(this))
        }
    } catch (ex: Exception) {
        if (ex.message != null)
            invitationResult.postValue(Resource.error(ex.message!!, null))
        else {
            withContext(Dispatchers.Main, SendFriendRequestSomethingWrong(this))
        }
    }
}
