/*
 * Gson-mapped holder of five integer counts, keyed removed, invited, declined, left and accepted.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("removed")
    val removed: Int,
    @SerializedName("invited")
    val invited: Int,
    @SerializedName("declined")
    val declined: Int,
    @SerializedName("left")
    val left: Int,
    @SerializedName("accepted")
    val accepted: Int
)
