/*
 * Shows a downtime notice whose flag and message are passed in as fragment arguments, so the
 * system can rebuild the dialog with the same content after recreation. newInstance writes the
 * arguments, onViewCreated reads them back into the binding, and onDestroyView drops the binding.
 */
package com.renrato.ui.appConfigDialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.renrato.data.network.responses.DownTimeConfig
import com.renrato.databinding.DialogDowntimeBinding

/**
 * Tells the user the server is down, with the configured message. It cannot be dismissed by the
 * user; BaseActivity dismisses it when the downtime flag clears.
 */
class DownTimeDialog : DialogFragment() {

    companion object {
        private const val ARG_IS_DOWNTIME = "is_downtime"
        private const val ARG_MESSAGE = "message"

        fun newInstance(config: DownTimeConfig): DownTimeDialog {
            return DownTimeDialog().apply {
                arguments = Bundle().apply {
                    // A null flag is stored as false, because a Bundle cannot hold a null boolean.
                    putBoolean(ARG_IS_DOWNTIME, config.isDownTime == true)
                    putString(ARG_MESSAGE, config.message)
                }
            }
        }
    }

    private var binding: DialogDowntimeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialogBinding = DialogDowntimeBinding.inflate(inflater, container, false)
        binding = dialogBinding
        // The window's background is made transparent so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Not cancelable, so neither back nor a touch outside closes it.
        isCancelable = false
        // Missing arguments give false and a null message instead of a crash.
        val args = arguments ?: Bundle()
        binding?.downTimeConfig = DownTimeConfig(args.getBoolean(ARG_IS_DOWNTIME), args.getString(ARG_MESSAGE))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment can outlive its views.
        binding = null
    }
}
