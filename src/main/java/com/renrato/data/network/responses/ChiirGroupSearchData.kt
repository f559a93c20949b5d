/*
 * Holds the group search payload, which is a reported total count alongside the list of groups
 * returned.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class ChiirGroupSearchData(
    @SerializedName("total_groups")
    val total_groups: Int,
    @SerializedName("groups")
    val groups: ArrayList<ChiirGroup>
)
