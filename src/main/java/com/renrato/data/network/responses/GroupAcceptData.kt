/*
 * Holds the text that Gson reads from the JSON key "message".
 */
package com.renrato.data.network.responses

data class GroupAcceptData(
    val message: String

)
