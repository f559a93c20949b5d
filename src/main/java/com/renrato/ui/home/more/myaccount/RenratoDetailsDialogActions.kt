/*
 * Callbacks a host implements to receive the details dialog's connect, disconnect and forget
 * requests, plus a dismiss notice.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.data.db.entities.Renrato

interface RenratoDetailsDialogActions{
    fun onConnect(renrato: Renrato)
    fun onDisconnect()
    fun onForgotThisDevice(renrato: Renrato)
    fun onRenratoDetailDismiss()
}
