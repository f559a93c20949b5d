// Stand-in for the kotlinx.android.synthetic properties of layout row_chat_day_seperator.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.row_chat_day_seperator.view

import android.view.View
import android.widget.TextView
import com.renrato.R

/**
 * Declared non-null, so a missing id throws on read; the plugin's property was platform-typed and
 * gave null.
 */
val View.txtChatConversationDay: TextView
    get() = findViewById<TextView>(R.id.txtChatConversationDay)
