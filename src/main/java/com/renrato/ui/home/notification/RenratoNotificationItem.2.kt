package com.renrato.ui.home.notification

/**
 * Notification type codes run 1 to 5; each value must stay distinct so a type maps to one kind.
 */
const val GOAL_ACHIEVE_NOTIFICATION = 1
const val GROUP_INVITE_NOTIFICATION = 2

//constants for Notification
const val GROUP_ACCEPT_NOTIFICATION = 3
const val FRIEND_INVITE_NOTIFICATION = 4
const val FRIEND_ACCEPT_NOTIFICATION = 5
