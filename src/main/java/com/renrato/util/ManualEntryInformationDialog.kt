/*
 * Shows a full-screen, transparent-backed dialog summarising a manual workout entry that arrives
 * as JSON in the fragment arguments. newInstance packs the JSON and two flags into a Bundle under
 * the top-level key constants, and onCreate unpacks them, so the dialog must be created through
 * newInstance. onViewCreated then fills the date, duration, strides, calories and distance views
 * and records a ManualEntryAdded event. Every dismissal goes through onDismiss, which notifies the
 * optional listener set through the setter.
 */
package com.renrato.util

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.renrato.R
import com.renrato.ui.home.progress.AddManualWorkoutSuccessDialogDismissListener
import com.renrato.ui.manulEntry.ManualEntry
import com.google.gson.Gson
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware

class ManualEntryInformationDialog : DialogFragment(), KodeinAware {

    /**
     * Resolved lazily from the application context, which must implement KodeinAware or the cast
     * throws on first access.
     */
    override val kodein by lazy { (context?.applicationContext as KodeinAware).kodein }

    private lateinit var rootView: View

    /**
     * Assigned in onCreate only when the JSON argument is present, and read by every field lookup
     * in onViewCreated.
     */
    private lateinit var manualEntry: ManualEntry
    private var dialogDismissListener: AddManualWorkoutSuccessDialogDismissListener? = null
    /**
     * When false, the close card is hidden and back or outside touches cannot dismiss the dialog.
     */
    private var isCancellableDialog:Boolean = true

    /**
     * When true, the Got it button also finishes the host activity before dismissing.
     */
    private var popActivity:Boolean = false

    /**
     * Kept only in this field, not in the arguments bundle, so it must be set on this exact
     * instance to receive the dismiss callback.
     */
    fun setAddManualWorkoutSuccessDialogDismissListener(dialogDismissListener: AddManualWorkoutSuccessDialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Boolean reads default to false when a key is absent, but newInstance always writes
        // both flags.
        arguments?.apply {
            getString(manualEntryJsonConst)?.apply {
                manualEntry = Gson().fromJson(this, ManualEntry::class.java)
            }

            popActivity = getBoolean(popActivityBoolean)

            isCancellableDialog = getBoolean(isCancellableBoolean)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_manual_entry_success, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Ties the framework's back and outside-touch cancellation to the same flag that controls
        // the close card.
        isCancelable = isCancellableDialog

        if (isCancellableDialog) {
            rootView.findViewById<CardView>(R.id.btnManualEntryInfoClose).visibility = View.VISIBLE
        } else {
            rootView.findViewById<CardView>(R.id.btnManualEntryInfoClose).visibility = View.GONE
        }

        rootView.findViewById<CardView>(R.id.btnManualEntryInfoClose).setOnClickListener {
            // Repeats the flag check, so the close card does nothing if it is ever shown while the
            // dialog is non-cancellable.
            if (isCancellableDialog) {
                dismiss()
            }
        }

        rootView.findViewById<Button>(R.id.btnManualEntryInfoGotIt).setOnClickListener {
            if (popActivity) {
                activity?.finish()
            }
            dismiss()
        }

        // Prints at most two decimals and drops trailing zeros, so 3.5 becomes "3.5" and 4.0
        // becomes "4".
        val df = DecimalFormat("0.##")

        // The English locale keeps the month abbreviation the same whatever the device language,
        // and the formatted string is reused for the title and the event.
        val sdf = SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH)
        val currentDateTime = sdf.format(manualEntry.entryDate)
        rootView.findViewById<TextView>(R.id.txtManualEntryInfoTitle).text = getString(R.string.res_manual_entry_success, currentDateTime)

        // Zero or negative parts are left out; for example 1 hour and 0 minutes gives "1h " and
        // the trim below makes it "1h", while 0 and 0 gives an empty text.
        val h = if (manualEntry.durationHours > 0) {
            "${manualEntry.durationHours}h "
        } else {
            ""
        }

        val m = if (manualEntry.durationMinutes > 0) {
            "${manualEntry.durationMinutes}m"
        } else {
            ""
        }

        rootView.findViewById<TextView>(R.id.durationTextView).text = "${h}${m}".trim()

        // At 10000 and above the value is cut to whole thousands before formatting, so 12345
        // strides shows "12K" with no decimals.
        rootView.findViewById<TextView>(R.id.stridesTextView).text = if (manualEntry.strides < 10000) {
            manualEntry.strides.toString()
        } else {
            "${df.format((manualEntry.strides / 1000.0).toLong())}K"
        }

        // Unlike strides, calories keep up to two decimals of thousands, so 15250 shows "15.25K".
        rootView.findViewById<TextView>(R.id.caloriesTextView).text = if (manualEntry.calories < 10000) {
            "${df.format(manualEntry.calories)}"
        } else {
            "${df.format(manualEntry.calories / 1000.0).toString()}K"
        }

        rootView.findViewById<TextView>(R.id.distanceTextView).text = "${df.format(manualEntry.distance)}"
        // The label follows the entry's unit flag, and the distance number is shown as stored,
        // with no conversion.
        rootView.findViewById<TextView>(R.id.distanceLbl).text = if (manualEntry.isDistanceUnitMiles) getText(
            R.string.miles) else getText(
            R.string.kms)

        // The event is recorded each time the view is created, keyed by the same formatted date
        // shown in the title.
        HeapManager.recordEvent("ManualEntryAdded", mutableMapOf(
            "AddedForDay" to currentDateTime,
        ))


    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Stretching the window to the whole screen together with the transparent background
            // leaves only the inflated layout visible.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        /**
         * Defaults give a cancellable dialog that leaves the host activity open.
         */
        fun newInstance(manualEntryJson: String, isCancellable: Boolean = true, popActivity:Boolean = false): ManualEntryInformationDialog {
            val fragment = ManualEntryInformationDialog()
            val args = Bundle()
            args.putString(manualEntryJsonConst, manualEntryJson)
            args.putBoolean(isCancellableBoolean, isCancellable)
            args.putBoolean(popActivityBoolean, popActivity)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs for the close card, the Got it button and, when cancellable, back or outside touches,
     * so the listener hears about each of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissListener?.onDialogDismiss()
    }

}

/**
 * These keys are shared by newInstance and onCreate and must stay identical in both.
 */
const val manualEntryJsonConst = "manualEntryJson"

const val isCancellableBoolean = "isCancellable"

const val popActivityBoolean = "popActivity"
