/*
 * Backs the avatar setup screen, where the user picks one gender from a fixed list of three and
 * one skin-tone colour loaded through a coroutine LiveData. Both picks live in nullable LiveData
 * that toggle off when the same item is picked again. The Next button is enabled only while both
 * picks are non-null. At construction the stored user's gender and avatar choices are restored,
 * and each new value on saveAvatarInfoLive starts a save whose result flows out through
 * saveAvatarDetailsLive.
 */
package com.renrato.ui.auth.avatar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.avatar.models.ColorModel
import com.renrato.ui.auth.avatar.models.GenderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

class AvatarViewModel(val userRepository: UserRepository) : ViewModel() {


    val genderList = MutableLiveData<ArrayList<GenderModel>>()
    /**
     * Assigned by fetchSkinToneColors in the last init block, so reading it from an earlier
     * initializer would throw.
     */
    lateinit var colorsList: LiveData<Resource<ArrayList<ColorModel>>>


    // mutablelivedata to hold the currently selected color model
    val selectedColorModel = MutableLiveData<ColorModel>(null)

    // mutablelivedata to hold the currently selected gender model
    val selectedGenderModel = MutableLiveData<GenderModel>(null)

    val isNextButtonEnabled = MediatorLiveData<Boolean>()


    init {

        // Each source re-checks the other selection, so the flag is true only when both are set;
        // picking a colour while gender is still null yields false.
        isNextButtonEnabled.addSource(selectedColorModel, Observer {
            isNextButtonEnabled.value = it != null && selectedGenderModel.value != null
        })

        isNextButtonEnabled.addSource(selectedGenderModel, Observer {
            isNextButtonEnabled.value = it != null && selectedColorModel.value != null
        })
    }

    val saveAvatarInfoLive = MutableLiveData<Boolean>()

    var errorFromId = MutableLiveData<Int>()

    var saveAvatarDetailsLive: LiveData<Resource<User>>

    /**
     * saves the avatar details whenever saveAvatarInfoLive changes
     */
    init {
        // switchMap starts a new liveData block for every emission, whatever the Boolean is, and
        // drops the previous block's result.
        saveAvatarDetailsLive = saveAvatarInfoLive.switchMap {

            liveData<Resource<User>> { saveAvatar(this@AvatarViewModel) }

        }
    }

    var apiCallGoingOn = false
    fun isApiCallGoingOn() = apiCallGoingOn
    /**
     * The renamed JVM name avoids a clash with the setter that the var property already generates.
     */
    @JvmName("updateApiCallGoingOn")
    fun setApiCallGoingOn(value: Boolean) { apiCallGoingOn = value }

    /**
     * Initializers run in declaration order, so this block must stay after every property it
     * touches.
     */
    init {
        fetchSkinToneColors()
        initGenders()
    }

    private fun fetchSkinToneColors() {
        // The body is in AvatarViewModelFetchSkinToneColors.kt; network failures reach the UI
        // through the handle* functions below, which set errorFromId.
        colorsList = liveData { fetchSkinToneColors(this) }
    }

    /**
     * All three failure kinds show the same offline message.
     */
    fun handleConnectFailure() { errorFromId.value = R.string.res_network_offline_error }
    fun handleNoInternet() { errorFromId.value = R.string.res_network_offline_error }
    fun handleUnknownHost() { errorFromId.value = R.string.res_network_offline_error }

    private fun initGenders() {
        val listOfGenders = ArrayList<GenderModel>()

        listOfGenders.add(GenderModel("Male"))
        listOfGenders.add(GenderModel("Female"))
        listOfGenders.add(GenderModel("Neutral"))

        genderList.value = listOfGenders

        val user = userRepository.getUserNoLive()

        user?.apply {

            // Without an avatar gender, only the profile gender is preselected and no colour is
            // chosen; with one, both gender and the stored skin tone are restored, and a null
            // avatarSkinToneId throws.
            if (avatarGender == null) {
                gender?.apply {
                    setGenderModel(gender!!, genderList.value!!)
                }
            } else {
                setGenderModel(avatarGender!!, genderList.value!!)


                selectDeselectColorModel(ColorModel(avatarSkinToneId!!, skinToneColor))


            }

        }
    }

    private fun setGenderModel(pGender: String, genderList: ArrayList<GenderModel>) {

        // The match ignores case, so "FEMALE" selects the Female model; any other string selects
        // nothing.
        if (pGender.lowercase(Locale.ENGLISH) == "Male".lowercase(Locale.ENGLISH)) {
            selectDeselectGenderModel(genderList.find { it.gender!!.lowercase(Locale.ENGLISH) == "Male".lowercase(Locale.ENGLISH) }!!)
        } else if (pGender.lowercase(Locale.ENGLISH) == "Female".lowercase(Locale.ENGLISH)) {
            selectDeselectGenderModel(genderList.find { it.gender!!.lowercase(Locale.ENGLISH) == "Female".lowercase(Locale.ENGLISH) }!!)
            selectedGenderModel.value =
                genderList.find { it.gender!!.lowercase(Locale.ENGLISH) == "Female".lowercase(Locale.ENGLISH) }
        } else if (pGender.lowercase(Locale.ENGLISH) == "Neutral".lowercase(Locale.ENGLISH)) {
            selectDeselectGenderModel(genderList.find { it.gender!!.lowercase(Locale.ENGLISH) == "Neutral".lowercase(Locale.ENGLISH) }!!)
        }


    }


    fun selectDeselectColorModel(pColorModel: ColorModel) {

        // Matching is by id, so tapping the colour with the selected id clears the selection.
        if (selectedColorModel.value?.id == pColorModel.id) {
            selectedColorModel.value = null //user selecting the same model again
        } else {
            selectedColorModel.value = pColorModel
        }

    }

    fun selectDeselectGenderModel(pGenderModel: GenderModel) {

        // The names are compared ignoring case, and a model whose gender is null throws here.
        if (selectedGenderModel.value?.gender?.lowercase(Locale.ENGLISH) == pGenderModel.gender!!.lowercase(
                Locale.ENGLISH
            )
        ) {
            selectedGenderModel.value = null //user selecting the same model again
        } else {
            selectedGenderModel.value = pGenderModel
        }

    }

}
