// Stand-in for the kotlinx.android.synthetic properties of layout activity_model_selection.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_model_selection

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Found anew on every read, whereas the plugin caches Activity views after one lookup.
 */
val Activity.btnModelSelectionNext: TextView
    get() = findViewById<TextView>(R.id.btnModelSelectionNext)

val Activity.modelSelectionToolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.modelSelectionToolbar)

val Activity.rcyRenratoModel: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcyRenratoModel)

val Activity.prgManualEntry: View
    get() = findViewById<View>(R.id.prgManualEntry)
