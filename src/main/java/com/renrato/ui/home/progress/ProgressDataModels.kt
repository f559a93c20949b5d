/*
 * Shared constants: activity type labels, plus the server and goal date patterns.
 */
package com.renrato.ui.home.progress

const val ACTIVITY_TYPE_MANUAL = "Manual"
const val ACTIVITY_TYPE_AUTOMATIC = "Automatic"

const val SERVER_DATE_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss"

const val GOAL_DATE_FORMAT_TO_COMPARE = "yyyy-MM-dd"
