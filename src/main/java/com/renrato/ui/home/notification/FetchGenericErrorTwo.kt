/*
 * Assigns the generic something-went-wrong string resource id to errorFromId.
 */
package com.renrato.ui.home.notification

import com.renrato.R

fun NotificationViewModel.fetchGenericErrorTwo() {
    errorFromId.value = R.string.res_somethingWentWrong
}
