/*
 * Forwards an event name and its string properties to Heap tracking, catching and ignoring any
 * exception the call throws.
 */
package com.renrato.util

import com.heapanalytics.android.Heap

object HeapManager {

    fun recordEvent(heapEvent: String, paramsProperty: Map<String, String>){
        try {
            Heap.track(heapEvent, paramsProperty)
        } catch (e:Exception) {

        }

    }
}
