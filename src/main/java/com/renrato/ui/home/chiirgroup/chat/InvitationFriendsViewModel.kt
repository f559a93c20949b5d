/*
 * Holds the friend list and the friend search results for an invitation screen, and publishes both
 * through LiveData. Each list keeps its own page number, has-more flag and loading flag. Fetching,
 * searching and sending a request each launch a coroutine on Dispatchers.IO. The search results
 * grow one filtered page at a time, and the whole list is posted after each page.
 * clearSearchResults resets the search state so that the next searchMore asks for page one again.
 */
package com.renrato.ui.home.chiirgroup.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.home.chiirgroup.chat.models.FriendsResponseHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
// the member startSearchingFriends would otherwise call itself, as members win over extensions
import com.renrato.ui.home.chiirgroup.chat.startSearchingFriends as searchFriendsPage

class InvitationFriendsViewModel(
    internal val prefs: PreferenceProvider,
    private val userRepository: UserRepository,
    internal val repository: ChatRepository
) : ViewModel() {
    val usersLive = MutableLiveData<Resource<List<User>>>()
    val searchLive = MutableLiveData<Resource<List<User>>>()
    var allFriends = arrayListOf<User>()
    var searchResults = arrayListOf<User>()
    internal var searchPageNo = 1
    internal var allFriendsPageNo = 1
    /**
     * The page size is used both as the request size and in the has-more check, where it is
     * multiplied by the page number.
     */
    val pageSize = 100
    var hasMoreFriends = true
    var hasMoreSearchResults = true
    var isLoadingFriends = false
    var isLoadingSearch = false
    var isSearchActive = false

    var errorFromId: MutableLiveData<Int?> = MutableLiveData()
    var invitationResult: MutableLiveData<Resource<FriendsResponseHolder?>> = MutableLiveData()
    var showEmptyState = MutableLiveData<Boolean?>()
    val user: LiveData<User> = userRepository.getUser()

    fun startFetchingAllFriend(userId: Long) {
        CoroutineScope(Dispatchers.IO).launch { fetchAllFriendsTask(userId) }
    }

    fun startSearchingFriends(userId: Long, query: String) {
        // This calls the imported extension, not this member, so the call does not recurse.
        CoroutineScope(Dispatchers.IO).launch { searchFriendsPage(userId, query) }
    }


    fun searchMore(userId: Long, query: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                isLoadingSearch = true
                searchLive.postValue(Resource.loading(null))
                // The request uses the current searchPageNo, which is only advanced after a
                // successful response.
                val response =
                    repository.searchFriends(
                        userId,
                        searchPageNo,
                        pageSize,
                        query
                    )
                // Only users with status 2 are listed
                searchResults.addAll(response.data.users.filter { user: User ->
                    user.status_id == 2
                })
                // With a page size of 100 and a totalFriends of 250: page 1 gives 100 <= 250, so
                // the page becomes 2. Page 2 gives 200 <= 250, so it becomes 3. Page 3 gives 300 >
                // 250, so the flag turns false and the page number stays at 3.
                hasMoreSearchResults = (searchPageNo * pageSize) <= response.data.totalFriends
                if (hasMoreSearchResults) {
                    searchPageNo += 1
                }
                searchLive.postValue(Resource.success(searchResults))
                isLoadingSearch = false
            } catch (e: Exception) {
                // On failure the page number is not advanced, so calling searchMore again requests
                // the same page.
                searchLive.postValue(Resource.error(e.message ?: "Something went wrong", null))
            }
        }
    }


    fun clearSearchResults() {
        searchResults.clear()
        searchPageNo = 1
        hasMoreSearchResults = true
        // The cleared list is posted as a success so that observers see an empty result rather
        // than an error.
        searchLive.postValue(Resource.success(searchResults))
    }

    fun sendFriendRequest(user: User, sendingFromSearchList: Boolean) {
        CoroutineScope(Dispatchers.IO).launch { sendFriendRequestBlock(user, sendingFromSearchList) }
    }

    // Replaces the matching user in the list the request was sent from
    internal fun updateUserWithInviteSent(user: User, sendingFromSearchList: Boolean) {
        // Users are matched by id alone. If no entry matches, indexOfFirst returns -1 and the list
        // is left unchanged.
        if (sendingFromSearchList) {
            val userIndex = searchResults.indexOfFirst { user1: User -> user1.id == user.id }
            if (userIndex != -1) {
                searchResults[userIndex] = user
            }
        } else {
            val userIndex = allFriends.indexOfFirst { user1: User -> user1.id == user.id }
            if (userIndex != -1) {
                allFriends[userIndex] = user
            }
        }
    }
}
