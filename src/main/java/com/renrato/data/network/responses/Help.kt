package com.renrato.data.network.responses

/**
 * One row of the help list: the id picks the screen a click opens, the title is the text shown.
 */
data class Help(
    val id: Int,
    val title: String
)
