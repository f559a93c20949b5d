/*
 * Wraps the remote service calls for groups, member stats, user search and friend requests,
 * sending the signed-in user's id from prefs with each network call. Most methods return whatever
 * apiRequest from SafeApiRequest gives back for the call. searchUser and the two friend-request
 * methods read the response themselves and build their own result or error text. After the server
 * accepts a friend-request change, those two methods also merge a conversation document into the
 * Firestore "conversations" collection, using an id built from both user ids.
 */
package com.renrato.data.repositories

import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.responses.AddMembers
import com.renrato.data.network.responses.ChiirGroupSearch
import com.renrato.data.network.responses.Friend
import com.renrato.data.network.responses.FriendMain
import com.renrato.data.network.responses.GetChiirGroup
import com.renrato.data.network.responses.GroupList
import com.renrato.data.network.responses.GroupMemberResponse
import com.renrato.data.network.responses.GroupMembers
import com.renrato.data.network.responses.UserInfoMain
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.toProgressRequest
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.io.File
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Every network method reads prefs.getUserID() when it is called, so prefs must already hold the
 * current user's id before any request is made.
 */
class GroupRepository(
        private val renratoService: RenratoService,
        private val db: AppDatabase,
        private val prefs: PreferenceProvider
) : SafeApiRequest() {

    /**
     * groupID may be null and is passed to the service unchanged.
     */
    suspend fun getFriendList(groupID: Int?): FriendMain {
        return apiRequest { renratoService.getUsersFriendsByGroup(prefs.getUserID(), groupID) }
    }

    /**
     * Picks one of two endpoints depending on whether groupID is set, and reads the list from a
     * different field in each reply. A successful reply with a null body or null list throws
     * NullPointerException. A failed reply throws ApiException with the server's "message", or
     * with the fallback text when the error body is not JSON.
     */
    suspend fun searchUser(user: String, groupID: Int?): ArrayList<Friend> {
        if (groupID != null) {
            val response = renratoService.searchUserByGroup(prefs.getUserID(), groupID, user)
            val responseBody = if (response.isSuccessful) {
                response.body()
                        ?: throw NullPointerException()
            } else {
                // If the error body is null, the let block is skipped and the ApiException carries
                // an empty message.
                val responseError = response.errorBody()?.string()
                val message = StringBuilder()
                responseError?.let {
                    try {
                        message.append(JSONObject(it).getString("message"))
                    } catch (e: JSONException) {
                        message.append("Something went wrong! Please try again after sometime.")
                    }
                }
                throw ApiException(message.toString())
            }
            // The group search returns its list under data.user_data; a null at either level
            // throws.
            return responseBody.data?.user_data ?: throw NullPointerException()
        } else {
            // Without a group, the list comes from data.users instead.
            val response = renratoService.searchUser(prefs.getUserID(), user)
            return if (response.isSuccessful) {
                response.body()?.data?.users
                        ?: throw NullPointerException()
            } else {
                val responseError = response.errorBody()?.string()
                val message = StringBuilder()
                responseError?.let {
                    try {
                        message.append(JSONObject(it).getString("message"))
                    } catch (e: JSONException) {
                        message.append("Something went wrong! Please try again after sometime.")
                    }

                }
                throw ApiException(message.toString())
            }
        }
    }

    suspend fun createGroup(
            name: String, description: String, is_public: Boolean, allow_members_to_invite: Boolean, city: String, state: String,
            group_photo: File?
    ): ResponseBody {
        // Public groups are type 1, all others type 4
        val groupType = when (is_public) {
            true -> Constants.PUBLIC
            else -> Constants.PRIVATE
        }
        // With a photo, the file goes as a multipart part named "group_photo" under the file's own
        // name. Without one, null is sent in place of the part.
        return if (group_photo != null) {


            // The part's media type is set to multipart/form-data rather than the image's own
            // type.
            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), group_photo)

            val profileImage: MultipartBody.Part = MultipartBody.Part.createFormData("group_photo", group_photo.name, requestFile)
            apiRequest { renratoService.createGroup(prefs.getUserID(), name, description, groupType, allow_members_to_invite, city, state, profileImage) }
        } else {
            apiRequest { renratoService.createGroup(prefs.getUserID(), name, description, groupType, allow_members_to_invite, city, state, null) }
        }
    }

    /**
     * Sends the same fields as createGroup, plus groupID to pick the group being edited. The photo
     * part is built the same way and is again replaced by null when no file is given.
     */
    suspend fun saveGroup(
            groupID: Int,
            name: String, description: String, is_public: Boolean, allow_members_to_invite: Boolean, city: String, state: String,
            group_photo: File?
    ): ResponseBody {
        // Public groups are type 1, all others type 4
        val groupType = when (is_public) {
            true -> Constants.PUBLIC
            else -> Constants.PRIVATE
        }
        return if (group_photo != null) {


            val requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), group_photo)

            val profileImage: MultipartBody.Part = MultipartBody.Part.createFormData("group_photo", group_photo.name, requestFile)
            apiRequest {
                renratoService.saveGroup(
                        prefs.getUserID(),
                        groupID,
                        name,
                        description,
                        groupType,
                        allow_members_to_invite,
                        city,
                        state,
                        profileImage
                )
            }
        } else {
            apiRequest {
                renratoService.saveGroup(
                        prefs.getUserID(),
                        groupID,
                        name,
                        description,
                        groupType,
                        allow_members_to_invite,
                        city,
                        state,
                        null
                )
            }
        }
    }

    /**
     * The members payload is sent as given, alongside the group id.
     */
    suspend fun addMembersInGroup(groupId: Int, users: AddMembers): ResponseBody {
        return apiRequest {
            renratoService.addMembers(
                prefs.getUserID(),
                groupId,
                users
            )
        }
    }

    suspend fun searchFriendsGroups(text: String): ChiirGroupSearch {
        return apiRequest { renratoService.searchFriendsGroups(prefs.getUserID(), text) }
    }

    suspend fun getGroupMemberStats(
        groupId: Int,
        page: Int,
        statType: String,
        startDate: Date,
        endDate: Date,
        myRenrato: Int
    ): GroupMemberResponse {
        // Both dates are turned into the request format by toProgressRequest before sending. page,
        // statType and myRenrato are passed through unchanged.
        val startdate = toProgressRequest(startDate)
        val enddate = toProgressRequest(endDate)
        return apiRequest {
            renratoService.getGroupMemberStats(
                prefs.getUserID(),
                groupId,
                page,
                statType,
                startdate,
                enddate,
                myRenrato
            )
        }
    }

    /**
     * This overload shares the stats method's name, but it asks getUserInfo for the given user's
     * info and returns UserInfoMain.
     */
    suspend fun getGroupMemberStats(userID: Int): UserInfoMain {
        return apiRequest {
            renratoService.getUserInfo(
                prefs.getUserID(),
                userID
            )
        }
    }

    /**
     * The argument is passed to deleteGroup as the second value, after the caller's own id.
     */
    suspend fun deleteThisGroup(userID: Int): ResponseBody {
        return apiRequest { renratoService.deleteGroup(prefs.getUserID(), userID) }
    }

    /**
     * As with delete, the argument goes to leaveGroup right after the caller's own id.
     */
    suspend fun leaveThisGroup(userID: Int): ResponseBody {
        return apiRequest { renratoService.leaveGroup(prefs.getUserID(), userID) }
    }

    suspend fun getGroupMembers(groupID: Int, page: Int): GroupMembers {
        return apiRequest { renratoService.getGroupMembers(prefs.getUserID(), groupID, page) }
    }

    suspend fun joinGroup(groupID: Int): ResponseBody {
        return apiRequest { renratoService.joinGroup(prefs.getUserID(), groupID) }
    }

    suspend fun myGroup(page: Int): GroupList {
        // Sends today's date, taken from the device clock and formatted by toProgressRequest, with
        // the page number.
        val instance = Calendar.getInstance()
        val time = instance.time
        val date = toProgressRequest(time)
        return apiRequest { renratoService.myGroups(prefs.getUserID(), page, date) }
    }

    suspend fun exploreGroups(page: Int): GroupList {
        return apiRequest { renratoService.exploreGroups(prefs.getUserID(), page) }
    }

    /**
     * The conversation id puts the smaller id first, so both users get the same document. For
     * example, user 7 sending to friend 3 gives "3_7". Equal ids fall to the else branch.
     */
    suspend fun sendFriendRequest(friendId: Int, status: Int = 1): String {
        // Conversation ids put the smaller user id first
        val conversationID = if (prefs.getUserID() < friendId)
            "${prefs.getUserID()}_$friendId"
        else
            "${friendId}_${prefs.getUserID()}"

        // Only status 1 is sent to the server as 1; any other value becomes 2. The Firestore
        // document, however, stores the raw status.
        val statusId = when (status) {
            1 -> 1
            else -> 2
        }


        val paramHashMap = hashMapOf<String, Any>()
        paramHashMap["status_id"] = statusId
        paramHashMap["friend_id"] = friendId
        paramHashMap["conversation_id"] = conversationID
        // This call is made directly rather than through apiRequest, so an unsuccessful reply does
        // not throw. Its message is returned as text instead.
        val response = renratoService.sendFriendRequest(prefs.getUserID(), paramHashMap)
        return if (response.isSuccessful) {
            val hashMap = HashMap<String, Any>()
            hashMap["status"] = status
            hashMap["from"] = prefs.getUserID()
            hashMap["to"] = friendId
            // The timestamp comes from the client clock.
            val timestamp = Timestamp.now()
            hashMap["ts"] = timestamp
            // Both users' unread counters are reset to 0 each time a request is sent.
            hashMap["${prefs.getUserID()}_unread"] = 0
            hashMap["${friendId}_unread"] = 0
            val firestore = FirebaseFirestore.getInstance()
            // The Firestore write runs in the background and is not awaited. The method returns
            // the server message without waiting for it, and a failed write is not reported to the
            // caller.
            firestore.collection(
                    "conversations"
            )
                    .document(conversationID)
                    .set(hashMap, SetOptions.merge())
                    .addOnCompleteListener {
                        if (it.isSuccessful) {

                        }
                    }
            // The body is parsed as JSON. A null body throws NullPointerException, and a body
            // without "message" throws JSONException.
            JSONObject(response.body()!!.string()).getString("message")
        } else {
            JSONObject(response.errorBody()!!.string()).getString("message")
        }

    }

    /**
     * Builds the same ordered conversation id as sendFriendRequest. Here, however, status goes to
     * the server without the 1-or-2 mapping.
     */
    suspend fun updateFriendRequest(friendId: Int, status: Int = 1): String {
        // Conversation ids put the smaller user id first
        val conversationID = if (prefs.getUserID() < friendId)
            "${prefs.getUserID()}_$friendId"
        else
            "${friendId}_${prefs.getUserID()}"

        val paramHashMap = hashMapOf<String, Any>()


        paramHashMap["status_id"] = status
        paramHashMap["friend_id"] = friendId
        paramHashMap["conversation_id"] = conversationID

        val response = renratoService.updateFriendRequest(prefs.getUserID(), paramHashMap)
        return if (response.isSuccessful) {
            // Only status and ts are merged, so from, to and the unread counters stay as they are.
            val hashMap = HashMap<String, Any>()
            hashMap["status"] = status
            val timestamp = Timestamp.now()
            hashMap["ts"] = timestamp
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection(
                    "conversations"
            )
                    .document(conversationID)
                    .set(hashMap, SetOptions.merge())
                    .addOnCompleteListener {
                        if (it.isSuccessful) {

                        }
                    }
            JSONObject(response.body()!!.string()).getString("message")
        } else {
            // On failure, the error body's "message" is returned as the result rather than thrown.
            JSONObject(response.errorBody()!!.string()).getString("message")
        }

    }

    suspend fun getGroupDetails(id: Int): GetChiirGroup {
        return apiRequest { renratoService.getGroup(prefs.getUserID(), id) }
    }

    /**
     * Returns true for any user other than the signed-in one, and false for the user's own id.
     */
    fun showOption(userId: Int): Boolean {
        return prefs.getUserID() != userId
    }

    suspend fun removeMember(memberID: Int, groupID: Int): ResponseBody {
        val paramHasMap = HashMap<String, Any>()
        // The member to drop is sent in the request body under "remove_user", with the group id
        // passed separately.
        paramHasMap["remove_user"] = memberID
        return apiRequest {
            renratoService.removeMember(
                prefs.getUserID(),
                groupID,
                paramHasMap
            )
        }

    }
}
