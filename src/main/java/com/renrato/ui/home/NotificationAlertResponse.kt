/*
 * Data holder with one Boolean status, read from a notification alert response.
 */
package com.renrato.ui.home

data class NotificationAlertResponse(
    val status: Boolean
)
