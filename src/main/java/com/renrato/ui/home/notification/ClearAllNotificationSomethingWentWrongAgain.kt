package com.renrato.ui.home.notification

import com.renrato.R

class ClearAllNotificationSomethingWentWrongAgain(private val outer: ClearAllNotificationLambda) {
    /**
     * Setting value directly requires the caller to be on the main thread.
     */
    suspend operator fun invoke() {
        outer.viewModel.errorFromId.value = R.string.res_somethingWentWrong
    }
}
