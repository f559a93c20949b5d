package com.renrato.ui.home.chiirgroup.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessage
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.Date

/**
 * One chat between the logged-in user and a friend. Messages are paged from Firestore, newest
 * first (index 0 is the newest, shown at the bottom); Firestore listeners bring new messages, the
 * conversation's status (blocking) and the friend's profile while the screen is open.
 */
class ChatConversationViewModel(
    private val prefs: PreferenceProvider,
    private val repository: ChatRepository
) : ViewModel() {

    lateinit var conversation: Conversation

    /** The friend's profile: name, picture and online state in the toolbar. */
    val profile = MutableLiveData<ConversationParticipantProfile>()
    val isBlocked = MutableLiveData<Boolean>()
    val updateStats = MutableLiveData<Resource<ConversationParticipantProfile>>()
    val errorFromId = MutableLiveData<Int>()

    var isLoading = false
    var hasMoreChat = false

    private val conversationLive = MutableLiveData<Conversation>()
    private val chatConversationsLive = MutableLiveData<Resource<ArrayList<ChatMessage>>>()
    private val chatLatestConversationsLive = MutableLiveData<ArrayList<ChatMessage>>()

    /** Every loaded row (messages, day dividers, the unread marker), newest first. */
    private val messages = ArrayList<ChatMessage>()
    private var lastVisibleDocumentSnapshot: DocumentSnapshot? = null

    private var chatListener: ListenerRegistration? = null
    private var conversationListener: ListenerRegistration? = null
    private var profileListener: ListenerRegistration? = null

    fun getConversationLive(): LiveData<Conversation> = conversationLive

    fun getChatConversationsLive(): LiveData<Resource<ArrayList<ChatMessage>>> = chatConversationsLive

    fun getChatLatestConversationsLive(): LiveData<ArrayList<ChatMessage>> = chatLatestConversationsLive

    fun hasInitializedConversation(): Boolean = ::conversation.isInitialized

    /**
     * Only the id is known (e.g. opened from a push): the conversation is read (or created) and
     * handed out through getConversationLive.
     */
    fun initialize(conversationId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                conversationLive.postValue(repository.getConversationFromId(conversationId))
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /** Starts (or restarts) the screen on this conversation: first page of messages, then listeners. */
    fun initialize(conversation: Conversation) {
        removeFireStoreListeners()
        this.conversation = conversation
        messages.clear()
        lastVisibleDocumentSnapshot = null
        hasMoreChat = false
        profile.value = conversation.conversationUser
        isBlocked.value = conversation.conversationStatus == BLOCKED
        loadChat(true)
    }

    fun loadMoreChat() {
        if (isLoading || !hasMoreChat) return
        loadChat(false)
    }

    private fun loadChat(firstPage: Boolean) {
        val conversationId = conversation.conversationId ?: return
        isLoading = true
        chatConversationsLive.value = Resource.loading(null)
        val unread = conversation.myUnreadCount
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val holder = repository.fetchChatConversations(
                    conversationId,
                    PAGE_SIZE,
                    lastVisibleDocumentSnapshot,
                    firstPage && unread > 0,
                    unread
                )
                synchronized(messages) {
                    messages.addAll(holder.messages)
                }
                hasMoreChat = holder.hasMore
                if (holder.lastVisibleDocumentSnapshot != null) {
                    lastVisibleDocumentSnapshot = holder.lastVisibleDocumentSnapshot
                }
                chatConversationsLive.postValue(Resource.success(snapshotOfMessages()))
                if (firstPage) {
                    // New messages are those written from now on.
                    viewModelScope.launch { attachListeners(Calendar.getInstance().time) }
                }
            } catch (e: Exception) {
                Logger.dump(e)
                chatConversationsLive.postValue(
                    Resource.error(e.message ?: "", null)
                )
            } finally {
                isLoading = false
            }
        }
    }

    /**
     * Listens for messages newer than [since], for changes of the conversation document (status,
     * blocking, unread counts) and for the friend's profile.
     */
    fun attachListeners(since: Date) {
        val conversationId = conversation.conversationId ?: return
        val conversationDoc = FirebaseFirestore.getInstance()
            .collection("conversations")
            .document(conversationId)

        chatListener = conversationDoc
            .collection("chat")
            .orderBy("ts", Query.Direction.DESCENDING)
            .limit(PAGE_SIZE.toLong())
            .addSnapshotListener { value, error ->
                if (error != null || value == null) return@addSnapshotListener
                val newMessages = value.documents.mapNotNull { document ->
                    val date = (document.get("ts") as Timestamp?)?.toDate() ?: return@mapNotNull null
                    if (!date.after(since)) return@mapNotNull null
                    ChatMessage(document.get("from") as Long?, document.get("text") as String?, date)
                }.sortedBy { it.timestamp }
                if (newMessages.isEmpty()) return@addSnapshotListener
                synchronized(messages) {
                    for (message in newMessages) {
                        val newest = messages.firstOrNull { it.from != null }
                        if (newest?.timestamp != null && !sameDay(newest.timestamp!!, message.timestamp!!)) {
                            messages.add(0, ChatMessage(null, null, message.timestamp))
                        }
                        messages.add(0, message)
                    }
                }
                chatLatestConversationsLive.postValue(snapshotOfMessages())
                // The user is looking at the chat, so whatever the friend sent is read.
                if (newMessages.any { it.from != prefs.getUserID().toLong() }) {
                    conversation.myUnreadCount = 0
                    updateUnreadCount()
                }
            }

        conversationListener = conversationDoc.addSnapshotListener { value, error ->
            if (error != null || value == null || !value.exists()) return@addSnapshotListener
            val status = value.getLong("status")?.toInt() ?: return@addSnapshotListener
            val blockedBy = value.getLong("blocked_by") ?: 0L
            val friendUnread = conversation.conversationUser?.userId?.let {
                value.getLong("${it}_unread")?.toInt()
            }
            friendUnread?.let { conversation.conversationUserUnreadCount = it }
            if (status != conversation.conversationStatus || blockedBy != conversation.blockedBy) {
                conversation.conversationStatus = status
                conversation.blockedBy = blockedBy
                isBlocked.postValue(status == BLOCKED)
            }
        }

        conversation.conversationUser?.userId?.let { userId ->
            profileListener = FirebaseFirestore.getInstance()
                .collection("profiles")
                .document(userId.toString())
                .addSnapshotListener { value, error ->
                    if (error != null) return@addSnapshotListener
                    val participant = value?.toObject(ConversationParticipantProfile::class.java)
                        ?: return@addSnapshotListener
                    participant.userId = userId
                    conversation.conversationUser = participant
                    profile.postValue(participant)
                }
        }
    }

    fun removeFireStoreListeners() {
        chatListener?.remove()
        conversationListener?.remove()
        profileListener?.remove()
        chatListener = null
        conversationListener = null
        profileListener = null
    }

    fun sendMessage(text: String) {
        val message = ChatMessage(prefs.getUserID().toLong(), text, Calendar.getInstance().time)
        try {
            repository.sendNewMessage(conversation, message)
            conversation.conversationUserUnreadCount += 1
        } catch (e: Exception) {
            Logger.dump(e)
            errorFromId.value = R.string.res_somethingWentWrong
        }
    }

    /** Writes this user's unread count of the conversation (zero once read) to Firestore. */
    fun updateUnreadCount() {
        if (!hasInitializedConversation()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                repository.updateConversationUnreadCount(
                    prefs.getUserID().toLong(),
                    conversation,
                    conversation.myUnreadCount
                )
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    /**
     * Block (6), unblock (back to 2) or unfriend (4). The server is told first, then Firestore;
     * isBlocked reports the result, errorFromId a failure.
     */
    fun updateConversationStatus(conversation: Conversation, status: Int) {
        val blocking = status == BLOCKED || conversation.conversationStatus == BLOCKED
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userId = prefs.getUserID().toLong()
                repository.updateConversationStatus(userId, conversation, status, blocking)
                conversation.conversationStatus = status
                conversation.blockedBy = if (status == BLOCKED) userId else 0L
                isBlocked.postValue(status == BLOCKED)
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    /** Refreshes the friend's name, picture, goal and stats from the server. */
    fun updateUsersInformationFromServer() {
        val userId = conversation.conversationUser?.userId ?: return
        updateStats.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val participant = repository.getUsersInformation(prefs.getUserID().toLong(), userId)
                if (participant != null) {
                    participant.userId = userId
                    conversation.conversationUser = participant
                    profile.postValue(participant)
                }
                updateStats.postValue(Resource.success(participant))
            } catch (e: Exception) {
                Logger.dump(e)
                updateStats.postValue(Resource.error(e.message ?: "", null))
            }
        }
    }

    private fun postError(e: Exception) {
        Logger.dump(e)
        val id = when (e) {
            is ConnectException, is NoInternetException, is UnknownHostException ->
                R.string.res_network_offline_error
            else -> R.string.res_somethingWentWrong
        }
        errorFromId.postValue(id)
    }

    private fun snapshotOfMessages(): ArrayList<ChatMessage> = synchronized(messages) { ArrayList(messages) }

    private fun sameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a[Calendar.YEAR] == b[Calendar.YEAR] && a[Calendar.DAY_OF_YEAR] == b[Calendar.DAY_OF_YEAR]
    }

    override fun onCleared() {
        super.onCleared()
        removeFireStoreListeners()
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val BLOCKED = 6
    }
}
