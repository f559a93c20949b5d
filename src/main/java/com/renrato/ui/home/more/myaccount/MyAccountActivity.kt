package com.renrato.ui.home.more.myaccount

/**
 * Request codes that tell apart activity results; they must stay distinct.
 */
const val fitbitDetailCode = 1
const val renameRenratoCode = 2
