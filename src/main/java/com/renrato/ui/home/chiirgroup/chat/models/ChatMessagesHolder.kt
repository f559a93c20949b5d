/*
 * One page of chat messages, a flag for whether more exist, and the last visible Firestore
 * document snapshot, which may be null.
 */
package com.renrato.ui.home.chiirgroup.chat.models

import com.google.firebase.firestore.DocumentSnapshot
import java.util.ArrayList

data class ChatMessagesHolder(
    val messages:ArrayList<ChatMessage>,val hasMore:Boolean,val lastVisibleDocumentSnapshot: DocumentSnapshot?
)
