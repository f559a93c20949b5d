/*
 * Binds one model card in a Groupie list. The image loads through Glide, the name and
 * accessibility text come from the model, and the card style is chosen by comparing the view
 * model's selected id with the model's id. Margins depend on the item's position relative to the
 * size passed in, so the last card gets a larger bottom gap than the rest.
 */
package com.renrato.ui.modelSelection

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.renrato.R
import com.renrato.ui.modelSelection.models.RenratoModel
import com.renrato.util.dpToPx
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.renrato_model_item.view.*

class RenratoModelItem(
    val renratoModel: RenratoModel,
    private val size: Int,
    private val viewModel: ModelSelectionViewModel
) : Item() {

    override fun getLayout(): Int {
        return R.layout.renrato_model_item
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        Glide.with(viewHolder.root.context)
            .load(renratoModel.imageUrl)
            .fitCenter()
            .into(viewHolder.root.imgRenratoModel)
        viewHolder.root.txtRenratoModel.text = renratoModel.name

        // Selection is read from the view model only at bind time, so a changed selection shows
        // only once the item is bound again.
        selectDeselectModel(viewHolder, viewModel)
        // The BLE label is shown only for model id 1
        viewHolder.root.txtIsBleText.visibility = if (renratoModel.id == 1) View.VISIBLE else View.GONE

        val context = viewHolder.root.renratoModelItemParent.context

        //region update margin of device item depending on position
        val renratoLayoutParams = if (position == size - 1) {
            val params = viewHolder.root.renratoModelItemParent.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.dpToPx(16)
            params.marginStart = context.dpToPx(8)
            params.marginEnd = context.dpToPx(8)
            params.bottomMargin = context.dpToPx(88)
            params
        } else {
            // Both branches set all four margins on the shared layout params, so a recycled view
            // that was last used for the final card does not keep its 88dp bottom margin.
            val params = viewHolder.root.renratoModelItemParent.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = context.dpToPx(16)
            params.marginStart = context.dpToPx(8)
            params.marginEnd = context.dpToPx(8)
            params.bottomMargin = context.dpToPx(16)
            params
        }
        viewHolder.root.renratoModelItemParent.layoutParams = renratoLayoutParams
        //endregion

        viewHolder.root.imgRenratoModel.contentDescription = renratoModel.name + " " +  context.getString(R.string.logo)
        viewHolder.root.imgModelSelected.contentDescription = context.getString(R.string.res_select) + " " + renratoModel.name

    }

    // Each branch sets the same icon, background, elevation and two text colors, so a recycled
    // view never keeps styling from its previous item.
    private fun selectDeselectModel(viewHolder: GroupieViewHolder, viewModel: ModelSelectionViewModel) {
        val context =  viewHolder.root.context
        // selectedRenratoModel is compared with the model id, so at most the item whose id matches
        // is drawn as selected.
        if (viewModel.getSelectedRenratoModel() == renratoModel.id) {
            viewHolder.root.imgModelSelected.setImageDrawable(context.getDrawable(R.drawable.ic_device_selected))
            viewHolder.root.renratoModelItemParent.setCardBackgroundColor(context.getColor(R.color.fix_white))
            // View elevation is given in pixels, not dp, so the raised look varies with screen
            // density.
            viewHolder.root.renratoModelItemParent.elevation = 8f
            viewHolder.root.txtRenratoModel.setTextColor(context.getColor(R.color.nero_fix))
            viewHolder.root.txtIsBleText.setTextColor(context.getColor(R.color.nero_fix))

        } else {
            viewHolder.root.imgModelSelected.setImageDrawable(context.getDrawable(R.drawable.ic_device_unselected))
            viewHolder.root.renratoModelItemParent.setCardBackgroundColor(context.getColor(R.color.device_type_background))
            viewHolder.root.renratoModelItemParent.elevation = 0f
            viewHolder.root.txtRenratoModel.setTextColor(context.getColor(R.color.fix_white))
            viewHolder.root.txtIsBleText.setTextColor(context.getColor(R.color.fix_white))
        }
    }

}
