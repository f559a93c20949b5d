package com.renrato.ui.home.chiirgroup.chat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renrato.R
import com.renrato.ui.home.chiirgroup.chat.models.ChatMessage
import com.renrato.ui.home.chiirgroup.chat.models.Conversation
import com.renrato.util.formatDateForChat
import com.renrato.util.formatTime
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.row_chat_day_seperator.view.*
import kotlinx.android.synthetic.main.row_chat_from_conversation.view.*
import kotlinx.android.synthetic.main.row_chat_to_conversation.view.*
import java.util.Date

/**
 * Each CHEER_ value is matched against the whole message text, case-sensitively. A match shows a
 * drawable or the motivated card instead of the raw text.
 */
const val CHEER_SMILEY = "CHEER_SMILEY"
const val CHEER_STRONG = "CHEER_STRONG"
const val CHEER_HEART = "CHEER_HEART"
const val CHEER_MOTIVATED = "CHEER_MOTIVATED"
const val CHEER_PARTY_HORN = "CHEER_PARTY_HORN"
const val CHEER_BOLT = "CHEER_BOLT"
const val CHEER_FIRE = "CHEER_FIRE"
const val CHEER_HAND = "CHEER_HAND"

/**
 * Renders one chat row in one of three layouts, chosen from chatMessage.from. A null sender means
 * a day separator, a sender equal to loggedInUser means the user's own message, and any other
 * sender means an incoming message.
 */
class ChatFromConversationItem (
        private var loggedInUser: Long,
        private var conversation: Conversation,
        private var chatMessage: ChatMessage
) : Item() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        if(chatMessage.from == null) {
            // Separator rows reuse the message fields. The timestamp becomes the day label.
            if(chatMessage.timestamp != null) viewHolder.containerView.txtChatConversationDay.text = chatMessage.timestamp?.formatDateForChat()
            // This runs after the timestamp line, so when both fields are set the unread-message
            // string, formatted with the text, overwrites the day label.
            if(chatMessage.text != null) viewHolder.containerView.txtChatConversationDay.text = String.format(viewHolder.root.context.resources.getString(R.string.res_unread_msg), chatMessage.text)
        } else {
            if(chatMessage.from == loggedInUser) {
                // Own messages fill the "To" views from row_chat_to_conversation and pass isFromMe
                // as true, which only changes the wording of the motivated message.
                setMessageText(viewHolder.containerView.txtToChatMessageText, viewHolder.containerView.imgToChatEmoji, viewHolder.containerView.cardChatToMotivated, chatMessage.text, true, conversation)
                calculateDateDifference(viewHolder.containerView.txtToChatMessageTime, chatMessage.timestamp)
            } else {
                setMessageText(viewHolder.containerView.txtFromChatMessageText, viewHolder.containerView.imgFromChatEmoji, viewHolder.containerView.cardChatMotivated, chatMessage.text, false, conversation)
                calculateDateDifference(viewHolder.containerView.tv_timestamp, chatMessage.timestamp)
            }
        }
    }

    /**
     * Chooses between plain text, an emoji image and the motivated card from the message text.
     * Every branch sets all three visibilities because a recycled row may still show the state of
     * a previous message.
     */
    private fun setMessageText(textView: TextView, imageView: ImageView, cardView: CardView, text: String?, isFromMe: Boolean, conversation: Conversation){

        // A null or empty text matches no cheer constant, so it also reaches the else branch. That
        // branch leaves the same visibility and writes the same text again.
        if(text == null || text.isEmpty()) {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            cardView.visibility = View.GONE
            textView.text = ""
        }

        // The when uses string equality. For example, "CHEER_FIRE" shows ic_ch_fire, while
        // "cheer_fire" or "CHEER_FIRE " falls through to plain text.
        when (text) {
            CHEER_SMILEY -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_smiley)
            }
            CHEER_STRONG -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_strong)
            }
            CHEER_HEART -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_heart)
            }
            // This is the only branch that shows both the text and the card. The text is built
            // from a two-argument format string.
            CHEER_MOTIVATED -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                cardView.visibility = View.VISIBLE
                val userName = conversation.conversationUser?.firstName
                val messagStr = textView.context.resources.getString(R.string.res_motivated_msg)
                // The argument order swaps by sender: own message gives (you, other user's first
                // name), and incoming gives (first name, lowercase you). The first name comes from
                // conversation.conversationUser and may be null.
                if(isFromMe) textView.text = String.format(messagStr, textView.context.resources.getString(R.string.res_you), userName)
                else textView.text = String.format(messagStr, userName, textView.context.resources.getString(R.string.res_you).lowercase())
            }
            CHEER_PARTY_HORN -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_party_horn)
            }
            CHEER_BOLT -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_bolt)
            }
            CHEER_FIRE -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_fire)
            }
            CHEER_HAND -> {
                textView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
                cardView.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_ch_hand)
            }
            else -> {
                textView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                cardView.visibility = View.GONE
                textView.text = text
            }
        }
    }

    /**
     * This uses the same three-way test on chatMessage.from as bind, so the synthetic views bind
     * reads exist in the inflated layout. Changing one test without the other would look up views
     * from the wrong layout.
     */
    override fun getLayout(): Int {
        return if(chatMessage.from == null) R.layout.row_chat_day_seperator
        else {
            if (chatMessage.from == loggedInUser) R.layout.row_chat_to_conversation
            else R.layout.row_chat_from_conversation
        }
    }

    private fun calculateDateDifference(view: TextView, date: Date?){
        // A null date clears the field so a recycled row does not keep an earlier message's time.
        if(date == null) view.text = ""
        else view.text = date.formatTime()
    }
}
