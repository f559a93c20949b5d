// Stand-in for the kotlinx.android.synthetic properties of layout row_chat_to_conversation.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.row_chat_to_conversation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renrato.R

/**
 * Declared non-null, these getters throw on a missing id even where callers check for null; the
 * plugin's properties had platform types and returned null.
 */
val View.txtToChatMessageText: TextView
    get() = findViewById<TextView>(R.id.txtToChatMessageText)

val View.imgToChatEmoji: ImageView
    get() = findViewById<ImageView>(R.id.imgToChatEmoji)

val View.cardChatToMotivated: CardView
    get() = findViewById<CardView>(R.id.cardChatToMotivated)

val View.txtToChatMessageTime: TextView
    get() = findViewById<TextView>(R.id.txtToChatMessageTime)
