/*
 * Sets errorFromId to the offline message id when removing the profile photo fails because the
 * host cannot be resolved.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R

internal suspend fun EditProfileViewModel.removeProfilePhotoOfflineErrorOnUnknownHostException() {
    // Posts the offline message resource id for the view to resolve and show.
    errorFromId.value = R.string.res_network_offline_error
}
