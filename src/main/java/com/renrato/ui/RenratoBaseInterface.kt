/*
 * Hooks BaseActivity overrides and its subclasses can override further to customise notification
 * handling.
 */
package com.renrato.ui

interface RenratoBaseInterface {
    fun isUserOnChatActivity(): Boolean
    fun handleNotificationBadge(type: Int)
}
