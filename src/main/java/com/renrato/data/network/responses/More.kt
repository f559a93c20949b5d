/*
 * Plain mutable holder of an integer id, a name and an integer icon, all set by its constructor.
 */
package com.renrato.data.network.responses

class More {

    var id: Int
    var name: String
    var icon: Int

    constructor(id: Int, name: String, icon: Int) {
        this.id = id
        this.name = name
        this.icon = icon
    }
}
