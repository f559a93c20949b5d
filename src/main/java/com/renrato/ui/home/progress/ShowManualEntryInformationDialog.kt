/*
 * Shows a manual entry information dialog built from a string argument, tagged "informationDialog"
 * in the activity's fragment manager.
 */
package com.renrato.ui.home.progress

import androidx.fragment.app.FragmentActivity

import com.renrato.util.ManualEntryInformationDialog

/**
 * show [manualEntryDialog] dialog
 */
internal fun showManualEntryInformationDialog(
    activity: FragmentActivity,
    fragment: NewProgressFragment,
    manualDataEntryObj: String
) {
    val manualEntryDialog = ManualEntryInformationDialog.newInstance(manualDataEntryObj)
    manualEntryDialog.apply {
        // On dismissal, the same string is passed back to the fragment's
        // onDismissAddWorkoutSuccessDialogFragment handler.
        setAddManualWorkoutSuccessDialogDismissListener(object :
            AddManualWorkoutSuccessDialogDismissListener {
            override fun onDialogDismiss() {
                fragment.onDismissAddWorkoutSuccessDialogFragment(manualDataEntryObj)
            }
        })
        show(activity.supportFragmentManager, "informationDialog")
    }
}
