/*
 * Loads one page of a user's friends, appends it to the view model's accumulated list and
 * publishes loading, success or error states through usersLive. Repeated calls page forward,
 * because allFriendsPageNo advances only after a successful page that leaves more friends.
 * isLoadingFriends stays true during the request and is cleared in finally. On failure, the
 * friends loaded earlier are kept and showEmptyState is refreshed.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InvitationFriendsViewModel.fetchAllFriendsTask(userId: Long) {
        try {
            isLoadingFriends = true
            usersLive.postValue(Resource.loading(null))

            val friendsResponse = repository.fetchAllFriends(
                userId,
                allFriendsPageNo,
                pageSize
            )

            allFriends.addAll(friendsResponse.data.friends)

            // Another page is requested only while the loaded count has not passed the total
            hasMoreFriends = ((allFriendsPageNo * pageSize) <= friendsResponse.data.totalFriends)
            // Example with pageSize 20 and 45 total friends: page 2 gives 40 <= 45, so the next
            // call asks for page 3, where 60 > 45 stops paging.
            if (hasMoreFriends) {
                allFriendsPageNo++
            }

            usersLive.postValue(Resource.success(allFriends))

            isLoadingFriends = false

            showEmptyState.postValue(allFriends.isEmpty())

        } catch (e: ConnectException) {
            showEmptyState.postValue(allFriends.isEmpty())
            usersLive.postValue(Resource.error("", null))
            // The error helpers assign errorFromId.value directly, so they are run on the main
            // dispatcher.
            withContext(Dispatchers.Main) { showNetworkOfflineErrorOne() }
        } catch (e: NoInternetException) {
            showEmptyState.postValue(allFriends.isEmpty())
            usersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) { showNetworkOfflineErrorTwo() }
        } catch (e: UnknownHostException) {
            showEmptyState.postValue(allFriends.isEmpty())
            usersLive.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) { showNetworkOfflineErrorThree() }
        } catch (e: ApiException) {
            showEmptyState.postValue(allFriends.isEmpty())
            // A message from the API is posted as the error text, and a missing message falls back
            // to the generic error resource.
            if (e.message != null) {
                usersLive.postValue(Resource.error(e.message!!, null))
            } else {
                withContext(Dispatchers.Main) { showSomethingWentWrongOne() }
            }
        } catch (e: Exception) {
            showEmptyState.postValue(allFriends.isEmpty())
            if (e.message != null) {
                usersLive.postValue(Resource.error(e.message!!, null))
            } else {
                withContext(Dispatchers.Main) { showSomethingWentWrongTwo() }
            }
        } finally {
            isLoadingFriends = false
        }
    }
