/*
 * Forwards non-null connectivity values to the progress fragment, using the fragment's shared flag
 * as a throttle: a value passes only while the flag is true, and the flag is cleared before the
 * value is forwarded.
 */
package com.renrato.ui.home.progress

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.renrato.util.Logger

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NetworkConnectivityObserver(
    private val fragment: NewProgressFragment
) : Observer<Boolean?> {

    override fun onChanged(isInternetConnectedNotNull: Boolean?) {
        isInternetConnectedNotNull?.let { isInternetConnected ->
            if (fragment.shouldUpdateProgressScreenOnConnectionChange) {
                fragment.shouldUpdateProgressScreenOnConnectionChange = false
                Logger.d(
                    "NewProgressFragment",
                    "NetworkLiveData Observed isInternetConnectedNotNull => $isInternetConnectedNotNull"
                )
                fragment.onInternetConnectivityChange(isInternetConnected)
            }

            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // Every non-null value sets the flag again after 1500 ms, so values arriving
                // within that window after a forwarded one are skipped.
                delay(1500)
                fragment.shouldUpdateProgressScreenOnConnectionChange = true
            }
        }
    }
}
