/*
 * Callback pair for showing a found Renrato and later dismissing that display.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.data.db.entities.Renrato

interface BleSearchCallback {
    fun onShow(renrato: Renrato)
    fun onDismiss()

}
