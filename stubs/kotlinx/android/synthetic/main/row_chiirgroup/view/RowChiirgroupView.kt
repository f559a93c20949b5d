// Stand-in for the kotlinx.android.synthetic properties of layout row_chiirgroup.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.row_chiirgroup.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Declared non-null, so a missing id throws on read, even behind a null check; the plugin's
 * properties were platform-typed and gave null.
 */
val View.rv_top_members: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_top_members)

val View.tv_empty: View
    get() = findViewById<View>(R.id.tv_empty)

val View.shapeableImageView: ImageView
    get() = findViewById<ImageView>(R.id.shapeableImageView)
