/*
 * One notification entry holding sender, goal, group and status ids with text and image strings;
 * only can_redirect is mutable and nullable.
 */
package com.renrato.data.network.responses

data class NotificationX(
    val created: String,
    val goal_id: Int,
    val id: Int,
    val notification_key: Int,
    val notification_text: String,
    val profile_image: String,
    val sender_id: Int,
    val status_id: Int,
    val group_member_status: String,
    val group_id: Int,
    val group_photo: String,
    var can_redirect: Boolean?
)
