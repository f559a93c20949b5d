/*
 * Gson-mapped record that pairs a member's user data with a role string and a status string.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

data class MemberMain(
    @SerializedName("role")
    val role: String,
    @SerializedName("user")
    val user: Member,
    @SerializedName("status")
    val status: String
)
