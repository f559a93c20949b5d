/*
 * Declares the callbacks a my-account view model uses to drive its screen, in addition to those
 * from BaseListener: Fitbit dialogs and details, password-change results and a permission prompt.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.data.network.responses.AuthResponse
import com.renrato.ui.BaseListener

interface AccountListener : BaseListener {

    fun showLogoutFitbitDialog()
    fun dismissDialog()
    fun showFitbitPreLoginDialog()
    fun showFitbitLoginSuccessfulDialog()
    fun startFitbitDetails()
    fun onPasswordChanged(user: AuthResponse)
    fun showNeedToEnablePermissionDialog()

}
