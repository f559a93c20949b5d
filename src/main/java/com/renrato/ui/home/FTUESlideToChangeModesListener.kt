/*
 * Passes the root view back to HomeFragment when the slide-to-change-modes tutorial overlay
 * reports dismissal, so the fragment records that step and starts the avatar step.
 */
package com.renrato.ui.home

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.renrato.ui.tutoshowcase.TutoShowcase

class FTUESlideToChangeModesListener(
        private val view: View,
        private val activity: FragmentActivity,
        private val fragment: HomeFragment
) : TutoShowcase.Listener {
    override fun onDismissed() {
        fragment.onFTUESlideToChangeModesComplete(view)
    }
}
