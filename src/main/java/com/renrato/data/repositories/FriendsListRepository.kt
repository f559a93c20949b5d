/*
 * Wraps friend-list server calls in apiRequest: paged friend listing, paged search, and changing a
 * friend relation's status, which also merges the status into the conversation's Firestore
 * document.
 */
package com.renrato.data.repositories

import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.ui.home.chiirgroup.chat.models.FriendsResponseHolder
import com.renrato.ui.home.chiirgroup.chat.models.UsersResponseHolder
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import okhttp3.ResponseBody

class FriendsListRepository(private val renratoService: RenratoService) : SafeApiRequest() {

    suspend fun fetchAllFriends(
        userId: Long,
        allFriendsPageNo: Int,
        pageSize: Int
    ): FriendsResponseHolder {
        // The trailing true is fixed here, so callers cannot change that query flag.
        return apiRequest { renratoService.getUsersFriendsByBlockValue(userId, allFriendsPageNo, pageSize, true) }
    }

    suspend fun searchFriends(
        userId: Long,
        allFriendsPageNo: Int,
        pageSize: Int,
        query: String
    ): UsersResponseHolder {
        return apiRequest { renratoService.getUserFriendsBySearch(userId, allFriendsPageNo, pageSize, query) }
    }

    suspend fun updateConversationStatus(
        userId: Long,
        friendsId: Int,
        conversationId: String,
        status: Int
    ): ResponseBody {
        val param = hashMapOf<String, Any>()
        param["status_id"] = status
        param["friend_id"] = friendsId
        param["conversation_id"] = conversationId
        // If apiRequest throws, the function exits here and Firestore is never written.
        val response = apiRequest { renratoService.modifyFriendRelation(userId, param) }
        val map = hashMapOf<String, Any>()
        map["status"] = status
        // blocked_by gets userId for every status value, e.g. status 2 from user 7 writes {status:
        // 2, blocked_by: 7}.
        map["blocked_by"] = userId
        val chatFirebase = FirebaseFirestore.getInstance().collection("conversations").document(conversationId)
        // merge keeps other document fields; the write is not awaited, so the server response
        // returns whatever its outcome.
        chatFirebase.set(map, SetOptions.merge())
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                }
            }
        return response
    }
}
