package com.renrato.ui.home.chiirgroup

/**
 * Key used to pass a group id, for example as an intent extra.
 */
const val GROUP_ID = "groupId"
