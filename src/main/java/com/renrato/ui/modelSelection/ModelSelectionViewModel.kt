/*
 * Holds the device model the user picks on a selection screen and saves it through the repository.
 * The selection starts from the stored settings and changes through updateModel. getDevices
 * fetches the device list as a loading-then-result stream. Setting any value on
 * saveRenratoModelTrigger saves whatever is selected at that moment. Connectivity failures, and
 * failures that carry no message, are reported as string resource ids through errorFromId rather
 * than inside the emitted resources.
 */
package com.renrato.ui.modelSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.core.Status
import com.renrato.data.network.responses.Settings
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.NoInternetException

import java.net.ConnectException
import java.net.UnknownHostException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ModelSelectionViewModel constructor(
    val prefs: PreferenceProvider,
    val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Error channel shared by the device fetch and the save; it holds a string resource id and is
     * set on the main dispatcher, since LiveData.value may only be set on the main thread.
     */
    internal val errorFromId = MutableLiveData<Int>()
    private val updateRenratoModelLive = MutableLiveData<Int>()
    val renratoModelSelectionLive: LiveData<Int> get() = updateRenratoModelLive

    val saveRenratoModelTrigger = MutableLiveData<Boolean>()

    init {
        // Zero means no model is selected; it is used when no settings are stored or myRenrato is
        // null.
        updateRenratoModelLive.value = prefs.getSetting()?.myRenrato ?: 0
    }

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once observed. On the
     * three connectivity failures nothing is emitted after loading, so the failure reaches
     * observers only through errorFromId.
     */
    fun getDevices(): LiveData<Resource<Any>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val res = userRepository.getRenratoDevices()
            emit(Resource.success(data = res))
        } catch (exception: ConnectException) {
            withContext(Dispatchers.Main) {
                errorFromId.value = R.string.res_network_offline_error
            }
        } catch (exception: NoInternetException) {
            withContext(Dispatchers.Main) {
                errorFromId.value = R.string.res_network_offline_error
            }
        } catch (exception: UnknownHostException) {
            withContext(Dispatchers.Main) {
                errorFromId.value = R.string.res_network_offline_error
            }
        } catch (exception: ApiException) {
            // emit returns Unit, so when a message exists the elvis branch is skipped and the
            // error resource carries the exception itself; only a message-less exception falls
            // back to the generic error id.
            exception.message?.let {
                emit(Resource.error(data = exception, message = it))
            } ?: withContext(Dispatchers.Main) {
                errorFromId.value = R.string.res_somethingWentWrong
            }
        } catch (exception: Exception) {
            exception.message?.let {
                emit(Resource.error(data = exception, message = it))
            } ?: withContext(Dispatchers.Main) {
                errorFromId.value = R.string.res_somethingWentWrong
            }
        }
    }

    fun errorFromResourceId(): LiveData<Int> = errorFromId

    // Selecting the already selected model clears the selection
    fun updateModel(type: Int) {
        // Selection changes are ignored while a save is in flight, so the model being saved stays
        // the one shown. This only applies once renratoModelUpdateLive is observed, because until
        // then it holds no value.
        if(renratoModelUpdateLive.value?.status == Status.LOADING)
            return
        // For example, with 3 selected, updateModel(3) sets 0 and updateModel(5) sets 5.
        if (getSelectedRenratoModel() == type) {
            updateRenratoModelLive.value = 0
        } else {
            updateRenratoModelLive.value = type
        }
    }

    fun getSelectedRenratoModel(): Int {
        return updateRenratoModelLive.value ?: 0
    }

    /**
     * Every trigger value, true or false, makes switchMap swap in a fresh save LiveData. The model
     * id is read when that block runs, not when the trigger was set.
     */
    val renratoModelUpdateLive: LiveData<Resource<Settings>> =
        saveRenratoModelTrigger.switchMap {
            liveData() {
                emit(Resource.loading(data = null))
                try {
                    val res = userRepository.saveRenratoModel(getSelectedRenratoModel())
                    emit(Resource.success(data = res))
                } catch (exception: ConnectException) {
                    // The error has no message text, but it still moves the status off LOADING, so
                    // updateModel accepts changes again; the offline text is posted separately.
                    emit(Resource.error(data = null, message = ""))
                    withContext(Dispatchers.Main) {
                        errorFromId.value = R.string.res_network_offline_error
                    }
                } catch (exception: NoInternetException) {
                    emit(Resource.error(data = null, message = ""))
                    withContext(Dispatchers.Main) {
                        errorFromId.value = R.string.res_network_offline_error
                    }
                } catch (exception: UnknownHostException) {
                    emit(Resource.error(data = null, message = ""))
                    withContext(Dispatchers.Main) {
                        errorFromId.value = R.string.res_network_offline_error
                    }
                } catch (exception: ApiException) {
                    // A non-null message is forwarded as the error text; without one, only the
                    // generic error id is posted.
                    exception.message?.let {
                        emit(Resource.error(data = null, message = it))
                    }?:
                    withContext(Dispatchers.Main) {
                        errorFromId.value = R.string.res_somethingWentWrong
                    }
                } catch (exception: Exception) {
                    exception.message?.let {
                        emit(Resource.error(data = null, message = it))
                    }?:withContext(Dispatchers.Main) {
                        errorFromId.value = R.string.res_somethingWentWrong
                    }
                }
            }
        }
}
