/*
 * Holds one article record decoded from JSON, where each @SerializedName pins a property to its
 * JSON key, so renaming a Kotlin property leaves parsing unchanged. Every property except expanded
 * is read-only once the object is built.
 */
package com.renrato.data.network.responses

import com.google.gson.annotations.SerializedName

/**
 * expanded is the only mutable property and has no JSON key annotation, so it starts false when
 * built from Kotlin code. Because it sits in the primary constructor, flipping it changes equals
 * and hashCode, and copy() carries it along.
 */
data class FAQ(
    @SerializedName("id")
    val id: Long,
    @SerializedName("url")
    val url: String,
    @SerializedName("html_url")
    val html_url: String,
    @SerializedName("author_id")
    val author_id: Long,
    @SerializedName("comments_disabled")
    val comments_disabled: Boolean,
    @SerializedName("draft")
    val draft: Boolean,
    @SerializedName("promoted")
    val promoted: Boolean,
    @SerializedName("position")
    val position: Int,
    @SerializedName("vote_sum")
    val vote_sum: Int,
    @SerializedName("vote_count")
    val vote_count: Int,
    @SerializedName("section_id")
    val section_id: Long,
    @SerializedName("created_at")
    val created_at: String,
    @SerializedName("updated_at")
    val updated_at: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("source_locale")
    val source_locale: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("outdated")
    val outdated: Boolean,
    @SerializedName("outdated_locales")
    val outdated_locales: List<String>,
    @SerializedName("edited_at")
    val edited_at: String,
    @SerializedName("user_segment_id")
    val user_segment_id: String,
    @SerializedName("permission_group_id")
    val permission_group_id: Long,
    @SerializedName("label_names")
    val label_names: List<String>,
    @SerializedName("body")
    val body: String,
    var expanded: Boolean = false

)
