/*
 * A View.OnClickListener that holds one AlertDialog. On a click it passes the clicked view, which
 * may be null, to HeapInternal's capture hook and then dismisses the dialog it was given.
 */
package com.renrato.ui.home

import android.view.View
import androidx.appcompat.app.AlertDialog

import com.heapanalytics.android.internal.HeapInternal

// Dismisses the goal achieved dialog
internal class GoalAchievedDoneClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    /**
     * The Heap call records the tap before dismissing, keeping analytics complete.
     */
    override fun onClick(view: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view)
        dialog.dismiss()
    }
}
