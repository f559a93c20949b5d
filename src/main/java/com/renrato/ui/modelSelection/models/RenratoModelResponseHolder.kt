/*
 * Wraps one response: a success flag, a message and the list of models.
 */
package com.renrato.ui.modelSelection.models

data class RenratoModelResponseHolder(
    val success: Boolean,
    val message: String,
    val data: List<RenratoModel>
)
