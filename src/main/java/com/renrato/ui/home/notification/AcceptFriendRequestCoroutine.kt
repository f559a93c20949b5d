/*
 * Sends a reply to one friend request through the view model's group repository. On success, it
 * removes the matching notification from the view model's shared list and posts that list as a
 * success resource. On failure, it posts an error resource, sets a string id on errorFromId, or
 * does both. Those errorFromId assignments run on Dispatchers.Main.
 */
package com.renrato.ui.home.notification

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptFriendRequestCoroutine(
    private val viewModel: NotificationViewModel,
    private val senderId: Int,
    private val status: Int,
    private val position: Int
) {
    suspend operator fun invoke() {
        try {
            // This runs before the repository call. An out-of-range position gives null, so
            // nothing is removed, but the list is still posted.
            val notification = viewModel.allNotifications.getOrNull(position)
            // If this throws, allNotifications stays unchanged and control jumps to a catch block.
            viewModel.groupRepository.updateFriendRequest(senderId, status)
            // The entry is removed by identity, since later indices may have shifted meanwhile.
            notification?.let { viewModel.allNotifications.remove(it) }
            viewModel.notificationLiveData.postValue(Resource.success(viewModel.allNotifications))

        }catch (e: ConnectException) {
            // Connection failures post an error with an empty message, then set the offline string
            // id.
            viewModel.notificationLiveData.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }
        }
        catch (e: ApiException) {
            // The API message is posted when present. Otherwise only the generic string id is set
            // and no error resource is posted.
            e.message?.let {
                viewModel.notificationLiveData.postValue(Resource.error(it, null))
            } ?: run {
                withContext(Dispatchers.Main) {
                    viewModel.errorFromId.value = R.string.res_somethingWentWrong
                }
            }
        } catch (e: NoInternetException) {
            viewModel.notificationLiveData.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }
        } catch (e: UnknownHostException) {
            viewModel.notificationLiveData.postValue(Resource.error("", null))
            withContext(Dispatchers.Main) {
                viewModel.errorFromId.value = R.string.res_network_offline_error
            }
        } catch (e: Exception) {
            e.message?.let {
                viewModel.notificationLiveData.postValue(Resource.error(it, null))
            } ?: run {
                withContext(Dispatchers.Main) {
                    viewModel.errorFromId.value = R.string.res_somethingWentWrong
                }
            }
        }
    }
}
