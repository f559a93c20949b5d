/*
 * Fetches one page of up to 100 notifications into the view model's shared allNotifications list
 * and page counter, publishing loading, success or error states through notificationLiveData.
 * Network failures also set an offline string resource on errorFromId; other failures report their
 * message or fall back to a generic string.
 */
package com.renrato.ui.home.notification

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the current page of notifications; called from startFetchingAllNotifications on Dispatchers.IO.
 */
suspend fun NotificationViewModel.fetchAllNotificationsBlock() {
    try {
        isLoadingNotifications = true
        notificationLiveData.postValue(Resource.loading(null))
        // notificationPageNo is the page requested here, and page size is fixed at 100.
        val response = repository.fetchAllNotification(notificationPageNo, 100)
        // Page 1 replaces the accumulated list, so a refresh starts over; later pages append.
        if (notificationPageNo == 1)
            allNotifications.clear()
        allNotifications.addAll(response.NotificationData.notifications)
        // For example, with a total of 250, the first page gives 100 < 250, so more remain.
        hasMoreNotification = allNotifications.size < response.NotificationData.total_notifications
        // Advance to the next page only while more notifications remain on the server
        if (hasMoreNotification)
            notificationPageNo++
        notificationLiveData.postValue(Resource.success(allNotifications,response.message))
        isLoadingNotifications = false
    } catch (e: ConnectException) {
        notificationLiveData.postValue(Resource.error("", null))
        // setValue runs on Dispatchers.Main, while postValue is called from this IO context.
        withContext(Dispatchers.Main) { errorFromId.setValue(R.string.res_network_offline_error) }
    } catch (e: ApiException) {
        // With a message, the error goes only to notificationLiveData; without one, only the
        // generic string is set.
        e.message?.let { notificationLiveData.postValue(Resource.error(it, null)) } ?: withContext(
            Dispatchers.Main
        ) { errorFromId.setValue(R.string.res_somethingWentWrong) }
    } catch (e: NoInternetException) {
        notificationLiveData.postValue(Resource.error("", null))
        withContext(Dispatchers.Main) { errorFromId.setValue(R.string.res_network_offline_error) }
    } catch (e: UnknownHostException) {
        notificationLiveData.postValue(Resource.error("", null))
        withContext(Dispatchers.Main) { errorFromId.setValue(R.string.res_network_offline_error) }
    } catch (e: Exception) {
        e.message?.let { notificationLiveData.postValue(Resource.error(it, null)) } ?: withContext(
            Dispatchers.Main
        ) { errorFromId.setValue(R.string.res_somethingWentWrong) }
    }
}
