// Stand-in for the kotlinx.android.synthetic properties of layout activity_help.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_help

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Uncached lookup; the plugin caches views per Activity.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.rv_help: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_help)
