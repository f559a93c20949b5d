/*
 * Holds one mutable name that starts out as a fixed default string.
 */
package com.renrato.data.network.responses

class OutdoorExperience {
    var name: String = "Northern France 1"
}
