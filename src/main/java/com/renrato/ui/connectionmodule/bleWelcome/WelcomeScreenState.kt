/*
 * This is a readiness snapshot of the welcome screen, which BleWelcomeViewModel replaces via copy
 * on each change.
 */
package com.renrato.ui.connectionmodule.bleWelcome

data class WelcomeScreenState(
    var isBleEnabled: Boolean,
    var isGpsEnabled: Boolean,
    var locationPermission: PermissionResult
)
