/*
 * Keeps one shared group list and refills it from three repository calls: the user's own groups,
 * explore groups and a text search. A tab flag (0 for own groups, 1 for explore) and a page
 * counter decide which results a finished call may add, so a response for the other tab is
 * dropped. Text typed into searchText drives the search through the valid mediator. Errors go to
 * the listener, and a failed page load moves the page back one step.
 */
package com.renrato.ui.home.chiirgroup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.network.responses.Group
import com.renrato.data.repositories.GroupRepository
import com.renrato.ui.BaseListener
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException

class ChiirGroupViewModel(
    private val groupRepository: GroupRepository
) : ViewModel() {
    var listener: BaseListener? = null
    /**
     * 0 means own groups and 1 means explore. Each load reads it again when its response arrives,
     * not when the call starts.
     */
    private var selectedTab = 0

    var searchText = MutableLiveData<String>()
    var memberList = MutableLiveData<ArrayList<Group>>()
    var isExplore = MutableLiveData(false)
    var isSearchEmpty = MutableLiveData(false)
    var isMyGroupsEmpty = MutableLiveData(false)

    /**
     * The same instance is posted to memberList after every change, so observers always see its
     * current contents.
     */
    private val groupMembersStats = ArrayList<Group>()
    private var page = 1


    init {
        memberList.value = groupMembersStats
        reloadList()
    }

    // Searches once more than two characters are typed; an emptied field goes back to all groups.
    val valid = MediatorLiveData<Boolean>().apply {


        addSource(searchText) { s -> s.let { text ->

            if (!text.isNullOrBlank() && text.length>2) {
                // Clears the list and posts it empty right away, so old groups are not shown while
                // the search runs.
                groupMembersStats.clear()
                memberList.value = groupMembersStats
                searchGroup(text)

            } else {
                // Only an empty string switches to explore groups. One or two characters leave the
                // list as it is.
                if (text.isEmpty()) {
                    allGroups()
                }
            }
        }}
    }

    private fun searchGroup(text: String) = Coroutines.main {
        try {
            val apiResponse = groupRepository.searchFriendsGroups(text)
            groupMembersStats.clear()
            // Each hit is turned into a Group, and several of its fields are set to fixed values.
            groupMembersStats.addAll(apiResponse.data.groups.map {
                Group(it.id, it.group_display_name, null, it.allow_members_to_invite, false,
                    it.admin_id, 1, it.profile_image, it.total_member, null, 0)
            })
            isSearchEmpty.value = false
            memberList.value = groupMembersStats
        } catch (e: NoInternetException) {
            Logger.dump(e)
            listener?.onFailure(e.message!!)
        } catch (e: ApiException) {
            Logger.dump(e)
            // Only an API error marks the search as empty. A connection error just reports the
            // failure.
            isSearchEmpty.value = true
            listener?.onFailure(e.message!!)
        } catch (e: java.lang.Exception) {
            Logger.dump(e)
        }
    }


    fun reloadList() {
        selectedTab = 0
        page = 1
        isSearchEmpty.value = false
        isExplore.value = false
        groupMembersStats.clear()
        getMyGroupList()
    }

    private fun getMyGroupList() = Coroutines.main {
        try {
            val apiResponse = groupRepository.myGroup(page)
            // Page 1 replaces the list and later pages add to it. The tab check drops a response
            // that arrives after the user has switched to explore.
            if (page == 1 && selectedTab == 0) groupMembersStats.clear()
            if (selectedTab == 0) groupMembersStats.addAll(apiResponse.data)
            memberList.value = groupMembersStats
            isMyGroupsEmpty.value = false
        } catch (e: ApiException) {
            // Steps the page back so the next getNextPage asks for the same page again. For
            // example, if page 3 fails, page becomes 2 and the next call requests 3.
            if (page > 1) page--
            Logger.dump(e)
            // This is checked after the step back, so a failure on page 1 or on page 2 marks the
            // list as empty.
            if (page == 1) isMyGroupsEmpty.value = true
            listener?.onFailure(e.message!!)
        } catch (e: NoInternetException) {
            if (page > 1) page--
            Logger.dump(e)
            listener?.onFailure(e.message!!)
        } catch (e: Throwable) {
            if (page > 1) page--
            Logger.dump(e)
            listener?.onFailure("Please enable Data/WiFi connection")
        }
    }

    /**
     * The page goes up before anything else. Position 0 pages through own groups, and any other
     * position loads explore groups only while the search text is empty.
     */
    fun getNextPage(position: Int) {
        page++
        if (position == 0)
            getMyGroupList()
        else {
            if (searchText.value.isNullOrEmpty())
                loadAllGroups()
        }


    }

    fun allGroups() {
        selectedTab = 1
        page = 1
        isSearchEmpty.value = false
        isExplore.value = true
        isMyGroupsEmpty.value = false
        groupMembersStats.clear()
        if (!searchText.value.isNullOrBlank()) {
            // When valid is observed, setting the text to empty runs allGroups again through the
            // mediator, and that second run reaches loadAllGroups.
            searchText.value = ""
        } else {
            loadAllGroups()
        }

    }

    private fun loadAllGroups() = Coroutines.main {
        try {
            val apiResponse = groupRepository.exploreGroups(page)
            // Works like the own-groups load, but only keeps results while tab 1 is still
            // selected.
            if (page == 1 && selectedTab == 1) groupMembersStats.clear()
            if (selectedTab == 1) {
                groupMembersStats.addAll(apiResponse.data)
                isMyGroupsEmpty.value = false
            }
            memberList.value = groupMembersStats
            isSearchEmpty.value = false
        } catch (e: ApiException) {
            if (page > 1) page--
            Logger.dump(e)
            listener?.onFailure(e.message!!)
        } catch (e: NoInternetException) {
            if (page > 1) page--
            Logger.dump(e)
            listener?.onFailure(e.message!!)
        } catch (e: Throwable) {
            if (page > 1) page--
            Logger.dump(e)
            listener?.onFailure("Please enable Data/WiFi connection")
        }

    }

}
