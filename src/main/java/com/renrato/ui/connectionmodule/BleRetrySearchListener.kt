/*
 * Receives the clicks from the retry and refresh row buttons in RenratoItem.
 */
package com.renrato.ui.connectionmodule

interface BleRetrySearchListener {

    fun onRetry()

    fun onRefresh()
}
