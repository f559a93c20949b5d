/*
 * Saves the user's chosen avatar gender and skin colour through the view model's repository,
 * emitting Resource states into a LiveData scope. A loading value comes first, then a success
 * carrying the updated user, or an error. The API-call flag is set at the start and cleared on
 * every exit path. Network failures emit an empty-message error and set an offline string
 * resource. Other failures emit their message, or set a generic string resource if there is none.
 */
package com.renrato.ui.auth.avatar

import androidx.lifecycle.LiveDataScope
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LiveDataScope<Resource<User>>.saveAvatar(viewModel: AvatarViewModel) {
    try {
        viewModel.setApiCallGoingOn(true)
        emit(Resource.loading(data = null))
        // Both selections are force-unwrapped, so a missing gender or colour throws
        // NullPointerException, which the final Exception branch handles.
        val gender = viewModel.selectedGenderModel.value?.gender!!
        val avatar = viewModel.selectedColorModel.value!!
        val avatarResponse =
            viewModel.userRepository.saveAvatarPreferences(gender, avatar)
        val userObj = avatarResponse.data
        // Only users whose image type is "avatar_image" trigger a second call, whose picture and
        // type overwrite those from the first response.
        if (userObj.userImageType == "avatar_image") {
            val result = viewModel.userRepository.setAvatarProfilePhoto()
            userObj.profilePicture = result.data.profilePicture
            userObj.userImageType = result.data.userImageType
        }
        // Skin tone comes from the local selection, not the server response, and is set before the
        // user is stored.
        userObj.skinToneColor = viewModel.selectedColorModel.value?.avatarSkinColor
        viewModel.userRepository.saveUser(userObj)
        val message = avatarResponse.message
        emit(Resource.success(data = userObj, msg = message))
        viewModel.setApiCallGoingOn(false)
    } catch (ce: ConnectException) {
        emit(Resource.error(data = null, message = ""))
        viewModel.setApiCallGoingOn(false)
        withContext(Dispatchers.Main) {
            viewModel.errorFromId.value = R.string.res_network_offline_error
        }
    } catch (ce: NoInternetException) {
        emit(Resource.error(data = null, message = ""))
        viewModel.setApiCallGoingOn(false)
        withContext(Dispatchers.Main) {
            viewModel.errorFromId.value = R.string.res_network_offline_error
        }
    } catch (ce: UnknownHostException) {
        emit(Resource.error(data = null, message = ""))
        viewModel.setApiCallGoingOn(false)
        withContext(Dispatchers.Main) {
            viewModel.errorFromId.value = R.string.res_network_offline_error
        }
    } catch (ae: ApiException) {
        // A message is emitted as the error; without one, only the generic string resource is set,
        // so observers see just the earlier loading value.
        if (ae.message != null) {
            emit(Resource.error(data = null, message = ae.message!!))
        } else {
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_somethingWentWrong
            }
        }
        viewModel.setApiCallGoingOn(false)
    } catch (ae: Exception) {
        if (ae.message != null) {
            emit(Resource.error(data = null, message = ae.message!!))
        } else {
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_somethingWentWrong
            }
        }
        viewModel.setApiCallGoingOn(false)
    }
}
