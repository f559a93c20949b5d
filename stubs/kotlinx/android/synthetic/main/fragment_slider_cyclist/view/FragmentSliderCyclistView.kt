// Stand-in for the kotlinx.android.synthetic properties of layout fragment_slider_cyclist.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (any View holding that layout) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.fragment_slider_cyclist.view

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.renrato.R

/**
 * Declared non-null, so reading this throws when the view holds no such id, even behind a null
 * check; the plugin's property had a platform type and gave null.
 */
val View.animation_view: LottieAnimationView
    get() = findViewById<LottieAnimationView>(R.id.animation_view)
