/*
 * Each key wraps a lambda calling one PreferenceProvider getter, so reading it runs that getter
 * and yields its type, with no cast or string name.
 */
package com.renrato.util

import com.renrato.data.preferences.PreferenceProvider

/**
 * Typed preference keys, read as prefs[Const.PreferenceKeys.X] (ManualEntryViewModel).
 */
object Const {

    /** A key knows how to read its own value, so prefs[key] has the value's type. */
    class PreferenceKey<T>(val read: (PreferenceProvider) -> T)

    object PreferenceKeys {
        val USER_ID = PreferenceKey { it.getUserID() }
        val TOKEN = PreferenceKey { it.getToken() }
    }
}
