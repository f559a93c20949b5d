/*
 * Bundle keys written by RenratoDatePicker.newInstance and read back in onCreateDialog.
 */
@file:JvmName("RenratoDatePickerKt")

package com.renrato.util

const val renratoDatePickerYear = "renratoYear"
const val renratoDatePickerMonth = "renratoMonth"
const val renratoDatePickerDay = "renratoDay"
const val renratoMinimumAllowedDateMilliseconds = "renratoMinimumAllowedDateMilliseconds"
