/*
 * Declares the callbacks that SettingsActivity implements and registers as the view model's
 * settingsListener.
 */
package com.renrato.ui.home.more.settings

import com.renrato.data.network.responses.Settings

/**
 * Callbacks from the settings view model to its screen: the outcome of a saved setting, and the
 * request to pick another Renrato model.
 */
interface SettingsListener {

    fun onSuccess(response: Settings)

    fun onFailure(message: String)

    fun startModelSelection()

}
