/*
 * Drives a live group search. Text typed into searchText reaches valid, which starts a repository
 * search once the text is longer than two characters and empties the results otherwise. Results
 * are stored in chiirGroupsData and exposed read-only as groups, while friendsData is exposed as
 * friends and is only ever cleared here. A MediatorLiveData runs its source callbacks only while
 * it has an active observer, so the view must observe valid for any search to happen. Failures
 * clear both lists, and network or API errors are also reported to the optional listener.
 */
package com.renrato.ui.home.chiirgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.BaseListener
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException

class SearchGroupViewModel(
    private val groupRepository: GroupRepository
) : ViewModel() {

    var listener: BaseListener? = null
    /**
     * Starts empty, so the first emission clears the lists instead of searching.
     */
    var searchText: MutableLiveData<String> = MutableLiveData("")
    private val friendsData = MutableLiveData<ArrayList<Friend>>()
    private var chiirGroupsData = MutableLiveData<ArrayList<ChiirGroup>>()

    val valid = MediatorLiveData<Boolean>()

    init {
        // Search once more than two characters are typed, otherwise clear the results
        valid.addSource(searchText) { text ->
            if (text.length > 2) {
                searchFriendGroup(text)
            } else {
                clearBothList()
            }
        }
    }

    private fun searchFriendGroup(text: String) {
        Coroutines.main {
            try {

                var friendGroups = groupRepository.searchFriendsGroups(text)
                // Each successful search replaces the whole group list with the response's groups.
                chiirGroupsData.value = friendGroups.data.groups

            } catch (e: NoInternetException) {
                Logger.dump(e)
                clearBothList()
                listener?.onFailure(e.message!!)
            } catch (e: ApiException) {
                Logger.dump(e)
                clearBothList()
                listener?.onFailure(e.message!!)
            } catch (e: Exception) {
                Logger.dump(e)
                clearBothList()
            }
        }

    }

    /**
     * Replaces the current lists with empty ones, so observers get a change event; if a list is
     * still null, nothing happens.
     */
    private fun clearBothList() {
        // With friendsData holding three friends, it becomes an empty list; while it is still null
        // it stays null.
        friendsData.value?.let { friendsData.value = ArrayList() }
        chiirGroupsData.value?.let { chiirGroupsData.value = ArrayList() }
    }

    val friends: LiveData<ArrayList<Friend>>
        get() {
            return friendsData
        }

    val groups: LiveData<ArrayList<ChiirGroup>>
        get() {
            return chiirGroupsData
        }
}
