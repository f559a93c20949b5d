/*
 * These are the three outcomes of a location permission request, held in WelcomeScreenState.
 */
package com.renrato.ui.connectionmodule.bleWelcome

enum class PermissionResult {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    PERMISSION_DENIED_AND_DO_NOT_ASK
}
