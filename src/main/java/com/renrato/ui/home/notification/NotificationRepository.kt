/*
 * Loads a page of the user's notifications, sends a status for a group invite, and clears
 * notifications through the remote service. Each call reads the user ID from preferences when it
 * runs, then hands the service call to the inherited apiRequest.
 */
package com.renrato.ui.home.notification

import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.responses.ClearNotificationData
import com.renrato.data.network.responses.GroupAcceptResponse
import com.renrato.data.network.responses.NotificationResponse
import com.renrato.data.preferences.PreferenceProvider

import java.util.HashMap

class NotificationRepository(
    private val renratoService: RenratoService,
    private val prefs: PreferenceProvider
) : SafeApiRequest() {

    suspend fun fetchAllNotification(pageNo: Int, pageSize: Int): NotificationResponse {
        val userId = prefs.userID
        // Only this call converts the stored ID to Long.
        return apiRequest { renratoService.getAllNotifcations(userId.toLong(), pageNo, pageSize) }
    }

    suspend fun updateGroup(groupId: Int, status: String?): GroupAcceptResponse {
        val userId = prefs.userID
        val groupAcceptHashMap = HashMap<String, String?>()
        // A null status is stored as a null value under "status". The cast below changes only the
        // map's declared type and not its contents.
        groupAcceptHashMap["status"] = status
        return apiRequest {
            renratoService.UpdateGroupInvite(
                userId,
                groupId,
                @Suppress("UNCHECKED_CAST") (groupAcceptHashMap as HashMap<String, Any>)
            )
        }
    }

    suspend fun clearNotificationData(): ClearNotificationData {
        val userId = prefs.userID
        return apiRequest {
            renratoService.clearNotifications(userId)
        }
    }

}
