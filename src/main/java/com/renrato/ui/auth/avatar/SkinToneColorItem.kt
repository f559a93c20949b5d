/*
 * Renders one skin tone as a coloured card in a Groupie list. A check mark appears when the card's
 * id matches the colour selected in the view model, read once per bind.
 */
package com.renrato.ui.auth.avatar

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import com.renrato.R
import com.renrato.databinding.SkinToneColorItemBinding
import com.renrato.ui.auth.avatar.models.ColorModel
import com.xwray.groupie.databinding.BindableItem

class SkinToneColorItem(val colorModel: ColorModel, private val viewModel: AvatarViewModel) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.skin_tone_color_item

    override fun bind(viewBinding: ViewDataBinding, flatPosition: Int) {
        val binding = viewBinding as SkinToneColorItemBinding

        // A missing or unparsable colour string, such as "skin", leaves the card transparent
        // instead of throwing, while "#F1C27D" parses normally.
        val skinColor = colorModel.avatarSkinColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.TRANSPARENT
        binding.root.findViewById<CardView>(R.id.skinToneColor).setCardBackgroundColor(skinColor)

        val id = colorModel.id
        // The mark shows only for an exact id match against a non-null selection, so with nothing
        // selected every card is unmarked.
        if (viewModel.selectedColorModel.value != null && id == viewModel.selectedColorModel.value?.id) {
            binding.root.findViewById<ImageView>(R.id.imgColorSelectedCheckMark).visibility =
                View.VISIBLE
        } else {
            binding.root.findViewById<ImageView>(R.id.imgColorSelectedCheckMark).visibility =
                View.GONE
        }

       binding.root.findViewById<CardView>(R.id.skinToneColor).contentDescription = binding.root.context.getString(R.string.skin_tone_desc,colorModel.avatarSkinColor)


    }
}
