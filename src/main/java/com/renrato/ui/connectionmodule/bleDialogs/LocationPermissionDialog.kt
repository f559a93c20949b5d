/*
 * Shows a full-screen, transparent dialog that explains the fine-location permission and passes
 * the user's choice to the hosting activity. onViewCreated reads the first-time flag from the
 * arguments and classifies the permission once through getPermissionState. It then labels the main
 * button for that state and wires both buttons to LocationPermissionDialogActions. The activity,
 * not this dialog, requests the permission or opens settings; the dialog only dismisses itself
 * from the close button.
 */
package com.renrato.ui.connectionmodule.bleDialogs

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import com.renrato.R
import com.renrato.ui.connectionmodule.bleWelcome.PermissionResult
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

class LocationPermissionDialog : DialogFragment(), KodeinAware {
    /**
     * Resolved on first access from the application, whose context must implement KodeinAware; the
     * cast throws otherwise, or if the fragment has no context.
     */
    override val kodein: Kodein by lazy {
        (context?.applicationContext as KodeinAware).kodein
    }

    private val manifestPermission = Manifest.permission.ACCESS_FINE_LOCATION
    private var permissionResult: PermissionResult? = null
    private var locationPermissionDialogActions: LocationPermissionDialogActions? = null
    /**
     * When true, a missing permission counts as requestable even with no rationale due, because
     * Android also reports no rationale before the first request.
     */
    private var isFirstTimePermission = false
    private lateinit var rootView: View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_location_permission, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written in newInstance; without arguments the flag stays
        // false.
        arguments?.let { isFirstTimePermission = it.getBoolean("isFirstTimePermission") }
        // Callbacks go only to an activity implementing LocationPermissionDialogActions; with any
        // other host the grant button does nothing and close only dismisses.
        if(activity is LocationPermissionDialogActions){
            locationPermissionDialogActions = activity as LocationPermissionDialogActions
        }

        dialog?.requestWindowFeature(STYLE_NO_TITLE)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle( DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        setCancelable(true)

        // Read once: the click handler keeps this value, so a change made while the dialog is open
        // does not alter what the button does. When the permission is granted, the layout's label
        // stays and a click does nothing.
        val permissionState = getPermissionState()

        if(permissionState == PermissionResult.PERMISSION_DENIED){
            rootView.findViewById<Button>(R.id.btnDialogGrantPermission).text = getString(R.string.grant_permission)
        } else if (permissionState ==
            PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
        ){
            rootView.findViewById<Button>(R.id.btnDialogGrantPermission).text =
                getString(R.string.title_settings)
        }

        rootView.findViewById<Button>(R.id.btnDialogGrantPermission).setOnClickListener {
            if(permissionState == PermissionResult.PERMISSION_DENIED){
                locationPermissionDialogActions?.onReAskPermission()
            } else if(permissionState == PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK){
                locationPermissionDialogActions?.onGoToSettings()
            }

        }

        rootView.findViewById<CardView>(R.id.btnLocationPermissionClose).setOnClickListener {
            locationPermissionDialogActions?.onCancelLocationPermissionDialog()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog: Dialog? = dialog

        if (dialog != null) {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    }


    /**
     * A granted permission wins first. A due rationale or the first-time flag means the permission
     * can still be requested; anything else is denied with do-not-ask, which only settings can
     * change. Example: after do-not-ask, the rationale is false, and with the flag false the
     * result is PERMISSION_DENIED_AND_DO_NOT_ASK.
     */
    private fun getPermissionState(): PermissionResult {
        return when {
            PackageManager.PERMISSION_GRANTED
                    == ActivityCompat.checkSelfPermission(
                context ?: throw NullPointerException(),
                manifestPermission
            ) -> {
                permissionResult = PermissionResult.PERMISSION_GRANTED
                permissionResult!!
            }

            shouldShowRequestPermissionRationale(manifestPermission) || isFirstTimePermission -> {
                permissionResult = PermissionResult.PERMISSION_DENIED
                permissionResult!!
            }

            else -> {
                permissionResult =
                    PermissionResult.PERMISSION_DENIED_AND_DO_NOT_ASK
                permissionResult!!
            }
        }
    }

    companion object {
        /**
         * The flag travels in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(isFirstTimePermission : Boolean): LocationPermissionDialog {
            val bundle = Bundle()
            bundle.putBoolean("isFirstTimePermission", isFirstTimePermission)
            val dialog = LocationPermissionDialog()
            dialog.arguments = bundle
            return dialog
        }
    }


}
