// Stand-in for the kotlinx.android.synthetic properties of layout activity_manage_renrato.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_manage_renrato

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.renrato.R

/**
 * Not cached, unlike the plugin's Activity properties.
 */
val Activity.btn_next: TextView
    get() = findViewById<TextView>(R.id.btn_next)

val Activity.cl_root: View
    get() = findViewById<View>(R.id.cl_root)
