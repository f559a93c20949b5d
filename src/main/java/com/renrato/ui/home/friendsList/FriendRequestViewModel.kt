/*
 * Loads another user's profile and lets the current user accept or decline that user's friend
 * request. fetchFriend sets a trigger; its switchMap loads the profile from the repository, stores
 * it in user and reports loading, success or error through usersLive. acceptFriendRequest and
 * declineFriendRequest read the stored user, build a conversation id from both user ids, send a
 * status update on an IO coroutine and post the server's message or an error to
 * friendRequestResult. A profile must be loaded first: with no user, both actions return without
 * posting anything.
 */
package com.renrato.ui.home.friendsList

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.services.Notification
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class FriendRequestViewModel(private val repository: ChatRepository, val prefs: PreferenceProvider) :
    ViewModel() {
    var notification: Notification? = null

    /**
     * Each new id restarts the load in usersLive; switchMap drops the previous liveData source and
     * its result.
     */
    private val userFetchTrigger = MutableLiveData<Long>()
    /**
     * Filled with postValue from the load, so it can still be null just after usersLive reports
     * success.
     */
    val user = MutableLiveData<ConversationParticipantProfile>()
    /**
     * Carries only success or error for accept and decline; no loading state is posted here.
     */
    val friendRequestResult = MutableLiveData<Resource<String>>()

    /**
     * Like any LiveData builder, this block only runs while usersLive has an active observer, so
     * fetchFriend alone does not load the profile.
     */
    val usersLive = userFetchTrigger.switchMap { userId ->
        liveData {
            emit(Resource.loading(null))
            try {
                // The trigger id is written into the profile so the request actions can build the
                // conversation id. If the repository returns null, user becomes null and success
                // carries null.
                val profile = repository.getFirestoreProfile(userId)?.apply {
                    this.userId = userId
                }
                user.postValue(profile)
                emit(Resource.success(profile))
            } catch (e: Exception) {
                // An exception with no message gives an error with an empty string.
                emit(Resource.error(e.message ?: "", null))
            }

        }

    }

    fun fetchFriend(userId: Long) {
        // Uses setValue, so fetchFriend must be called on the main thread.
        userFetchTrigger.value = userId
    }

    fun acceptFriendRequest(view: View) {
        user.value?.let {
            // The smaller id goes first, so both users build the same id. For example, users 7 and
            // 12 give "7_12" whichever side runs this. The !! throws if the profile has no userId.
            val conversationId = if (prefs.userID < it.userId!!)
                prefs.userID.toString() + "_" + it.userId!!
            else
                it.userId!!.toString() + "_" + prefs.userID
            val conversation = Conversation(conversationId, it)
            // This scope is created here and not tied to the view model, so the request is not
            // cancelled when the view model is cleared. Results go through postValue because this
            // runs off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                try {

                    val response: Response<ResponseBody> =
                        repository.updateConversationStatusOnBackend(
                            prefs.userID.toLong(),
                            conversation,
                            2 // Accept Request
                        )

                    if (response.isSuccessful) {
                        // A null body posts nothing. A body without a "message" field throws
                        // JSONException, and the general catch below turns that into an error.
                        val json: String? = response.body()?.string()
                        json?.let {
                            val obj = JSONObject(json)
                            friendRequestResult.postValue(Resource.success(obj.getString("message")))
                        }
                    } else {
                        val error = StringBuilder()
                        // A null error body posts nothing, so observers get no result for that
                        // failure.
                        val json: String? = response.errorBody()?.string()
                        json?.let {
                            try {
                                val obj = JSONObject(json)
                                error.append(obj.getString("message"))
                                friendRequestResult.postValue(Resource.error(error.toString(), null));
                            } catch (ex: JSONException) {
                                error.append("Something went wrong! Please try again after sometime.")
                                friendRequestResult.postValue(Resource.error(error.toString(), null));
                            }
                        }
                    }
                } catch (e: ConnectException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: NoInternetException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: UnknownHostException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: Exception) {
                    if (e.message != null) {
                        friendRequestResult.postValue(Resource.error(e.message!!, null));
                    } else {
                        friendRequestResult.postValue(
                            Resource.error(
                                view.context.getString(R.string.res_somethingWentWrong), null
                            )
                        );
                    }
                }
            }
        }
    }

    /**
     * Works the same as acceptFriendRequest, including its conversation id, null handling and
     * error mapping, but sends status 3.
     */
    fun declineFriendRequest(view: View) {
        user.value?.let {
            val conversationId = if (prefs.userID < it.userId!!)
                prefs.userID.toString() + "_" + it.userId!!
            else
                it.userId!!.toString() + "_" + prefs.userID
            val conversation =
                Conversation(conversationId, it)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val response: Response<ResponseBody> =
                        repository.updateConversationStatusOnBackend(
                            prefs.userID.toLong(),
                            conversation, 3
                        )

                    if (response.isSuccessful) {
                        val json: String? = response.body()?.string()
                        json?.let {
                            val obj = JSONObject(json)
                            friendRequestResult.postValue(Resource.success(obj.getString("message")))
                        }
                    } else {
                        val error = StringBuilder()
                        val json: String? = response.errorBody()?.string()
                        json?.let {
                            try {
                                val obj = JSONObject(json)
                                error.append(obj.getString("message"))
                                friendRequestResult.postValue(Resource.error(error.toString(), null));
                            } catch (ex: JSONException) {
                                error.append("Something went wrong! Please try again after sometime.")
                                friendRequestResult.postValue(Resource.error(error.toString(), null));
                            }
                        }
                    }
                } catch (e: ConnectException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: NoInternetException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: UnknownHostException) {
                    friendRequestResult.postValue(Resource.error(view.context.getString(R.string.res_network_offline_error), null));
                } catch (e: Exception) {
                    if (e.message != null) {
                        friendRequestResult.postValue(Resource.error(e.message!!, null));
                    } else {
                        friendRequestResult.postValue(
                            Resource.error(
                                view.context.getString(R.string.res_somethingWentWrong), null
                            )
                        );
                    }
                }
            }
        }
    }
}
