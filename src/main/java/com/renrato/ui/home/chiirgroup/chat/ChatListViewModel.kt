/*
 * Loads the signed-in user's conversations once through the repository, then keeps them current
 * with two Firestore snapshot listeners, one for conversations the user started and one for those
 * sent to the user. Each snapshot is merged into allConversations, filtered by status, sorted and
 * published, either whole or through the active search query. Profile listeners, one per
 * conversation, patch the participant in place and post the changed index. allConversations is the
 * shared state: each write to it and most reads happen inside synchronized(allConversations).
 * onCleared removes every listener, and the isCleared flag stops profile listeners from being
 * attached again afterwards.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.NoInternetException
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

class ChatListViewModel(
    private val prefs: PreferenceProvider,
    private val repository: ChatRepository
) : ViewModel() {

    /**
     * Registration for the query where the user is the "from" side, kept so onCleared can remove
     * it.
     */
    private var fromConversationsListener: ListenerRegistration? = null
    private var toConversationsListener: ListenerRegistration? = null

    /**
     * Receives copies of the list or search results, so observers never hold the list that the
     * listeners mutate.
     */
    val conversationUpdateList = MutableLiveData<List<Conversation>>()
    /**
     * Index in allConversations of a conversation whose participant profile just changed.
     */
    val conversationPositionUpdate = MutableLiveData<Int>()
    val allConversations = java.util.ArrayList<Conversation>()
    /**
     * The last non-empty search; when set, listener updates publish filtered results instead of
     * the full list.
     */
    private var searchQuery = ""

    /**
     * Guarded by its own lock together with isCleared, so attaching and clearing never interleave.
     */
    private val allProfileFireStoreListeners = CopyOnWriteArrayList<ListenerRegistration>()
    private var isCleared = false

    val newConversationLive = MutableLiveData<Resource<Conversation>>()
    /**
     * Holds string resource ids rather than messages, for network and generic failures.
     */
    val errorFromId = MutableLiveData<Int>()

    /**
     * The block runs once an observer becomes active. Network exceptions post to errorFromId and
     * emit nothing more, so observers keep the loading state. Any other exception emits an error
     * only when it has a non-null message.
     */
    val conversationsLive: LiveData<Resource<List<Conversation>>> = liveData {
        try {
            emit(Resource.loading(null))
            val data = repository.fetchConversations(prefs.getUserID().toLong())
            // Seeds the shared list before the listeners start, so their first snapshots merge
            // into existing entries instead of only adding them.
            allConversations.addAll(data.orEmpty())

            attachConversationListeners()
            // Profile listeners are built while holding the list lock so a listener snapshot
            // cannot rewrite the list mid-iteration.
            synchronized(allConversations) { attachProfileListeners(allConversations) }

            emit(Resource.success(data))
        } catch (e: ConnectException) {
            errorFromId.postValue(R.string.res_network_offline_error)
        } catch (e: NoInternetException) {
            errorFromId.postValue(R.string.res_network_offline_error)
        } catch (e: UnknownHostException) {
            errorFromId.postValue(R.string.res_network_offline_error)
        } catch (e: Exception) {
            e.message?.let {
                emit(Resource.error(it, null))
            }
        }
    }

    private fun attachConversationListeners() {

        val fromConversationCollection = FirebaseFirestore.getInstance().collection("conversations")

        fromConversationsListener =
            fromConversationCollection.whereEqualTo("from", prefs.getUserID())
                .whereIn("status", listOf(2, 6, 1, 3,4))
                .addSnapshotListener { value, error ->

                    if (error != null) return@addSnapshotListener

                    if (value != null) {
                        // Repository conversion runs off the listener callback on the IO
                        // dispatcher; each snapshot starts its own coroutine.
                        CoroutineScope(IO).launch {
                            val newData =
                                repository.getConversationsFromDocuments(
                                    value.documents,
                                    prefs.getUserID().toLong(),
                                    "to"
                                )
                            synchronized(allConversations) {
                            // Merge the changed conversations into the current list, replacing entries with the same id
                            val listWithoutDuplicate = ArrayList<Conversation>(allConversations)
                            // New ids are appended at the end; their final position comes from the
                            // sort below.
                            for (localConversation in newData) {
                                var isDataUpdated = false
                                for (i in listWithoutDuplicate.indices) {
                                    if (localConversation.conversationId == (listWithoutDuplicate as MutableList<Conversation?>)[i]?.conversationId) {
                                        (listWithoutDuplicate as MutableList<Conversation?>)[i] =
                                            localConversation
                                        isDataUpdated = true
                                        break
                                    }
                                }
                                if (!isDataUpdated) listWithoutDuplicate.add(localConversation)
                            }

                            // The query also accepts statuses 3 and 4, so a conversation that
                            // moves to one of those still arrives in a snapshot and is dropped
                            // here rather than left unchanged in the list.
                            val filteredChatItems =
                                listWithoutDuplicate.filterTo(java.util.ArrayList()) { conversation ->
                                    conversation.conversationStatus in listOf(
                                        2,
                                        6,
                                        1
                                    )
                                }
                            allConversations.clear()
                            allConversations.addAll(selectionSort(filteredChatItems))

                            // Rebuilt after every merge because the set of conversations, and so
                            // of participants, may have changed.
                            attachProfileListeners(allConversations)

                            if (searchQuery.isEmpty()) {
                                conversationUpdateList.postValue(ArrayList(allConversations))
                            } else {
                                // Keeps the view filtered: the search is rerun over the newly
                                // merged list.
                                startSearchingChatList(searchQuery)
                            }
                            }
                        }
                    }
                }

        val toConversationCollection = FirebaseFirestore.getInstance().collection("conversations")


        toConversationsListener =
            toConversationCollection.whereEqualTo("to", prefs.getUserID())
                .whereIn("status", listOf(2, 6, 1, 3, 4))
                .addSnapshotListener { value, error ->

                    if (error != null) return@addSnapshotListener

                    if (value != null) {

                        CoroutineScope(IO).launch {
                            // Mirror of the "from" listener, with the field names swapped because
                            // the user is the recipient.
                            val newData = repository.getConversationsFromDocuments(
                                value.documents,
                                prefs.getUserID().toLong(),
                                "from"
                            )

                            synchronized(allConversations) {
                            // Merge the changed conversations into the current list, replacing entries with the same id
                            val listWithoutDuplicate = ArrayList<Conversation>(allConversations)

                            for (item in newData) {
                                var isDataUpdated = false
                                for (i in listWithoutDuplicate.indices) {
                                    if (item.conversationId == (listWithoutDuplicate as MutableList<Conversation?>)[i]?.conversationId) {
                                        (listWithoutDuplicate as MutableList<Conversation?>)[i] = item
                                        isDataUpdated = true
                                        break
                                    }
                                }
                                if (!isDataUpdated) listWithoutDuplicate.add(item)
                            }

                            val filteredChatItems = listWithoutDuplicate.filterTo(ArrayList()) {
                                it.conversationStatus in listOf(2, 6,1)
                            }
                            allConversations.clear()

                           allConversations.addAll(selectionSort(filteredChatItems))

                            attachProfileListeners(allConversations)

                            if (searchQuery.isEmpty()) {
                                conversationUpdateList.postValue(ArrayList(allConversations))
                            } else {
                                startSearchingChatList(searchQuery)
                            }
                            }
                        }
                    }
                }
    }

    /**
     * Replaces, not extends, the profile listeners: all old ones are removed first. A conversation
     * with a null user makes !! throw. The exception is logged and the listeners added before it
     * stay.
     */
    private fun attachProfileListeners(conversationList: List<Conversation>) {
        synchronized(allProfileFireStoreListeners) {
        // Set by onCleared under the same lock, so a late snapshot cannot register listeners that
        // nothing would remove.
        if (isCleared) return
        try {
            if (allProfileFireStoreListeners.size > 0) {
                removeAllProfileListeners()
            }

            for (conversation in conversationList) {
                allProfileFireStoreListeners.add(
                    createProfileFireStoreListener(conversation.conversationUser?.userId!!)
                )
            }

        } catch (e: Exception) {
            Log.d(this::class.java.simpleName, e.message.toString())
        }
        }
    }

    /**
     * Callers hold the allProfileFireStoreListeners lock. Both attachProfileListeners and
     * onCleared do.
     */
    private fun removeAllProfileListeners() {
        for (listener in allProfileFireStoreListeners) {
            listener.remove()
        }
        allProfileFireStoreListeners.clear()
    }

    /**
     * The snapshot value may be null or fail to convert, leaving participant null. Otherwise the
     * userId is forced onto it, since the profile document does not supply it here.
     */
    private fun createProfileFireStoreListener(userId: Long): ListenerRegistration {
        return FirebaseFirestore.getInstance().collection("profiles").document(userId.toString())
            .addSnapshotListener { value, error ->

                var participant = value?.toObject(ConversationParticipantProfile::class.java)
                participant?.userId = userId

                synchronized(allConversations) {
                for (i in 0 until allConversations.size) {

                    // Only the first conversation with this user is updated and reported, because
                    // of the break below.
                    if (allConversations[i].conversationUser?.userId == participant?.userId) {

                        allConversations[i].conversationUser = participant

                        allConversations[i] = allConversations[i]

                        conversationPositionUpdate.postValue(
                            i
                        )

                        break
                    }
                }
                }
            }
    }

    // Orders conversations by timestamp, newest first; entries without a timestamp are not compared
    private fun selectionSort(conversations: ArrayList<Conversation>): ArrayList<Conversation> {
        // Each pass moves the oldest of positions 0..i to position i. Example, timestamps [5, 9,
        // 2]: at i=2 nothing is older than 2, so no swap; at i=1, 5 < 9 picks index 0, and the
        // swap gives [9, 5, 2].
        for (i in conversations.lastIndex downTo 0) {
            var lowest = i
            for (j in 0 until i) {
                if (conversations[lowest].timeStamp != null && conversations[j].timeStamp != null &&
                    conversations[j].timeStamp!! < conversations[lowest].timeStamp!!
                ) {
                    lowest = j
                }
            }
            if (i != lowest) {
                val swap = conversations[i]
                conversations[i] = conversations[lowest]
                conversations[lowest] = swap
            }
        }
        return conversations
    }


    /**
     * Runs on IO. Network failures post the offline string, and anything else posts the generic
     * error string.
     */
    fun updateConversationStatus(conversation: Conversation, status: Int) {
        CoroutineScope(IO).launch {
            try {
                repository.updateConversationStatus(prefs.getUserID().toLong(), conversation, status)
            } catch (e: ConnectException) {
                errorFromId.postValue(R.string.res_network_offline_error)
            } catch (e: NoInternetException) {
                errorFromId.postValue(R.string.res_network_offline_error)
            } catch (e: UnknownHostException) {
                errorFromId.postValue(R.string.res_network_offline_error)
            } catch (e: Exception) {
                errorFromId.postValue(R.string.res_somethingWentWrong)
            }
        }
    }

    fun startSearchingChatList(query: String?) {
        // An empty or null query clears the search and republishes a copy of the full list right
        // away.
        if (query.isNullOrEmpty()) {
            searchQuery = ""
            conversationUpdateList.postValue(synchronized(allConversations) { ArrayList(allConversations) })
            return
        } else {
            searchQuery = query
            // Matching is a case-insensitive substring test on first or last name, so "an" matches
            // a first name "Anna".
            CoroutineScope(IO).launch {
                val queryList = ArrayList<Conversation>()

                synchronized(allConversations) {
                allConversations.forEach {
                    if ((it.conversationUser?.firstName?.contains(
                            query,
                            true
                        ) == true)
                        || it.conversationUser?.lastName?.contains(query, true) == true
                    ) {
                        queryList.add(it)
                    }
                }
                }
                conversationUpdateList.postValue(queryList)
            }
        }
    }

    /**
     * Linear scan returning the first conversation with this id, or null.
     */
    fun findConversation(conversationId: String): Conversation? {
        for (i in allConversations) {
            if (i.conversationId == conversationId) {
                return i
            }
        }
        return null
    }

    /**
     * Posts loading, then success with the created conversation or an error. A null exception
     * message becomes the text "null" through toString().
     */
    fun createNewConversation(conversationId: String, conversationParticipantId: Long) {
        CoroutineScope(IO).launch {
            newConversationLive.postValue(Resource.loading(null))
            try {
            val newConversation = repository.addNewConversation(
                prefs.getUserID().toLong(),
                conversationParticipantId,
                conversationId
            )
            newConversationLive.postValue(Resource.success(newConversation))
            } catch (e: Exception) {
                newConversationLive.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        toConversationsListener?.remove()
        fromConversationsListener?.remove()
        // Taking this lock waits for any attach in progress, and the flag then stops later
        // attaches, so no profile listener outlives the ViewModel.
        synchronized(allProfileFireStoreListeners) {
            isCleared = true
            removeAllProfileListeners()
        }
    }

}
