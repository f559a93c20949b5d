/*
 * Callbacks a screen implements so edit profile logic can open an image picker, return a picked
 * file, report success and show the profile image.
 */
package com.renrato.ui.home.more.myaccount

import android.net.Uri
import com.renrato.data.network.responses.AuthResponse
import com.renrato.ui.BaseListener
import java.io.File

interface EditProfileListener : BaseListener {

    fun launchImagePicker()

    fun onLocalDeviceImagePicked(file: File?)

    fun onSuccess(user: AuthResponse)

    fun setProfileImage(uri: Uri)

    fun profileImage(url: String)

}
