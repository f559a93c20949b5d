// Stand-in for the kotlinx.android.synthetic properties of layout activity_ble_searching.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_ble_searching.view

import android.view.View
import android.widget.TextView
import com.renrato.R

/**
 * Throws when the id is absent; the plugin's property would give null.
 */
val View.btnNextInBleSearching: TextView
    get() = findViewById<TextView>(R.id.btnNextInBleSearching)

val View.btnDisconnectInBleSearching: View
    get() = findViewById<View>(R.id.btnDisconnectInBleSearching)

val View.btnSkipInBleSearching: View
    get() = findViewById<View>(R.id.btnSkipInBleSearching)
