/*
 * Adds a success callback carrying a message to the base listener events.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import com.renrato.ui.BaseListener

interface FitbitListener : BaseListener {
    fun onSuccess(message : String)
}
