/*
 * Groupie list row for the device search screen that draws either a found device or one of several
 * status rows, chosen by renrato.deviceType. getLayout picks the layout, and bind casts the
 * binding to the matching generated class, so both must map each type the same way or the cast
 * throws. A null type is a real device, shown as selected when its mac_address equals the view
 * model's selectedRenrato. The string types mark the searching indicator, the retry and refresh
 * buttons that call BleRetrySearchListener, and the serial number help row.
 */
package com.renrato.ui.connectionmodule

import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.databinding.RowRenratoUniqueIdBinding
import com.renrato.databinding.RowFindmycubiiBinding
import com.renrato.databinding.RowRefreshRenratoItemBinding
import com.renrato.databinding.RowRetrySearchRenratoItemBinding
import com.renrato.databinding.RowSearchingRenratoItemBinding
import com.renrato.ui.connectionmodule.bleSearching.BleSearchingViewModel
import com.xwray.groupie.databinding.BindableItem

class RenratoItem(
    val renrato: Renrato,
    val viewModel: BleSearchingViewModel? = null,
    private val bleRetrySearchListener: BleRetrySearchListener? = null
) : BindableItem<ViewDataBinding>() {

    override fun getLayout(): Int {
        // Any deviceType other than null, searchingRenrato, refreshRenratoSearch or renratoUniqueId
        // falls back to the retry row.
        return if(renrato.deviceType == null) R.layout.row_findmycubii else if(renrato.deviceType == "searchingRenrato") R.layout.row_searching_renrato_item
        else if(renrato.deviceType == "refreshRenratoSearch") R.layout.row_refresh_renrato_item else if(renrato.deviceType == "renratoUniqueId")
            R.layout.row_renrato_unique_id else  R.layout.row_retry_search_renrato_item
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        if(renrato.deviceType == null) {
            // The cast holds because getLayout returns row_findmycubii for a null type.
            val itemBinding = viewBinding as RowFindmycubiiBinding
            itemBinding.renrato = renrato
            val selectedRenratoAddress: String? = viewModel?.selectedRenrato?.mac_address
            // With no viewModel or no selection, the address is null, so only a row whose own
            // mac_address is null would show as selected.
            if (renrato.mac_address == selectedRenratoAddress) {
                // Rows are reused, so the gray filter from an earlier unselected bind is cleared
                // before the selected icon is set.
                itemBinding.root.findViewById<ImageView>(R.id.imgRenratoSelectedDeselected)
                    .clearColorFilter()
                itemBinding.root.findViewById<ImageView>(R.id.imgRenratoSelectedDeselected)
                    .setImageResource(R.drawable.ic_device_selected_dark_light)
            } else {
                // MULTIPLY with dove_gray darkens the unselected icon.
                itemBinding.root.findViewById<ImageView>(R.id.imgRenratoSelectedDeselected)
                    .setColorFilter(ContextCompat.getColor(itemBinding.root.context, R.color.dove_gray), PorterDuff.Mode.MULTIPLY)
                itemBinding.root.findViewById<ImageView>(R.id.imgRenratoSelectedDeselected)
                    .setImageResource(R.drawable.ic_device_unselected)
            }
        } else if(renrato.deviceType == "searchingRenrato") {
            val itemBinding = viewBinding as RowSearchingRenratoItemBinding
            // This counts the live device list and is zero while the list is unset. The separator
            // shows only when there is more than one item: a size of 2 shows it, a size of 1 hides
            // it.
            val renratoList = viewModel?.renratoDevicesLive?.value?.size ?: 0
            if(renratoList > 1) {
                itemBinding.root.findViewById<View>(R.id.viewSeparatorRenratoSearching).visibility = View.VISIBLE
            } else {
                itemBinding.root.findViewById<View>(R.id.viewSeparatorRenratoSearching).visibility = View.GONE
            }
        } else if(renrato.deviceType == "retryRenratoSearch") {
            val itemBinding = viewBinding as RowRetrySearchRenratoItemBinding
            // Each bind sets a new listener, replacing the one from the row's earlier item; with a
            // null bleRetrySearchListener, the click does nothing.
            itemBinding.root.findViewById<Button>(R.id.btnRetryRenratoSearch).setOnClickListener {
                bleRetrySearchListener?.onRetry()
            }
        } else if(renrato.deviceType == "refreshRenratoSearch") {
            val itemBinding = viewBinding as RowRefreshRenratoItemBinding
            itemBinding.root.findViewById<Button>(R.id.btnRefreshRenratoSearch).setOnClickListener {
                bleRetrySearchListener?.onRefresh()
            }
        } else if(renrato.deviceType == "renratoUniqueId") {
            val itemBinding = viewBinding as RowRenratoUniqueIdBinding
            // Glide loads the serial_number drawable into search_icon every time the row binds.
            Glide.with(itemBinding.root.context).load(R.drawable.serial_number).into(itemBinding.root.findViewById<ImageView>(R.id.search_icon))
        }
    }
}
