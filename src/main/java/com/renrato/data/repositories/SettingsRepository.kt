/*
 * Sends and fetches the current user's settings through the remote service. Each method reads the
 * user id from prefs, builds its parameters and, in most cases, runs the service call through
 * apiRequest from SafeApiRequest. Fitbit scope, general settings, workout reminders and timezone
 * all go through the same saveSettings endpoint with different keys. postDeviceAppInfo and
 * sendTimezone compare against a value cached in prefs and return null without a request when it
 * matches.
 */
package com.renrato.data.repositories

import android.os.Build
import com.renrato.data.db.AppDatabase
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.responses.Settings
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.home.NotificationAlertResponse
import com.renrato.ui.home.PrivacyPolicyResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class SettingsRepository(
    private val renratoService: RenratoService,
    private val db: AppDatabase,
    private val prefs: PreferenceProvider
) : SafeApiRequest() {


    suspend fun getUserSetting(): Settings {
        val userId = prefs.userID
        return apiRequest {
            renratoService.getSettings(userId)
        }
    }

    suspend fun getUserPrivacyPolicyConsent(): PrivacyPolicyResponse {
        return apiRequest {
            renratoService.getPolicyVersion(prefs.userID)
        }
    }

    suspend fun sendFitbitScope(scope: String,isAllowDataPull: Boolean): Settings {
        // Scopes arrive space-separated and are sent comma-separated, so "activity sleep" becomes
        // "activity,sleep". The flag is sent as the string "true" or "false".
        val conv_scope = scope.replace(" ", ",")

        // passing arguments in hash map
        val postParameter = HashMap<String, Any>()
        postParameter["fitbit_scope"] = conv_scope
        postParameter["is_fitbit_pull"] = isAllowDataPull.toString()

        val userId = prefs.userID
        return apiRequest {
            renratoService.saveSettings(userId, postParameter)
        }
    }
    /**
     * The unchecked cast does not copy or filter the map, so any null values in body reach
     * saveSettings unchanged.
     */
    suspend fun saveUserSetting(body: HashMap<String, out Any?>): Settings {
        val userId = prefs.userID
        return apiRequest {
            @Suppress("UNCHECKED_CAST")
            renratoService.saveSettings(userId, body as HashMap<String, Any>)
        }
    }

    suspend fun saveWorkoutReminder( days : ArrayList<String>,
                                     startTime : Int,
                                     endTime : Int,
                                     interval : Int
    ): Settings {

        val userId = prefs.userID
        val params = HashMap<String, Any>()
        // Saving a schedule always sets is_remind_me to true along with the days, times and
        // interval.
        params["is_remind_me"] = true
        params["reminder_days"] = days
        params["reminder_start_time"] =startTime
        params["reminder_end_time"] =  endTime
        params["reminder_time_interval"] = interval



        return apiRequest {
            renratoService.saveSettings(userId,params)
        }
    }

    suspend fun postDeviceAppInfo(appVersion: String): retrofit2.Response<ResponseBody>?{
        val userId = prefs.userID
        // The cache key joins app version and OS release with no separator, so "2.1" and "13" give
        // "2.113". The comparison with prefs.appVersion ignores case.
        val app_and_os_version = appVersion + Build.VERSION.RELEASE
        if (app_and_os_version.equals(prefs.appVersion,true)) {
            // Don't execute a network request, it's not needed
            return null
        }

        val postParameter = HashMap<String, Any>()
        postParameter["app_version"] = appVersion
        postParameter["device_os_version"] = Build.VERSION.RELEASE
        postParameter["device_model"] = Build.MODEL
        postParameter["device_os"] = "Android"
        postParameter["app_install_time"] = prefs.appInstallTime

        // This call bypasses apiRequest and returns the raw Response, so callers must check its
        // status and body themselves.
        return  renratoService.postDeviceAppInfo(userId, postParameter)


    }

    suspend fun sendTimezone(): Settings?{
        val userId = prefs.userID
        val timeZone = TimeZone.getDefault()
        // The default zone id is compared with the stored one ignoring case, so an unchanged zone
        // sends nothing.
        if (timeZone.id.equals(prefs.timeZone,true)) {
            // Don't execute a network request, it's not needed
            return null
        }
        // The new zone is saved only after the request succeeds. If saveSettings fails, the next
        // call sees no match and sends it again.
        val postParameter = HashMap<String, Any>()
        postParameter["timezone"] = timeZone.id
        // The language sent is the locale's display name, such as "English (United States)", not a
        // language code.
        postParameter["device_language"] = Locale.getDefault().displayName

        val settings = apiRequest {
            renratoService.saveSettings(userId, postParameter)
        }
        prefs.timeZone = timeZone.id
        return settings

    }
    suspend fun hasNewNotificationForUser(): NotificationAlertResponse {
        return apiRequest {
            renratoService.hasNewNotificationForUser(prefs.userID)
        }
    }


}
