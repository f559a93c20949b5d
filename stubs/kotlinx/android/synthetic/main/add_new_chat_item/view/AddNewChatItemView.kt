// Stand-in for the kotlinx.android.synthetic properties of layout add_new_chat_item.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.add_new_chat_item.view

import android.view.View
import com.renrato.R

/**
 * Throws if absent; the plugin gives null.
 */
val View.viewInviteFriendSeparator: View
    get() = findViewById<View>(R.id.viewInviteFriendSeparator)
