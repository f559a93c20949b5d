/*
 * Sets the parent's view model error to the offline network string, without switching dispatcher.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R

class SetAvatarOfflineErrorOnUnknownHostException(private val parent: SetAvatarAsProfileRoutine){
    suspend fun run() {
        parent.viewModel.errorFromId.value = R.string.res_network_offline_error
    }
}
