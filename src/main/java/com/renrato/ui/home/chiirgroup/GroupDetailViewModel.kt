/*
 * Holds the state behind a group detail screen. It loads a group by id into liveGroup and copies a
 * chosen group into display LiveData through updateGroupObject. It also fetches member leaderboard
 * stats page by page for the selected metric, user filter and duration. updateGroupObject must run
 * before onFilterChanged or getNextPage, because both read the lateinit chiirGroup. Member rows
 * pile up in one private list that memberList always points to, and that list is cleared on each
 * new group or filter change. Results and errors from one-off actions reach the screen through the
 * optional listener.
 */
package com.renrato.ui.home.chiirgroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.data.core.Resource
import com.renrato.data.network.responses.ChiirGroup
import com.renrato.data.network.responses.GroupMembersStats
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.renrato.util.format
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import com.heapanalytics.android.Heap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

class GroupDetailViewModel(
    private val groupRepository: GroupRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {

    /**
     * Reading this before updateGroupObject has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chiirGroup: ChiirGroup
    var listener: GroupDetailListener? = null
    var groupName = MutableLiveData<String>("")
    var groupMember = MutableLiveData<String>("")
    var isMember = MutableLiveData(false)
    var showYou = MutableLiveData(true)
    var myRank = MutableLiveData("")
    var myStats = MutableLiveData(0.0)
    var myProfileImage = MutableLiveData("")
    var memberList = MutableLiveData<ArrayList<GroupMembersStats>>()
    /**
     * This is the one list behind memberList: it is changed in place and assigned to memberList
     * again so observers are notified of new rows.
     */
    private val groupMembersStats = arrayListOf<GroupMembersStats>()
    var myRenrato = 1
    /**
     * Page numbers start at 1; getNextPage assumes each page returns up to 100 rows.
     */
    var page = 1
    var liveGroup = MutableLiveData<Resource<ChiirGroup>>()

    val liveSelectedMetric = MutableLiveData<Int>()
    val liveSelectedUsers = MutableLiveData<Int>()
    val liveSelectedDuration = MutableLiveData<Int>()
    val liveGroupType = MutableLiveData<Int>()
    val liveGroupImage = MutableLiveData<String>()

    /**
     * whether the group allows its members to invite others
     */
    val canInvite = MutableLiveData<Boolean>()

    /**
     * Starting selections: metric from preferences, user filter from the saved setting or 0 when
     * there is none, duration 1 (today), and inviting off until a group is applied.
     */
    init {
        memberList.value = groupMembersStats
        liveSelectedMetric.value = prefs.lastSelectedMetrics
        liveSelectedUsers.value = prefs.setting?.myRenrato ?: 0
        liveSelectedDuration.value = 1
        canInvite.value = false
    }

    /**
     * Compared without regard to case; with no saved setting the nullable equals returns false, so
     * kilometres are assumed.
     */
    val isMile = prefs.setting?.distance_type.equals("miles", true)

    /**
     * get group detail from id
     */
    fun getGroupDetailsFromId(groupdId: Int) {
        // Runs off the main thread, so every update goes through postValue rather than value.
        CoroutineScope(Dispatchers.IO).launch {
            liveGroup.postValue(Resource.loading(null))
            try {
                val gr = groupRepository.getGroupDetails(groupdId).data
                val gg = ChiirGroup(
                    groupdId,
                    gr.group_display_name,
                    gr.allow_members_to_invite,
                    gr.is_member_of_group,
                    gr.total_member,
                    gr.admin_id,
                    gr.profile_image,
                    gr.group_type
                )
                liveGroup.postValue(Resource.success(gg))
            } catch (e: Exception) {
                liveGroup.postValue(Resource.error(e.message!!, null))
            }
        }
    }

    fun updateGroupObject(chiirGroup: ChiirGroup) {
        groupMembersStats.clear()
        this.chiirGroup = chiirGroup
        groupName.value = chiirGroup.group_display_name
        // Counts of 1000 and up are shortened, e.g. 1500 becomes 1.5 passed through format() with
        // "k" appended; 999 stays "999".
        groupMember.value =
            if (chiirGroup.total_member >= 1000) {
                "${(chiirGroup.total_member.toDouble() / 1000).format()}k"
            } else {
                chiirGroup.total_member.toString()
            }
        liveGroupType.value = chiirGroup.group_type
        isMember.value = chiirGroup.is_member_of_group
        liveGroupImage.value = chiirGroup.profile_image
        canInvite.value = chiirGroup.allow_members_to_invite
        // Touch tracking is skipped for groups whose display name contains "Renrato".
        if(!chiirGroup.group_display_name.contains("Renrato"))
            Heap.track("Touch", mutableMapOf("Group" to "Group General"))
    }

    /**
     * this method is called when the type of stats is changed
     */
    fun onFilterChanged() {
        // Paging and rows are reset before fetching, so rows from the previous filter are never
        // mixed with the new ones.
        page = 1
        groupMembersStats.clear()
        getGroupMemberStats()
        // Non-members never get the "You" row; members get it when their own model matches the
        // user filter, or when the filter is 0.
        if (chiirGroup.is_member_of_group) {
            val res = isMyRenratoModel(prefs.setting?.myRenrato ?: 0)
            showYou.value = (res || liveSelectedUsers.value == 0)
        } else
            showYou.value = false
    }

    /**
     * Get Group Member stats
     */
    private fun getGroupMemberStats() {
        Coroutines.main {
            try {
                // Request values come from the current selections, e.g. metric 1 with duration 3
                // sends "calories", a start six days back and an end of now.
                val statType = getStatType()
                val endDate = getEndDate()
                val startDate = getDate()
                val response = groupRepository.getGroupMemberStats(
                    chiirGroup.id,
                    page,
                    statType,
                    startDate,
                    endDate,
                    liveSelectedUsers.value!!
                )

                // The signed-in user's row, if it is on this page, is renamed "You" in place
                // before the rows are added.
                val youUser = response.data.group_members_stats.firstOrNull { it.id == prefs.userID }
                youUser?.apply {
                    first_name = "You"
                    last_name = ""
                }
                // Rows are appended, not replaced, so later pages extend the list.
                groupMembersStats.addAll(response.data.group_members_stats)
                memberList.value = groupMembersStats

                response.data.user?.apply {
                    // The rank shows as "#" plus the number only when the user has stats above
                    // zero, otherwise as "-".
                    myRank.value = if(total_stats > 0 ) "#" + rank else "-"
                    myProfileImage.value = profile_image
                    myStats.value = total_stats.toDouble()
                }
            } catch (e: ApiException) {
                Logger.dump(e)
                clearList(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                clearList(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
                clearList(t.message!!)
            }
        }
    }

    /**
     * Only a failure on the first page is reported and empties the list; a failure on a later page
     * keeps the rows already loaded.
     */
    private fun clearList(message: String) {
        if (page == 1) {
            listener?.onFailure(message)
            groupMembersStats.clear()
            memberList.value = groupMembersStats
        }
    }

    /**
     * retrive get next page from the list
     * this logic is used to send next page number to the server
     * Next page count if 100th element reached
     */
    fun getNextPage() {
        // The next page is requested only when the previous one was full, e.g. 100 rows on page 1
        // fetches page 2, while 87 rows means the end was reached.
        if (groupMembersStats.size == page * 100) {
            ++page
            getGroupMemberStats()
        }
    }

    fun getUserProfile(groupMembersStats: GroupMembersStats) {
        Coroutines.main {
            try {
                // Calls the overload that takes only the member id; the stats text below comes
                // from the tapped row's total_stats, not from the fetched data.
                val data = groupRepository.getGroupMemberStats(groupMembersStats.id).data

                // Uses the same metric codes as getStatType; duration totals are divided by 60 and
                // cut to a whole number, e.g. 150 gives "2 Minutes"; other codes leave stats
                // unchanged.
                when (liveSelectedMetric.value) {
                    1 -> data.stats = "${groupMembersStats.total_stats.format()} Calories"
                    2 -> data.stats = "${groupMembersStats.total_stats.toInt()} Strides"
                    3 -> {
                        // If there is no saved setting this throws, and the Throwable branch turns
                        // that into onFailure.
                        if (prefs.setting!!.distance_type.equals("miles", true)) {
                            data.stats = "${groupMembersStats.total_stats.formatDistance()} " +
                                    "miles".capitalize()
                        } else {
                            data.stats = "${groupMembersStats.total_stats.toKms().formatDistance()} " +
                                    "kms".capitalize()
                        }
                    }
                    4 -> data.stats = "${(groupMembersStats.total_stats / 60).toInt()} Minutes"
                }
                listener?.showUserProfile(data)
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
                listener?.onFailure(t.message!!)
            }
        }
    }

    fun deleteThisGroup(id: Int) {
        Coroutines.main {
            try {
                // The response body is read as text and its "message" field is passed on; if that
                // field is missing, JSONObject throws and the Throwable branch reports it.
                val res = groupRepository.deleteThisGroup(id).string()
                listener?.onGroupDelete(JSONObject(res).getString("message"))
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
                listener?.onFailure(t.message!!)
            }
        }
    }

    fun leaveThisGroup(id: Int) {
        Coroutines.main {
            try {
                groupRepository.leaveThisGroup(id)
                // Leaving uses the same onGroupDelete callback as deleting, with a fixed message.
                listener?.onGroupDelete("You successfully left the group")
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
                listener?.onFailure(t.message!!)
            }
        }
    }

    fun sendFriendRequest(id: Int) {
        Coroutines.main {
            try {
                val res = groupRepository.sendFriendRequest(id)
                // The repository's reply string goes to the same onFailure callback that the error
                // branches use.
                listener?.onFailure(res)
            } catch (e: ApiException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                Logger.dump(e)
                listener?.onFailure(e.message!!)
            } catch (t: Throwable) {
                Logger.dump(t)
                listener?.onFailure(t.message!!)
            }
        }
    }

    private fun getStatType(): String {
        // Maps the metric code to the API stat name; 3, null and any other value all send
        // "distance".
        return when (liveSelectedMetric.value) {
            1 -> "calories"
            2 -> "rotations"
            4 -> "duration"
            else -> "distance"        //by default it stays on distance
        }
    }

    private fun getDate(): Date {
        // Days to shift the start back: duration 1 is today, 2 yesterday, 3 the last seven days
        // including today, anything else 30 days.
        val freq = when (liveSelectedDuration.value) {
            1 -> 0.toLong()
            2 -> -1.toLong()
            3 -> (-6).toLong()
            else -> (-29).toLong()
        }

        val rightNow = Calendar.getInstance()
        // Calendar keeps the current time of day, so duration 3 at 14:00 on the 10th starts at
        // 14:00 on the 4th.
        rightNow.add(Calendar.DATE, freq.toInt())
        return rightNow.time
    }

    /**
     * the range ends yesterday when duration 2 is selected, otherwise now
     */
    private fun getEndDate(): Date {
        // Paired with getDate: for duration 2 both the start and the end fall on yesterday at the
        // current time.
        val cal = Calendar.getInstance()
        if (liveSelectedDuration.value == 2) {
            cal.add(Calendar.DATE, -1)
        }
        return cal.time
    }

    /**
     * Models 2 and 4 count as one group, so a model 4 user matches filter 2; a filter of 0 or null
     * never matches.
     */
    private fun isMyRenratoModel(model: Int): Boolean {
        return when (liveSelectedUsers.value) {
            2, 4 -> model == 2 || model == 4
            1 -> model == 1
            3 -> model == 3
            else -> false
        }
    }

}
