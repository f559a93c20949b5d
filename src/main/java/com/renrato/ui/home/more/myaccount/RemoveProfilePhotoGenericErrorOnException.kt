/*
 * Sets errorFromId to the generic error message id when removing the profile photo fails with any
 * other exception.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R

internal suspend fun EditProfileViewModel.removeProfilePhotoGenericErrorOnException() {
    // Posts the generic failure message resource id for the view to display.
    errorFromId.value = R.string.res_somethingWentWrong
}
