// Stand-in for the kotlinx.android.synthetic properties of layout activity_ble_welcome.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_ble_welcome.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renrato.R

/**
 * Throws when no view has this id; the plugin's synthetic property would give null instead.
 */
val View.btnSettings: View
    get() = findViewById<View>(R.id.btnSettings)

val View.txtBluetoothSubtitle: TextView
    get() = findViewById<TextView>(R.id.txtBluetoothSubtitle)

val View.imgLocationMark: ImageView
    get() = findViewById<ImageView>(R.id.imgLocationMark)

val View.imgLocationTickMark: View
    get() = findViewById<View>(R.id.imgLocationTickMark)

val View.btnGpsSettings: TextView
    get() = findViewById<TextView>(R.id.btnGpsSettings)

val View.txtLocationSubtitle: TextView
    get() = findViewById<TextView>(R.id.txtLocationSubtitle)

val View.btnLetsConnect: View
    get() = findViewById<View>(R.id.btnLetsConnect)

val View.btnSkip: View
    get() = findViewById<View>(R.id.btnSkip)
