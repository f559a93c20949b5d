/*
 * One chat message: sender id, text and time, each nullable and null by default.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import java.util.Date

data class ChatMessage(
    var from: Long? = null,
    var text: String? = null,
    var timestamp: Date? = null
)
