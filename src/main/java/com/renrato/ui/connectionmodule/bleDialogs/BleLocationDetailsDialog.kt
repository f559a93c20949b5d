/*
 * A full-screen dialog fragment with a transparent background that inflates the location
 * permission layout and passes the user's answer to a single listener. The grant button and the
 * close card each dismiss the dialog and then call locationTurnOn or onCancel. Back and taps
 * outside reach onCancel through the cancel path. The listener is a plain field that is not saved,
 * so setListener must be called before showing, and a recreated dialog has no listener and answers
 * nothing.
 */
package com.renrato.ui.connectionmodule.bleDialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.renrato.R

/**
 * Explains why location is needed before the system permission prompt. It shows the same
 * explanation layout as LocationPermissionDialog; its button hands over to the listener, which asks
 * for the permission.
 */
class BleLocationDetailsDialog : DialogFragment() {

    /**
     * Null until setListener is called; while it is null, every answer only closes the dialog.
     */
    private var listener: BleLocationDetailListener? = null

    fun setListener(listener: BleLocationDetailListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_location_permission, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Keeps back and outside taps enabled so that they arrive in onCancel below.
        isCancelable = true

        view.findViewById<Button>(R.id.btnDialogGrantPermission).apply {
            text = getString(R.string.grant_permission)
            setOnClickListener {
                // The dialog is dismissed first, so it is already closing when the listener acts;
                // dismiss does not go through onCancel, so the listener is called only once.
                dismiss()
                listener?.locationTurnOn()
            }
        }
        // The close card is the explicit way out and reports the same onCancel as back or an
        // outside tap.
        view.findViewById<CardView>(R.id.btnLocationPermissionClose).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog is being shown, so the window fills the screen and the
        // transparent background lets the layout's own card show.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Back or a tap outside counts as closing the dialog. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
