package com.renrato.ui.home

import android.view.View

import androidx.core.widget.NestedScrollView

import com.renrato.R

import kotlinx.coroutines.delay

/**
 * Waits, then smooth-scrolls the nested scroll view so the connect card's top edge sits at the
 * top; does nothing if either view is missing.
 */
internal suspend fun HomeFragment.scrollToConnectCardForFTUE() {
    // Give the layout a moment to settle before scrolling to the card
    delay(200)
    view!!.findViewById<View>(R.id.lytConnectDisconnectCard)?.let { card ->
        view!!.findViewById<NestedScrollView>(R.id.nestedScrollView)?.let { scrollView ->
            scrollView.post { scrollView.smoothScrollTo(0, card.top) }
        }
    }
}
