package com.renrato.ui.home.chiirgroup.chat

/**
 * Key under which a user id is passed when opening a new chat dialog.
 */
const val newChatDialogOfUser = "userId"
