/*
 * Hides the focused view by setting it to GONE when the showcase tutorial is dismissed.
 */
package com.renrato.ui.home.progress

import android.view.View
import com.renrato.ui.tutoshowcase.TutoShowcase

internal class FocusViewDismissListener(private val viewToFocus: View) :
    TutoShowcase.Listener {
    override fun onDismissed() {
        viewToFocus.visibility = View.GONE
    }
}
