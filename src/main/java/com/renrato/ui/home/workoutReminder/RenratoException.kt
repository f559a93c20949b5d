/*
 * Exception that holds either a message or a string resource id; resourceId stays -1 unless the
 * Int constructor is used, which sets the message to empty.
 */
package com.renrato.ui.home.workoutReminder

open class RenratoException(override var message: String) : Exception(message) {
    var resourceId : Int = -1
    constructor(resourceId : Int) : this("") {
        this.resourceId = resourceId
    }
}
