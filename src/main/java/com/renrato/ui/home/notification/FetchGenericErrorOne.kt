/*
 * Sets errorFromId to the generic something-went-wrong string resource id.
 */
package com.renrato.ui.home.notification

import com.renrato.R

fun NotificationViewModel.fetchGenericErrorOne() {
    errorFromId.value = R.string.res_somethingWentWrong
}
