/*
 * Scrolls the home screen to the bottom of the connect/disconnect card when an
 * "action_scroll_view" broadcast arrives, and ignores any other action.
 */
package com.renrato.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.widget.NestedScrollView

import com.renrato.R

class HomeFragmentScrollReceiver internal constructor(private val fragment: HomeFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent!!.action) {
            "action_scroll_view" -> {
                // The scroll is posted so it runs after pending layout, when the card's bottom is
                // current; a null intent or missing fragment view throws.
                fragment.view!!.findViewById<NestedScrollView>(R.id.nestedScrollView)
                    .post {
                        fragment.view!!.findViewById<NestedScrollView>(R.id.nestedScrollView)
                            .smoothScrollTo(
                                0,
                                fragment.view!!.findViewById<View>(R.id.lytConnectDisconnectCard).bottom
                            )
                    }
            }
        }
    }
}
