/*
 * Holds one mutable name, preset to a fixed bottle label.
 */
package com.renrato.data.network.responses

class Swag {
    var name : String = "Renrato Bottle"
}
