/*
 * Passes actions to a screen: sendEvent stores a lambda as the value, and the observer added by
 * setEventReceiver runs it on the given receiver.
 */
package com.renrato.ui.auth

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.renrato.util.SingleLiveEvent

class LiveMessageEvent<T> : SingleLiveEvent<(T) -> Unit>() {

    fun setEventReceiver(owner: LifecycleOwner, receiver: T) = observe(owner, Observer { it?.invoke(receiver) })

    fun sendEvent(event: T.() -> Unit) {
        value = event
    }
}
