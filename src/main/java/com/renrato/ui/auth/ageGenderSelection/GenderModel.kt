/*
 * Mutable gender option holding its parameter, title string resource and selection flag.
 */
package com.renrato.ui.auth.ageGenderSelection

data class GenderModel(
        var genderParameter: String = "Male",
        var genderTitleResource: Int = 0,
        var isSelected: Boolean = false
)
