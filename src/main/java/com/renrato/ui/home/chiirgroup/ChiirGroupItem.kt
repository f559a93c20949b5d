/*
 * Renders one group card in a Groupie list. bind first writes display strings onto the shared
 * Group and its members, then hands the Group to the binding. It also fills a nested horizontal
 * list of member stat rows, wires an info dialog and loads the group photo. isMile sets the
 * distance unit for every member row.
 */
package com.renrato.ui.home.chiirgroup

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.data.network.responses.Group
import com.renrato.databinding.RowChiirgroupBinding
import com.renrato.util.Constants
import com.renrato.util.format
import com.renrato.util.formatDistance
import com.renrato.util.toKms
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem
import kotlinx.android.synthetic.main.row_chiirgroup.view.*

class ChiirGroupItem(
    val chiirGroup: Group,
    val isMile: Boolean,
    val context: Context
) : BindableItem<RowChiirgroupBinding>() {

    override fun bind(viewBinding: RowChiirgroupBinding, position: Int) {
        // Counts of 1000 or more are shown in thousands with a "k" suffix, e.g. 2500 gives
        // 2500/1000.0 = 2.5 passed through format() plus "k"; smaller counts print as is.
        chiirGroup.strGroupMember = if (chiirGroup.total_group_members >= 1000) {
            (chiirGroup.total_group_members/1000.0).format().toString()+"k"
        } else {
            chiirGroup.total_group_members.toString()
        }

        // Any group_type matching none of the four constants is labelled "Public"; the entity
        // prefix adds a bullet.
        chiirGroup.strGroupType = when(chiirGroup.group_type) {
            Constants.CITY -> Html.fromHtml("&#8226; "+"My city",Html.FROM_HTML_MODE_LEGACY)
            Constants.INDUSTRY -> Html.fromHtml("&#8226; "+"My company",Html.FROM_HTML_MODE_LEGACY)
            Constants.PRIVATE -> Html.fromHtml("&#8226; "+"Private",Html.FROM_HTML_MODE_LEGACY)
            Constants.STATE -> Html.fromHtml("&#8226; "+"My state",Html.FROM_HTML_MODE_LEGACY)
            else -> Html.fromHtml("&#8226; "+"Public",Html.FROM_HTML_MODE_LEGACY)
        }

        // A new adapter on every bind keeps rows of a previously bound group out of a recycled
        // view.
        var groupAdapter = GroupAdapter<GroupieViewHolder>()
        viewBinding.chiirgroup = chiirGroup
        groupAdapter.setHasStableIds(true)
        viewBinding.root.rv_top_members.apply {
            layoutManager = LinearLayoutManager(viewBinding.root.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            adapter = groupAdapter
        }
        // A null member list skips the loop; each member gets its stats and rank text before its
        // row is added.
        chiirGroup.group_members?.forEach { member ->

            if (isMile) {
                member.display_stats = "${member.total_stats.formatDistance()} ${"miles".capitalize()}"
            } else {
                // Without isMile, total_stats goes through toKms() before formatting.
                member.display_stats = "${member.total_stats.toKms().formatDistance()} ${"kms".capitalize()}"
            }
            // Members with zero or negative stats show "-" instead of a rank.
            if(member.total_stats>0){
                member.display_rank = "#${member.rank}"
            }else {
                member.display_rank = "-"
            }

            groupAdapter.add(GroupMembersStatsItem(member))
        }
        // Both views are set in each branch, so a recycled row never keeps the other state.
        if (chiirGroup.group_members.isNullOrEmpty()) {

            viewBinding.root.rv_top_members.visibility = View.GONE
            viewBinding.root.tv_empty.visibility = View.VISIBLE
        } else {
            viewBinding.root.rv_top_members.visibility = View.VISIBLE
            viewBinding.root.tv_empty.visibility = View.GONE
        }
        // The dialog is built anew on each tap from the item's own context.
        viewBinding.ivInfo.setOnClickListener {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_group_info, null)

            val dialog = AlertDialog.Builder(context).create()
            dialog.setView(dialogView, 50, 0, 50, 0)
            dialog.show()
            dialog.setCancelable(true)

            // The window is taken after show(); its transparent background leaves only the
            // inflated layout visible.
            val window: Window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            dialogView.findViewById<CardView>(R.id.btn_close).setOnClickListener {
                dialog.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.textView83).text =
                chiirGroup.group_display_name
            // A null or empty description hides its field rather than leaving it blank.
            if (chiirGroup.description.isNullOrEmpty())
                dialogView.findViewById<TextView>(R.id.tv_group_description).visibility =
                    View.GONE
            else {
                dialogView.findViewById<TextView>(R.id.tv_group_description).text =
                    chiirGroup.description
            }
            // Same mapping as the list label, without the bullet.
            dialogView.findViewById<TextView>(R.id.tv_group_type).text = when(chiirGroup.group_type) {
                Constants.CITY -> "My city"
                Constants.INDUSTRY -> "My company"
                Constants.PRIVATE -> "Private"
                Constants.STATE -> "My state"
                else -> "Public"
            }
            dialogView.findViewById<TextView>(R.id.tv_invite).text =
            "" + if (chiirGroup.allow_members_to_invite) "Current user" else "Admin only"
        }

        // The placeholder shows while the photo loads.
        Glide.with(viewBinding.root.context)
            .load(chiirGroup.group_photo)
            .centerCrop()
            .placeholder(R.drawable.ic_group_placeholder)
            .into(viewBinding.root.shapeableImageView)
    }

    // Must be the layout that RowChiirgroupBinding is generated from.
    override fun getLayout(): Int {
        return R.layout.row_chiirgroup
    }
}
