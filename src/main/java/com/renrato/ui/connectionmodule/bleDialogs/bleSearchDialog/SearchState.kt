package com.renrato.ui.connectionmodule.bleDialogs.bleSearchDialog

/**
 * Result of a Renrato search; the view model only emits started, not found and found.
 */
enum class SearchState {
    SEARCH_STARTED,
    SEARCH_FAILED_DUE_TO_HW_OR_PERMISSION_ISSUE,
    SEARCH_FAILED_DUE_TO_PERMISSION_ISSUE,
    SEARCH_FAILED_NO_RENRATO_FOUND,
    SEARCH_SUCCESS_RENRATO_FOUND,
}
