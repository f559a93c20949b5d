// Stand-in for the kotlinx.android.synthetic properties of layout friends_list_fragment.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.friends_list_fragment.view

import android.view.View
import android.widget.TextView
import com.renrato.R

/**
 * These getters are declared non-null, so a missing id throws on read; the plugin's properties had
 * platform types and gave null instead.
 */
val View.textView113: TextView
    get() = findViewById<TextView>(R.id.textView113)

val View.edtAddNewChatSearch: TextView
    get() = findViewById<TextView>(R.id.edtAddNewChatSearch)
