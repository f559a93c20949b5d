/*
 * Holds the notification screen's state (a page cursor, loading and has-more flags, an accumulated
 * list and a LiveData of Resource results) and runs each user action in a new coroutine on the IO
 * dispatcher. The actual work of fetching, clearing, accepting friend requests and updating group
 * status happens in helpers called from those coroutines, which share this view model's fields and
 * repositories.
 */
package com.renrato.ui.home.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrato.data.core.Resource
import com.renrato.data.network.responses.NotificationX
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.GroupRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val prefs: PreferenceProvider,
    internal val groupRepository: GroupRepository,
    internal val repository: NotificationRepository
) : ViewModel() {

    var isLoadingNotifications = false
    /**
     * Page cursor for paged fetching; refresh resets it to 1 so the next fetch starts from the
     * first page.
     */
    internal var notificationPageNo = 1

    var allNotifications = ArrayList<NotificationX>()
    var notificationLiveData = MutableLiveData<Resource<List<NotificationX>>>()
    var hasMoreNotification= true

    fun startFetchingAllNotifications() {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAllNotificationsBlock()
        }
    }

    fun refresh() {
        notificationPageNo = 1
        startFetchingAllNotifications()
    }

    /**
     * Posts error message resource ids; the UI reads them through the read-only
     * errorFromResourceId.
     */
    internal val errorFromId = MutableLiveData<Int>() //for error handling
    fun errorFromResourceId(): LiveData<Int> = errorFromId



    fun acceptFriendRequest(senderId: Int, position: Int, status: Int){
        CoroutineScope(Dispatchers.IO).launch {
            // Builds the coroutine object and invokes it at once; note the constructor takes
            // status before position, the reverse of this method's parameters.
            AcceptFriendRequestCoroutine(this@NotificationViewModel, senderId, status, position)()
        }
    }

    fun clearAllNotification(){
        CoroutineScope(Dispatchers.IO).launch {
           clearAllNotificationBlock()
        }
    }

    fun updateGroupNotificationStatus(groupId : Int, status: String, position: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            updateGroupNotificationStatusBlock(groupId, status, position)
        }
    }
}
