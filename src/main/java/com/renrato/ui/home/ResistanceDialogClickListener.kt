/*
 * Click listener that only dismisses the AlertDialog it was given, whichever view was tapped.
 */
package com.renrato.ui.home

import android.view.View

import androidx.appcompat.app.AlertDialog

internal class ResistanceDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
