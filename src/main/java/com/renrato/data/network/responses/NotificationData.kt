/*
 * Holds a list of notification entries plus a total count that is kept apart from the list's size.
 */
package com.renrato.data.network.responses

data class NotificationData(
    val notifications: List<NotificationX>,
    val total_notifications: Int
)
