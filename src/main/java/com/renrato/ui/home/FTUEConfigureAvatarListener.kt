/*
 * Hands the stored view back to HomeFragment when the configure-avatar tutorial overlay reports
 * dismissal, so the fragment records that step and moves on.
 */
package com.renrato.ui.home

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.renrato.ui.tutoshowcase.TutoShowcase

class FTUEConfigureAvatarListener(
        private val view: View,
        private val activity: FragmentActivity,
        private val fragment: HomeFragment
) : TutoShowcase.Listener {
    override fun onDismissed() {
        fragment.onFTUEConfigureAvatarComplete(view)
    }
}
