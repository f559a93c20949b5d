/*
 * Lists, creates and updates one-to-one chat conversations and their messages by combining
 * Firestore documents under "conversations" and "profiles" with calls to the RenratoService
 * backend. Conversation documents are turned into Conversation objects by convertToConversation.
 * The other participant's profile comes from Firestore, or from the backend through
 * getUsersInformation, which also copies what it fetched back into Firestore. Status changes go to
 * the backend first and reach Firestore only after the backend accepts them. Unread counters live
 * on the conversation document as "<userId>_unread" fields, and many Firestore writes are started
 * without being awaited.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.util.Log

import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessage
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessagesHolder
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.ui.home.chiirgroup.chat.models.FriendsResponseHolder
import com.renrato.ui.home.chiirgroup.chat.models.UsersResponseHolder
import com.renrato.util.ApiException
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.tasks.await

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Backend calls wrapped in apiRequest come from the SafeApiRequest base class; plain Firestore
 * reads and writes use the default FirebaseFirestore instance on every call.
 */
class ChatRepository (
    private val renratoService: RenratoService,
    private val prefs: PreferenceProvider
) : SafeApiRequest() {

    /**
     * Runs two queries so both sides are covered: documents where the user is "from" and documents
     * where the user is "to", each limited to status 2, 6 or 1. The result is sorted newest first
     * by timeStamp. It is never null; when no document matches, the list is empty.
     */
    suspend fun fetchConversations(loggedInUserId: Long): List<Conversation>? {
        val conversationArray = ArrayList<Conversation>()

        val firestoreHomeConversations = FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .whereEqualTo("from", loggedInUserId)
            .whereIn("status", listOf(2, 6, 1))
            .get()
            .await().documents

        val firestoreWorldConversations = FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .whereEqualTo("to", loggedInUserId)
            .whereIn("status", listOf(2, 6, 1))
            .get()
            .await().documents

        val conversationDocuments = firestoreHomeConversations + firestoreWorldConversations

        if (conversationDocuments.isEmpty()) {
            return conversationArray
        }

        // When the logged-in user is "from", the other participant is read from "to", and the
        // reverse for the second list. For example, user 12 in a document with from=12 and to=57
        // gets participant 57.
        conversationArray
            .addAll(getConversationsFromDocuments(firestoreHomeConversations, loggedInUserId, "to"))

        conversationArray
            .addAll(getConversationsFromDocuments(firestoreWorldConversations, loggedInUserId, "from"))

        conversationArray.sortByDescending { it.timeStamp }

        return conversationArray
    }

    /**
     * Builds a Conversation with status 2, no latest message and zero unread counts, then writes
     * the matching document. It returns before the write completes, so the document may not yet
     * exist when the caller uses the result.
     */
    suspend fun addNewConversation(
        from: Long,
        conversationParticipantId: Long,
        conversationId: String
    ): Conversation {

        val conversationParticipantProfile = getUsersInformation(from, conversationParticipantId)
        conversationParticipantProfile?.userId = conversationParticipantId

        val timeStamp = Calendar.getInstance().time
        val conversation = Conversation(
            conversationId,
            conversationParticipantProfile,
            false,
            2,
            timeStamp,
            null,
            0,
            0
        )

        val conversationHashMap = hashMapOf<String, Any?>()
        conversationHashMap["from"] = from
        conversationHashMap["to"] = conversation.conversationUser?.userId
        conversationHashMap["status"] = conversation.conversationStatus
        // The timestamp was just taken from Calendar, so the non-null assertion cannot fail here.
        conversationHashMap["ts"] = Timestamp(conversation.timeStamp!!)
        // Each participant gets their own counter key, such as "12_unread" and "57_unread", both
        // starting at zero.
        conversationHashMap["${from}_unread"] = 0
        conversationHashMap["${conversationParticipantId}_unread"] = 0

        // set without merge replaces any existing document with this id, which drops fields such
        // as "message" or "blocked_by".
        FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversationId)
            .set(conversationHashMap)

        return conversation
    }

    /**
     * toObject gives null when the profile document does not exist, so callers must handle a null
     * profile.
     */
    suspend fun getFirestoreProfile(userId: Long): ConversationParticipantProfile? {
        val documentSnapshot = FirebaseFirestore
            .getInstance()
            .collection("profiles")
            .document("$userId")
            .get()
            .await()

        return documentSnapshot.toObject(ConversationParticipantProfile::class.java)
    }

    /**
     * update only applies to an existing profile document; the task is not awaited and its outcome
     * is not observed here.
     */
    fun updateProfilePicture(profilePictureUrl: String) {
        val userId = prefs.getUserID()

        val profileFieldsForFirebase = hashMapOf<String, Any>()
        profileFieldsForFirebase["ts"] = Timestamp.now()
        profileFieldsForFirebase["url"] = profilePictureUrl

        FirebaseFirestore
            .getInstance()
            .collection("profiles")
            .document("$userId")
            .update(profileFieldsForFirebase)

    }

    /**
     * Expects an id of two numeric user ids joined by "_", such as "12_57". The part that is not
     * the logged-in user is taken as the participant, so user 12 gets 57. A missing or empty
     * document is created through addNewConversation; otherwise the profile is fetched from the
     * backend.
     */
    suspend fun getConversationFromId(conversationId: String) : Conversation {
        val tempId = conversationId.split("_")
        val userId = if (tempId[0].toInt() == prefs.getUserID()) tempId[1] else tempId[0]
        val loggedInUserId = prefs.getUserID()

        val conversationDocument = FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversationId)
            .get()
            .await()

        return if (!conversationDocument.exists() || conversationDocument.data.isNullOrEmpty()) {
            addNewConversation(prefs.getUserID().toLong(), userId.toLong(), conversationId)

        } else {
            val userProfile  = getUsersInformation(loggedInUserId.toLong(), userId.toLong())
            convertToConversation(loggedInUserId.toLong(), userId.toLong(), userProfile, conversationDocument)
        }
    }

    /**
     * Reads one profile per document, awaiting each read in turn, so the time grows with the
     * number of conversations. Documents without the participant field are skipped.
     */
    suspend fun getConversationsFromDocuments(
        documents: List<DocumentSnapshot>,
        loggedInUserId: Long,
        fieldToOrFrom: String
    ): Collection<Conversation> {

        val conversationCollection = ArrayList<Conversation>()

        for (document in documents) {
            val userId = document.getLong(fieldToOrFrom) ?: continue

            val conversationParticipantProfileDocument = FirebaseFirestore.getInstance()
                .collection("profiles")
                .document("$userId")
                .get()
                .await()

            var conversationParticipantProfile = conversationParticipantProfileDocument.toObject(
                ConversationParticipantProfile::class.java)

            //If any profile fails to load from firebase, then try to get it from Renrato Server.
            if (conversationParticipantProfile == null) {
                conversationParticipantProfile = getUsersInformation(loggedInUserId, userId)
            }

            val conversation = convertToConversation(loggedInUserId, userId, conversationParticipantProfile, document)

            conversationCollection.add(conversation)
        }
        return conversationCollection
    }

    /**
     * Copies the conversation document's fields into a Conversation. The missing unread counters
     * and "blocked_by" default to 0. The "status" field must be present, because the non-null
     * assertion throws on a document without it.
     */
    fun convertToConversation(
        loggedInUserId: Long,
        userId: Long,
        conversationParticipantProfile: ConversationParticipantProfile?,
        conversationDoc: DocumentSnapshot
    ): Conversation {

        conversationParticipantProfile?.userId = userId

        // "message" is the map that sendNewMessage writes, holding "from", "text" and "ts"; it is
        // absent until the first message is sent.
        val latestMessageHashMap = conversationDoc["message"] as HashMap<String, Any?>?

        var latestMessage: ChatMessage? = null
        if (latestMessageHashMap != null) {
            val latestMessageSender = latestMessageHashMap["from"] as Long?
            val latestMessageText = latestMessageHashMap["text"] as String?
            val latestMessageTimestamp = latestMessageHashMap["ts"] as Timestamp?
            val latestMessageTimestampDate = latestMessageTimestamp?.toDate()

            latestMessage = ChatMessage(
                latestMessageSender,
                latestMessageText,
                latestMessageTimestampDate
            )
            Log.d("ChatRepo", latestMessage.toString())
        }

        // The first counter belongs to the logged-in user and the second to the participant,
        // matching the keys written in addNewConversation and sendNewMessage.
        val conversationHomeUserUnreadCount = conversationDoc.getLong("${loggedInUserId}_unread")?.toInt()
        val conversationWorldUserUnreadCount = conversationDoc.getLong("${userId}_unread")?.toInt()
        val conversationStatusBecauseOfBlocking = conversationDoc.getLong("blocked_by")
        val conversationWorldUser = conversationDoc.getLong("to")
        val conversationHomeUser = conversationDoc.getLong("from")
        val conversationId = conversationDoc.id
        val conversationStatus = conversationDoc.getLong("status")!!.toInt()
        val timeStamp = conversationDoc.getTimestamp("ts")?.toDate()

        return Conversation(
            conversationId, conversationParticipantProfile, false, conversationStatus,
            timeStamp, latestMessage, conversationHomeUserUnreadCount ?: 0,
            conversationWorldUserUnreadCount ?: 0,
            conversationStatusBecauseOfBlocking ?: 0,
            conversationHomeUser,
            conversationWorldUser
        )
    }

    /**
     * Sends the new status to the backend. friend_id falls back to an empty string when the
     * conversation has no participant, and conversationId must be non-null.
     */
    suspend fun updateConversationStatusOnBackend(
        userId: Long,
        conversation: Conversation,
        status: Int
    ): Response<ResponseBody> {

        val modifyFriendStatusParams = HashMap<String, Any>()
        modifyFriendStatusParams["status_id"] = status
        modifyFriendStatusParams["friend_id"] = conversation.conversationUser?.userId ?: ""
        modifyFriendStatusParams["conversation_id"] = conversation.conversationId!!

        return renratoService.modifyFriendRelation(userId, modifyFriendStatusParams)
    }

    /**
     * Mirrors the status to Firestore only after the backend accepts it, merging so the other
     * fields stay. For a block or unblock, "ts" is left alone so the conversation keeps its place
     * in the list sorted by time.
     */
    suspend fun updateConversationStatus(
        userId: Long,
        conversation: Conversation,
        status: Int,
        isBlockingUnBlocking: Boolean = false
    ) {
        val serverResponse = updateConversationStatusOnBackend(userId, conversation, status)

        if (serverResponse.isSuccessful) {
            val firestoreFields = hashMapOf<String, Any>()
            if (!isBlockingUnBlocking) {
                firestoreFields["ts"] = Timestamp.now()
            }
            firestoreFields["status"] = status
            // Status 6 records the acting user in "blocked_by", for example 12 when user 12 sets
            // it; any other status resets it to 0.
            firestoreFields["blocked_by"] = if (status == 6) userId else 0L

            // The catch only covers exceptions thrown while starting the write; the completion
            // listener ignores the result, so the caller sees no outcome of the Firestore write.
            try {
                FirebaseFirestore
                    .getInstance()
                    .collection("conversations")
                    .document(conversation.conversationId!!)
                    .set(firestoreFields, SetOptions.merge())
                    .addOnCompleteListener { _ -> }
            } catch (e: Exception) {
            }
        } else {
            // Always ends in ApiException. Its message is the JSON "message" field when the error
            // body has one, a generic text when the body is not JSON or has no such key, and empty
            // when there is no body.
            val errorResponse = serverResponse.errorBody()
            val responseString = errorResponse?.string()
            val errorMessage = StringBuilder()
            if (responseString != null) {
                try {
                    val obj = JSONObject(responseString)
                    errorMessage.append(obj.getString("message"))
                } catch (e: JSONException) {
                    errorMessage.append("Something went wrong! Please try again after sometime.")
                }
            }

            throw ApiException(errorMessage.toString())
        }
    }

    /**
     * Pages through the user's friends with the backend's page number and size; errors are handled
     * by apiRequest.
     */
    suspend fun fetchAllFriends(userId: Long, allFriendsPageNo: Int, pageSize: Int): FriendsResponseHolder {
        return apiRequest { renratoService.getUsersFriends(userId, allFriendsPageNo, pageSize)}
    }

    /**
     * Same paging as fetchAllFriends, but filtered on the backend by the query text.
     */
    suspend fun searchFriends(userId: Long, allFriendsPageNo: Int, pageSize: Int, query: String): UsersResponseHolder {
        return apiRequest { renratoService.getUserFriendsBySearch(userId, allFriendsPageNo, pageSize, query)}
    }

    /**
     * Loads one page of messages, newest first, starting after the cursor when one is given. It
     * returns the messages with date dividers and an unread marker mixed in, a flag for more pages
     * and the cursor for the next call.
     */
    suspend fun fetchChatConversations(
        conversationId: String,
        pageSize: Int,
        lastVisibleDocumentSnapshot: DocumentSnapshot?,
        hasUnreadCount: Boolean,
        howManyUnread: Int
    ): ChatMessagesHolder {

        val chatMessages = ArrayList<ChatMessage>()
        var hasMorePages = false
        var mostRecentDocumentSnapshot: DocumentSnapshot? = null

        val firebase = FirebaseFirestore.getInstance()

        val messageDocs = if (lastVisibleDocumentSnapshot != null) {
            firebase
                .collection("conversations")
                .document(conversationId)
                .collection("chat")
                .orderBy("ts", Query.Direction.DESCENDING)
                .startAfter(lastVisibleDocumentSnapshot)
                .limit(pageSize.toLong())
                .get()
                .await().documents
        } else {
            firebase
                .collection("conversations")
                .document(conversationId)
                .collection("chat")
                .orderBy("ts", Query.Direction.DESCENDING)
                .limit(pageSize.toLong())
                .get()
                .await().documents
        }

        if (messageDocs.size > 0) {
            // A full page counts as having more, so with pageSize 20 and exactly 20 messages left,
            // the next call returns an empty page.
            hasMorePages = messageDocs.size >= pageSize
            // The last document is the oldest on this page; passing it back as
            // lastVisibleDocumentSnapshot makes the next query continue after it.
            mostRecentDocumentSnapshot = messageDocs[messageDocs.size - 1]

            // Dividers are ChatMessage entries with no sender and no text. Because messages run
            // newest to oldest, a divider carrying the day just finished is added when a message
            // from an earlier day appears.
            var currentHeaderDate: Date? = null
            var dateChangeDividerSeen = 0
            for (document in messageDocs) {
                val currentMessageDate =
                    Calendar.getInstance()
                val currentHeaderDateCalender =
                    Calendar.getInstance()

                val timeStamp = document.get("ts") as Timestamp?
                val messageDate = timeStamp?.toDate()

                if (currentHeaderDate == null) {
                    currentHeaderDate = messageDate
                }
                // Despite its name, this calendar holds the current header day, while the other
                // holds this message's day. Every message must have "ts", or the assertion on the
                // next step throws.
                currentMessageDate.time = currentHeaderDate!!

                currentHeaderDateCalender.time = messageDate!!

                // Compares year, month and day of year in the default time zone, so two messages
                // are on the same day only when all three match.
                if (!(currentMessageDate[Calendar.DAY_OF_YEAR] == currentHeaderDateCalender[Calendar.DAY_OF_YEAR]
                            && currentMessageDate[Calendar.MONTH] == currentHeaderDateCalender[Calendar.MONTH]
                            && currentMessageDate[Calendar.YEAR] == currentHeaderDateCalender[Calendar.YEAR])
                ) {
                    chatMessages.add(ChatMessage(null, null, currentHeaderDate))
                    // Dividers are counted so that the unread check below counts only real
                    // messages.
                    dateChangeDividerSeen++
                    currentHeaderDate = messageDate
                }

                val senderId = document.get("from") as Long?
                val messageText = document.get("text") as String?
                chatMessages.add(ChatMessage(senderId, messageText, currentHeaderDate))

                // The marker goes right after the howManyUnread-th message of this page. For
                // example, with 3 unread and one divider already added, it is added when the list
                // reaches 4 entries, and its text is "3". Counts start again on every page, since
                // the list is built per call.
                if (hasUnreadCount) {
                    if (howManyUnread == chatMessages.size - dateChangeDividerSeen) {
                        chatMessages.add(ChatMessage(null, "$howManyUnread", null))
                    }
                }
            }

            //Add final date divider to chat header when all messages have been loaded.
            if (!hasMorePages) {
                if (currentHeaderDate != null) {
                    chatMessages.add(ChatMessage(null, null, currentHeaderDate))
                }
            }
        }
        return ChatMessagesHolder(chatMessages, hasMorePages, mostRecentDocumentSnapshot)
    }

    /**
     * Merges only this user's counter, such as "12_unread", and awaits the write.
     */
    suspend fun updateConversationUnreadCount(userId: Long, conversation: Conversation, unreadCount: Int) {
        val updateUnreadCountField = HashMap<String, Any>()
        updateUnreadCountField["${userId}_unread"] = unreadCount

        FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversation.conversationId!!)
            .set(updateUnreadCountField, SetOptions.merge())
            .await()
    }

    /**
     * Asks the backend for a single user. When found, it converts the numeric goal type to a name,
     * caches the profile in Firestore with a server timestamp (not awaited) and returns it. When
     * the backend returns no user, it falls back to the Firestore profile, which may be null.
     */
    suspend fun getUsersInformation(myUserId: Long, conversationUserId: Long): ConversationParticipantProfile? {
        val userIds = ArrayList<Long>()
        userIds.add(conversationUserId)

        val request = HashMap<String, Any>()
        request["user_id"] =  userIds

        val response = apiRequest { renratoService.getUsersInformation(myUserId, request) }

        if (response.data.users.isNotEmpty()) {
            val participant = response.data.users[0]

            val firebaseTempProfile = hashMapOf<String, Any?>()

            participant.goalType = getGoalTypeForFirebase(participant.serverGoalType)

            firebaseTempProfile["first_name"] = participant.firstName
            firebaseTempProfile["last_name"] = participant.lastName
            firebaseTempProfile["fcm_token"] = participant.token
            firebaseTempProfile["goal_value"] = participant.goalValue
            firebaseTempProfile["goal_type"] = getGoalTypeForFirebase(participant.serverGoalType)
            firebaseTempProfile["calories"] = participant.calories
            firebaseTempProfile["rotations"] = participant.rotations
            firebaseTempProfile["distance"] = participant.distance
            firebaseTempProfile["duration"] = participant.duration
            firebaseTempProfile["ts"] = FieldValue.serverTimestamp()

            // The document id is taken from the id the backend reported, before the next step
            // overwrites it with conversationUserId.
            FirebaseFirestore
                .getInstance()
                .collection("profiles")
                .document(participant.userId.toString())
                .set(firebaseTempProfile, SetOptions.merge())

            participant.userId = conversationUserId

            return participant
        } else {

            val firestoreProfile = getFirestoreProfile(conversationUserId)
            firestoreProfile?.userId = conversationUserId
            return firestoreProfile
        }
    }

    /**
     * Maps backend goal codes 1 to 4 to names; any other code, including null, gives an empty
     * string.
     */
    private fun getGoalTypeForFirebase(serverGoalType: Long?): String {
        return when (serverGoalType) {
            1L -> {
                "calories"
            }
            2L -> {
                "strides"
            }
            3L -> {
                "miles"
            }
            4L -> {
                "minutes"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Adds the message to the "chat" subcollection with an id Firestore generates, then merges the
     * latest message, the participant's unread count and the "ts" used for sorting into the parent
     * document. Neither write is awaited. The message must have a timestamp and the conversation a
     * participant, or the assertions throw.
     */
    fun sendNewMessage(conversation: Conversation, chatMessage: ChatMessage) {
        val messageData =  HashMap<String, Any?>()
        messageData["from"] = chatMessage.from
        messageData["text"] = chatMessage.text
        messageData["ts"] = Timestamp(chatMessage.timestamp!!)

        FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversation.conversationId.toString())
            .collection("chat")
            .add(messageData)

        //Update latest message details on the parent doc.
        val latestMessage = HashMap<String, Any?>()
        latestMessage["text"] = chatMessage.text
        latestMessage["ts"] = Timestamp(chatMessage.timestamp!!)

        val updateUnreadCountField = HashMap<String, Any?>()
        updateUnreadCountField["${chatMessage.from}_latest_message"] = latestMessage
        // The new count is worked out from the locally held value, not incremented on the server,
        // so a held count of 4 writes 5 whatever the stored value is.
        updateUnreadCountField["${conversation.conversationUser!!.userId}_unread"] =
            conversation.conversationUserUnreadCount + 1
        // convertToConversation reads this "message" map to build the latest message shown in the
        // list.
        updateUnreadCountField["message"] = messageData
        updateUnreadCountField["ts"] = Timestamp(chatMessage.timestamp!!)

        FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversation.conversationId.toString())
            .set(updateUnreadCountField, SetOptions.merge())
    }

    /**
     * Reads an existing conversation document for a profile the caller already has. The profile
     * and its userId must be non-null, and a missing document fails in convertToConversation
     * because it has no status.
     */
    suspend fun getConversationFromId(
        loggedInUserId: Long,
        conversationId: String,
        participantProfile: ConversationParticipantProfile?
    ): Conversation? {
        val conversationDocument = FirebaseFirestore
            .getInstance()
            .collection("conversations")
            .document(conversationId)
            .get()
            .await()

        return convertToConversation(
            loggedInUserId, participantProfile!!.userId!!, participantProfile,
            conversationDocument
        )
    }

    suspend fun sendFriendRequest(userId: Long, friendId: Long): FriendsResponseHolder {

        // Puts the smaller id first, so user 57 and friend 12 both give "12_57", the same format
        // getConversationFromId splits.
        val friendRelationUserId = if (userId < friendId) "${userId}_${friendId}" else "${friendId}_${userId}"
        val friend = ArrayList<FriendModel>()
        friend.add(FriendModel(friendId, friendRelationUserId))

        // The backend request runs before any Firestore write, so the conversation documents are
        // only written once apiRequest has returned.
        val responseHolder = apiRequest { renratoService.sendBulkFriendRequests(userId, friend) }

        val firebaseFirestore = FirebaseFirestore.getInstance()
        val batch = firebaseFirestore.batch()

        for (entry in friend) {
            val docRef = firebaseFirestore
                .collection("conversations")
                .document(entry.conversationId)

            val input = HashMap<String, Any>()
            input["from"] = userId
            input["to"] = entry.friendId
            input["status"] = 1
            input["ts"] = Timestamp.now()
            input["${userId}_unread"] = 0
            input["${entry.friendId}_unread"] = 0

            // Each document is fully replaced with status 1 and zero unread counters for both
            // users.
            batch.set(docRef, input)
        }

        // The commit is started but not awaited, so the backend response is returned before the
        // documents are confirmed.
        batch.commit()

        return responseHolder

    }
}
