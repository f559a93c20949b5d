/*
 * Fetches one page of friend search results for a query, adds it to the view model's searchResults
 * and reports progress through searchLive and showEmptyState. Failures are caught by type. Each
 * one posts an error resource and, where there is no message text, calls a matching handler on the
 * main dispatcher.
 */
package com.renrato.ui.home.chiirgroup.chat

import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InvitationFriendsViewModel.startSearchingFriends(userId: Long, query: String) {
    try {
        isLoadingSearch = true
        // postValue is used because this suspend function may run off the main thread.
        searchLive.postValue(Resource.loading(null))
        val usersResponseHolder =
            repository.searchFriends(
                userId,
                searchPageNo,
                pageSize,
                query
            )
        // Adds instead of replacing, so searchResults holds every page fetched since it was last
        // cleared.
        searchResults.addAll(usersResponseHolder.data.users)
        // Example with searchPageNo 1, pageSize 20 and 45 matches: 20 <= 45, so the page becomes
        // 2. Then 40 <= 45 moves it to 3. Then 60 <= 45 is false and paging ends.
        hasMoreSearchResults = searchPageNo * pageSize <= usersResponseHolder.data.totalFriends
        if (hasMoreSearchResults) searchPageNo++
        searchLive.postValue(
            Resource.success(
                searchResults
            )
        )
        isLoadingSearch = false
        showEmptyState.postValue(searchResults.isEmpty())
    } catch (e: ConnectException) {
        showEmptyState.postValue(searchResults.isEmpty())
        searchLive.postValue(
            Resource.error(
                "",
                null
            )
        )
        withContext(Dispatchers.Main) {
            searchFriendsOfflineErrorOnConnectException()
        }
    } catch (e: NoInternetException) {
        showEmptyState.postValue(searchResults.isEmpty())
        searchLive.postValue(
            Resource.error(
                "",
                null
            )
        )
        withContext(Dispatchers.Main) {
            searchFriendsOfflineErrorOnNoInternetException()
        }
    } catch (e: UnknownHostException) {
        showEmptyState.postValue(searchResults.isEmpty())
        searchLive.postValue(
            Resource.error(
                "",
                null
            )
        )
        withContext(Dispatchers.Main) {
            searchFriendsOfflineErrorOnUnknownHostException()
        }
    } catch (e: ApiException) {
        showEmptyState.postValue(searchResults.isEmpty())
        if (e.message != null) {
            searchLive.postValue(
                Resource.error(
                    e.message!!,
                    null
                )
            )
        } else {
            withContext(Dispatchers.Main) {
                searchFriendsGenericErrorOnApiException()
            }
        }
    } catch (e: Exception) {
        showEmptyState.postValue(searchResults.isEmpty())
        if (e.message != null) {
            searchLive.postValue(
                Resource.error(
                    e.message!!,
                    null
                )
            )
        } else {
            withContext(Dispatchers.Main) {
                searchFriendsGenericErrorOnException()
            }
        }
    }
}
