package com.renrato.ui.connectionmodule.bleSearching

const val SCREEN_TITLE = "screenTitle"
const val IS_FROM_WELCOME = "isFromWelcome"
const val IS_BACK_ENABLE = "isBackEnable"
const val BLE_SEARCH_REQUEST_CODE = 6
const val BLE_SEARCH_SKIP = "HAS_BLE_SEARCH_SKIPPED"
/**
 * Intent extra keys and a request code shared with the screen that starts BLE searching; the key
 * strings are read by name, so changing one breaks callers that use the old value.
 */
const val SHOULD_FINISH_ACTIVITY_ON_CONNECT = "showFinishActivity"
