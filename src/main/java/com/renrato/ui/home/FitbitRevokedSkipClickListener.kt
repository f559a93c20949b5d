/*
 * A click listener bound at construction to one AlertDialog. Any view it is set on hands itself,
 * which may be null, to HeapInternal's capture hook and then closes that same dialog.
 */
package com.renrato.ui.home

import android.view.View
import androidx.appcompat.app.AlertDialog

import com.heapanalytics.android.internal.HeapInternal

// Dismisses the Fitbit access revoked dialog
internal class FitbitRevokedSkipClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    /**
     * The Heap call records the tap before the dialog goes, so analytics sees every dismissal.
     */
    override fun onClick(view: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        dialog.dismiss()
    }
}
