/*
 * Holds a fixed string in a private MutableLiveData and exposes it only as read-only LiveData.
 */
package com.renrato.ui.home.outdoor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OutdoorViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    val text: LiveData<String> = _text
}
