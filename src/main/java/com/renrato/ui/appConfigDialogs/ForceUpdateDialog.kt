/*
 * Shows the update prompt from an update config that travels as fragment arguments: newInstance
 * flattens the config into a Bundle, and the config property rebuilds it from there each time it
 * is read. onViewCreated uses the forceUpdate flag to decide whether the dialog can be closed,
 * binds the config to the layout and wires the two buttons. The update button sends the user to
 * the store listing, trying the Play Store app before the web page.
 */
package com.renrato.ui.appConfigDialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.renrato.data.network.responses.AndroidForceUpdateConfig
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.databinding.DialogForceUpdateBinding
import java.util.Calendar

/**
 * Asks the user to update the app from the Play Store, showing the configured title and release
 * note. A forced update cannot be declined or cancelled; otherwise "later" stores the tap time so
 * BaseActivity waits a day before asking again.
 */
class ForceUpdateDialog : DialogFragment() {

    companion object {
        /**
         * Argument keys; each one must match between newInstance and the config property.
         */
        private const val ARG_CONFIG_FORCE_UPDATE = "force_update"
        private const val ARG_CONFIG_TITLE = "force_update_title"
        private const val ARG_CONFIG_LAST_CODE = "last_force_update_code"
        private const val ARG_CONFIG_NEW_CODE = "new_version_code"
        private const val ARG_CONFIG_RELEASE_NOTE = "release_note"
        private const val ARG_CONFIG_USER_IDS = "user_ids"

        fun newInstance(config: AndroidForceUpdateConfig): ForceUpdateDialog {
            return ForceUpdateDialog().apply {
                arguments = Bundle().apply {
                    // Nulls are flattened so a Bundle can hold them: a null flag becomes false and
                    // null version codes become 0.
                    putBoolean(ARG_CONFIG_FORCE_UPDATE, config.forceUpdate == true)
                    putString(ARG_CONFIG_TITLE, config.forceUpdateTitle)
                    putLong(ARG_CONFIG_LAST_CODE, config.lastForceUpdateCode ?: 0L)
                    putLong(ARG_CONFIG_NEW_CODE, config.newVersionCode ?: 0L)
                    putString(ARG_CONFIG_RELEASE_NOTE, config.releaseNote)
                    putString(ARG_CONFIG_USER_IDS, config.userIds)
                }
            }
        }
    }

    private var binding: DialogForceUpdateBinding? = null

    /**
     * Built fresh on every read; with no arguments it yields false, null texts and 0 codes.
     */
    private val config: AndroidForceUpdateConfig
        get() {
            val args = arguments ?: Bundle()
            return AndroidForceUpdateConfig(
                args.getBoolean(ARG_CONFIG_FORCE_UPDATE),
                args.getString(ARG_CONFIG_TITLE),
                args.getLong(ARG_CONFIG_LAST_CODE),
                args.getLong(ARG_CONFIG_NEW_CODE),
                args.getString(ARG_CONFIG_RELEASE_NOTE),
                args.getString(ARG_CONFIG_USER_IDS)
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogBinding = DialogForceUpdateBinding.inflate(inflater, container, false)
        binding = dialogBinding
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val updateConfig = config
        val isForced = updateConfig.forceUpdate == true
        // A forced prompt ignores back and outside touches and hides the decline button, so
        // updating is the only way out.
        isCancelable = !isForced
        binding?.androidForceUpdate = updateConfig
        binding?.btnUpdateDecline?.visibility = if (isForced) View.GONE else View.VISIBLE

        binding?.btnUpdate?.setOnClickListener { openStoreListing() }
        binding?.btnUpdateDecline?.setOnClickListener {
            // Without a context the tap time is not stored, but the dialog still closes.
            context?.let { PreferenceProvider(it).setLastTimeLaterTap(Calendar.getInstance().time) }
            dismiss()
        }
    }

    private fun openStoreListing() {
        // A detached fragment has no activity, so the tap does nothing.
        val activity = activity ?: return
        val packageName = activity.packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app takes the market link; the same listing then opens as a
            // web page.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
