/*
 * Loads the avatar skin tone colors for a LiveData scope, emitting loading, then success with the
 * repository's data or an error. Connection, no-internet and unknown-host failures emit an
 * empty-message error and call a matching handler on the main thread; other failures emit their
 * message, or set a generic error string id when it is null.
 */
package com.renrato.ui.auth.avatar

import androidx.lifecycle.LiveDataScope
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.ui.auth.avatar.models.ColorModel
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AvatarViewModel.fetchSkinToneColors(scope: LiveDataScope<Resource<ArrayList<ColorModel>>>) {
    try {
        // Cleared at the end after any caught failure, so it marks only the call in flight.
        apiCallGoingOn = true
        scope.emit(Resource.loading(data = null))
        val response = userRepository.getAvatarSkinToneColors()
        scope.emit(Resource.success(data = response.data))
    } catch (e: ConnectException) {
        scope.emit(Resource.error(data = null, message = ""))
        withContext(Dispatchers.Main) { handleConnectFailure() }
    } catch (e: NoInternetException) {
        scope.emit(Resource.error(data = null, message = ""))
        withContext(Dispatchers.Main) { handleNoInternet() }
    } catch (e: UnknownHostException) {
        scope.emit(Resource.error(data = null, message = ""))
        withContext(Dispatchers.Main) { handleUnknownHost() }
    } catch (e: ApiException) {
        e.message?.let {
            scope.emit(Resource.error(data = null, message = it))
        } ?: withContext(
            Dispatchers.Main
        ) {
            // Reached only for a null message; no error is emitted to the scope then.
            errorFromId.value = R.string.res_somethingWentWrong
        }
    } catch (e: Exception) {
        e.message?.let {
            scope.emit(Resource.error(data = null, message = it))
        } ?: withContext(Dispatchers.Main) {
            errorFromId.value = R.string.res_somethingWentWrong
        }
    }
    apiCallGoingOn = false
}
