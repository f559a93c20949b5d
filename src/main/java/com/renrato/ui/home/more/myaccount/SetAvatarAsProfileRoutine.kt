/*
 * Switches the user's profile picture to their avatar through the repository, copies the returned
 * picture and image type into the stored user and saves it, then passes the new picture to the
 * chat repository before posting success to profilePictureChangeUpdates. Network failures switch
 * to the main thread and run one of the SetAvatarOffline handlers. Other failures either post
 * their message as an error resource or run a generic handler. Each handler is given this routine
 * and reaches the view model through its viewModel field.
 */
package com.renrato.ui.home.more.myaccount

import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts loading first so observers show progress before the network call; every outcome below ends
 * in one success, error or main-thread callback.
 */
class SetAvatarAsProfileRoutine(val viewModel: EditProfileViewModel) {
    /**
     * The specific network clauses come before the ApiException and Exception clauses, so each
     * failure reaches its own handler. Only the handler calls switch to Dispatchers.Main.
     */
    suspend fun run() {
        with(viewModel) {
            try {
                profilePictureChangeUpdates.postValue(Resource.loading(null))
                // If this call throws, the stored user and the chat picture stay untouched and no
                // success is posted.
                val updateResponse = repository.setAvatarProfilePhoto()
                val user = repository.getUserNoLive()
                if (user != null) {
                    // Only the picture and the image type come from the response. The other fields
                    // of the stored user keep their saved values.
                    user.profilePicture = updateResponse.data.profilePicture
                    user.userImageType = updateResponse.data.userImageType
                    repository.saveUser(user)
                }
                // When no user is stored, the non-null assertion throws here, so the generic handler
                // reports it and success is never posted.
                chatRepository.updateProfilePicture(user?.profilePicture!!)
                profilePictureChangeUpdates.postValue(Resource.success(updateResponse.data))
            } catch (e: ConnectException) {
                withContext(Dispatchers.Main) {
                    SetAvatarOfflineErrorOnConnectException(this@SetAvatarAsProfileRoutine).run()
                }
            } catch (e: NoInternetException) {
                withContext(Dispatchers.Main) {
                    SetAvatarOfflineErrorOnNoInternetException(this@SetAvatarAsProfileRoutine).run()
                }
            } catch (e: UnknownHostException) {
                withContext(Dispatchers.Main) {
                    SetAvatarOfflineErrorOnUnknownHostException(this@SetAvatarAsProfileRoutine).run()
                }
            } catch (e: ApiException) {
                // A message goes to observers as an error resource; without one the handler runs on the
                // main thread instead.
                if (e.message != null) {
                    profilePictureChangeUpdates.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        SetAvatarGenericErrorOnApiException(this@SetAvatarAsProfileRoutine).run()
                    }
                }
            } catch (e: Exception) {
                // Any failure that the clauses above did not match is handled here.
                if (e.message != null) {
                    profilePictureChangeUpdates.postValue(Resource.error(e.message!!, null))
                } else {
                    withContext(Dispatchers.Main) {
                        SetAvatarGenericErrorOnException(this@SetAvatarAsProfileRoutine).run()
                    }
                }
            }
        }
    }
}
