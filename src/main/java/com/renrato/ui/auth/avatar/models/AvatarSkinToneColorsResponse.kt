/*
 * Wraps a skin-tone list response: a success flag, a message and the ColorModel entries.
 */
package com.renrato.ui.auth.avatar.models

data class AvatarSkinToneColorsResponse(
    val success: Boolean,
    val message: String,
    val data: ArrayList<ColorModel>
)
