/*
 * The location explanation dialog reports the user's choice through this callback contract.
 */
package com.renrato.ui.connectionmodule.bleDialogs

/**
 * Answers of BleLocationDetailsDialog: the user agreed to grant location, or closed the dialog.
 */
interface BleLocationDetailListener {
    fun locationTurnOn()
    fun onCancel()
}
