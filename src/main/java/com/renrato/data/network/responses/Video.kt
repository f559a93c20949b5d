/*
 * Mutable name and duration text, both preset to fixed sample values.
 */
package com.renrato.data.network.responses

class Video {
    var name: String = "Great sunday cardio 01"
    var time: String = "3:34"
}
