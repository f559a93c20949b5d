/*
 * Holds one skin tone; ids 1 to 7 select a SkinToneStyle theme for avatars.
 */
package com.renrato.ui.auth.avatar.models

import com.google.gson.annotations.SerializedName

data class ColorModel(
    val id: Int,
    @SerializedName("avatar_skin_tone")
    val avatarSkinColor: String?
)
