/*
 * Handles clicks from the find-Renrato screen through data binding. Skip opens HomeActivity as a
 * fresh task. Next only stops the BLE scan, and only after the activity has saved a selected
 * device's MAC.
 */
package com.renrato.ui.connectionmodule

import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModel

import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.HomeActivity

class FindRenratoViewModel(
    private val prefs: PreferenceProvider,
) : ViewModel() {

    val TAG: String

    init {
        TAG = "FindRenratoViewModel"
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_skip -> {
                startHomeActivity(view)
            }
            R.id.btn_next -> {
                // Next does nothing until a Renrato has been picked, because picking one is what
                // saves the MAC.
                if (prefs.renratoMac.isBlank()) return

                BLEDeviceManager.scanBLEDevice(false)
            }
        }
    }

    private fun startHomeActivity(view: View) {
        Intent(view.context, HomeActivity::class.java).apply {
            // Clearing the task leaves HomeActivity as the only screen, so back does not return to
            // the scan; NEW_TASK is required alongside CLEAR_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            view.context.startActivity(this)
        }
    }
}
