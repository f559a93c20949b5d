/*
 * Callbacks through which the auth view-model reports success, failures and social-login choices
 * back to its screen.
 */
package com.renrato.ui.auth

import com.renrato.data.network.responses.AuthResponse
import com.renrato.ui.BaseListener

interface AuthListener : BaseListener {

    fun onSuccess(loginResponse: AuthResponse?)
    //Social Login
    fun onFacebookClick()
    fun onSocialLogin(type: String)
    fun onFailure(message: Int)
}
