/*
 * Removes the user's profile photo through the repository, copies the returned picture fields onto
 * the locally stored user, saves that user, updates the chat repository, then posts loading and
 * finally success to the view model's picture updates. Network failures, and errors without a
 * message, set a string-resource id on the view model's error field on the main dispatcher; errors
 * that carry a message are posted as an error resource instead.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveProfilePhotoRoutine(private val viewModel: EditProfileViewModel) {
    suspend fun run() {
        try {
            // Loading is posted before any repository call, so observers see progress even if a
            // later step throws.
            viewModel.profilePictureChangeUpdates.postValue(Resource.loading(null))
            val localResponse = viewModel.repository.removeProfilePhoto()
            val localUser = viewModel.repository.getUserNoLive()
            // The response's picture and image type overwrite the stored user's fields, so the
            // local copy matches the server after removal.
            localUser?.profilePicture = localResponse.data.profilePicture
            localUser?.userImageType = localResponse.data.userImageType
            localUser?.let {
                viewModel.repository.saveUser(it)
            }
            // Runs only after the stored user is saved; if no user is stored, the !! throws and
            // the generic handler below takes over.
            viewModel.chatRepository.updateProfilePicture(localUser?.profilePicture!!)
            viewModel.profilePictureChangeUpdates.postValue(Resource.success(localResponse.data))
        }
        catch (e1: ConnectException){
            // errorFromId is set through value, so the switch to the main dispatcher is needed;
            // the postValue calls elsewhere need no switch.
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }

        }
        catch (e2: NoInternetException){
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }
        }

        catch (e1: UnknownHostException){
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }
        }
        catch (apiException: ApiException) {
            // An API message is shown as-is; only a missing message falls back to the generic
            // string.
            if (apiException.message != null)
                viewModel.profilePictureChangeUpdates.postValue(
                    Resource.error(
                        apiException.message!!,
                        null
                    )
                )
            else
                withContext(Dispatchers.Main) {
                    viewModel.errorFromId.value = R.string.res_somethingWentWrong
                }
        }
        catch (genericException: java.lang.Exception) {
            // Any other exception from the steps above lands here, so this handler must stay last
            // for the specific ones to be reached.
            if (genericException.message != null)
                viewModel.profilePictureChangeUpdates.postValue(
                    Resource.error(
                        genericException.message!!,
                        null
                    )
                )
            else
                withContext(Dispatchers.Main) {
                    viewModel.errorFromId.value = R.string.res_somethingWentWrong
                }
        }

    }
}
