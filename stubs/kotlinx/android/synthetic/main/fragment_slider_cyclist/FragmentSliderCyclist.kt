// Stand-in for the kotlinx.android.synthetic properties of layout fragment_slider_cyclist.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (a Fragment, through its view) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.fragment_slider_cyclist

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.renrato.R

/**
 * requireView throws without a view; the plugin gives null.
 */
val Fragment.tv_rpm: TextView
    get() = requireView().findViewById<TextView>(R.id.tv_rpm)
