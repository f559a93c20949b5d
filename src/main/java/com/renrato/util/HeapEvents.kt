/*
 * Event-name strings passed as the first argument to HeapManager.recordEvent.
 */
package com.renrato.util

object HeapEvents {

    const val EVENT_TOUCH = "Touch"
    const val EVENT_MANUAL_ENTRY_ADDED = "ManualEntryAdded"
    const val EVENT_MANUAL_ENTRY_EDITED = "ManualEntryEdited"
}
