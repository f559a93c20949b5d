// Stand-in for the kotlinx.android.synthetic properties of layout dialog_add_workout.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.dialog_add_workout.view

import android.view.View
import com.renrato.R

/**
 * Throws if absent, where the plugin gives null.
 */
val View.btn_add: View
    get() = findViewById<View>(R.id.btn_add)

val View.btn_cancel: View
    get() = findViewById<View>(R.id.btn_cancel)
