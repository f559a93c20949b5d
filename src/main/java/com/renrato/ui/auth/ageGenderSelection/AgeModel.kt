/*
 * Holds one age option: parameter, title resource, selection flag.
 */
package com.renrato.ui.auth.ageGenderSelection

import androidx.annotation.StringRes

data class AgeModel(
    var ageParameter: Int = 0,
    @StringRes var ageTitleResource: Int = 0,
    var isSelected: Boolean = false
)
