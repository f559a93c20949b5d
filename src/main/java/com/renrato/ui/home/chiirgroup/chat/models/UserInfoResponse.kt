/*
 * Pairs a success flag and message with the participant profile list.
 */
package com.renrato.ui.home.chiirgroup.chat.models

class UserInfoResponse(
    val success: Boolean,
    val message: String,
    val data: UserInfoListResponse
)
