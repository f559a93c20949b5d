/*
 * Loads the profile of a notification's sender and sends a motivated cheer back to them.
 * fetchFriend keeps the notification and pushes its sender id into a trigger, which switchMap
 * turns into a loading, then success or error stream while also caching the profile in user.
 * sendChiirBack reads user.value, so it relies on that load having finished. It builds the
 * conversation id, then on an IO coroutine looks up the conversation and posts a message,
 * reporting progress through chiirSent.
 */
package com.renrato.ui.home.chiirgroup.chat

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renrato.data.core.Resource
import com.renrato.services.Notification
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessage
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChiirMotivatedViewModel(private val repository: ChatRepository) : ViewModel() {
    /**
     * Each new sender id restarts the profile load, and switchMap stops following the previous
     * one.
     */
    private val userFetchTrigger = MutableLiveData<String>()
    val user = MutableLiveData<ConversationParticipantProfile?>()
    val chiirSent = MutableLiveData<Resource<Boolean?>>()

    val usersLive: LiveData<Resource<ConversationParticipantProfile?>> = userFetchTrigger.switchMap {
        liveData {
            emit(Resource.loading(null))
            try {
                // A non-numeric id makes toLong throw, which ends up as an error resource below.
                val usersList = repository.getFirestoreProfile(it.toLong())
                // The requested id is written into the fetched profile's userId.
                usersList?.userId = it.toLong()
                // Caches the profile for sendChiirBack, which passes it to getConversationFromId.
                user.postValue(usersList)
                emit(Resource.success(usersList))
            } catch (e: Exception) {
                emit(Resource.error(e.message.orEmpty(), null))
            }
        }
    }

    var notification: Notification? = null

    fun fetchFriend(data: Notification?) {
        data?.let { notification ->
            this.notification = notification
            // Uses setValue, so fetchFriend must be called on the main thread.
            userFetchTrigger.value = notification.payload["sender_id"]
        }
    }

    fun sendChiirBack(view: View) {
        // This try only covers the synchronous part; failures inside the launched coroutine are
        // posted as errors by its exception handler.
        try {
            notification?.let {
                chiirSent.postValue(Resource.loading(null))
                val user1 = it.payload["user_id"]?.toLong()
                val user2 = it.payload["sender_id"]?.toLong()
                // The conversation id joins both user ids, smaller one first
                val conversationId =
                    if (user1!! < user2!!) "${user1}_${user2}" else "${user2}_${user1}"
                CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e ->
                    chiirSent.postValue(Resource.error(e.message.orEmpty(), null))
                }) {
                    val conversation = repository.getConversationFromId(
                        user1,
                        conversationId,
                        user.value!!
                    )
                    val calendar = Calendar.getInstance()
                    calendar.timeZone = TimeZone.getTimeZone("UTC")
                    // The message is sent as user1 with type tag "CHEER_MOTIVATED" and the current
                    // time.
                    val message = ChatMessage(
                        user1,
                        "CHEER_MOTIVATED",
                        calendar.time
                    )
                    repository.sendNewMessage(conversation!!, message)
                    // Success is posted only after sendNewMessage returns without throwing.
                    chiirSent.postValue(Resource.success(true))
                }

            }
        } catch (e: Exception) {
            chiirSent.postValue(Resource.error(e.message.orEmpty(), null))
        }
    }

}
