// Stand-in for the kotlinx.android.synthetic properties of layout row_chat_from_conversation.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.row_chat_from_conversation.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renrato.R

/**
 * These getters are declared non-null, so reading one throws when the id is absent, even behind a
 * null check; the plugin's platform-typed properties returned null.
 */
val View.txtFromChatMessageText: TextView
    get() = findViewById<TextView>(R.id.txtFromChatMessageText)

val View.imgFromChatEmoji: ImageView
    get() = findViewById<ImageView>(R.id.imgFromChatEmoji)

val View.cardChatMotivated: CardView
    get() = findViewById<CardView>(R.id.cardChatMotivated)

val View.tv_timestamp: TextView
    get() = findViewById<TextView>(R.id.tv_timestamp)
