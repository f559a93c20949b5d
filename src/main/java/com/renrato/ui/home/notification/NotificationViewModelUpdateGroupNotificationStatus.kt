/*
 * Asks the repository to update a group's status, then drops the notification at the given
 * position from allNotifications and posts the list to notificationLiveData as a success. On
 * failure it posts an error Resource instead and, for offline failures or errors without a
 * message, runs a matching handler on the main thread.
 */
package com.renrato.ui.home.notification

import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotificationViewModel.updateGroupNotificationStatusBlock(groupId: Int, status: String, position: Int) {
    try {
        // The entry is read before the repository call; an out-of-range position gives null, so
        // the update still runs but nothing is removed.
        val notification = allNotifications.getOrNull(position)
        repository.updateGroup(groupId, status)
        // The entry is removed by identity, since later indices may have shifted meanwhile.
        notification?.let { allNotifications.remove(it) }
        notificationLiveData.postValue(Resource.success(allNotifications))
    } catch (e: ConnectException) {
        // Offline cases post an empty error text, then run the handler on the main thread.
        notificationLiveData.postValue(Resource.error("", null))
        withContext(Dispatchers.Main) { updateGroupStatusOfflineErrorOnConnectException() }
    } catch (e: ApiException) {
        // A message is posted as the error text; updateGroupStatusGenericErrorOnApiException runs only
        // when there is none.
        e.message?.let {
            notificationLiveData.postValue(Resource.error(it, null))
        } ?: withContext(Dispatchers.Main) { updateGroupStatusGenericErrorOnApiException() }
    } catch (e: NoInternetException) {
        notificationLiveData.postValue(Resource.error("", null))
        withContext(Dispatchers.Main) { updateGroupStatusOfflineErrorOnNoInternetException() }
    } catch (e: UnknownHostException) {
        notificationLiveData.postValue(Resource.error("", null))
        withContext(Dispatchers.Main) { updateGroupStatusOfflineErrorOnUnknownHostException() }
    } catch (e: Exception) {
        // Catch clauses are tried in order, so this general clause must stay last or it would
        // swallow the specific ones above.
        e.message?.let {
            notificationLiveData.postValue(Resource.error(it, null))
        } ?: withContext(Dispatchers.Main) { updateGroupStatusGenericErrorOnException() }
    }
}
