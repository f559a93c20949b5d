// Stand-in for the kotlinx.android.synthetic properties of layout row_search_group.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.row_search_group.view

import android.view.View
import android.widget.ImageView
import com.renrato.R

/**
 * Declared non-null, so a missing id throws on read; the plugin's property was platform-typed and
 * gave null.
 */
val View.iv_info: View
    get() = findViewById<View>(R.id.iv_info)

val View.shapeableImageView: ImageView
    get() = findViewById<ImageView>(R.id.shapeableImageView)
