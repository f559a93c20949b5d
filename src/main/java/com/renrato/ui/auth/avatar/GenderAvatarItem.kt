/*
 * Renders one gender choice as a Groupie list row. The avatar is drawn in the currently selected
 * skin tone, and a tick appears when this is the selected gender. bind reads both selections from
 * the view model once per bind and passes the colour id to getUpdatedDrawable, which picks either
 * a themed image or a deselected one. A later change in the view model shows only after the row is
 * bound again.
 */
package com.renrato.ui.auth.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.renrato.R
import com.renrato.databinding.GenderAvatarItemBinding
import com.renrato.ui.auth.avatar.models.GenderModel
import com.xwray.groupie.databinding.BindableItem
import java.util.Locale

class GenderAvatarItem(val genderModel: GenderModel, private val viewModel: AvatarViewModel) : BindableItem<ViewDataBinding>() {
    override fun getLayout(): Int = R.layout.gender_avatar_item

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        // The cast holds because getLayout names the layout this binding class is generated from.
        val binding = viewBinding as GenderAvatarItemBinding

        // Gender is compared case-insensitively with a fixed locale, so "male" matches "Male".
        // With no gender selected the right side is null and the tick stays hidden.
        if (genderModel.gender.lowercase(Locale.ENGLISH) == viewModel.selectedGenderModel.value?.gender?.lowercase(Locale.ENGLISH)) {
            binding.root.findViewById<ImageView>(R.id.imgSelectedAvatarTickMark).visibility = View.VISIBLE
        } else {
            binding.root.findViewById<ImageView>(R.id.imgSelectedAvatarTickMark).visibility = View.GONE
        }

        binding.imgAvatar.contentDescription = binding.root.context.getString(R.string.avatar_img_desc,genderModel.gender)

        // Image choice is an exact, case-sensitive match, so any other label, including "female",
        // gets the neutral pair.
        when (genderModel.gender) {
            "Female" -> binding.imgAvatar.setImageDrawable(
                getUpdatedDrawable(
                    binding.root.context,
                    R.drawable.ic_female_avatar,
                    R.drawable.ic_female_avatar_deselected
                )
            )
            "Male" -> binding.imgAvatar.setImageDrawable(
                getUpdatedDrawable(
                    binding.root.context,
                    R.drawable.ic_male_avatar,
                    R.drawable.ic_male_avatar_deselected
                )
            )
            else -> binding.imgAvatar.setImageDrawable(
                getUpdatedDrawable(
                    binding.root.context,
                    R.drawable.ic_neutral_avatar,
                    R.drawable.ic_neutral_avatar_deselected
                )
            )
        }
    }

    /**
     * Returns resId drawn under the theme of the selected skin tone, or normalDrawableId with the
     * context's own theme when no usable tone is selected.
     */
    private fun getUpdatedDrawable(context: Context, resId: Int, normalDrawableId: Int): Drawable? {
        // Ids 1 to 7 each map to one SkinToneStyle. For example, a selected id of 3 with Male
        // loads ic_male_avatar under SkinToneStyle3, while a null selection or an id of 8 falls
        // through to the deselected drawable.
        return when (viewModel.selectedColorModel.value?.id) {
            1 -> {
                // The wrapper only supplies the style's theme for resolving the drawable; the
                // resources still come from the original context.
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle1)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            2 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle2)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            3 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle3)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            4 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle4)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            5 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle5)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            6 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle6)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            7 -> {
                val wrapper = ContextThemeWrapper(context, R.style.SkinToneStyle7)
                ResourcesCompat.getDrawable(context.resources, resId, wrapper.theme)
            }
            else -> ContextCompat.getDrawable(context, normalDrawableId)
        }
    }

}
