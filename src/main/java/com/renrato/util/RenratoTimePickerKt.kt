/*
 * Bundle keys shared by RenratoTimePicker.newInstance and onCreateDialog.
 */
@file:JvmName("RenratoTimePickerKt")

package com.renrato.util

const val renratoTimePickerHours = "renratoHours"

const val renratoTimePickerMinutes = "renratoMinutes"
