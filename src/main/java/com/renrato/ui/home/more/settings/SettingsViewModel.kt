/*
 * Backs the settings screen: each preference is LiveData seeded from the stored SettingsData, and
 * changes are written back one key at a time. Toggles feed the isValid mediator, which calls one
 * private saver per key; savers send a single-entry map through the repository inside
 * Coroutines.main, report to settingsListener and flip the toggle back on ApiException or
 * NoInternetException. The view sets theme and distance unit by position, while push notifications
 * go to the user's Firestore profile document and the stored setting. LiveData only forwards
 * source changes while isValid has an active observer, so the screen must observe it for toggles
 * to be saved.
 */
package com.renrato.ui.home.more.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.R
import com.renrato.data.network.responses.SettingsData
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.data.repositories.SettingsRepository
import com.renrato.ui.connectionmodule.BLEConnectionManager
import com.renrato.ui.home.chiirgroup.chat.models.ConversationParticipantProfile
import com.renrato.util.ApiException
import com.renrato.util.Coroutines
import com.renrato.util.NoInternetException
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

class SettingsViewModel constructor(private val repository: SettingsRepository, private val prefs: PreferenceProvider) :
    ViewModel() {

    var settingsListener: SettingsListener? = null
    /**
     * Snapshot read once at construction to seed the LiveData fields below; the mediator checks
     * compare against a fresh prefs.getSetting() instead.
     */
    private var setting: SettingsData? = prefs?.getSetting()
    var renratoUpdates = MutableLiveData<Boolean?>(setting?.renrato_updates)
    var groupNotification = MutableLiveData<Boolean?>(setting?.group_notifications)
    var visibleInCommunity = MutableLiveData<Boolean?>(setting?.is_searchable)
    var theme = MutableLiveData<String?>(setting?.theme)
    var distanceUnit = MutableLiveData<String?>(setting?.distance_type)
    var myRenrato = MutableLiveData<Int?>(setting?.myRenrato)
    /**
     * Starts null with no stored seed; the init block fills it from the Firestore profile.
     */
    var pushNotifications = MutableLiveData<Boolean?>()
    var generalNotifications = MutableLiveData<Boolean?>(setting?.general_notification)

    init {

        // Reads profiles/<userID>; on success posts the profile's pushNotification, or false when
        // the document or field is missing, and on failure leaves the value null.
        FirebaseFirestore.getInstance().collection("profiles")
            .document("${prefs.getUserID()}")
            .get()
            .addOnCompleteListener { it ->

                if (it.isSuccessful) {
                    val profile = it?.result?.toObject(ConversationParticipantProfile::class.java)
                    // Posting this emits into the mediator, so if the profile differs from the
                    // stored chiirPushNotification, pushNotificationChange runs at once and writes
                    // the profile value back to Firestore and into prefs.
                    pushNotifications.postValue(profile?.pushNotification ?: false)
                }
            }
    }

    // Saves each toggle as soon as it differs from the stored setting.
    val isValid = MediatorLiveData<Boolean>().apply {
        // Fields seeded from the stored setting match it on the first emission, so observing
        // isValid does not by itself trigger a save.
        addSource(groupNotification) {
            if (it != prefs.getSetting()?.group_notifications) {
                // On a failed save the saver negates the value. Example: stored true, user sets
                // false, save fails, value returns to true, which equals the stored value, so no
                // second save follows.
                groupNotificationChange()
            }
        }
        addSource(pushNotifications) {
            // Compared against chiirPushNotification, which pushNotificationChange updates in
            // prefs; the other savers do not write prefs.
            if (it != prefs.getSetting()?.chiirPushNotification) {
                pushNotificationChange(it)
            }
        }
        addSource(renratoUpdates) {
            if (it != prefs.getSetting()?.renrato_updates) {
                renratoUpdateChanged()
            }
        }
        addSource(visibleInCommunity) {
            if (it != prefs.getSetting()?.is_searchable) {
                visibleInCommunityChanged()
            }
        }
        addSource(generalNotifications) {
            if (it != prefs.getSetting()?.general_notification) {
                updateGeneralNotification()
            }
        }
    }

    private fun getReminderText(): String {

        setting = prefs?.getSetting()
        val reminderRate = setting?.reminder_time_interval
        val reminderTimeFrom = setting?.reminder_start_time
        val reminderTimeTo = setting?.reminder_end_time
        val reminderDays = setting?.reminder_days

        var reminderText: String? = ""
        reminderText += when (reminderRate) {

            30 -> "Every 30 min"
            1 -> "Every 1h"
            else -> "Every 2h"
        }

        reminderText += " between "
        reminderText += when (reminderTimeFrom) {
            in 1..11 -> "$reminderTimeFrom am"
            12 -> "$reminderTimeFrom pm"
            0 -> "12 am"
            else -> "${reminderTimeFrom?.minus(12)} pm"
        }

        reminderText += " - "
        reminderText += when (reminderTimeTo) {

            in 0..11 -> "$reminderTimeTo am"
            12 -> "$reminderTimeTo pm"
            24 -> "12 am"
            else -> "${reminderTimeTo?.minus(12)} pm"
        }

        reminderText += " on "
        if (!reminderDays.isNullOrEmpty()) {
            if (reminderDays?.size!! > 1) {
                var index = 0
                for (i in reminderDays) {
                    reminderText = reminderText + "${reminderDays?.get(index)} "
                    index++
                    if (index == reminderDays.size - 1) {
                        reminderText = reminderText + "and "
                    }
                }
            } else {
                reminderText = reminderText + "${reminderDays?.get(0)}"
            }
        }


        return reminderText

    }

    /**
     * Routes taps by view id; ids not listed here are ignored.
     */
    fun onClick(view: View) {

        when (view.id) {
            R.id.tv_blocked_member -> {

                // Starts the activity from the tapped view's own context.
                view?.context?.startActivity(
                    Intent(
                        view.context,
                        BlockedMembersActivity::class.java
                    )
                )
            }
            R.id.txtMyRenratoName -> {
                // Does nothing when no listener is attached.
                settingsListener?.startModelSelection()
            }
        }
    }

    private fun getSettings() {

        Coroutines.main {
            try {

                val response = repository.getUserSetting()
                response.let {

                    it.data?.let { setting ->
                        renratoUpdates.value = setting.renrato_updates
                        groupNotification.value = setting.group_notifications
                        visibleInCommunity.value = setting.is_searchable
                        theme.value = setting.theme

                    }
                }


            } catch (e: ApiException) {

                settingsListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                settingsListener?.onFailure(e.message!!)
            }

        }
    }

    /**
     * Reloads the model choice from prefs; any value other than 1, including null, drops the
     * current Bluetooth connection and clears the stored custom name and MAC.
     */
    fun updateRenratoModel() {
        myRenrato.value = prefs?.getSetting()?.myRenrato

        if (myRenrato.value != 1) {
            BLEConnectionManager.disconnect()
            // Empty strings are stored rather than removing the keys.
            prefs.saveRenratoCustomName("")
            prefs.saveRenratoMac("")
        }
    }

    /**
     * Position 1 maps to "light" and every other position to "dark". Theme is not a mediator
     * source, so this is the only path that saves it.
     */
    fun changeTheme(position: Int) {

        var data = HashMap<String, Any?>()
        data["theme"] = if (position == 1) "light" else "dark"

        Coroutines.main {
            try {


                val response = repository.saveUserSetting(data!!)
                response.let {
                    // The LiveData is set only after the repository call returns without throwing.
                    theme.value = if (position == 1) "light" else "dark"
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {

                settingsListener?.onFailure(e.message!!)
                // For positions 0 and 1 this sets the opposite of the requested theme. Example:
                // position 1 asks for "light"; on failure theme becomes "dark". Any other position
                // gives "dark" either way.
                theme.let { it.value = if (position == 0) "light" else "dark" }
            } catch (e: NoInternetException) {
                settingsListener?.onFailure(e.message!!)
                theme.let { it.value = if (position == 0) "light" else "dark" }
            }

        }
    }

    /**
     * Position 1 maps to "miles", anything else to "kms", sent as distance_type.
     */
    fun changeDistanceUnit(position: Int) {

        var data = HashMap<String, Any?>()
        data["distance_type"] = if (position == 1) "miles" else "kms"

        Coroutines.main {
            try {


                val response = repository.saveUserSetting(data!!)
                response.let {
                    distanceUnit.value = if (position == 1) "miles" else "kms"
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {
                // For positions 0 and 1 this sets the opposite unit. Example: position 0 asks for
                // "kms"; on failure distanceUnit becomes "miles".
                distanceUnit.let { it.value = if (position == 0) "miles" else "kms" }
                settingsListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                settingsListener?.onFailure(e.message!!)
                distanceUnit.let { it.value = if (position == 0) "miles" else "kms" }
            }

        }


    }

    /**
     * Called from the mediator after groupNotification has changed; the map captures the new value
     * before the coroutine starts.
     */
    private fun groupNotificationChange() {

        var data = HashMap<String, Any?>()
        data["group_notifications"] = groupNotification.value
        Coroutines.main {
            try {

                val response = repository.saveUserSetting(data!!)
                response.let {
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {
                // The revert re-emits into the mediator, where it now equals the stored value, so
                // no new save is started.
                groupNotification.value = !groupNotification.value!!
                settingsListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                groupNotification.value = !groupNotification.value!!
                settingsListener?.onFailure(e.message!!)
            }

        }


    }

    /**
     * Writes is_cheer_push into the profile document with SetOptions.merge, so other profile
     * fields are kept; a null value is stored as false.
     */
    private fun pushNotificationChange(it: Boolean?) {
        val setting = prefs.getSetting()
        val updater = HashMap<String, Any?>()
        updater["is_cheer_push"] = it ?: false
        FirebaseFirestore.getInstance().collection("profiles")
            .document("${prefs.getUserID()}")
            .set(updater, SetOptions.merge())
            .addOnCompleteListener { task ->
                task.isSuccessful
            }
        // Updating the stored setting makes the next mediator comparison match, so re-emitting the
        // same value does not write to Firestore again.
        setting?.chiirPushNotification = it ?: false
        setting?.let { prefs.saveSetting(it) }
    }

    /**
     * Same flow as groupNotificationChange, for the renrato_updates key.
     */
    private fun renratoUpdateChanged() {

        var data = HashMap<String, Any?>()
        data["renrato_updates"] = renratoUpdates.value
        Coroutines.main {
            try {

                val response = repository.saveUserSetting(data!!)
                response.let {
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {
                settingsListener?.onFailure(e.message!!)
                // Reverting re-emits into the mediator, which now sees the stored value and does
                // not save again.
                renratoUpdates.value = !renratoUpdates.value!!
            } catch (e: NoInternetException) {
                renratoUpdates.value = !renratoUpdates.value!!
                settingsListener?.onFailure(e.message!!)
            }

        }
    }

    /**
     * Same flow as groupNotificationChange, for the general_notification key.
     */
    private fun updateGeneralNotification() {

        var data = HashMap<String, Any?>()
        data["general_notification"] = generalNotifications.value
        Coroutines.main {
            try {

                val response = repository.saveUserSetting(data!!)
                response.let {
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {
                settingsListener?.onFailure(e.message!!)
                generalNotifications.value = !generalNotifications.value!!
            } catch (e: NoInternetException) {
                generalNotifications.value = !generalNotifications.value!!
                settingsListener?.onFailure(e.message!!)
            }

        }
    }

    /**
     * Same flow as groupNotificationChange, for is_searchable, which backs visibility in the
     * community.
     */
    private fun visibleInCommunityChanged() {

        var data = HashMap<String, Any?>()
        data["is_searchable"] = visibleInCommunity.value
        Coroutines.main {
            try {
                val response = repository.saveUserSetting(data!!)
                response.let {
                    settingsListener?.onSuccess(response)
                }

            } catch (e: ApiException) {
                // Restores the previous value so the switch matches what the server still holds.
                visibleInCommunity.value = !visibleInCommunity.value!!
                settingsListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                visibleInCommunity.value = !visibleInCommunity.value!!
                settingsListener?.onFailure(e.message!!)
            }

        }
    }

    private fun callAPI(data: HashMap<String, Any?>) {

        Coroutines.main {
            try {
                val response = repository.saveUserSetting(data)
                response.let {
                    settingsListener?.onSuccess(response)
                }


            } catch (e: ApiException) {

                settingsListener?.onFailure(e.message!!)
            } catch (e: NoInternetException) {
                settingsListener?.onFailure(e.message!!)
            }

        }

    }

    private fun getVideos() {
        val request = GraphRequest.newGraphPathRequest(
            AccessToken.getCurrentAccessToken(),
            "/funnyvidz2015/videos"
        ) { }

        val parameters: Bundle = Bundle()
        parameters.putString("fields", "title,length,thumbnails,embed_html")
        request.setParameters(parameters)
        request.executeAsync()
    }
}
