package com.renrato.ui.connectionmodule.bleWelcome

/**
 * Request code used when the welcome screen is launched for a result; any screen that handles the
 * result must check for this same value.
 */
const val BLE_WELCOME_REQUEST_CODE = 5
const val BLE_WELCOME_SKIP = "HAS_WELCOME_SKIPPED"
const val IS_BACK_ON_SEARCH_SCREEN = "isBackButtonOnBleSearchScreen"
