package com.renrato.ui.home.chiirgroup.chat

/**
 * Intent extra key under which a conversation's id is passed to the chat screen.
 */
const val CONVERSATION_ID = "conversation_id"
