/*
 * Shows a full-screen alert on a transparent background; its close controls dismiss it, and its
 * checkbox stores a do-not-show-again flag. onCreateView inflates the layout and keeps it in
 * rootView. onViewCreated then wires the listeners against that view, and onStart resizes the
 * window once the dialog is about to be shown. PreferenceProvider comes from the Kodein container
 * held by the application.
 */
package com.renrato.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class RenratoResetDialog : DialogFragment(), KodeinAware {

    /**
     * The delegate is lazy so the context is read only after attachment; the application context
     * must implement KodeinAware or the cast throws.
     */
    override val kodein: Kodein by lazy { (context?.applicationContext as KodeinAware).kodein }
    private val prefs: PreferenceProvider by instance()

    private lateinit var rootView: View

    companion object {
        fun newInstance() = RenratoResetDialog()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the content view is set, which is as late as the platform accepts it.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        rootView = inflater.inflate(R.layout.dialog_renrato_reset_alert_message, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)

        rootView.findViewById<CardView>(R.id.btn_info_close).setOnClickListener { dismiss() }
        rootView.findViewById<Button>(R.id.btnChiirMotivatedGotIt).setOnClickListener { dismiss() }
        // This writes on every toggle, so unchecking the box clears the stored flag again.
        rootView.findViewById<CheckBox>(R.id.cbDoNotShowAgain).setOnCheckedChangeListener { _, isChecked ->
            prefs.setDoNotShowRenratoResetDialogEver(isChecked)
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done here, after the dialog and its window exist, so the content fills the
        // whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

}
