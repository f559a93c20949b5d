package com.renrato.ui.home.progress

/**
 * Error code that callers compare against to tell an empty result apart from other failures.
 */
const val DATA_EMPTY_ERROR_CODE = 5004
