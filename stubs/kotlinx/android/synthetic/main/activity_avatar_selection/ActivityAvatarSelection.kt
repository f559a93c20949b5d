// Stand-in for the kotlinx.android.synthetic properties of layout activity_avatar_selection.xml, which the removed
// Kotlin Android Extensions plugin generated: each property looks its view up by id on the
// receiver (an Activity) with findViewById(R.id.<id>).
package kotlinx.android.synthetic.main.activity_avatar_selection

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrato.R

/**
 * Looked up on every read; the plugin caches Activity views after the first lookup.
 */
val Activity.prgAvatarSelection: View
    get() = findViewById<View>(R.id.prgAvatarSelection)

val Activity.btnAvatarSave: View
    get() = findViewById<View>(R.id.btnAvatarSave)

val Activity.txtSkip: View
    get() = findViewById<View>(R.id.txtSkip)

val Activity.rcGenderSelection: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcGenderSelection)

val Activity.rcSkinToneColors: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rcSkinToneColors)
