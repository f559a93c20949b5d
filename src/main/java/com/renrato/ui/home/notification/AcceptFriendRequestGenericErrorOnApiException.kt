/*
 * Sets errorFromId to the generic error message id when accepting a friend request fails with an
 * ApiException.
 */
package com.renrato.ui.home.notification

import com.renrato.R

/**
 * Uses LiveData.setValue, so it must be called on the main thread.
 */
fun acceptFriendRequestGenericErrorOnApiException(viewModel: NotificationViewModel) {
    viewModel.run {
        errorFromId.value = R.string.res_somethingWentWrong
    }
}
