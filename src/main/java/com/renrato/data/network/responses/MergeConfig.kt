/*
 * Merge settings whose fields are both nullable, defaulting to true and 1.
 */
package com.renrato.data.network.responses

data class MergeConfig(
    @JvmField
    var is_merge : Boolean? = true,
    var merge_interval : Int? = 1
)
