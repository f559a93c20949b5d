/*
 * Backs a screen that creates or edits a group: it holds the form fields, the friend list and the
 * chosen members as LiveData, and sends every network step through GroupRepository. When
 * chiirGroup is null, a save creates a group and then adds the chosen members; when it is set, the
 * save updates that group, and its members are loaded page by page. Typing into searchUser starts
 * searches through the valid mediator. memberSelected keeps selectedMember, editMembers and the
 * counter texts in step. Results and server messages reach the screen through listener.
 */
package com.renrato.ui.home.chiirgroup

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrato.R
import com.renrato.data.network.responses.AddMembers
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.Friend
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException

import java.io.File
import java.util.regex.Pattern

import org.json.JSONObject

class AddEditGroupViewModel(
    private val groupRepository: GroupRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {
    /**
     * Decides the mode of the whole class: null means create, set means edit, which changes how
     * saves, searches and friend lists are handled.
     */
    var chiirGroup: ChiirGroup? = null
    var groupPhoto: File? = null
    var listener: GroupDetailListener? = null
    /**
     * Accepts 1 to 256 letters, digits, spaces and apostrophes: "Book Club" and "Dave's" pass,
     * "Club#1" fails.
     */
    private var nameValidation: Pattern = Pattern.compile("[a-zA-Z0-9 ']{1,256}")
    var groupName = MutableLiveData("")
    var groupNameError: MutableLiveData<Int> = MutableLiveData()
    var groupDescription = MutableLiveData("")
    var publicGroup = MutableLiveData(false)
    var allowMemberToAddFriends = MutableLiveData(false)
    var searchUser = MutableLiveData("")
    var friends: MutableLiveData<ArrayList<Friend>> = MutableLiveData()
    var isSearchEmpty = MutableLiveData(false)
    var isEmpty = MutableLiveData(false)
    /**
     * Every member currently chosen or already in the group; the invite count and the create-time
     * member list come from here.
     */
    private var selectedMember: ArrayList<Friend> = ArrayList()
    /**
     * Only members picked in this session; addNewMember sends these, while loaded members are
     * taken back out of it.
     */
    private var editMembers: ArrayList<Friend> = ArrayList()
    /**
     * Set after a real search so that clearing the box reloads the full list only once.
     */
    private var hasSearched = false
    var selectedFriends: MutableLiveData<ArrayList<Friend>> = MutableLiveData()
    var selectedContactShow = MutableLiveData(false)
    var seeAll = MutableLiveData(false)
    var selectedContact = MutableLiveData("0 SELECTED CONTACTS")
    var lblBtnText = MutableLiveData("Send invite to member")
    /**
     * The member page to request next; it starts at 1 and is stepped back when a load fails.
     */
    var page = 1
    private var isLastItemReached: Boolean = false
    var mCity: String? = ""
    var mState: String? = ""
    /**
     * MediatorLiveData only observes its sources while it has an active observer, so both
     * callbacks below run only while the screen observes valid.
     */
    val valid = MediatorLiveData<Boolean>()

    fun getFriendsLiveData(): LiveData<ArrayList<Friend>> {
        return friends
    }

    init {
        valid.addSource(searchUser) {
            isSearchEmpty.value = false
            isEmpty.value = false
            // A search needs at least three non-blank characters; "ab" does nothing, and "abc"
            // searches, scoped to the group in edit mode.
            if (!it.isNullOrBlank() && it.length > 2) {
                hasSearched = true
                chiirGroup?.let { groupObject ->
                    searchUser(it, groupObject.id)
                } ?: searchUser(it, null)
            } else if (it != null && it.isEmpty() && hasSearched) {
                // Runs when the box is emptied after a search; getFriendList resets hasSearched
                // before writing "" back, so that write does not trigger another reload.
                getFriendList(chiirGroup?.id)
            }
        }
        valid.addSource(groupName) {
            // Any edit to the name clears the validation error shown by saveGroupChanges.
            groupNameError.value = null
        }
    }

    fun setGroup(groupObject: ChiirGroup) {
        chiirGroup = groupObject
    }

    /**
     * The name is shown at once from the passed group; details are fetched only when isGet is
     * true, and members are always loaded using the current page.
     */
    fun editGroup(group: ChiirGroup, isGet: Boolean) {
        groupName.value = group.group_display_name
        if (isGet) {
            getGroupDetails(group.id)
        }
        getGroupMember(group.id)
    }

    private fun getGroupDetails(id: Int) {
        Coroutines.main {
            try {
                val result = groupRepository.getGroupDetails(id).data
                groupName.value = result.group_display_name
                groupDescription.value = result.description
                // Public only when group_type equals Constants.PUBLIC; any other value shows as
                // private.
                publicGroup.value = result.group_type == Constants.PUBLIC
                allowMemberToAddFriends.value = result.allow_members_to_invite
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    fun onClick(v: View) {
        // Only the save button is handled; other views are ignored.
        when (v.id) {
            R.id.btnSave -> {
                saveGroupChanges()
            }
        }
    }

    fun memberSelected(user: Friend) {
        if (user.selected) {
            // The duplicate check relies on Friend's equality, so a member already chosen is not
            // added twice.
            if (!selectedMember.contains(user)) {
                editMembers.add(user)
                selectedMember.add(user)
            }
        } else {
            selectedMember.remove(user)
            editMembers.remove(user)
        }
        // With 3 chosen this reads "3 SELECTED CONTACTS" and the button reads "Send invite to 3
        // members".
        selectedContact.value = "${selectedMember.size} SELECTED CONTACTS"
        when (selectedMember.size) {
            0 -> {
                lblBtnText.value = "Send invite to members"
            }
            1 -> {
                lblBtnText.value = "Send invite to 1 member"
            }
            else -> {
                lblBtnText.value = "Send invite to ${selectedMember.size} members"
            }
        }
        selectedContactShow.value = selectedMember.size > 0
        // Without braces the condition guards only the seeAll line, so seeAll changes only in edit
        // mode and turns true at 11 or more members.
        if (chiirGroup != null)
        seeAll.value = selectedMember.size > 10
        // Posts the same list object that is changed later, not a copy.
        selectedFriends.value = selectedMember
    }

    fun getFriendList(groupID: Int?) {
        hasSearched = false
        searchUser.value = ""
        // Empties the shown list in place before the request, so the old friends disappear even if
        // the request fails.
        friends.value?.clear()
        Coroutines.main {
            try {
                val getFriend = groupRepository.getFriendList(groupID)
                // In edit mode every returned friend gets edit off and its option shown before the
                // list is published.
                chiirGroup?.let {
                    getFriend.data.friends?.let { friends ->
                        for (user in friends) {
                            user.edit = false
                            user.showOption = true
                        }
                    }
                }
                friends.value = getFriend.data.friends
            } catch (e: ApiException) {
                // Only an ApiException marks the list as empty; other errors are just logged.
                isEmpty.value = true
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    private fun searchUser(user: String, groupID: Int?) {
        Coroutines.main {
            try {
                val getFriend = groupRepository.searchUser(user, groupID)
                // With a group id, each result's selection mirrors is_member_of_group, so existing
                // members appear already ticked.
                groupID?.let {
                    getFriend.let { friends ->
                        for (user in friends) {
                            user.edit = false
                            user.showOption = true
                            user.selected = user.is_member_of_group!!
                        }
                    }
                }
                friends.value = getFriend
            } catch (e: ApiException) {
                // An ApiException from the search shows the "no results" state.
                isSearchEmpty.value = true
                Logger.dump(e)
            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    private fun saveGroupChanges() {
        // Validation stops before any request: an empty name sets enter_group_name, and a name
        // outside the pattern sets remove_special_character.
        if ((groupName.value.isNullOrEmpty())) {
            groupNameError.value = R.string.enter_group_name
            return
        } else if (!nameValidation.matcher(groupName.value!!).matches()) {
            groupNameError.value = R.string.remove_special_character
            return
        }

        Coroutines.main {
            try {
                if (chiirGroup == null) {
                    createGroupAPI()
                } else {
                    saveGroup()
                }
            } catch (e: ApiException) {
                // ApiException and NoInternetException messages are shown through the listener;
                // any other error is only logged.
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    private suspend fun createGroupAPI() {
        val message = groupRepository.createGroup(
            groupName.value!!,
            groupDescription.value ?: "",
            publicGroup.value!!,
            allowMemberToAddFriends.value!!,
            mCity ?: "",
            mState ?: "",
            groupPhoto
        )
        val result = JSONObject(message.string())
        // optInt gives 0 when group_id is absent, and that id is then used for adding members.
        val id = result.getJSONObject("data").optInt("group_id")
        // The server's message text is passed to the screen through onFailure whatever the
        // outcome.
        listener?.onFailure(result.optString("message"))
        // Members chosen before the group existed are added only after creation returns the new
        // id.
        if (selectedMember.size > 0) {
            addGroupMember(id, false)
        }
        // The reload flag is set before onBackClick so the list screen refreshes when it comes
        // back.
        prefs.setReloadGroupList(true)
        listener?.onBackClick()
    }

    private suspend fun saveGroup() {
        val message = groupRepository.saveGroup(
            chiirGroup!!.id,
            groupName.value!!,
            groupDescription.value ?: "",
            publicGroup.value!!,
            allowMemberToAddFriends.value!!,
            mCity ?: "",
            mState ?: "",
            groupPhoto
        )
        val result = JSONObject(message.string())
        // Saving an edit does not send members; those go through addNewMember or
        // inviteGroupMember.
        prefs.setReloadGroupList(true)
        listener?.onFailure(result.optString("message"))
        listener?.onBackClick()
    }

    private suspend fun addGroupMember(id: Int, isEdit: Boolean) {
        // isEdit picks only the members added in this session; otherwise every chosen member is
        // sent.
        val users = if (isEdit) {
            editMembers
        } else {
            selectedMember
        }

        // The list holds every non-null id first, then every non-null user_id, in that order.
        val ids = ArrayList<Int>()
        for (user in users)
            user.id?.let {
                ids.add(it)
            }
        for (user in users)
            user.user_id?.let {
                ids.add(it)
            }

        // With no ids, no request is made and editMembers is not cleared.
        if (ids.isEmpty()) {
            return
        }
        val message = groupRepository.addMembersInGroup(id, AddMembers(ids))
        // Cleared after a successful request so the same members are not sent again.
        editMembers.clear()
        listener?.onFailure(JSONObject(message.string()).optString("message"))
        // In edit mode the member list is reloaded from the page currently held in page.
        chiirGroup?.let {
            getGroupMember(it.id)
        }
    }

    /**
     * Sends every chosen member, not only new ones, to the group with the given id.
     */
    fun inviteGroupMember(id: Int) {
        val ids = ArrayList<Int>()
        for (user in selectedMember)
            user.id?.let { ids.add(it) }
        for (user in selectedMember)
            user.user_id?.let { ids.add(it) }
        if (ids.isEmpty()) {
            return
        }
        Coroutines.main {
            try {
                val users = AddMembers(ids)
                groupRepository.addMembersInGroup(
                    id,
                    users
                )
                // One member gives "1 Invite sent Successfully.", and four give "4 Invites sent
                // Successfully.".
                val msg =
                    "${selectedMember.size} ${if (selectedMember.size == 1) "Invite" else "Invites"} sent Successfully."
                listener?.onInviteSent(msg)
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    private fun getGroupMember(id: Int) {
        Coroutines.main {
            try {
                val groupMember = groupRepository.getGroupMembers(id, page)
                // Only the first page replaces the chosen members; later pages add to them.
                if (page == 1) {
                    selectedMember.clear()
                }
                for (mem in groupMember.results) {
                    // Only accepted and invited members are kept; any other status is skipped.
                    if (mem.status == "accepted" || mem.status == "invited") {
                        val mTag = if (mem.status == "accepted") {
                            2//Accepted Member
                        } else {
                            1//Pending Member
                        }
                        // Asks the repository per member whether that member's options should be
                        // shown.
                        val isOptionsShow = groupRepository.showOption(mem.user.id)
                        val member = Friend(
                                mem.user.first_name,
                                mem.user.last_name,
                                mem.user.id,
                                "",
                                mTag,
                                mem.user.profile_image,
                                mem.user.id, true,
                                true, "0", true, isOptionsShow
                            )
                        // Goes through memberSelected so the counters and button text stay in
                        // step.
                        memberSelected(member)
                        // Loaded members are already in the group, so they are not sent again.
                        editMembers.remove(member)
                    }
                }
                // When the server reports no next page, getNextPage stops requesting more.
                if (groupMember.next == null) {
                    isLastItemReached = true
                }
                // The total comes from the response's meta, not from the loaded page: 3 accepted
                // plus 2 invited gives "5 Members", replacing the text memberSelected set.
                val count = groupMember.meta.accepted + groupMember.meta.invited
                if (count == 1) {
                    selectedContact.value = "$count Member"
                } else {
                    selectedContact.value = "$count Members"
                }
            } catch (e: ApiException) {
                // Undoes the increment from getNextPage so the same page is asked for again; page
                // never drops below 1.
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
            }
        }
    }

    /**
     * Adds only the members picked in this session to the group with this id.
     */
    fun addNewMember(it: Int) {
        Coroutines.main {
            try {
                addGroupMember(it, true)
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }

    fun getNextPage(gp_id: Int) {
        // Each call advances the page before loading; a page that fails to load steps it back.
        if (!isLastItemReached) {
            // Does nothing once the last page has been reached.
            page += 1
            getGroupMember(gp_id)
        }
    }

    fun removeMember(user: Friend) {
        Coroutines.main {
            try {
                // A null user id or no group throws here; that lands in the Throwable branch and
                // is only logged.
                val message = groupRepository.removeMember(user.id!!, chiirGroup!!.id)
                val data = message.string()
                // Unticking and passing the user through memberSelected drops them from both
                // member lists and updates the counters.
                user.selected = false
                memberSelected(user)
                listener?.onFailure(JSONObject(data).getString("message"))
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: Throwable) {
                Logger.dump(e)
            }
        }
    }
}
