/*
 * A click handler that opens the fragment's detail dialog for the single Renrato it was
 * constructed with.
 */
package com.renrato.ui.home

import android.view.View
import com.renrato.data.db.entities.Renrato

internal class RenratoDisconnectClickListener(private val fragment: HomeFragment, private val renrato: Renrato) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        //showing dialog on reconnect button click
        fragment.showRenratoDetailDialog(renrato)
    }
}
