/*
 * @JvmField makes is_active a bare public field, and both properties default to null.
 */
package com.renrato.data.network.responses

data class FacebookLive(
    @JvmField var is_active: Boolean? = null,
    var title: String? = null
)
