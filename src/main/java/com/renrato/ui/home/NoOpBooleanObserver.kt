/*
 * An observer that ignores every Boolean value it receives.
 */
package com.renrato.ui.home

import androidx.lifecycle.Observer

internal class NoOpBooleanObserver : Observer<Boolean?> {
    override fun onChanged(b: Boolean?) {
    }
}
