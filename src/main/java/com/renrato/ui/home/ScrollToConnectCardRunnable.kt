/*
 * When run, smoothly scrolls the home scroll view past the given card, then shows the FTUE connect
 * card 200 ms later. If the scroll view is not found, the scroll is skipped but the card still
 * appears.
 */
package com.renrato.ui.home

import android.view.View
import androidx.core.widget.NestedScrollView
import com.renrato.R
import com.renrato.util.Coroutines
import com.renrato.util.isSlightlySmallDevice
import kotlinx.coroutines.delay

internal class ScrollToConnectCardRunnable(private val card: View, private val fragment: HomeFragment) : Runnable {
    override fun run() {
        // On slightly small devices the scroll lands 100 more pixels down. For example, a card
        // bottom of 500 scrolls to 720 instead of 620.
        fragment.requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)?.smoothScrollTo(
            0,
            if (isSlightlySmallDevice()) card.bottom + 220 else card.bottom + 120
        )

        Coroutines.main {
            delay(200)
            fragment.showFTUEConnectCard()
        }
    }
}
