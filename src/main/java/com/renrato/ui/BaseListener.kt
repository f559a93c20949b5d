/*
 * Callbacks a screen implements for start, failure and back-click events.
 */
package com.renrato.ui

interface BaseListener {

    fun onStarted()

    fun onFailure(message: String)

    fun onBackClick()

}
