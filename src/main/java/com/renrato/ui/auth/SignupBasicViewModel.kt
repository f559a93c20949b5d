/*
 * Validates a signup form made of five text LiveData fields and a terms checkbox, then registers
 * the user and stores the resulting session. The fields are checked by isValid, which writes a
 * string resource id or null into each matching error LiveData. onClick routes the create button
 * to onSignupButtonClick, which only goes ahead when validation passes and the terms box is
 * checked. On success, the response's token and id go into prefs, user settings are fetched and
 * saved, the user is saved through the repository, and authListener is told. authListener must be
 * set beforehand, or every callback is skipped without notice.
 */
package com.renrato.ui.auth

import android.util.Patterns
import android.view.View
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.data.repositories.UserRepository
import com.renrato.util.ApiException
import com.renrato.util.Constants
import com.renrato.util.Coroutines
import com.renrato.util.NoInternetException
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

class SignupBasicViewModel(
    private val repository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val prefs: PreferenceProvider
) : ViewModel() {
    /**
     * Allows only ASCII letters, digits, spaces and apostrophes, 1 to 256 characters long.
     * matches() needs the whole string to fit, so "Anne-Marie" fails on the hyphen and gets
     * remove_special_character.
     */
    private val nameValidation: Pattern =
        Pattern.compile("[a-zA-Z0-9 \']{1,256}")
    val TAG: String = "SignupBasicViewModel"
    var authListener: AuthListener? = null
    var firstName: MutableLiveData<String> = MutableLiveData("")
    var lastName: MutableLiveData<String> = MutableLiveData("")
    var email: MutableLiveData<String> = MutableLiveData("")
    var password: MutableLiveData<String> = MutableLiveData("")
    var repeatPassword: MutableLiveData<String> = MutableLiveData("")
    /**
     * Each error LiveData holds a string resource id, or null once its field passes; each starts
     * with no value at all.
     */
    var firstNameError: MutableLiveData<Int?> = MutableLiveData()
    var lastNameError: MutableLiveData<Int?> = MutableLiveData()
    var emailError: MutableLiveData<Int?> = MutableLiveData()
    var passwordError: MutableLiveData<Int?> = MutableLiveData()
    var repeatPasswordError: MutableLiveData<Int?> = MutableLiveData()
    var isTermsChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Checks every field without stopping at the first failure, so all field errors show at once;
     * returns false if any single check failed.
     */
    private fun isValid(): Boolean {
        var isvalid = true
        // The blank check comes first, so "   " gets enter_first_name rather than the
        // special-character message; it also rules out null, which the !! below relies on.
        if (firstName.value.isNullOrBlank()) {
            firstNameError.value = R.string.enter_first_name
            isvalid = false
        } else if (!nameValidation.matcher(firstName.value!!).matches()) {
            firstNameError.value = R.string.remove_special_character
            isvalid = false
        } else firstNameError.value = null
        if (lastName.value.isNullOrBlank()) {
            lastNameError.value = R.string.enter_last_name
            isvalid = false
        } else if (!nameValidation.matcher(lastName.value!!).matches()) {
            lastNameError.value = R.string.remove_special_character
            isvalid = false
        } else lastNameError.value = null

        if (email.value.isNullOrBlank()) {
            emailError.value = R.string.enter_email
            isvalid = false
        } else if (!Patterns.EMAIL_ADDRESS
                .matcher(email.value!!)
                .matches()) {
            emailError.value = R.string.enter_valid_email
            isvalid = false
        } else emailError.value = null
        if (password.value.isNullOrBlank()) {
            passwordError.value = R.string.enter_password
            isvalid = false
        } else if (!Constants.PASSWORD_PATTERN.matcher(
                password.value!!
            ).matches()) {
            passwordError.value = R.string.password_should
            isvalid = false
        } else passwordError.value = null
        if (repeatPassword.value.isNullOrBlank()) {
            repeatPasswordError.value = R.string.enter_repeat_password
            isvalid = false
        } else if (!(password.value.equals(repeatPassword.value))) {
            repeatPasswordError.value = R.string.both_password_should_same
            isvalid = false
        } else repeatPasswordError.value = null

        return isvalid

    }

    /**
     * Any view id other than these two is ignored.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.btn_create -> {
                onSignupButtonClick()
            }
            R.id.iv_back -> {
                authListener?.onBackClick()
            }
        }
    }

    private fun onSignupButtonClick() {
        // isValid runs before the terms check, so field errors still appear when the box is
        // unchecked; an unchecked box on its own shows no message and sends no request.
        if (isValid() && isTermsChecked.value == true) {
            authListener?.onStarted()
            Coroutines.main {
                try {
                    val response = repository.userSignup(
                        firstName.value!!,
                        lastName.value!!,
                        email.value!!,
                        password.value!!
                    )
                    val data = response.data
                    // The token and user ID are written before the settings request, so if that
                    // request throws they stay stored while saveUser and onSuccess are skipped.
                    prefs.saveToken(data.token!!)

                    prefs.setUserID(data.id!!)
                    val resp=settingsRepository.getUserSetting()
                    val settings = resp.data
                    prefs.saveSetting(settings)
                    repository.saveUser(data)
                    authListener?.onSuccess(response)
                } catch (e: ApiException) {
                    // Both caught exception types pass only their message to onFailure; any other
                    // exception is not caught here.
                    authListener?.onFailure(e.message!!)

                } catch (e: NoInternetException) {
                    authListener?.onFailure(e.message!!)
                }
            }


        }
    }


    object DataBindingAdapter {
        /**
         * Lets layouts bind an "errorText" attribute, whose string is assigned as the
         * TextInputLayout's error.
         */
        @BindingAdapter("errorText")
        @JvmStatic
        fun setErrorMessage(view: TextInputLayout, errorMessage: String)
                = with(view) { view.error = errorMessage }
    }
}
