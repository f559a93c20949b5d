/*
 * Clears HomeFragment's isFTUEManageConnectRenratoRunning flag when the connect-card tutorial
 * overlay reports dismissal, which ends the first-use tutorial chain.
 */
package com.renrato.ui.home

import androidx.fragment.app.FragmentActivity

import com.renrato.ui.tutoshowcase.TutoShowcase

class FTUEConnectCardListener(
        private val activity: FragmentActivity,
        private val fragment: HomeFragment
) : TutoShowcase.Listener {
    override fun onDismissed() {
        fragment.isFTUEManageConnectRenratoRunning = false
    }
}
