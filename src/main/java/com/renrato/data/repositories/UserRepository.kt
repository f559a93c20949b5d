/*
 * Acts as the app's data layer for account, profile, device, health-integration, progress and
 * workout data, sending each request either to the remote service or to the local database and
 * keeping session values in the preference store. Nearly every call reads prefs.userID, so
 * signupUser or saveUser must have stored an id before remote or per-user local calls can target
 * the right account. Remote calls mostly go through apiRequest from SafeApiRequest. signupUser is
 * the exception: it reads the raw response itself so it can save credentials. Local workout
 * queries bound their date ranges with strings from one shared date pattern, so every caller and
 * DAO query must agree on that format.
 */
package com.renrato.data.repositories

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.renrato.data.db.AppDatabase
import com.renrato.data.db.entities.Renrato
import com.renrato.data.db.entities.User
import com.renrato.data.db.entities.Workout
import com.renrato.data.network.RenratoService
import com.renrato.data.network.SafeApiRequest
import com.renrato.data.network.responses.AuthResponse
import com.renrato.data.network.responses.Company
import com.renrato.data.network.responses.Fitbit
import com.renrato.data.network.responses.ProfileImage
import com.renrato.data.network.responses.Settings
import com.renrato.data.network.responses.TopPerformers
import com.renrato.data.preferences.PreferenceProvider
import com.renrato.ui.auth.avatar.models.AvatarSkinToneColorsResponse
import com.renrato.ui.auth.avatar.models.ColorModel
import com.renrato.ui.home.PrivacyPolicyResponse
import com.renrato.ui.home.progress.ActivityLogDataApiResponseModel
import com.renrato.ui.home.progress.ProgressChartApiResponseModel
import com.renrato.ui.home.progress.ProgressGoalsDataApiResponseModel
import com.renrato.ui.modelSelection.models.RenratoModelResponseHolder
import com.renrato.util.ApiException
import com.renrato.util.CSVFile
import com.renrato.util.Logger
import com.renrato.util.ProgressUtils
import com.renrato.util.toProgressRequest
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The context is used only to open bundled assets. The Google client is kept so logout can revoke
 * access for Google users.
 */
class UserRepository(
    private val appContext: Context,
    val renratoService: RenratoService,
    private val db: AppDatabase,
    private val prefs: PreferenceProvider,
    private val googleSignInClient: GoogleSignInClient
) : SafeApiRequest() {

    companion object {
        /**
         * Log tag passed to Logger by the device and workout methods.
         */
        private const val TAG = "UserRepository"
    }

    /**
     * Password login goes through apiRequest and saves nothing here. Unlike the sign-up paths, the
     * caller must persist the returned user and token.
     */
    suspend fun userLogin(email: String, password: String): AuthResponse {
        val map: HashMap<String, String?> = HashMap()
        map["email"] = email
        map["password"] = password
        map["device_token"] = prefs.fcmToken
        map["device_os"] = "android"
        return apiRequest { renratoService.login(map) }
    }

    /**
     * Email sign-up goes through signupUser instead of apiRequest, so a successful response also
     * stores the auth token and user id.
     */
    suspend fun userSignup(firstName: String, lastName: String, email: String, password: String): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["first_name"] = firstName
        map["last_name"] = lastName
        map["email"] = email
        map["password"] = password
        map["device_token"] = prefs.fcmToken
        map["device_os"] = "android"
        return signupUser(map)
    }

    /**
     * Facebook login reuses the sign-up endpoint with provider id and token. Unlike Google and
     * Apple, it sends no renrato_updates field.
     */
    suspend fun loginWithFacebook(firstName: String, lastName: String, email: String, facebookId: String, facebookToken: String): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["first_name"] = firstName
        map["last_name"] = lastName
        map["email"] = email
        map["device_token"] = prefs.fcmToken
        map["device_os"] = "android"
        map["facebook_id"] = facebookId
        map["facebook_token"] = facebookToken
        return signupUser(map)
    }

    /**
     * Google login reuses the sign-up endpoint and always sends renrato_updates as "false".
     */
    suspend fun loginWithGoogle(firstName: String, lastName: String, email: String, googleId: String, googleToken: String): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["first_name"] = firstName
        map["last_name"] = lastName
        map["email"] = email
        map["device_token"] = prefs.fcmToken
        map["device_os"] = "android"
        map["google_id"] = googleId
        map["google_token"] = googleToken
        map["renrato_updates"] = "false"
        return signupUser(map)
    }

    suspend fun loginWithApple(firstName: String?, lastName: String?, email: String, appleId: String, appleToken: String): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        // Apple may not supply names, so null or empty names leave their keys out of the request
        // instead of sending blank values.
        if (!firstName.isNullOrEmpty())
            map["first_name"] = firstName
        if (!lastName.isNullOrEmpty())
            map["last_name"] = lastName
        map["email"] = email
        map["device_token"] = prefs.fcmToken
        map["device_os"] = "android"
        map["apple_id"] = appleId
        map["apple_token"] = appleToken
        map["renrato_updates"] = "false"
        return signupUser(map)
    }

    /**
     * Posts the map to the signup endpoint and handles the Response itself. On success it stores
     * credentials, may record privacy-policy acceptance, sets a day-end time and returns the body.
     * On failure it throws ApiException with the server's JSON message. A success with no body,
     * token or id fails on the !! assertions before anything is returned.
     */
    suspend fun signupUser(map: HashMap<String, String>): AuthResponse {
        val responseBody = renratoService.signup(map)
        if (responseBody.isSuccessful) {
            responseBody.body()!!.let {
                // Token and id are saved before the privacy-policy call below, because
                // updatePrivacyPolicy reads prefs.userID to address its request.
                prefs.saveToken(it.data.token!!)
                prefs.userID = it.data.id!!
                /*if user sign up successfully then record his privacyPolicy
                version as a current version for the app*/
                if (responseBody.code() == 201) {
                    // Policy acceptance is posted only if a remote config was cached. If
                    // currentVersionOfPrivacyPolicy is null, the assertion throws. An exception
                    // from updatePrivacyPolicy also propagates, skipping the day-end and dialog
                    // settings, though token and id are already stored.
                    prefs.firebasePrivacyConfig?.let { firebasePrivacyPolicyConfig ->
                        val privacyPolicyVersion = firebasePrivacyPolicyConfig.currentVersionOfPrivacyPolicy!!
                        updatePrivacyPolicy(privacyPolicyVersion, true)
                    }
                }
                // Only hour and minute are changed, so seconds and milliseconds keep their current
                // values. Signing up at 14:30:12 today stores today at 23:59:12.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                prefs.saveDateEndTime(calendar.time)
                prefs.showRenratoResetDialog = true
                return it
            }
        } else {
            // If the error body is absent, nothing is appended. If it is not JSON or lacks a
            // "message" key, the fixed fallback text is used instead.
            var errorMsg = StringBuilder()
            val responseError = responseBody.errorBody()?.string()
            if (responseError != null) {
                try {
                    errorMsg.append(JSONObject(responseError).getString("message"))
                } catch (e: JSONException) {
                    errorMsg.append("Something went wrong! Please try again after sometime.")
                }
            }
            throw ApiException(errorMsg.toString())
        }
    }

    suspend fun forgotPassword(email: String): AuthResponse {
        return apiRequest {
            renratoService.forgotPassword(email)
        }
    }


    /**
     * The email comes from the locally stored user, so a user row must exist in the database
     * before this is called.
     */
    suspend fun updateUserAgeGroupAndGender(ageGroup: Int, gender: String): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["age_group_id"] = ageGroup.toString()
        map["gender"] = gender
        map["email"] = db.getUserDao().getUserEmail()
        val userId: Int = prefs.userID
        return apiRequest { renratoService.updateUserProfile(userId, map) }
    }

    /**
     * The row is always written, but prefs.userID and prefs.userType change only when the user has
     * a non-null id.
     */
    suspend fun saveUser(user: User) {
        db.getUserDao().insertOrUpdate(user)
        user.id?.let {
            prefs.userID = it
            prefs.userType = user.user_type
        }
    }

    fun getUser(): LiveData<User> {
        return db.getUserDao().getUser()
    }

    /**
     * Synchronous read, unlike getUser's LiveData. The result is null when no user row is stored.
     */
    fun getUserNoLive(): User? {
        return db.getUserDao().getUserNoLive()
    }

    suspend fun getUserProfile(): AuthResponse {
        val userId: Int = prefs.userID
        return apiRequest {
            renratoService.getUserProfile(userId)
        }
    }

    suspend fun updateUserProfile(map: HashMap<String, String>): AuthResponse {
        val userId: Int = prefs.userID
        return apiRequest {
            renratoService.updateUserProfile(userId, map)
        }
    }

    suspend fun fetchCompany(company: String): ArrayList<Company> {
        return apiRequest {
            renratoService.fetchCompany(company)
        }
    }

    /**
     * Fetches the current image from the server, then patches the cached user, if one exists, with
     * the returned URL and image type so that local observers see the change.
     */
    suspend fun fetchProfileImage(): ProfileImage {
        val id: Int = prefs.userID
        val profileImageResponse: ProfileImage = apiRequest { renratoService.getProfileImage(id) }
        val user = getUserNoLive()
        user?.let {
            it.profilePicture = profileImageResponse.url
            it.userImageType = profileImageResponse.userImageType
            saveUser(it)
        }
        return profileImageResponse
    }

    /**
     * Uploads the file as a single multipart part named profile_image, using the file's own name.
     * The local user is not updated here.
     */
    suspend fun saveProfileImage(file: File): ProfileImage {
        val id: Int = prefs.userID
        val body: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val multipartBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("profile_image", file.name, body)
        return apiRequest {
            renratoService.uploadImage(id, multipartBody)
        }
    }

    /**
     * Deletes the local user row, then signs out of the external provider recorded in
     * prefs.userType. Any other or null type only clears the row. Preferences such as userID and
     * tokens are not cleared by this method.
     */
    suspend fun logout() {
        db.getUserDao().deleteUser()
        val userType: String? = prefs.userType
        if (userType != null) {
            when {
                userType.equals("facebook") -> LoginManager.getInstance().logOut()
                userType.equals("google") -> googleSignInClient.revokeAccess()
            }
        }
    }

    /**
     * Reads the bundled cities.csv on each call and returns column 2 of the row CSVFile finds for
     * the zip code. The result is null if no row matches and an empty string if reading throws.
     */
    fun getCityFromZipCode(zipCode: String): String? {
        return try {
            val inputStream: InputStream = appContext.assets.open("cities.csv")
            val data = CSVFile(inputStream).getStateCity(zipCode)
            data?.get(2)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same lookup as getCityFromZipCode but returns column 1 of the matched row.
     */
    fun getStateFromZipCode(zipCode: String): String? {
        return try {
            val inputStream: InputStream = appContext.assets.open("cities.csv")
            val data = CSVFile(inputStream).getStateCity(zipCode)
            data?.get(1)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * FITBIT APIs
     */

    suspend fun postHealthIntegrations(): ResponseBody {
        // Builds the integration record from Fitbit values cached in preferences. The full name is
        // sent only when it is non-empty, while the tokens and user id are sent even if null.
        val map: HashMap<String, Any?> = HashMap()
        map["health_aggregator"] = "1"
        map["access_token"] = prefs.fitbitToken
        map["refresh_token"] = prefs.fitbitRefreshToken
        if (!TextUtils.isEmpty(prefs.fitbitFullName)) {
            map["integrated_full_name"] = prefs.fitbitFullName
        }
        map["integrated_user_id"] = prefs.fitbitUserID
        val userId: Int = prefs.userID
        return apiRequest { renratoService.postHealthIntegrations(userId, map) }
    }

    /**
     * Returns the raw response body, so callers parse the integration list themselves.
     */
    suspend fun getHealthIntegrations(): ResponseBody {
        val userId: Int = prefs.userID
        return apiRequest { renratoService.getHealthIntegrations(userId) }
    }

    /**
     * Disconnects Fitbit by sending is_active false to the same integration id 1 that
     * postHealthIntegrations registers, rather than deleting it.
     */
    suspend fun logoutFitbit(): ResponseBody {
        val map: HashMap<String, Any?> = HashMap()
        map["is_active"] = false
        val userId: Int = prefs.userID
        return apiRequest { renratoService.removeHealthIntegrations(userId, 1, map) }
    }

    /**
     * HARDWARE APIs
     */

    suspend fun postHardwareInfo(): ResponseBody {
        // Registers the currently connected device with values cached in preferences. The user
        // type and model number are always sent as 1.
        val userId: Int = prefs.userID
        val map: HashMap<String, Any?> = HashMap()
        map["renrato_name"] = prefs.renratoName
        map["renrato_display_name"] = prefs.renratoCustomName
        map["renrato_user_type"] = 1
        map["renrato_software_revision"] = prefs.softwareVersion
        map["renrato_model_number"] = 1
        map["hardware_version"] = prefs.hardwareVersion
        map["mac_address"] = prefs.renratoMac
        return apiRequest {
            renratoService.postHardwareInfo(userId, map)
        }
    }

    /**
     * Reuses the hardware endpoint with the entity's own fields so a rename is sent as a full
     * device record. The renrato_hex value is sent under renrato_name.
     */
    suspend fun updateRenratoName(renrato: Renrato): ResponseBody {
        val userId: Int = prefs.userID
        val map: HashMap<String, Any?> = HashMap()
        map["renrato_display_name"] = renrato.renrato_display_name
        map["mac_address"] = renrato.mac_address
        map["renrato_user_type"] = 1
        map["renrato_name"] = renrato.renrato_hex
        return apiRequest {
            renratoService.postHardwareInfo(userId, map)
        }
    }

    /**
     * The returned LiveData lists only devices stored for the current user id.
     */
    fun getRenratoList(): LiveData<List<Renrato>> {
        val userId: Int = prefs.userID
        return db.getRenratoDao().getRenratoList(userId)
    }

    fun getRenratoTopList(): LiveData<List<Renrato>> {
        val userId: Int = prefs.userID
        return db.getRenratoDao().getRenratoTopListWhenDisconnected(userId)
    }

    fun getTotalRenratoCount(): LiveData<Int> {
        val userId: Int = prefs.userID
        return db.getRenratoDao().getTotalStoredRenrato(userId)
    }

    /**
     * Clears the selected flag on all of this user's devices before the upsert, so at most the
     * saved entity's own flag remains set. The entity is stamped with the current user id first.
     */
    fun saveRenrato(renrato: Renrato) {
        updateIsSelectedFlag(false)
        renrato.user = prefs.userID;
        db.getRenratoDao().insertOrUpdate(renrato).also {
            Logger.i(TAG, "Renrato saved id: $it")
        }
    }

    /**
     * Looks up by MAC and user. An existing row only has its connected flag set, while a new one
     * is inserted whole. A null MAC address throws on the assertion.
     */
    fun updateStatusToConnected(renrato: Renrato) {
        updateIsSelectedFlag(false)
        renrato.user = prefs.userID
        //mac address is available - should be only one
        //also should be at least one
        if (db.getRenratoDao().getRenratoName(renrato.mac_address!!, renrato.user!!) != null) {
            db.getRenratoDao()
                .updateStatusToConnected(true, renrato.user!!, renrato.mac_address!!)
                .also {
                    Logger.i(TAG, "Renrato updateStatusToConnected: $it")
                }
        } else {
            db.getRenratoDao().insertOrUpdate(renrato).also {
                Logger.i(TAG, "Renrato saved id: $it")
            }
        }
    }

    fun updateIsSelectedFlag(isSelected: Boolean) {
        db.getRenratoDao().updateIsSelectedFlag(isSelected, prefs.userID)
    }

    /**
     * Stores the current time as epoch milliseconds on the row matching this MAC address and user.
     */
    fun updateDisconnectedTime(macAddress : String) {
        db.getRenratoDao().updateDisconnectedTime(Date().time, prefs.userID, macAddress)
    }

    fun deleteRenrato(renrato: Renrato) {
        db.getRenratoDao().deleteRenrato(renrato.mac_address, prefs.userID)
    }

    fun getLatestRenrato(): LiveData<Renrato?> {
        return db.getRenratoDao().getLatestRenratoDetails(prefs.userID)
    }

    /**
     * Returns null when no row exists for this MAC under the current user, or when the row has no
     * display name.
     */
    fun getRenratoCustomName(data: Renrato): String? {
        return db.getRenratoDao().getRenratoName(data.mac_address!!, prefs.userID)?.renrato_display_name
    }

    fun getRenrato(address: String): Renrato? {
        return db.getRenratoDao().getRenratoName(address, prefs.userID)
    }

    fun getRenratoLive(address: String): LiveData<Renrato?> {
        return db.getRenratoDao().getRenratoLive(address, prefs.userID)
    }

    /**
     * WORKOUT APIs
     */

    suspend fun getLifeTimeStats(): ResponseBody {
        // The raw body is returned and parsed by the caller.
        return apiRequest { renratoService.getLifeTimeStats(prefs.userID) }
    }

    suspend fun postFitbitWorkouts(fitbit: Fitbit, isManual: Boolean): ResponseBody {
        // The sync type records whether the caller asked for a manual sync. The cached Fitbit user
        // id links the workout to the integrated account.
        val map: HashMap<String, Any?> = HashMap()
        map["calories"] = fitbit.calories?.toInt()
        map["steps"] = fitbit.steps
        map["duration"] = fitbit.duration
        map["date"] = fitbit.date
        map["time"] = fitbit.time
        map["sync_type"] = if (isManual) "Manual" else "Automatic"
        map["fitbit_id"] = prefs.fitbitUserID
        map["fitbit_activity_id"] = fitbit.activityId
        return apiRequest { renratoService.postFitbitWorkouts(prefs.userID, map) }
    }

    /**
     * Pages through the Fitbit log 100 entries at a time, filtered by the cached Fitbit user id.
     */
    suspend fun getFitbitLog(page: Int): ResponseBody {
        return apiRequest {
            renratoService.getFitbitWorkouts(
                prefs.userID, page, 100, prefs.fitbitUserID
            )
        }
    }

    suspend fun getRenratoDevices(): RenratoModelResponseHolder {
        return apiRequest { renratoService.getDevices() }
    }

    /**
     * Saves the chosen model type under the my_renrato settings key and returns the updated
     * settings.
     */
    suspend fun saveRenratoModel(type: Int): Settings {
        val map: HashMap<String, Any?> = HashMap()
        map["my_renrato"] = type
        val userId: Int = prefs.userID
        return apiRequest { renratoService.saveSettings(userId, map) }
    }

    /**
     * Date strings are passed to the server as given, so callers must format them as the endpoint
     * expects.
     */
    suspend fun getProgressStats(
        startDate: String,
        endDate: String,
        type: String
    ): ResponseBody {
        return apiRequest {
            renratoService.getUserProgress(
                prefs.userID, startDate, endDate, type
            )
        }
    }

    suspend fun getProgressChartData(
        startDate: String,
        endDate: String,
        responseRange: String
    ): ProgressChartApiResponseModel {
        return apiRequest {
            renratoService.getUserProgressChart(
                prefs.userID, startDate, endDate, responseRange
            )
        }
    }

    suspend fun getProgressGoalsDataWeekTab(
        startDate: String,
        endDate: String,
        statsType: String
    ): ProgressGoalsDataApiResponseModel {
        return apiRequest {
            renratoService.getUserProgressGoalsDataWeekTab(
                prefs.userID, startDate, endDate, statsType
            )
        }
    }

    suspend fun getActivityLogListData(
        startDate: String,
        endDate: String,
        responseRange: String
    ): ActivityLogDataApiResponseModel {
        return apiRequest {
            renratoService.getUserActivityLogListData(
                prefs.userID,
                startDate,
                endDate,
                responseRange
            )
        }
    }

    /**
     * Requests the top 5 users ranked by "distance" for today, with the date formatted by
     * toProgressRequest.
     */
    suspend fun getTopPerformers(): TopPerformers {
        val date = Calendar.getInstance().time.toProgressRequest()
        return apiRequest {
            renratoService.getTopPerformers(
                prefs.userID, date, 5, "distance"
            )
        }
    }

    /**
     * isAddNewPolicy chooses POST, which creates a first acceptance as signupUser does on a 201
     * response, or PUT, which updates an existing one. Both send the version with status
     * "accepted".
     */
    suspend fun updatePrivacyPolicy(
        privacyPolicyVersion: String,
        isAddNewPolicy: Boolean
    ): PrivacyPolicyResponse {
        val map: HashMap<String, Any?> = HashMap()
        map["privacy_policy_version"] = privacyPolicyVersion
        map["status"] = "accepted"
        return if (isAddNewPolicy) {
            apiRequest { renratoService.postPolicyVersion(prefs.userID, map) }
        } else {
            apiRequest { renratoService.putPolicyVersion(prefs.userID, map) }
        }
    }

    /**
     * Local DB
     */
    suspend fun canGetDataFromLocal(): List<Int> {
        // The pattern writes a literal Z, but no time zone is set, so these strings are
        // device-local time. They compare correctly only against values stored in the same format.
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        var calendarToConsider = Calendar.getInstance()
        // Truncates now to the whole minute. For example, 10:42:37.500 becomes "…T10:42:00Z",
        // which is the cutoff passed to getUniqueRenratoModel.
        calendarToConsider[Calendar.SECOND] = 0
        calendarToConsider[Calendar.MILLISECOND] = 0
        return db.getWorkoutDao()
            .getUniqueRenratoModel(prefs.userID, format.format(calendarToConsider.time))
    }

    /**
     * Builds a one-hour window on today's date. For hour 9, start is "…T09:00:00Z" and end is
     * "…T10:00:00Z". For hour 23, the end rolls over to 00:00 of the next day.
     */
    suspend fun getHourTotal(hour: Int): Workout {
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        var startCal = Calendar.getInstance()
        startCal[Calendar.SECOND] = 0
        startCal[Calendar.MILLISECOND] = 0
        startCal[Calendar.MINUTE] = 0
        startCal[Calendar.HOUR_OF_DAY] = hour
        var start = format.format(startCal.time)
        startCal.add(Calendar.HOUR_OF_DAY, 1)
        var end = format.format(startCal.time)
        return db.getWorkoutDao().getHourTotal(prefs.userID, start, end);
    }

    suspend fun getTotal(): Workout {
        // total from the start of today until now
        var format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        var calendarNow = Calendar.getInstance()
        // The end is formatted before the calendar is reset to midnight, so the window runs from
        // today 00:00:00 up to the exact current second.
        var end = format.format(calendarNow.time)
        calendarNow[Calendar.HOUR_OF_DAY] = 0
        calendarNow[Calendar.SECOND] = 0
        calendarNow[Calendar.MILLISECOND] = 0
        calendarNow[Calendar.MINUTE] = 0
        var start = format.format(calendarNow.time)
        return db.getWorkoutDao().getHourTotal(prefs.userID, start, end);
    }

    /**
     * Without a calendar argument the day is today. Otherwise both bounds are moved to the given
     * calendar's date, with the time fields reset.
     */
    suspend fun getTotalSummationWorkoutOfADay(calendarToConsider: Calendar? = null): Workout {
        var formatDB = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        Logger.d(TAG, "TimeZone => ${formatDB.timeZone}")

        //to
        var calendarEnd = Calendar.getInstance()
        calendarToConsider?.let {
            calendarEnd.time = it.time
        }
        // The end is set to 23:59:00, not 23:59:59, so the window is 00:00:00 to 23:59:00 of the
        // chosen day.
        calendarEnd.set(Calendar.HOUR_OF_DAY, 23)
        calendarEnd.set(Calendar.MINUTE, 59)
        calendarEnd.set(Calendar.SECOND, 0)//00:00
        calendarEnd.set(Calendar.MILLISECOND, 0)//000
        Logger.d(TAG, "CalendarDateCurrent: ${calendarEnd.time}")

        var dateEnd = formatDB.format(calendarEnd.time)

        //from
        var calendarStart = Calendar.getInstance()
        calendarToConsider?.let {
            calendarStart.time = it.time
        }
        calendarStart[Calendar.HOUR_OF_DAY] = 0
        calendarStart[Calendar.MINUTE] = 0
        calendarStart[Calendar.SECOND] = 0//00:00
        calendarStart[Calendar.MILLISECOND] = 0//000
        val dateStart = formatDB.format(calendarStart.time)

        Logger.d(TAG, "getTotalSummationWorkoutOfADay: $dateStart - $dateEnd")

        return db.getWorkoutDao().getHourTotal(prefs.userID, dateStart, dateEnd);
    }

    /**
     * The start is hourOfDay:00:00 on the given day, or on today when none is given. Any nonzero
     * timeInterval means a one-hour window. For example, hourOfDay 14 with interval 1 queries
     * 14:00 to 15:00.
     */
    suspend fun getLocalAutomaticWorkoutSummationDay(hourOfDay: Int = 0,
                                                     timeInterval: Int = 0/*0: until the end of the day, otherwise one hour*/,
                                                     inputDayCalendar: Calendar? = null): Workout {
        var formatDB = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        var calendarStart = Calendar.getInstance()

        //start date
        inputDayCalendar?.let {
            calendarStart.time = it.time
        }
        calendarStart[Calendar.HOUR_OF_DAY] = hourOfDay
        calendarStart[Calendar.MINUTE] = 0//00:00
        calendarStart[Calendar.SECOND] = 0//00:00
        calendarStart[Calendar.MILLISECOND] = 0//000
        var dateStart = formatDB.format(calendarStart.time)

        //end date
        val dateEnd = if(timeInterval == 0) {
            // With interval 0 the end comes from ProgressUtils, which receives no calendar. It
            // therefore does not follow inputDayCalendar the way dateStart does.
            ProgressUtils.getEndTimeOfTheDay()
        } else {
            calendarStart.add(Calendar.HOUR_OF_DAY, 1)
            formatDB.format(calendarStart.time)
        }

        return db.getWorkoutDao()
            .getLocalAutomaticWorkoutSummation(prefs.userID, dateStart, dateEnd)
    }

    /**
     * Both bounds come from ProgressUtils, with the optional calendar passed only to the lower
     * bound. Returns the automatic entries in that range for the current user.
     */
    suspend fun getLocalAutomaticWorkoutEntriesCurrentDay(
        inputCalendarLowerLimit: Calendar? = null
    ): List<Workout> {
        val dateStart = ProgressUtils.getStartTimeDayStart12AMOrHourStart(inputCalendarLowerLimit)
        val dateEnd = ProgressUtils.getEndTimeOfTheDay()

        return db.getWorkoutDao()
            .getLocalAutomaticWorkoutEntriesCurrentDay(prefs.userID, dateStart, dateEnd)
    }

    /**
     * Uses the same bounds as the automatic variant but queries manual entries.
     */
    suspend fun getLocalManualWorkoutEntriesCurrentDay(
        inputCalendarLowerLimit: Calendar? = null
    ): List<Workout> {
        val dateStart = ProgressUtils.getStartTimeDayStart12AMOrHourStart(inputCalendarLowerLimit)
        val dateEnd = ProgressUtils.getEndTimeOfTheDay()

        return db.getWorkoutDao()
            .getLocalManualWorkoutEntriesCurrentDay(prefs.userID, dateStart, dateEnd)
    }

    /**
     * Sends the chosen skin tone's id and gender with type "avatar", plus the locally stored
     * email, which requires a saved user row.
     */
    suspend fun saveAvatarPreferences(
        avatarGender: String,
        avatarSkinToneColor: ColorModel
    ): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["avatar_skin_tone"] = avatarSkinToneColor.id.toString()
        map["avatar_gender"] = avatarGender
        map["type"] = "avatar"
        map["email"] = db.getUserDao().getUserEmail()
        val userId: Int = prefs.userID
        return apiRequest { renratoService.updateUserProfile(userId, map) }
    }

    /**
     * Switches the profile image type to the avatar. The response is returned without updating the
     * local user, unlike removeProfilePhoto.
     */
    suspend fun setAvatarProfilePhoto(): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["user_image_type"] = "avatar_image"
        map["email"] = db.getUserDao().getUserEmail()
        val userId: Int = prefs.userID
        return apiRequest { renratoService.updateUserProfile(userId, map) }
    }

    /**
     * After the server marks the image as removed, the returned user is written locally via
     * saveUser, which also refreshes userID and userType when the id is present.
     */
    suspend fun removeProfilePhoto(): AuthResponse {
        val map: HashMap<String, String> = HashMap()
        map["user_image_type"] = "removed_image"
        map["email"] = db.getUserDao().getUserEmail()
        val userId: Int = prefs.userID
        val response = apiRequest { renratoService.updateUserProfile(userId, map) }
        saveUser(response.data)
        return response
    }

    suspend fun getAvatarSkinToneColors(): AvatarSkinToneColorsResponse {
        return apiRequest { renratoService.getAvatarSkinToneColors() }
    }

}
