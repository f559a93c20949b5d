/*
 * Hosts the settings screen on a data-bound layout backed by SettingsViewModel. The activity
 * registers itself as the view model's SettingsListener. Observers set the theme and distance
 * segments from the view model, and taps on a segment call the view model's change methods. Saved
 * settings come back through onSuccess and are written to preferences. A model picked on the
 * selection screen returns through onActivityResult, which reloads the model and marks the result
 * as changed.
 */
package com.renrato.ui.home.more.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renrato.R
import com.renrato.data.network.responses.Settings
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.ActivitySettingsBinding
import com.renrato.ui.BaseActivity
import com.renrato.ui.modelSelection.ModelSelectionActivity
import com.renrato.util.snackbar
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

/**
 * Request code for the model selection screen opened from the "my Renrato" row.
 */
private const val modelSelectionCode = 1

/**
 * Settings screen. Switches save themselves through the view model; the theme and distance
 * segments are wired here. The result is RESULT_OK once any setting was saved, so the more tab
 * refreshes its totals (the distance unit changes how they read).
 */
class SettingsActivity : BaseActivity(), SettingsListener {

    override val kodein by kodein()
    /**
     * The injected factory builds SettingsViewModel with its repository and preferences.
     */
    private val factory: SettingsViewModelFactory by instance()
    private val prefs: PreferenceProvider by instance()

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // ViewModelProvider keeps the same view model across configuration changes, so the
        // listener is set again on each create.
        viewModel = ViewModelProvider(this, factory).get(SettingsViewModel::class.java)
        binding.viewmodel = viewModel
        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = this
        // Routes onSuccess, onFailure and startModelSelection from the view model to this
        // activity.
        viewModel.settingsListener = this

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // The mediator saves each toggle only while it has an observer.
        viewModel.isValid.observe(this, Observer { })

        // Segment 1 is "light" / "miles", segment 0 is "dark" / "kms", as the view model maps them.
        viewModel.theme.observe(this, Observer { theme ->
            binding.sbgTheme.position = if (theme == "light") 1 else 0
        })
        viewModel.distanceUnit.observe(this, Observer { unit ->
            binding.sbgDistance.position = if (unit == "miles") 1 else 0
        })
        // A tap on the segment that is already selected saves nothing. With the theme at "light" a
        // tap on 1 is ignored, and a tap on 0 calls changeTheme(0).
        binding.sbgTheme.setOnClickedButtonListener { position ->
            if (position != (if (viewModel.theme.value == "light") 1 else 0))
                viewModel.changeTheme(position)
        }
        // Same guard as the theme: with "miles" stored, only a tap on 0 calls changeDistanceUnit.
        binding.sbgDistance.setOnClickedButtonListener { position ->
            if (position != (if (viewModel.distanceUnit.value == "miles") 1 else 0))
                viewModel.changeDistanceUnit(position)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled selection or another request code leaves the model and the result unchanged.
        if (requestCode == modelSelectionCode && resultCode == Activity.RESULT_OK) {
            // The chosen model is already saved in the settings by the selection screen.
            viewModel.updateRenratoModel()
            setResult(Activity.RESULT_OK)
        }
    }

    /**
     * Keeps the saved settings in step with the server, so each toggle is compared with what was
     * last stored. The push flag lives in Firestore, not in the server settings, so it is kept.
     */
    override fun onSuccess(response: Settings) {
        val setting = response.data
        // If no setting was stored yet, the push flag is saved as false.
        setting.chiirPushNotification = prefs.getSetting()?.chiirPushNotification ?: false
        prefs.saveSetting(setting)
        setResult(Activity.RESULT_OK)
    }

    override fun onFailure(message: String) {
        // A blank message shows no snackbar.
        if (message.isNotBlank())
            binding.clRoot.snackbar(message)
    }

    override fun startModelSelection() {
        // The request code is checked again in onActivityResult to pick out this result.
        startActivityForResult(Intent(this, ModelSelectionActivity::class.java), modelSelectionCode)
    }
}
