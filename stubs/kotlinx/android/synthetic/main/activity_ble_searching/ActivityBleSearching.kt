// Stand-in for the kotlinx.android.synthetic properties of layout activity_ble_searching.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_ble_searching

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Looked up on every read and throws if absent; the plugin caches Activity views and yields null.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.toolbar_title: TextView
    get() = findViewById<TextView>(R.id.toolbar_title)

val Activity.rcyBleSearchResults: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcyBleSearchResults)

val Activity.btnNextInBleSearching: TextView
    get() = findViewById<TextView>(R.id.btnNextInBleSearching)

val Activity.btnDisconnectInBleSearching: View
    get() = findViewById<View>(R.id.btnDisconnectInBleSearching)

val Activity.btnSkipInBleSearching: View
    get() = findViewById<View>(R.id.btnSkipInBleSearching)

val Activity.txtReadArticle: TextView
    get() = findViewById<TextView>(R.id.txtReadArticle)

val Activity.view: View
    get() = findViewById<View>(R.id.view)
