// Stand-in for the kotlinx.android.synthetic properties of layout dialog_assemble_renrato.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.dialog_assemble_renrato.view

import android.view.View
import android.webkit.WebView
import com.renrato.R

/**
 * Throws on a missing id; the plugin gives null.
 */
val View.wv_assemble: WebView
    get() = findViewById<WebView>(R.id.wv_assemble)

val View.btn_close: View
    get() = findViewById<View>(R.id.btn_close)
