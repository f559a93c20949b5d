/*
 * Keys shared by the FCM data payload and intent extras, plus the notification channel id and the
 * -1 sentinel used when a message carries no usable type.
 */
package com.renrato.services

const val NOTIFICATION_USER_PARAMETER_NAME = "user_id"
const val NOTIFICATION_SENDER_PARAMETER_NAME = "sender_id"
const val NOTIFICATION_TYPE_PARAMETER_NAME = "type"
const val NOTIFICATION_TITLE_PARAMETER_NAME = "title"
const val NOTIFICATION_BODY_PARAMETER_NAME = "body"
const val NOTIFICATION_GROUP_ID_PARAMETER_NAME = "groupd_id"
const val NOTIFICATION_FRIEND_PARAMETER_NAME = "friend_id"
const val NOTIFICATION_NOTIFICATION_KEY_PARAMETER_NAME = "notification_key"
const val NOTIFICATION_PAYLOAD = "payload"
const val DEFAULT_NOTIFICATION_CHANNEL = "channel_renrato"
const val NO_NOTIFICATION_TYPE = -1
