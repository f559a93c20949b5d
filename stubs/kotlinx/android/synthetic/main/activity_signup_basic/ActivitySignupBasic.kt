// Stand-in for the kotlinx.android.synthetic properties of layout activity_signup_basic.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_signup_basic

import android.app.Activity
import android.view.View
import com.renrato.R

/**
 * Uncached here; the plugin caches each Activity view.
 */
val Activity.progress_bar: View
    get() = findViewById<View>(R.id.progress_bar)

val Activity.cl_root: View
    get() = findViewById<View>(R.id.cl_root)
