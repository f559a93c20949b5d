/*
 * Backs the report-a-problem dialog. Text callbacks store the subject and description, recompute
 * whether sending is allowed, and set error string ids that layouts show through the errorText
 * adapter. Losing focus rechecks the field just left. The send button dismisses the dialog through
 * moreListener and hands the system an email intent filled with the text plus device and app
 * details. The close button resets all state, and dismissal happens only if the host has set
 * moreListener.
 */
package com.renrato.ui.home.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.db.entities.User
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.UserRepository
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ReportProblemViewModel(repository: UserRepository, private val prefs: PreferenceProvider) :
    ViewModel() {
    val user: LiveData<User> = repository.getUser()
    var moreListener: MoreListener? = null
    var subject = MutableLiveData<String>("")
    var description = MutableLiveData<String>("")
    /**
     * These hold string resource ids, not text, and null means no error is shown.
     */
    var subjectError = MutableLiveData<Int?>()
    var descriptionError = MutableLiveData<Int?>()
    /**
     * This runs after subject and description are set to empty strings, so isValid returns false
     * and sending starts disabled.
     */
    var isEnabled = ObservableBoolean(isValid())
    var email: String? = null
    /**
     * This is the same LiveData object as user, under a second name.
     */
    val userLive: LiveData<User> = user

    /**
     * The start, before and count parameters match the TextWatcher onTextChanged signature and are
     * not read.
     */
    fun onSubjectTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        subject.value = s.toString()
        isEnabled.set(isValid())
        checkSubjectValidation()
    }


    fun onDescriptionTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        description.value = s.toString()
        checkDescriptionValidation()
        isEnabled.set(isValid())

    }

    /**
     * This check is stricter than the error checks, which use isNullOrEmpty. A subject of three
     * spaces clears subjectError but keeps isEnabled false.
     */
    fun isValid(): Boolean {
        return !subject.value.isNullOrBlank()
                && !description.value.isNullOrBlank()
    }


    private fun checkSubjectValidation() {
        if (subject.value.isNullOrEmpty()) {
            subjectError.value = R.string.enter_subject
        } else {
            subjectError.value = null
        }
    }

    private fun checkDescriptionValidation() {
        if (description.value.isNullOrEmpty()) {
            descriptionError.value = R.string.enter_your_message
        } else {
            descriptionError.value = null
        }
    }

    /**
     * Only the two ids below act, and taps on any other view are ignored.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_send -> {
                // The dialog is dismissed first, and then the intent is started from the tapped
                // view's context.
                moreListener?.dismissDialog()
                val context = view.context
                sendEmail(context)
            }

            R.id.btnClose -> {
                // Text, errors and the enabled flag are all reset, so the next opening starts
                // empty and disabled.
                subject.value = ""
                description.value = ""
                subjectError.value = null
                descriptionError.value = null
                isEnabled.set(isValid())
                moreListener?.dismissDialog()
            }
        }
    }

    /**
     * The context is the dialog's (a wrapper of the activity); display metrics come from its window
     * manager.
     */
    private fun sendEmail(context: Context) {
        val pInfo = context.packageManager
            .getPackageInfo(context.packageName, 0)
        val version = pInfo.versionName
        val versionCode = pInfo.versionCode
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val displayMetrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager).defaultDisplay.getMetrics(displayMetrics)
        val resolution =
            String.format("%d x %d", displayMetrics.widthPixels, displayMetrics.heightPixels)

        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf("feedback@mail.example")
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Android App Feedback: ${subject.value}")
        // The body is the description followed by a device block. The Build fields and the locale
        // name are read at send time. appInstallTime is multiplied by 1000 because Date takes
        // milliseconds, so 60 becomes 60000 ms, formatted in the default locale and time zone.
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "${description.value}\n\n------ Device Information ------\n- Device OS: Android\n- OS Version: ${Build.VERSION.RELEASE}\n- Device: ${Build.DEVICE}\n- Model: ${Build.MODEL}\n- Manufacturer: ${Build.MANUFACTURER}\n- Security Patch: ${Build.VERSION.SECURITY_PATCH}\n- Resolution: $resolution\n- Language: ${Locale.getDefault().displayName}\n- App Version: $version\n- Version code: $versionCode\n- App install time: ${format.format(
                Date(prefs.appInstallTime * 1000)
            )}\n- Email: $email\n"
        )
        // This MIME type narrows the apps offered to those that handle email messages.
        intent.type = "message/rfc822"
        // The fields are cleared only after the extras have captured the text, so the email keeps
        // what was typed.
        subject.value = ""
        description.value = ""
        context.startActivity(intent)
    }

    /**
     * Each read builds a new listener, and every one forwards to checkValidation.
     */
    val onFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view, hasFocus ->
            checkValidation(view, hasFocus)
        }

    /**
     * Errors are refreshed only when a field loses focus. Gaining focus, a null view or any other
     * id changes nothing.
     */
    private fun checkValidation(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.et_subject -> {
                if (!hasFocus) {
                    checkSubjectValidation()
                }
            }
            R.id.et_description -> {
                if (!hasFocus) {
                    checkDescriptionValidation()
                }
            }
        }
    }

    object DataBindingAdapter {
        @BindingAdapter("errorText")
        @JvmStatic
        fun setErrorMessage(view: TextInputLayout, errorMessage: String) {
            view.error = errorMessage
        }

        @BindingAdapter("app:onFocusChange")
        @JvmStatic
        fun onFocusChange(text: EditText, listener: View.OnFocusChangeListener?) {
            // A null listener removes any focus listener set earlier.
            text.onFocusChangeListener = listener
        }
    }
}
