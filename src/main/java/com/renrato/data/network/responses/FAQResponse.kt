/*
 * Wraps one page of article results decoded from JSON, with paging counters next to two lists of
 * FAQ items.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * Only articles, results, sort_by and sort_order are declared nullable, so callers must handle
 * either list being absent.
 */
data class FAQResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("next_page")
    val next_page: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("page_count")
    val page_count: Int,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("previous_page")
    val previous_page: String,
    @SerializedName("articles")
    val articles : List<FAQ>?,
    @SerializedName("sort_by")
    val sort_by: String?,
    @SerializedName("sort_order")
    val sort_order: String?,
    @SerializedName("results")
    val results: List<FAQ>?,
)
