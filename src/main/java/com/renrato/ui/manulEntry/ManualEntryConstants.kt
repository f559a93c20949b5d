/*
 * Holds manual-entry constants, exposed to Java under the ManualEntryViewModelKt class name.
 */
@file:JvmName("ManualEntryViewModelKt")

package com.renrato.ui.manulEntry

const val DEFAULT_RESISTANCE = 4
const val MAX_NO_OF_DAYS_ALLOWED = 14
