package com.renrato.ui.home.chiirgroup

/**
 * Key under which a conversation is passed between screens.
 */
const val CONVERSATION = "conversation"
