/*
 * Holds the edit-profile form as LiveData that the screen binds two ways, fills it from the stored
 * user, validates it and sends it through UserRepository. The valid mediator watches every field:
 * an edit clears that field's error, a five-character zip code starts a state and city lookup, and
 * company text fetches suggestions; none of this happens unless something observes valid.
 * Navigation goes out as events on startActivityForResultEvent, and results return through
 * onResultFromActivity. Save progress reaches EditProfileListener, which must be set first, while
 * picture changes are published on profilePictureChangeUpdates.
 */
package com.renrato.ui.home.more.myaccount

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrato.R
import com.renrato.data.core.Resource
import com.renrato.data.db.entities.User
import com.renrato.data.network.responses.Company
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.renrato.ui.auth.ActivityNavigation
import com.renrato.ui.auth.LiveMessageEvent
import com.renrato.ui.auth.ageGenderSelection.AgeModel
import com.renrato.ui.auth.ageGenderSelection.GenderModel
import com.renrato.ui.home.chiirgroup.chat.ChatRepository
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.NoInternetException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Request code of the avatar screen, shared with EditProfileActivity.
 */
private const val avatarCode = 3

/**
 * Request code of the change password screen; its result needs no handling.
 */
private const val changePasswordCode = 4

/**
 * Edit profile form. Text fields and seek bars are two-way bound; gender and age range are lists
 * whose items the screen selects in place. Height is kept in centimetres and weight in pounds.
 */
class EditProfileViewModel(
    val repository: UserRepository,
    private val prefs: PreferenceProvider,
    val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * Set through setAccountListener. Save progress, results and picked-image callbacks go through
     * it, and they are dropped while it is null.
     */
    private var editProfileListener: EditProfileListener? = null
    /**
     * Carries navigation as a block that calls startActivityForResult, posted as an event because
     * the view model holds no activity.
     */
    val startActivityForResultEvent = LiveMessageEvent<ActivityNavigation>()

    val user: LiveData<User> = repository.getUser()

    /**
     * Starts from the URL saved in preferences; uploadProfileImage replaces it with the newly
     * uploaded URL.
     */
    private val _profileImageUrl = MutableLiveData<String?>(prefs.getProfileImageUrl())
    val profileImageUrl: LiveData<String?> = _profileImageUrl

    /**
     * Progress and outcome of a change of the profile picture (upload, avatar or removal).
     */
    val profilePictureChangeUpdates = MutableLiveData<Resource<User>>()
    /**
     * A string resource id for the screen to show; uploadProfileImage sets it on offline failures.
     */
    val errorFromId = MutableLiveData<Int?>()
    /**
     * Company suggestions for the typed text; a failed fetch leaves the previous list in place.
     */
    val companyList = MutableLiveData<List<Company>>()

    /**
     * Both lists are filled from IO through postValue with the stored user's choice marked;
     * saveProfile reads the first selected item of each.
     */
    val liveDataArrayAgeRange = MutableLiveData<List<EditProfileAgeRangeItem>>()
    val liveDataArrayGender = MutableLiveData<List<EditProfileGenderItem>>()

    val firstName = MutableLiveData("")
    val lastName = MutableLiveData("")
    val emailAddress = MutableLiveData("")
    val birthday = MutableLiveData("")
    val country = MutableLiveData("")
    val zipCode = MutableLiveData("")
    val state = MutableLiveData("")
    val city = MutableLiveData("")
    val company = MutableLiveData("")
    /**
     * Whole centimetres; a stored fractional height is truncated by toInt, so 175.9 becomes 175.
     */
    val height = MutableLiveData(0)
    /**
     * Whole pounds, truncated the same way as height.
     */
    val weight = MutableLiveData(0)
    /**
     * Derived in updateUserProps from the user's type, falling back to the type kept in
     * preferences.
     */
    val isEmailUser = MutableLiveData(false)

    /**
     * Display text that HeightFeetObserver recomputes on every change of height.
     */
    val heightFeet = MediatorLiveData<String>().apply { addSource(height, HeightFeetObserver(this)) }
    /**
     * Display text that PoundsObserver recomputes on every change of weight.
     */
    val pounds = MediatorLiveData<String>().apply { addSource(weight, PoundsObserver(this)) }

    /**
     * String resource ids for each field's error; null means the field has no error.
     */
    val firstNameError = MutableLiveData<Int?>()
    val lastNameError = MutableLiveData<Int?>()
    val emailAddressError = MutableLiveData<Int?>()
    val zipCodeError = MutableLiveData<Int?>()
    val stateError = MutableLiveData<Int?>()
    val cityError = MutableLiveData<Int?>()
    val companyError = MutableLiveData<Int?>()

    /**
     * Names allow letters, digits, spaces and apostrophes; so do zip code, state and city.
     */
    private val nameValidation: Pattern = Pattern.compile("[a-zA-Z0-9 ']{1,256}")
    /**
     * Unlike names, places may be empty, because the pattern allows zero characters and sets no
     * upper length.
     */
    private val placeValidation: Pattern = Pattern.compile("[a-zA-Z0-9 ']*")
    /**
     * Company names may also hold common punctuation such as & . , / ( ) @.
     */
    private val companyValidation: Pattern =
        Pattern.compile("[a-zA-Z0-9 \\-'!\"#$%&()*,./:;=?@{|}]*")
    /**
     * Locale.US keeps the digits ASCII whatever the device language, for example 1990-03-07.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * An edit clears its field's error and enables saving. A company edit also fetches suggestions,
     * and a full zip code fills in its state and city.
     */
    val valid = MediatorLiveData<Boolean>().apply {
        // Every source sets valid to true; nothing here sets it false, so only isFormValid decides
        // on save.
        fun clearOnChange(source: LiveData<*>, error: MutableLiveData<Int?>?) {
            addSource(source) {
                error?.value = null
                value = true
            }
        }
        clearOnChange(firstName, firstNameError)
        clearOnChange(lastName, lastNameError)
        clearOnChange(emailAddress, emailAddressError)
        clearOnChange(state, stateError)
        clearOnChange(city, cityError)
        clearOnChange(birthday, null)
        clearOnChange(country, null)
        clearOnChange(height, null)
        clearOnChange(weight, null)
        // Zip code edits also try a state and city lookup.
        addSource(zipCode) {
            zipCodeError.value = null
            value = true
            fillStateAndCity(it)
        }
        // Company edits also fetch suggestions for the new text.
        addSource(company) {
            companyError.value = null
            value = true
            fetchCompanies(it)
        }
    }

    fun setAccountListener(listener: EditProfileListener) {
        editProfileListener = listener
    }

    /**
     * Builds the eight age ranges on IO, where the stored user can be read off the main thread,
     * and marks the item whose id equals the user's age_group_id; if none matches, nothing is
     * selected.
     */
    fun fillDataArrayAgeRange() {
        viewModelScope.launch(Dispatchers.IO) {
            val selected = repository.getUserNoLive()?.age_group_id
            // These ids are the age_group_id values that saveProfile sends; for example, id 3
            // carries the years_25_34 title.
            val ages = listOf(
                1 to R.string.under_18, 2 to R.string.years_18_24, 3 to R.string.years_25_34,
                4 to R.string.years_35_44, 5 to R.string.years_45_54, 6 to R.string.years_55_64,
                7 to R.string.years_65_80, 8 to R.string.years_80
            )
            liveDataArrayAgeRange.postValue(ages.map { (id, title) ->
                EditProfileAgeRangeItem(AgeModel(id, title, id == selected))
            })
        }
    }

    /**
     * Matching ignores case, so a stored "male" selects the Male item; saveProfile sends the
     * parameter string, not the title.
     */
    fun fillDataArrayGender() {
        viewModelScope.launch(Dispatchers.IO) {
            val selected = repository.getUserNoLive()?.gender
            val genders = listOf("Male" to R.string.male, "Female" to R.string.female, "Neutral" to R.string.neutral)
            liveDataArrayGender.postValue(genders.map { (parameter, title) ->
                EditProfileGenderItem(GenderModel(parameter, title, parameter.equals(selected, ignoreCase = true)))
            })
        }
    }

    /**
     * Copies the stored user into the form.
     */
    fun updateUserProps(user: User) {
        // When valid is observed, each assignment passes through its mediator. Loading a user
        // therefore clears errors, looks up state and city for a five-character zip and fetches
        // company suggestions. Lookup answers arrive later and replace the loaded state and city
        // when they are not empty.
        firstName.value = user.first_name ?: ""
        lastName.value = user.last_name ?: ""
        emailAddress.value = user.email ?: ""
        birthday.value = user.date_of_birth ?: ""
        country.value = user.country ?: ""
        state.value = user.state ?: ""
        city.value = user.city ?: ""
        zipCode.value = user.postal_code ?: ""
        company.value = user.company ?: ""
        height.value = user.height?.toInt() ?: 0
        weight.value = user.weight?.toInt() ?: 0
        // The user's own type wins, and preferences are read only when it is null; matching
        // ignores case, so "Email" also counts.
        isEmailUser.value = (user.user_type ?: prefs.userType).equals("email", ignoreCase = true)
    }

    /**
     * The data-binding click entry for the form's views; ids not listed here are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btnSave -> saveProfile()
            R.id.et_birthday -> showBirthdayPicker(view)
            R.id.et_country -> showCountryPicker(view)
            R.id.tv_change_password -> {
                val intent = Intent(view.context, ChangePasswordActivity::class.java)
                // changePasswordCode lets onResultFromActivity skip this screen's result.
                startActivityForResultEvent.sendEvent { startActivityForResult(intent, changePasswordCode) }
            }
        }
    }

    /**
     * A picked image comes back as a file Uri; it is shown at once and uploaded. The avatar screen
     * needs nothing here, the stored user already follows its changes.
     */
    fun onResultFromActivity(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results from the avatar and change password screens are skipped, so a result with any
        // other request code that carries a Uri is treated as a picked image and uploaded.
        if (requestCode == avatarCode || requestCode == changePasswordCode) return
        if (resultCode != Activity.RESULT_OK) return
        val uri: Uri = data?.data ?: return
        // The Uri's path is used directly as a file path, which fits only file Uris.
        val path = uri.path ?: return
        val file = File(path)
        // The screen previews the local image before the upload has finished.
        editProfileListener?.setProfileImage(uri)
        editProfileListener?.onLocalDeviceImagePicked(file)
        uploadProfileImage(file)
    }

    /**
     * Runs on IO in viewModelScope, so clearing the view model cancels the routine.
     */
    fun setAvatarAsProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            SetAvatarAsProfileRoutine(this@EditProfileViewModel).run()
        }
    }

    /**
     * Runs on IO in viewModelScope, so clearing the view model cancels the routine.
     */
    fun removeProfilePhoto() {
        viewModelScope.launch(Dispatchers.IO) {
            RemoveProfilePhotoRoutine(this@EditProfileViewModel).run()
        }
    }

    /**
     * Must start on the main thread, since it sets LiveData through .value. It publishes loading,
     * uploads the file, writes the returned url and image type into the stored user and saves it,
     * then publishes the URL and success; the success carries the stored user, which is null when
     * none is stored.
     */
    private fun uploadProfileImage(file: File) {
        profilePictureChangeUpdates.value = Resource.loading(null)
        Coroutines.main {
            try {
                val profileImage = repository.saveProfileImage(file)
                val storedUser = repository.getUserNoLive()
                storedUser?.let {
                    it.profilePicture = profileImage.url
                    it.userImageType = profileImage.userImageType
                    repository.saveUser(it)
                }
                // A null url leaves the shown URL and the chat picture unchanged, yet success is
                // still reported.
                profileImage.url?.let { url ->
                    _profileImageUrl.value = url
                    chatRepository.updateProfilePicture(url)
                }
                profilePictureChangeUpdates.value = Resource.success(storedUser)
            } catch (e: ApiException) {
                // Every failure ends with an error Resource, so observers always leave the loading
                // state.
                profilePictureChangeUpdates.value = Resource.error(e.message ?: "", null)
            } catch (e: NoInternetException) {
                // Offline errors carry an empty message; the offline text goes through errorFromId
                // instead.
                profilePictureChangeUpdates.value = Resource.error("", null)
                errorFromId.value = R.string.res_network_offline_error
            } catch (e: Exception) {
                profilePictureChangeUpdates.value = Resource.error(e.message ?: "", null)
            }
        }
    }

    /**
     * Opens at the current birthday when it parses as yyyy-MM-dd and otherwise at today; text that
     * does not parse is ignored.
     */
    private fun showBirthdayPicker(view: View) {
        val calendar = Calendar.getInstance()
        birthday.value?.takeIf { it.isNotBlank() }?.let {
            try {
                dateFormat.parse(it)?.let { date -> calendar.time = date }
            } catch (e: Exception) {
            }
        }
        val dialog = DatePickerDialog(
            view.context,
            { _, year, month, dayOfMonth ->
                val chosen = Calendar.getInstance()
                // The month is zero-based, as Calendar expects, so picking March gives 2, which is
                // formatted back as 03.
                chosen.set(year, month, dayOfMonth)
                birthday.value = dateFormat.format(chosen.time)
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Dates after today cannot be chosen.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }

    /**
     * A new country clears the zip code, state and city, which belong to the old one.
     */
    private fun showCountryPicker(view: View) {
        // Country names are shown in the device language and sorted; the chosen display name
        // itself is stored and sent, not the ISO code.
        val countries = Locale.getISOCountries()
            .map { Locale("", it).displayCountry }
            .sorted()
            .toTypedArray()
        AlertDialog.Builder(view.context)
            .setItems(countries) { dialog, which ->
                if (country.value != countries[which]) {
                    country.value = countries[which]
                    zipCode.value = ""
                    state.value = ""
                    city.value = ""
                }
                dialog.dismiss()
            }
            .show()
    }

    private fun fillStateAndCity(zip: String?) {
        // Only exactly five characters start a lookup; for example, 90210 does, while 9021 and
        // 90210-1234 do nothing.
        if (zip == null || zip.length != 5) return
        viewModelScope.launch(Dispatchers.IO) {
            val foundState = repository.getStateFromZipCode(zip)
            val foundCity = repository.getCityFromZipCode(zip)
            // A value replaces its field only when it is not empty. postValue is needed because
            // this runs on IO, and the posted state and city pass through valid, which clears
            // their errors.
            if (!foundState.isNullOrEmpty()) state.postValue(foundState)
            if (!foundCity.isNullOrEmpty()) city.postValue(foundCity)
        }
    }

    private fun fetchCompanies(text: String?) {
        // Blank text fetches nothing and keeps the previous suggestions.
        if (text.isNullOrBlank()) return
        Coroutines.main {
            try {
                // The text is trimmed, so "Acme " and "Acme" send the same query; failures are
                // swallowed and the old list stays.
                companyList.value = repository.fetchCompany(text.trim())
            } catch (e: ApiException) {
            } catch (e: NoInternetException) {
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Every field is checked, so all errors show together; blank optional fields are accepted.
     */
    private fun isFormValid(): Boolean {
        var isValid = true
        if (firstName.value.isNullOrBlank()) {
            firstNameError.value = R.string.enter_first_name
            isValid = false
        } else if (!nameValidation.matcher(firstName.value!!.trim()).matches()) {
            // The check runs on the trimmed text, so " Ann " passes, while "José", "Ann-Marie" or
            // more than 256 characters get this error.
            firstNameError.value = R.string.remove_special_character
            isValid = false
        } else firstNameError.value = null

        if (lastName.value.isNullOrBlank()) {
            lastNameError.value = R.string.enter_last_name
            isValid = false
        } else if (!nameValidation.matcher(lastName.value!!.trim()).matches()) {
            lastNameError.value = R.string.remove_special_character
            isValid = false
        } else lastNameError.value = null

        if (emailAddress.value.isNullOrBlank()) {
            emailAddressError.value = R.string.enter_email
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailAddress.value!!.trim()).matches()) {
            emailAddressError.value = R.string.enter_valid_email
            isValid = false
        } else emailAddressError.value = null

        // The call comes before && isValid so every check still runs after an earlier failure;
        // with isValid first, a false would skip the remaining checks and their error texts.
        isValid = checkPlace(zipCode, zipCodeError, placeValidation) && isValid
        isValid = checkPlace(state, stateError, placeValidation) && isValid
        isValid = checkPlace(city, cityError, placeValidation) && isValid
        isValid = checkPlace(company, companyError, companyValidation) && isValid
        return isValid
    }

    /**
     * A null or blank value passes the * patterns. A mismatch sets the shared special-character
     * error; for example, zip 90210 passes and 902#1 fails.
     */
    private fun checkPlace(field: MutableLiveData<String>, error: MutableLiveData<Int?>, pattern: Pattern): Boolean {
        val text = field.value?.trim() ?: ""
        return if (pattern.matcher(text).matches()) {
            error.value = null
            true
        } else {
            error.value = R.string.remove_special_character
            false
        }
    }

    private fun saveProfile() {
        // A failed check leaves the errors on screen and sends nothing.
        if (!isFormValid()) return
        val map = HashMap<String, String>()
        // isFormValid has already rejected null and blank values for these three fields, so the !!
        // cannot throw here.
        map["first_name"] = firstName.value!!.trim()
        map["last_name"] = lastName.value!!.trim()
        map["email"] = emailAddress.value!!.trim()
        // A blank birthday is left out of the request rather than sent empty, whereas the place
        // fields below are always sent, even when blank.
        birthday.value?.takeIf { it.isNotBlank() }?.let { map["date_of_birth"] = it }
        map["height"] = (height.value ?: 0).toString()
        // The units are fixed: height always goes as centimetres and weight as pounds.
        map["height_unit"] = "cms"
        map["weight"] = (weight.value ?: 0).toString()
        map["weight_unit"] = "lbs"
        // Only the first selected item is sent; with nothing selected, the key is left out.
        liveDataArrayGender.value?.firstOrNull { it.genderModel.isSelected }?.let {
            map["gender"] = it.genderModel.genderParameter
        }
        liveDataArrayAgeRange.value?.firstOrNull { it.ageModel.isSelected }?.let {
            map["age_group_id"] = it.ageModel.ageParameter.toString()
        }
        map["country"] = country.value?.trim() ?: ""
        map["postal_code"] = zipCode.value?.trim() ?: ""
        map["state"] = state.value?.trim() ?: ""
        map["city"] = city.value?.trim() ?: ""
        map["company"] = company.value?.trim() ?: ""

        // onStarted fires before the request is sent, and onSuccess or onFailure follows.
        editProfileListener?.onStarted()
        Coroutines.main {
            try {
                val response = repository.updateUserProfile(map)
                // The returned user is saved locally before the listener hears of the success.
                repository.saveUser(response.data)
                editProfileListener?.onSuccess(response)
            } catch (e: ApiException) {
                editProfileListener?.onFailure(e.message ?: "")
            } catch (e: NoInternetException) {
                editProfileListener?.onFailure(e.message ?: "")
            } catch (e: Exception) {
                editProfileListener?.onFailure(e.message ?: "")
            }
        }
    }
}
