/*
 * Backs a dialog that edits a Renrato's display name. Text in customRenratoName drives isItValid,
 * and each change reruns isValid, which also refreshes charLeft and customRenratoNameError.
 * initialize must run first because renrato and renratoLive are lateinit. saveRenratoName writes
 * the trimmed name to the live entity, copies it into preferences when the MAC matches, saves it,
 * then has updateRenratoName repeat the update on the Renrato passed to initialize.
 */
package com.renrato.ui.home.more.myaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.Renrato
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.Logger
import com.renrato.util.NoInternetException
import java.util.regex.Pattern

class RenratoDetailsDialogViewModel(
        private val prefs: PreferenceProvider,
        private val userRepository: UserRepository
) : ViewModel() {
    lateinit var renrato: Renrato
    lateinit var renratoLive: LiveData<Renrato?>
    var customRenratoNameError = MutableLiveData<Int>()
    var isEditModeLive = MutableLiveData(false)
    var charLeft = MutableLiveData("")
    var customRenratoName = MutableLiveData("")
    /**
     * Accepts 1 to 256 letters, digits, spaces, hyphens or apostrophes, so an all-space name
     * passes this pattern.
     */
    private var nameValidation: Pattern = Pattern.compile("[a-zA-Z0-9 \\-']{1,256}")
    /**
     * Recomputed on every customRenratoName change, which also updates the counter and error text
     * as side effects.
     */
    val isItValid = MediatorLiveData<Boolean>().apply {
        addSource(customRenratoName) {
            value = isValid()
        }
    }

    fun initialize(renrato: Renrato) {
        this.renrato = renrato
        // Requires a non-null MAC address; initialize must run before saveRenratoName or
        // isValid-driven saves touch renratoLive.
        this.renratoLive = userRepository.getRenratoLive(renrato.mac_address!!)
    }

    fun saveRenratoName() {
        // Does nothing until the live Renrato has loaded a value.
        renratoLive.value?.let {
            it.renrato_display_name = customRenratoName.value?.trim()
            // Matches the MAC case-insensitively before overwriting the stored custom name.
            if (prefs.renratoMac.equals(it.mac_address, true)) prefs.saveRenratoCustomName(it.renrato_display_name!!)
            userRepository.saveRenrato(it)
            updateRenratoName()
        }
    }

    fun isValid(): Boolean {

        // The counter is based on 40, not the pattern's 256; typing "ab" gives "38 Characters
        // left", and typing 45 characters gives "-5 Characters left".
        charLeft.value = StringBuilder().append(40 - (customRenratoName.value?.length
                ?: 0)).append(" Characters left").toString()

        //Name Validation
        if (customRenratoName.value.isNullOrEmpty())
            customRenratoNameError.value = R.string.enter_renrato_name
        else if (!nameValidation.matcher(customRenratoName.value!!).matches())
            customRenratoNameError.value = R.string.remove_special_character
        else if (customRenratoName.value?.trim()?.isEmpty() == true) {
            customRenratoNameError.value = R.string.enter_valid_renrato_name
            return false
        } else customRenratoNameError.value = null

        // For the branches that set an error, this returns false because the pattern rejects the
        // text.
        return nameValidation.matcher(customRenratoName.value!!).matches()
    }

    private fun updateRenratoName() {
        // Any exception from the repository calls is passed to Logger.dump and not rethrown, so a
        // failed update leaves no sign in the UI state.
        Coroutines.main {
            try {
                renrato.let {
                    it.renrato_display_name = customRenratoName.value!!.trim()
                    userRepository.updateRenratoName(renrato)

                    // Updates the stored custom name only when this Renrato is the one saved in
                    // preferences, matching MAC case-insensitively.
                    if (prefs.renratoMac.equals(renrato.mac_address, true)) {
                        prefs.saveRenratoCustomName(customRenratoName.value!!)
                    }

                    renrato.let { userRepository.saveRenrato(it) }
                }


            } catch (e: NoInternetException) {
                Logger.dump(e)
            } catch (e: ApiException) {
                Logger.dump(e)
            } catch (e: Exception) {
                Logger.dump(e)
            }
        }
    }
}
