// Stand-in for the kotlinx.android.synthetic properties of layout renrato_model_item.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.renrato_model_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renrato.R

/**
 * Each getter here is declared non-null and so throws on a missing id, even where the caller
 * checks for null; the plugin's properties had platform types and returned null.
 */
val View.imgRenratoModel: ImageView
    get() = findViewById<ImageView>(R.id.imgRenratoModel)

val View.txtRenratoModel: TextView
    get() = findViewById<TextView>(R.id.txtRenratoModel)

val View.txtIsBleText: TextView
    get() = findViewById<TextView>(R.id.txtIsBleText)

val View.renratoModelItemParent: CardView
    get() = findViewById<CardView>(R.id.renratoModelItemParent)

val View.imgModelSelected: ImageView
    get() = findViewById<ImageView>(R.id.imgModelSelected)
