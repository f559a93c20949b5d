/*
 * Host callbacks for the location dialog's grant, settings and close buttons.
 */
package com.renrato.ui.connectionmodule.bleDialogs

interface LocationPermissionDialogActions {
    fun onReAskPermission()
    fun onGoToSettings()
    fun onCancelLocationPermissionDialog()

}
