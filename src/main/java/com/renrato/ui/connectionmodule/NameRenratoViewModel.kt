/*
 * Backs the screen where a Renrato gets a custom name, validating the text as it is typed and
 * saving it in one of three ways. initRenratoInfo or setIsFrom must run first, since they load the
 * Renrato and pick the mode that onClick later branches on. Edits to customRenratoName flow
 * through the isValid mediator into validateInput, which writes charLeft and
 * customRenratoNameError for binding. On the done button, mode 0 stores the device in prefs and
 * reconnects over BLE, mode 1 saves and returns, and mode 2 sends the new name to the server
 * through updateRenratoName; results go back through listener.
 */
package com.renrato.ui.connectionmodule

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.BaseListener
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Holds the name being edited for one Renrato and saves it according to the isFrom mode set by
 * setIsFrom or initRenratoInfo.
 */
class NameRenratoViewModel(
        private val prefs: PreferenceProvider,
        private val userRepository: UserRepository
) : ViewModel() {
    var renrato: Renrato? = null
    /**
     * Holds 0, 1 or 2 and selects the save path in onClick.
     */
    private var isFrom = 0
    var listener: NameRenratoListener? = null
    var renratoName: MutableLiveData<String?> = MutableLiveData("")
    var customRenratoName: MutableLiveData<String?> = MutableLiveData("")
    var customRenratoNameError: MutableLiveData<Int?> = MutableLiveData()
    var charLeft: MutableLiveData<String?> = MutableLiveData("")
    /**
     * Read once when the ViewModel is built; initRenratoInfo uses its first_name as a name prefix.
     */
    private val user: User? = userRepository.getUserNoLive()
    /**
     * Accepts letters, digits, spaces, hyphens and apostrophes, from 1 to 256 characters.
     */
    private var nameValidation: Pattern = Pattern.compile("[a-zA-Z0-9 \\-']{1,256}")
    val isValid: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * Mode 2 edits an existing Renrato, so the fields are prefilled from the stored record; getRenrato
     * must find the address or the !! throws.
     */
    fun setIsFrom(from: Int, macAddress: String) {
        isFrom = from
        renrato = userRepository.getRenrato(macAddress)
        if (from == 2) {
            customRenratoName.value = renrato!!.renrato_display_name
            renratoName.value = renrato!!.renrato_hex
        }
    }

    companion object {
        private const val TAG = "NameRenratoViewModel"
    }

    init {
        // Every edit of customRenratoName re-runs validation, which also refreshes charLeft and the
        // error text.
        isValid.addSource(customRenratoName, Observer { isValid.setValue(validateInput()) })
    }

    private fun validateInput(): Boolean {
        // For example "Ana's A1B2" has 10 characters, giving "30 Characters left".
        charLeft.value = (40 - (if (customRenratoName.value == null) 0 else customRenratoName.value!!.length)).toString() + " Characters left"
        // The checks run in order, so only the first failing one sets the error; an empty name
        // stops here, and the final match then fails because the pattern needs at least one
        // character.
        if (customRenratoName.value == null || customRenratoName.value!!.isEmpty()) {
            customRenratoNameError.value = R.string.enter_renrato_name
        } else if (!nameValidation.matcher(customRenratoName.value!!).matches()) {
            customRenratoNameError.value = R.string.remove_special_character
        } else if (customRenratoName.value != null && customRenratoName.value!!.trim().isEmpty()) {
            customRenratoNameError.value = R.string.enter_valid_renrato_name
            return false
        } else {
            customRenratoNameError.value = null
        }
        return nameValidation.matcher(customRenratoName.value!!).matches()
    }

    fun onClick(view: View) {
        if (view.id == R.id.btn_done) {
            // Mode 0 stores the trimmed name, while modes 1 and 2 store customRenratoName untrimmed.
            val customName = customRenratoName.value?.trim()
            when (isFrom) {
                0 -> {
                    // These !! calls throw if no Renrato was loaded or if its MAC or hex is null.
                    prefs.saveRenratoMac(renrato?.mac_address!!)
                    prefs.saveRenratoName(renrato?.renrato_hex!!)
                    prefs.saveRenratoCustomName(customName!!)
                    prefs.setConnectRenrato(true)
                    renrato!!.renrato_display_name = customName
                    Logger.e(TAG, "ScanCallBack: Renrato Mac " + prefs.getRenratoMac())
                    // The new MAC is already written to prefs before this disconnect and
                    // reconnect.
                    BLEConnectionManager.disconnect()
                    BLEConnectionManager.connect()
                    // Saved on the calling thread, unlike mode 1, which saves on Dispatchers.IO
                    // and returns without waiting for the save.
                    userRepository.saveRenrato(renrato!!)
                    listener?.onConnectionSuccess()
                }
                // Unlike mode 0, this writes neither the MAC nor the hex name to prefs and does
                // not set renrato_display_name before saving.
                1 -> {
                    prefs.saveRenratoCustomName(
                            customRenratoName.value!!)
                    prefs.setConnectRenrato(true)
                    Logger.e(TAG, "ScanCallBack: Renrato Mac " + prefs.getRenratoMac())
                    BLEConnectionManager.connect()
                    CoroutineScope(Dispatchers.IO).launch {
                        userRepository.saveRenrato(renrato!!)
                    }
                    listener?.onBackClick()
                }
                2 -> updateRenratoName()
            }
        }
    }

    private fun updateRenratoName() {
        Coroutines.main {
            try {
                if (renrato != null) renrato!!.renrato_display_name = customRenratoName.value!!
                // The local record is saved before the server call, so the new name stays stored
                // even if that call throws.
                userRepository.saveRenrato(renrato!!)
                val response: ResponseBody = userRepository.updateRenratoName(renrato!!)
                val renratoMac = prefs.getRenratoMac()
                // The cached custom name changes only when this Renrato is the one stored in prefs.
                if (renratoMac.equals(renrato?.mac_address, ignoreCase = true)) {
                    prefs.saveRenratoCustomName(customRenratoName.value!!)
                }
                userRepository.saveRenrato(renrato!!)
                listener?.onSuccess("Renrato info updated successfully")
            } catch (e: NoInternetException) {
                listener?.onSuccess(e.message!!)
                Logger.dump(e)
            } catch (e: ApiException) {
                listener?.onSuccess(e.message!!)
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }

    fun initRenratoInfo(renrato: Renrato) {
        isFrom = 0
        this.renrato = renrato
        renratoName.value = renrato.renrato_hex
        // With first_name "Ana" and hex "A1B2" this gives "Ana's A1B2"; a blank first name gives
        // just the hex, and a null hex gives "" or "Ana's ".
        if (user?.first_name.isNullOrBlank()) customRenratoName.value = if (renrato.renrato_hex == null) "" else renrato.renrato_hex else customRenratoName.value = user?.first_name + "'s " + if (renrato.renrato_hex == null) "" else renrato.renrato_hex
        // Set here directly because the mediator runs validateInput only while isValid has an
        // active observer.
        charLeft.value = (40 - (if (customRenratoName.value == null) 0 else customRenratoName.value!!.length)).toString() + " Characters left"
    }

    /**
     * Lets layouts bind an errorText attribute to the error message of a TextInputLayout.
     */
    object DataBindingAdapter {
        @JvmStatic
        @BindingAdapter("errorText")
        fun setErrorMessage(view: TextInputLayout, errorMessage: String) {
            view.error = errorMessage
        }
    }

    /**
     * Mode 0 ends in onConnectionSuccess and mode 2 ends in onSuccess, while mode 1 calls
     * onBackClick.
     */
    interface NameRenratoListener : BaseListener {
        fun onSuccess(message: String?)
        fun onConnectionSuccess()
    }
}
