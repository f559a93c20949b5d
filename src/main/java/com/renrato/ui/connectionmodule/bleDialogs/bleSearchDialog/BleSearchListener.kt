/*
 * Dialog callbacks: a ready retry began, or the dialog closed without connecting.
 */
package com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog

interface BleSearchListener {
    fun onSearchStarted()
    fun onCancel()
}
