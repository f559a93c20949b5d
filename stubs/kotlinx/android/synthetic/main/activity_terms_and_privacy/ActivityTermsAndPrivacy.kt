// Stand-in for the kotlinx.android.synthetic properties of layout activity_terms_and_privacy.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_terms_and_privacy

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.renrato.R

/**
 * Looked up on each read; the plugin caches views per Activity instance.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)

val Activity.wv_terms_privacy: WebView
    get() = findViewById<WebView>(R.id.wv_terms_privacy)

val Activity.toolbar_title: TextView
    get() = findViewById<TextView>(R.id.toolbar_title)
