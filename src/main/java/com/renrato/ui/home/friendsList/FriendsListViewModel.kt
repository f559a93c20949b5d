/*
 * Keeps a paged list of the user's friends and a separate paged list of search results, fetched
 * 100 at a time from the repository on the IO dispatcher. Each list is published through its own
 * LiveData as a loading, success or error Resource. refresh resets the friends page counter, so
 * the next fetch clears allFriends and reloads from page 1. A new search should follow
 * clearSearchResults, because searching only appends and never resets its page counter.
 * Unfriending and status changes edit allFriends by list position after the server replies, then
 * republish the list.
 */
package com.renrato.ui.home.friendsList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.FriendUpdateStatusResponse
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.FriendsListRepository
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FriendsListViewModel(
    private val prefs: PreferenceProvider,
    private val repository: FriendsListRepository
) : ViewModel() {

    /**
     * Set at the start of each friends fetch and cleared in finally, so it also drops back to
     * false after a failed fetch.
     */
    var isLoadingFriends = false
    var isLoadingSearch = false
    /**
     * The next page to request. A value of 1 makes the next fetch clear allFriends before adding
     * results.
     */
    private var allFriendsPageNo = 1
    var allFriends = ArrayList<User>()
    private var searchFriends = ArrayList<User>()
    private var searchPageNo = 1
    var userLiveData = MutableLiveData<Resource<List<User>>>()
    /**
     * Shared by both lists: it holds the server total for friends or for the search, 0 after a
     * search ApiException, or allFriends.size after the search is cleared.
     */
    var getTotalFriendCount = MutableLiveData<Int>()
    var hasMoreFriends = true
    val searchLive = MutableLiveData<Resource<List<User>>>()
    var hasMoreSearchResults = true
    var searchUser = MutableLiveData<String>("")


    fun startFetchingAllFriend() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                isLoadingFriends = true
                userLiveData.postValue(Resource.loading(null))
                // The page size of 100 must match the 100 used below to compute hasMoreFriends.
                val response = repository.fetchAllFriends(prefs.getUserID().toLong(), allFriendsPageNo, 100)
                // The clear happens only after the response arrives, so a failed refresh leaves
                // the old list in place.
                if (allFriendsPageNo == 1)
                    allFriends.clear()
                getTotalFriendCount.postValue(response.data.totalFriends)
                allFriends.addAll(response.data.friends)
                // With 250 friends, page 1 gives 100 <= 250 and page 2 gives 200 <= 250, so the
                // counter advances each time. Page 3 gives 300 <= 250, so the counter stays at 3.
                hasMoreFriends = (allFriendsPageNo * 100) <= response.data.totalFriends
                if (hasMoreFriends) {
                    allFriendsPageNo++
                }
                userLiveData.postValue(Resource.success(allFriends))
                isLoadingFriends = false
            } catch (e: Exception) {
                userLiveData.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } finally {
                isLoadingFriends = false
            }
        }
    }

    /**
     * The server call and the JSON parse happen before removeAt, so any failure leaves allFriends
     * unchanged. An out-of-range position is caught by the Throwable branch and posted as an
     * error.
     */
    fun unFriend(conversation: String, friendsId: Int, status: Int, position: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val responseBody =
                    repository.updateConversationStatus(prefs.getUserID().toLong(), friendsId, conversation, status)
                val gson = Gson()
                // The response body can be read only once. It is parsed here just to take its
                // message for the success Resource.
                val updateConversationStatus = gson.fromJson(
                    responseBody.string(),
                    FriendUpdateStatusResponse::class.java
                )
                allFriends.removeAt(position)
                userLiveData.postValue(Resource.success(allFriends, updateConversationStatus.message))
            } catch (e: ApiException) {
                userLiveData.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (e: NoInternetException) {
                userLiveData.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (t: Throwable) {
                userLiveData.postValue(Resource.error(t.message ?: "Something went wrong", null))
            }
        }

    }

    /**
     * Works like unFriend, but it keeps the entry. It writes the new status and the acting user
     * into the passed User, then stores that User at position.
     */
    fun updateConversationStatus(
        conversation: String,
        friendsId: Int,
        position: Int,
        status: Int,
        user: User
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val responseBody =
                    repository.updateConversationStatus(prefs.getUserID().toLong(), friendsId, conversation, status)
                val gson = Gson()
                val updatedConversationStatus = gson.fromJson(
                    responseBody.string(),
                    FriendUpdateStatusResponse::class.java
                )
                user.status_id = status
                user.action_by = prefs.getUserID()   // the popup offers unblock to the one who blocked
                allFriends[position] = user
                userLiveData.postValue(
                    Resource.success(
                        allFriends,
                        updatedConversationStatus.message
                    )
                )

            } catch (e: ApiException) {
                userLiveData.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (e: NoInternetException) {
                userLiveData.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (t: Throwable) {
                userLiveData.postValue(Resource.error(t.message ?: "Something went wrong", null))
            }
        }
    }

    /**
     * Appends to searchFriends starting from the current searchPageNo and never clears it. Call
     * clearSearchResults before a new query.
     */
    fun startSearchingFriends(query: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                isLoadingSearch = true
                searchLive.postValue(Resource.loading(null))
                val response = repository.searchFriends(prefs.getUserID().toLong(), searchPageNo, 100, query)
                searchFriends.addAll(response.data.users)
                hasMoreSearchResults = (searchPageNo * 100) <= response.data.totalFriends
                if (hasMoreSearchResults) {
                    searchPageNo++
                }
                getTotalFriendCount.postValue(response.data.totalFriends)
                searchLive.postValue(Resource.success(searchFriends))
                isLoadingSearch = false
            } catch (e: ApiException) {
                // Only an ApiException zeroes the count. Other exceptions leave the last posted
                // total.
                getTotalFriendCount.postValue(0)
                searchLive.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (e: Exception) {
                searchLive.postValue(Resource.error(e.message ?: "Something went wrong", null))
            }
        }

    }

    /**
     * Same paging as startSearchingFriends, except it does not post a new total count.
     */
    fun searchMore(query: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                isLoadingSearch = true
                searchLive.postValue(Resource.loading(null))
                val response = repository.searchFriends(prefs.getUserID().toLong(), searchPageNo, 100, query)
                searchFriends.addAll(response.data.users)
                hasMoreSearchResults = (searchPageNo * 100) <= response.data.totalFriends
                if (hasMoreSearchResults) {
                    searchPageNo++
                }
                searchLive.postValue(Resource.success(searchFriends))
                isLoadingSearch = false
            } catch (e: ApiException) {
                searchLive.postValue(Resource.error(e.message ?: "Something went wrong", null))
            } catch (e: Exception) {
                searchLive.postValue(Resource.error(e.message ?: "Something went wrong", null))
            }

        }

    }


    /**
     * Posts the now-empty list and sets the count back to the number of friends already loaded,
     * not the server total.
     */
    fun clearSearchResults() {
        searchFriends.clear()
        searchPageNo = 1
        hasMoreSearchResults = true
        searchLive.postValue(Resource.success(searchFriends))
        getTotalFriendCount.postValue(allFriends.size)
    }

    fun refresh() {
        // Because the page counter is now 1, the fetch clears allFriends once its response
        // arrives.
        allFriendsPageNo = 1
        startFetchingAllFriend()
    }
}
