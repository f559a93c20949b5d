/*
 * Runs the clear-all request through repository, then resets the shared allNotifications list and
 * publishes it through notificationLiveData. Each caught exception posts an error Resource.
 * Offline failures, and failures with no message, also invoke a handler object on the Main
 * dispatcher.
 */
package com.renrato.ui.home.notification

import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* 🔔 Clear-Notification
 *
 * Clears all notifications on the server, then empties the local list.
 * Failure callbacks are dispatched on the Main dispatcher.
 */
suspend fun NotificationViewModel.clearAllNotificationBlock() {
    try {
        repository.clearNotificationData()

        // The list is cleared only after the server call returns, so a throw leaves the local
        // entries intact.
        allNotifications.clear()
        notificationLiveData.postValue(Resource.success(allNotifications))
    } catch (e: ConnectException) {
        notificationLiveData.postValue(Resource.error("", null))
        return withContext(Dispatchers.Main) { ClearAllNotificationOfflineError(this@clearAllNotificationBlock)() }
    } catch (e: ApiException) {
        // run returns the Unit from postValue, so the handler runs only when the message is null.
        e.message?.run { notificationLiveData.postValue(Resource.error(this, null)) }
            ?: withContext(Dispatchers.Main) { ClearAllNotificationSomethingWentWrong(this@clearAllNotificationBlock)() }
    } catch (e: NoInternetException) {
        notificationLiveData.postValue(Resource.error("", null))
        return withContext(Dispatchers.Main) { ClearAllNotificationOfflineErrorAgain(this@clearAllNotificationBlock)() }
    } catch (e: UnknownHostException) {
        notificationLiveData.postValue(Resource.error("", null))
        return withContext(Dispatchers.Main) { ClearAllNotificationOfflineErrorRetry(this@clearAllNotificationBlock)() }
    } catch (e: Exception) {
        // This catches everything not matched above, so the specific network cases must stay
        // before it.
        e.message?.also { notificationLiveData.postValue(Resource.error(it, null)) }
            ?: withContext(Dispatchers.Main) { ClearAllNotificationSomethingWentWrongAgain(this@clearAllNotificationBlock)() }
    }
}
