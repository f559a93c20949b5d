package com.renrato.ui.home.friendsList

/**
 * Request code identifying accept or deny results returned to the friends list.
 */
const val friendAcceptDenyResultCode = 1
