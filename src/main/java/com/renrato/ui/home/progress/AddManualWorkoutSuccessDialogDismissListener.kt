/*
 * Callback interface that receives the dismissal of the manual-workout success dialog.
 */
package com.renrato.ui.home.progress

interface AddManualWorkoutSuccessDialogDismissListener {
    fun onDialogDismiss()
}
