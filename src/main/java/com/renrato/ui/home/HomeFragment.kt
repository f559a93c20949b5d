package com.renrato.ui.home

/**
 * Request code that identifies results coming back from the BLE search dialog.
 */
const val BLE_SEARCH_DIALOG_REQUEST_CODE = 41
