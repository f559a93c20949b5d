// Stand-in for the kotlinx.android.synthetic properties of layout friends_list_item.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.friends_list_item.view

import android.view.View
import com.renrato.R

/**
 * Declared non-null, so a missing id throws on read, unlike the plugin's platform-typed property,
 * which gave null.
 */
val View.textView117: View
    get() = findViewById<View>(R.id.textView117)

val View.imgFriendsAction: View
    get() = findViewById<View>(R.id.imgFriendsAction)
