/*
 * Shows one group member in a row_user row. Its remove button opens a confirmation dialog. Only
 * the "yes" button asks AddEditGroupViewModel to remove the member. The "no" and close controls
 * only dismiss the dialog.
 */
package com.renrato.ui.home.chiirgroup

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.renrato.R
import com.renrato.data.network.responses.Friend
import com.renrato.databinding.RowUserBinding
import com.xwray.groupie.databinding.BindableItem

class MemberItem(val friend: Friend, val viewModel: AddEditGroupViewModel) : BindableItem<RowUserBinding>() {
    override fun getLayout(): Int = R.layout.row_user

    override fun bind(viewBinding: RowUserBinding, position: Int) {
        viewBinding.viewmodel = friend
        viewBinding.btnRemove.setOnClickListener {
            val dialogView = LayoutInflater.from(it.context).inflate(R.layout.dialog_remove_member, null)
            val dialog = AlertDialog.Builder(it.context).create()
            // The dialog uses 50 pixels of spacing on the left and right and none on the top and
            // bottom.
            dialog.setView(dialogView, 50,0,50,0)
            // The dialog must be shown before the findViewById lookups below. Until then its
            // content view is not installed, so the lookups return null and the !! calls throw.
            dialog.show()
            dialog.setCancelable(true)
            // A transparent window background lets the inflated layout supply the visible
            // background.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

            dialog.findViewById<TextView>(R.id.textView123)!!.setText("Are you sure you want to remove \"" + friend.first_name + " " + friend.last_name + "\" from your group?")

            dialog.findViewById<Button>(R.id.btn_yes)!!.setOnClickListener {
                // The dialog is dismissed first, and then the removal is handed to the view model.
                dialog.dismiss()
                viewModel.removeMember(friend)
            }

            dialog.findViewById<Button>(R.id.btn_no)!!.setOnClickListener {
                dialog.dismiss()
            }

            dialog.findViewById<CardView>(R.id.btn_close)!!.setOnClickListener {
                dialog.dismiss()
            }
        }
    }
}
