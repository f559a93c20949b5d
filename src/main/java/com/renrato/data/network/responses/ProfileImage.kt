/*
 * Serializable image record with a nullable url and user_image_type; @Expose marks both fields for
 * Gson setups that skip fields without it.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileImage(
        @Expose
        @SerializedName("url")
        var url: String?,
        @Expose
        @SerializedName("user_image_type")
        var userImageType: String?
):Serializable
