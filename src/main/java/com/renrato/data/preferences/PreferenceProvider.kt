/*
 * Persists app and device state in one private SharedPreferences file: the login token and user
 * id, the paired device's address, names, firmware versions and battery, Fitbit account fields,
 * sync timestamps, settings and first-run flags. Primitives are stored directly, while
 * SettingsData, both Firebase configs, the privacy consent and Notification are stored as Gson
 * JSON and parsed again on every read. Each getter supplies its own default, so a missing key
 * reads as that default. The Kotlin properties at the end wrap the same getter and setter pairs,
 * and logout wipes the file but writes back selected install, config and first-run values.
 */
package com.renrato.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.renrato.R
import com.renrato.data.network.responses.FirebaseFitbitConfig
import com.renrato.data.network.responses.FirebasePrivacyPolicyConfig
import com.renrato.data.network.responses.SettingsData
import com.renrato.services.Notification
import com.renrato.ui.home.UserPrivacyConsent
import com.renrato.ui.home.progress.Tabs
import com.google.gson.Gson
import java.util.Calendar
import java.util.Date

/**
 * Key names for stored values. The accessors below pass the same strings as literals, so renaming
 * a key means changing both the constant and the literal in its getter and setter, or saved values
 * stop being found.
 */
private const val USER_TYPE = "user_type"
private const val USER_ID = "user_id"
private const val TOKEN = "token"
private const val IS_BLE_FTUE_SHOWED = "is_ble_ftue_showed"
private const val IS_CONNECT_RENRATO = "is_connect_renrato"
private const val IS_DOWNTIME = "is_downtime"
private const val RESISTANCE_MANUAL_WORKOUT = "resistance_manual_workout"
private const val RENRATO_BATTERY = "renrato_battery"
private const val RESISTANCE = "resistance"
private const val LAST_SYNC = "last_sync"
private const val LAST_SYNC_MANUAL = "last_sync_manual"
private const val IS_MERGE_WORKOUT = "is_merge"
private const val MERGE_WORKOUT_INTERVAL = "merge_workout_interval"
private const val FITBIT_ID = "fitbit_id"
private const val FITBIT_FULL_NAME = "fitbit_full_name"
private const val FITBIT_FIRST_NAME = "fitbit_first_name"
private const val FITBIT_AVATAR = "fitbit_avatar"
private const val FITBIT_TOKEN = "fitbit_tokan"
private const val FITBIT_LOGIN_TIME = "fitbit_login_time"
private const val DELETE_AFTER = "delete_workout_after"
private const val FITBIT_SCOPE = "fitbit_scope"
private const val FITBIT_LIMIT = "fitbit_limit"
private const val FITBIT_OPTION = "fitbit_option"
private const val SETTING_DATA = "setting_data"
private const val ANIMATION_CONFIG = "animation_config"
private const val NOTIFICATION_JSON = "notification_json"
private const val APP_VERSION_OS_VERSION = "app_version_os_version"
private const val PROFILE_IMAGE_URL = "profile_image_url"
private const val APP_INSTALL = "app_install"
private const val APP_INSTALL_MERGE = "app_install_merge"
private const val LAST_FITBIT_SYNC_TIME = "last_fitbit_sync_time"
private const val RENRATO_CUSTOM_NAME = "renrato_custom_name"
private const val RENRATO_NAME = "renrato_name"
private const val MAC = "renrato_mac"
private const val RENRATO_HARDWARE_VERSION = "renrato_hardware_version"
private const val RENRATO_SOFTWARE_VERSION = "renrato_software_version"
private const val FIRST_TIME = "first_time_on_boarding"
private const val PRIVACY_POLICY_FIREBASE_CONFIG = "privacyPolicyFirebaseConfig"
private const val PRIVACY_POLICY_USER = "privacyPolicyUser"
private const val APP_UPDATE_LATER = "app_update_later"
private const val HAS_NOTIFICATION = "has_notification"
private const val NEW_NOTIFICATION = "newNotification"
private const val NEW_MESSAGE_NOTIFICATION = "newMessageNotification"
private const val RELOAD_GROUP_LIST = "reload_group_list"
private const val TIMEZONE = "timezome"
private const val FITBIT_REFRESH_TOKEN = "fitbit_refresh_token"
private const val FB_IS_ACTIVE = "is_active"
private const val FB_TITLE = "title"
private const val FCM_TOKEN = "fcm_token"
private const val FITBIT_FIREBASE_CONFIG = "fitbitFirebaseConfig"
private const val HAS_LOCATION_PERMISSION_ASKED = "is_location_permission_asked_before"
private const val IS_DO_NOT_SHOW_RENRATO_RESET_DIALOG = "isDoNotShowRenratoRestDialog"
private const val IS_PROFILE_SAVE_ON_FIRE_STORE = "profileSaveOnFireStore"
private const val IS_SHOW_RENRATO_RESET_DIALOG = "isShowRenratoRestDialog"
private const val LIFETIME_STATS = "lifetime_stats"
private const val NEXT_SYNC_ALARM_TIME = "nextSyncAlarmTime"
private const val PROGRESS_FIRST_TIME = "progress_first_time"
private const val TODAY_DATE_END_TIME = "todayDateEndTime"

// new progress screen
private const val LAST_SELECTED_TAB_NEW_PROGRESS = "last_selected_tab_new_progress"
private const val LAST_SELECTED_METRICS_NEW_PROGRESS = "last_selected_metrics_new_progress"
/**
 * Public, unlike the keys above, so code elsewhere can refer to these FTUE keys; the FTUE
 * accessors below use the same strings.
 */
const val FTUE_DARK_MODE_SETTINGS = "ftue_dark_mode_settings"

const val FTUE_SLIDE_CHANGE_MODES = "ftue_slide_change"
const val FTUE_WORKOUT_REMINDER = "ftue_workout_reminder"
const val FTUE_CONFIGURE_AVATAR = "ftue_configure_avatar"
const val FTUE_MANAGE_RENRATO = "ftue_manage_renrato"
const val FTUE_PROGRESS_SCREEN_METRICS_CHANGE = "ftue_progress_screen_metrics_change"
private const val LAST_SELECTED_METRICS = "last_selected_metrics"

private const val IS_HARDWARE_INFO_POSTED = "is_hardware_info_posted"

/**
 * Key-value store over one private SharedPreferences file named "Renrato". Every setter uses apply,
 * so writes are asynchronous and a read right after a write in the same process sees the new
 * value.
 */
class PreferenceProvider(context: Context) {
    /**
     * Keeps the application context, so a provider built from an Activity does not hold on to that
     * Activity.
     */
    private val appContext = context.applicationContext
    /**
     * Resolved on each access instead of being cached in a field, so every method reads and writes
     * the same "Renrato" file through getSharedPreferences.
     */
    private val preference: SharedPreferences
        get() = appContext.getSharedPreferences("Renrato", Context.MODE_PRIVATE)


    /**
     * logout reads this value first and writes it back, so it survives sign-out.
     */
    fun saveFirstTime(visit: String) {
        preference.edit().putString("first_time_on_boarding", visit).apply()
    }

    /**
     * Returns "" until a value is saved. The setter only takes a non-null String and an absent key
     * returns the "" default, so the !! does not fire for values written here.
     */
    fun getFirstTime(): String {
        return preference.getString("first_time_on_boarding", "")!!
    }

    fun saveProgressFirstTime(visit: String) {
        preference.edit().putString("progress_first_time", visit).apply()
    }

    /**
     * Also read before the clear in logout and written back afterwards, like the onboarding marker
     * above.
     */
    fun getProgressFirstTime(): String {
        return preference.getString("progress_first_time", "")!!
    }


    fun saveFCMToken(token: String) {
        preference.edit().putString("fcm_token", token).apply()
    }

    /**
     * Empty until a token is saved. logout does not write it back, so it reads "" after sign-out
     * until it is saved again.
     */
    fun getFCMToken(): String {
        return preference.getString("fcm_token", "")!!
    }

    fun saveToken(token: String) {
        preference.edit().putString("token", token).apply()
    }

    /**
     * The login token. logout clears it, after which this returns "".
     */
    fun getToken(): String {
        return preference.getString("token", "")!!
    }

    fun saveRenratoMac(mac: String) {
        preference.edit().putString("renrato_mac", mac).apply()
    }

    /**
     * Empty before any device address is saved. logout clears it along with the device names and
     * firmware versions.
     */
    fun getRenratoMac(): String {
        return preference.getString("renrato_mac", "")!!
    }

    fun saveRenratoName(mac: String) {
        preference.edit().putString("renrato_name", mac).apply()
    }

    fun getRenratoName(): String {
        return preference.getString("renrato_name", "")!!
    }

    /**
     * Stores the name the user gives the device. When nothing is stored here, the getter below
     * falls back to the device name.
     */
    fun saveRenratoCustomName(mac: String) {
        preference.edit().putString("renrato_custom_name", mac).apply()
    }

    /**
     * The fallback is read on every call, even when a custom name exists. With no custom name and
     * a device name of "Bottle A", the result is "Bottle A"; before either is saved it is "". The
     * !! holds because both sources are non-null.
     */
    fun getRenratoCustomName(): String {
        return preference.getString("renrato_custom_name", getRenratoName())!!
    }

    fun saveProfileUrl(url: String) {
        preference.edit().putString("profile_image_url", url).apply()
    }

    fun getProfileImageUrl(): String {
        return preference.getString("profile_image_url", "")!!
    }

    /**
     * Stores a caller-supplied timestamp. logout writes it back, so it survives sign-out, and the
     * getter returns 0 when it was never saved.
     */
    fun saveAppInstallTime(timeStamp: Long) {
        preference.edit().putLong("app_install", timeStamp).apply()
    }

    fun getAppInstallTime(): Long {
        return preference.getLong("app_install", 0L)
    }

    /**
     * Kept separately from the install time and likewise written back by logout.
     */
    fun setAppInstallTimeMerge(timeStamp: Long) {
        preference.edit().putLong("app_install_merge", timeStamp).apply()
    }

    fun getAppInstallTimeMerge(): Long {
        return preference.getLong("app_install_merge", 0L)
    }

    /**
     * Snapshots every value meant to survive sign-out, clears the whole file, then writes the
     * snapshots back. The reads must come before clear(), because reading afterwards would return
     * defaults and the values would be lost. Everything not written back here is gone after this
     * call, such as the login token, user id, settings, device details, sync times and Fitbit
     * account fields.
     */
    fun logout() {
        val progressFirstTime = getProgressFirstTime()
        val bleftueShowed = isBLEFTUEShowed()
        val firstTime = getFirstTime()
        val appInstallTime = getAppInstallTime()
        val appInstallTimeMerge = getAppInstallTimeMerge()
        val firebaseConfig = getFirebaseFitbitConfig()
        val firebasePrivacyConfig = getFirebasePrivacyConfig()
        // If no later tap was ever stored, this returns the current time, so after logout the key
        // holds the logout moment. For example, a snapshot taken at 10:00 with nothing stored
        // makes later reads return 10:00 instead of the caller's time.
        val lastTimeLaterTap = getLastTimeLaterTap(Calendar.getInstance().time)
        val ftueDarkModeSettingsShowed = isFTUEDarkModeSettingsShowed()
        val ftueWorkoutReminderShowed = isFTUEWorkoutReminderShowed()
        val ftueSlideToChangeModesShowed = isFTUESlideToChangeModesShowed()
        val ftueConfigureAvatarShowed = isFTUEConfigureAvatarShowed()
        val ftueManageRenratoShowed = isFTUEManageRenratoShowed()
        val ftueProgressScreenMetricsShowed = isFTUEProgressScreenMetricsShowed()

        // The clear and each following save are separate apply calls. They reach memory in call
        // order, so the clear lands first and the re-saved values stay.
        preference.edit().clear().apply()
        saveAppInstallTime(appInstallTime)
        setAppInstallTimeMerge(appInstallTimeMerge)

        // Configs are only written back when one was stored, because the save methods take
        // non-null values. With nothing stored, the keys stay absent and the getters keep
        // returning null.
        if (firebasePrivacyConfig != null) saveFirebasePrivacyConfig(firebasePrivacyConfig)
        if (firebaseConfig != null) saveFirebaseFitbitConfig(firebaseConfig)

        setLastTimeLaterTap(lastTimeLaterTap)
        saveFirstTime(firstTime)
        saveProgressFirstTime(progressFirstTime)
        // The BLE first-run flag and the six FTUE flags below are written back, so each reads
        // after logout exactly as it did before.
        bLEFTUEShowed(bleftueShowed)

        setFTUEDarkModeSettingsShowed(ftueDarkModeSettingsShowed)
        setFTUEWorkoutReminderShowed(ftueWorkoutReminderShowed)
        setFTUESlideToChangeModesShowed(ftueSlideToChangeModesShowed)
        setFTUEConfigureAvatarShowed(ftueConfigureAvatarShowed)
        setFTUEManageRenratoShowed(ftueManageRenratoShowed)
        setFTUEProgressScreenMetricsShowed(ftueProgressScreenMetricsShowed)

    }

    /**
     * Null is accepted. Storing null removes the key, so the getter then returns "", the same as
     * for a signed-out account.
     */
    fun setFitbitToken(token: String?) {
        preference.edit().putString("fitbit_tokan", token).apply()
    }

    fun getFitbitToken(): String? {
        return preference.getString("fitbit_tokan", "")
    }

    /**
     * Login is inferred from the token alone: any non-empty token gives true, while an absent,
     * cleared or "" token gives false. The refresh token and user id play no part.
     */
    fun isFitbitLogin(): Boolean {
        return !getFitbitToken().equals("", true)
    }

    fun setFitbitUserID(userId: String?) {
        preference.edit().putString("fitbit_id", userId).apply()
    }

    fun getFitbitUserID(): String {
        return preference.getString("fitbit_id", "")!!
    }

    fun setFitbitRefreshToken(token: String?) {
        preference.edit().putString("fitbit_refresh_token", token).apply()
    }

    fun getFitbitRefreshToken(): String {
        return preference.getString("fitbit_refresh_token", "")!!
    }

    fun setFitbitOption(option: Int) {
        preference.edit().putInt("fitbit_option", option).apply()
    }

    /**
     * Returns 1 before any option is saved.
     */
    fun getFitbitOption(): Int {
        return preference.getInt("fitbit_option", 1)
    }

    fun setFitbitLoginTime(date: String?) {
        preference.edit().putString("fitbit_login_time", date).apply()
    }

    fun getFitbitLoginTime(): String? {
        return preference.getString("fitbit_login_time", "")
    }

    fun setFitbitFullName(full_name: String?) {
        preference.edit().putString("fitbit_full_name", full_name).apply()
    }

    fun getFitbitFullName(): String? {
        return preference.getString("fitbit_full_name", "")
    }

    fun setFitbitLimitFlag(flag: Boolean) {
        preference.edit().putBoolean("fitbit_limit", flag).apply()
    }

    /**
     * Reads true until it is explicitly set false.
     */
    fun getFitbitLimitFlag(): Boolean {
        return preference.getBoolean("fitbit_limit", true)
    }

    fun setLastFitbitSyncTime(lastFitbitSyncTime: String?) {
        preference.edit().putString("last_fitbit_sync_time", lastFitbitSyncTime).apply()
    }

    /**
     * Returns "" before the first sync time is recorded and again after fitbitLogout.
     */
    fun getLastFitbitSyncTime(): String? {
        return preference.getString("last_fitbit_sync_time", "")
    }

    fun setFitbitFirstName(fitbitFirstName: String?) {
        preference.edit().putString("fitbit_first_name", fitbitFirstName).apply()
    }

    fun getFitbitFirstName(): String? {
        return preference.getString("fitbit_first_name", "")
    }

    fun setFitbitAvatar(avatar: String?) {
        preference.edit().putString("fitbit_avatar", avatar).apply()
    }

    fun getFitbitAvatar(): String? {
        return preference.getString("fitbit_avatar", "")
    }

    fun setFitbitScope(scope: String) {
        preference.edit().putString("fitbit_scope", scope).apply()
    }

    fun getFitbitScope(): String {
        return preference.getString("fitbit_scope", "")!!
    }

    /**
     * Overwrites the token, user id, refresh token, full name and last sync time with "", after
     * which isFitbitLogin returns false. First name, avatar, scope, option, login time and the
     * limit flag keep their values.
     */
    fun fitbitLogout() {
        setFitbitToken("")
        setFitbitUserID("")
        setFitbitRefreshToken("")
        setFitbitFullName("")
        setLastFitbitSyncTime("")
    }

    fun setRenratoBattery(battery: Int) {
        preference.edit().putInt("renrato_battery", battery).apply()
    }

    /**
     * Returns 0 until a level has been saved; logout clears it back to that default.
     */
    fun getRenratoBattery(): Int {
        return preference.getInt("renrato_battery", 0)
    }

    fun setSoftwareVersion(firmware: String) {
        preference.edit().putString("renrato_software_version", firmware).apply()
    }

    /**
     * Both firmware strings read "" until saved and are cleared by logout.
     */
    fun getSoftwareVersion(): String {
        return preference.getString("renrato_software_version", "")!!
    }

    fun setHardwareVersion(firmware: String) {
        preference.edit().putString("renrato_hardware_version", firmware).apply()
    }

    fun getHardwareVersion(): String {
        return preference.getString("renrato_hardware_version", "")!!
    }


    /**
     * Not among the values logout writes back, so it reads false again after sign-out.
     */
    fun setHardwareInfoPosted(isPosted: Boolean) {
        preference.edit().putBoolean("is_hardware_info_posted", isPosted).apply()
    }

    fun isHardwareInfoPosted(): Boolean {
        return preference.getBoolean("is_hardware_info_posted", false)
    }



    fun setUserID(id: Int) {
        preference.edit().putInt("user_id", id).apply()
    }

    /**
     * Returns 0 when no user id is saved, for example after logout.
     */
    fun getUserID(): Int {
        return preference.getInt("user_id", 0)
    }

    fun setUserType(user_type: String?) {
        preference.edit().putString("user_type", user_type).apply()
    }

    /**
     * Falls back to "email" when no type is saved, or when null was stored, because a null put
     * removes the key.
     */
    fun getUserType(): String? {
        return preference.getString("user_type", "email")
    }

    fun setLifeTimeStats(stats: String) {
        preference.edit().putString("lifetime_stats", stats).apply()
    }

    /**
     * Stored as a string and reads "0" until stats are saved.
     */
    fun getLifeTimeStats(): String {
        return preference.getString("lifetime_stats", "0")!!
    }

    fun setLastSyncTime(timestamp: Long) {
        preference.edit().putLong("last_sync", timestamp).apply()
    }

    fun getLastSyncTime(): Long {
        return preference.getLong("last_sync", 0L)
    }

    fun setLastSyncTimeManual(timestamp: Long) {
        preference.edit().putLong("last_sync_manual", timestamp).apply()
    }

    fun getLastSyncTimeManual(): Long {
        return preference.getLong("last_sync_manual", 0L)
    }

    fun setMergeWorkoutInterval(interval: Int) {
        preference.edit().putInt("merge_workout_interval", interval).apply()
    }

    /**
     * Merging reads true and the interval reads 1 until either one is changed.
     */
    fun getMergeWorkoutInterval(): Int {
        return preference.getInt("merge_workout_interval", 1)
    }

    fun setMergeWorkout(isMerge: Boolean) {
        preference.edit().putBoolean("is_merge", isMerge).apply()
    }

    fun isMergeWorkout(): Boolean {
        return preference.getBoolean("is_merge", true)
    }

    /**
     * Serialises the whole SettingsData to JSON and replaces the previous copy. Partial updates
     * such as saveResistance read, change and rewrite the full object.
     */
    fun saveSetting(setting: SettingsData) {
        preference.edit().putString("setting_data", Gson().toJson(setting)).apply()
    }

    fun getSetting(): SettingsData? {
        // When nothing is stored this is "", which Gson parses to null, so the method returns null
        // instead of throwing. Malformed JSON would throw JsonSyntaxException.
        val setting = preference.getString("setting_data", "")
        return Gson().fromJson(setting, SettingsData::class.java)
    }

    /**
     * Read-modify-write of the stored settings. With no settings saved yet, getSetting returns
     * null and the call leaves everything unchanged.
     */
    fun saveResistance(resistance: Int) {
        getSetting()?.let { settingData ->
            settingData.renrato_resistance_level = resistance
            saveSetting(settingData)
        }
    }

    /**
     * Returns 1 when there are no stored settings or their level is null; a stored level of 5
     * returns 5.
     */
    fun getResistance(): Int {
        var resistance = 1
        getSetting()?.let { settingData ->
            resistance = settingData.renrato_resistance_level ?: 1
        }
        return resistance
    }

    fun saveFBLiveTitle(title: String) {
        preference.edit().putString("title", title).apply()
    }

    /**
     * Before a title is saved, returns the text of the app's string resource rather than "". The
     * return type is nullable because getString's is.
     */
    fun getFBLiveTitle(): String? {
        return preference.getString(
            "title",
            appContext.getString(R.string.find_your_favorite_renrato_workouts_here)
        )
    }

    fun setFBIsActive(isActive: Boolean) {
        preference.edit().putBoolean("is_active", isActive).apply()
    }

    /**
     * Reads false until setFBIsActive stores true.
     */
    fun fbIsActive(): Boolean {
        return preference.getBoolean("is_active", false)
    }


    fun setUserProfileInFireStore(b: Boolean) {
        preference.edit().putBoolean("profileSaveOnFireStore", b).apply()
    }

    /**
     * Reads false until it is set; logout does not write it back.
     */
    fun getUserProfileInFireStore(): Boolean {
        return preference.getBoolean("profileSaveOnFireStore", false)
    }

    fun setAppVersion(string: String?) {
        preference.edit().putString("app_version_os_version", string).apply()
    }

    /**
     * Returns "" before the first save, or after a null was stored.
     */
    fun getAppVersion(): String? {
        return preference.getString("app_version_os_version", "")
    }

    /**
     * Stored as JSON and written back by logout, so this config survives sign-out.
     */
    fun saveFirebaseFitbitConfig(firebaseConfigJson: FirebaseFitbitConfig) {
        preference.edit().putString("fitbitFirebaseConfig", Gson().toJson(firebaseConfigJson))
            .apply()
    }

    fun getFirebaseFitbitConfig(): FirebaseFitbitConfig? {
        // A null default lets an absent key skip Gson and return null directly.
        return preference.getString("fitbitFirebaseConfig", null)?.let {
            Gson().fromJson(it, FirebaseFitbitConfig::class.java)
        }
    }

    /**
     * Returns 0 when no alarm time is saved; logout clears it.
     */
    fun getNextAlarmTime(): Long {
        return preference.getLong("nextSyncAlarmTime", 0)
    }

    fun saveNextAlarmTime(nextAlarm: Long) {
        preference.edit().putLong("nextSyncAlarmTime", nextAlarm).apply()
    }

    fun saveFirebasePrivacyConfig(privacyConfigJson: FirebasePrivacyPolicyConfig) {
        preference.edit()
            .putString("privacyPolicyFirebaseConfig", Gson().toJson(privacyConfigJson))
            .apply()
    }

    /**
     * Follows the same pattern as the Fitbit config: an absent key gives null, and stored JSON is
     * parsed on every call.
     */
    fun getFirebasePrivacyConfig(): FirebasePrivacyPolicyConfig? {
        return preference.getString("privacyPolicyFirebaseConfig", null)?.let {
            Gson().fromJson(it, FirebasePrivacyPolicyConfig::class.java)
        }
    }

    /**
     * Unlike the policy config, the consent record is not written back by logout, so it reads null
     * after sign-out.
     */
    fun saveUserPrivacyConsent(userPrivacyConsent: UserPrivacyConsent) {
        preference.edit()
            .putString("privacyPolicyUser", Gson().toJson(userPrivacyConsent))
            .apply()
    }

    fun getUserPrivacyConsent(): UserPrivacyConsent? {
        return preference.getString("privacyPolicyUser", null)?.let {
            Gson().fromJson(it, UserPrivacyConsent::class.java)
        }
    }

    /**
     * Stored as the milliseconds from Date.time; the getter rebuilds an equal Date.
     */
    fun saveDateEndTime(date: Date) {
        preference.edit()
            .putLong("todayDateEndTime", date.time)
            .apply()
    }

    fun getDateEndTime(): Date? {
        val time = preference.getLong("todayDateEndTime", 0)
        // 0 is both the default and the absent marker, so a Date at exactly epoch zero would also
        // read back as null.
        if (time == 0L) return null
        return Date(time)
    }

    /**
     * This flag and the "ever" flag below are separate keys that never read each other. Both read
     * false until set, and logout clears both.
     */
    fun isShowRenratoResetDialog(): Boolean {
        return preference.getBoolean("isShowRenratoRestDialog", false)
    }

    fun setShowRenratoResetDialog(z: Boolean) {
        preference.edit().putBoolean("isShowRenratoRestDialog", z).apply()
    }

    fun isDonotShowRenratoResetDialogEver(): Boolean {
        return preference.getBoolean("isDoNotShowRenratoRestDialog", false)
    }

    fun setDoNotShowRenratoResetDialogEver(z: Boolean) {
        preference.edit()
            .putBoolean("isDoNotShowRenratoRestDialog", z).apply()
    }

    /**
     * Stores the string as given, and the getter returns "" before any save. The property setter
     * below turns null into "" before calling this.
     */
    fun setTimeZone(timezome: String) {
        preference.edit().putString("timezome", timezome).apply()
    }

    fun getTimeZone(): String? {
        return preference.getString("timezome", "")
    }

    fun setConnectRenrato(isConnect: Boolean) {
        preference.edit().putBoolean("is_connect_renrato", isConnect).apply()
    }

    /**
     * Reads true until it is set false.
     */
    fun isConnectRenrato(): Boolean {
        return preference.getBoolean("is_connect_renrato", true)
    }

    /**
     * Returns the Unit from apply(). The getter returns 3 before any selection is saved.
     */
    fun setLastSelectedMetrics(metric: Int) {
        return preference.edit().putInt("last_selected_metrics", metric).apply()
    }

    fun getLastSelectedMetrics(): Int {
        return preference.getInt("last_selected_metrics", 3)
    }

    fun setNewMessageNotification(type: Int) {
        preference.edit().putInt("newMessageNotification", type).apply()
    }

    /**
     * Returns the stored Int, or -1 when none was saved.
     */
    fun hasAnyNewMessageNotification(): Int {
        return preference.getInt("newMessageNotification", -1)
    }

    fun setNewNotification(type: Int) {
        preference.edit().putInt("newNotification", type).apply()
    }

    /**
     * Like the message variant above, returns -1 when nothing was saved.
     */
    fun hasNewNotification(): Int {
        return preference.getInt("newNotification", -1)
    }

    fun setReloadGroupList(isReload: Boolean) {
        preference.edit().putBoolean("reload_group_list", isReload).apply()
    }

    /**
     * Reads false until it is set; logout resets it to that.
     */
    fun isReloadGroupList(): Boolean {
        return preference.getBoolean("reload_group_list", false)
    }

    fun setDowntime(isDowntime: Boolean) {
        preference.edit().putBoolean("is_downtime", isDowntime).apply()
    }

    fun isDowntime(): Boolean {
        return preference.getBoolean("is_downtime", false)
    }

    fun setDeleteAfter(deleteAfter: Int) {
        preference.edit().putInt("delete_workout_after", deleteAfter).apply()
    }

    /**
     * Returns 15 until another value is saved.
     */
    fun getDeleteAfter(): Int {
        return preference.getInt("delete_workout_after", 15)
    }

    /**
     * An absent key returns null without calling Gson; otherwise the stored JSON is parsed on
     * every call.
     */
    fun getNotificationObj(): Notification? {
        return preference.getString("notification_json", null)?.let {
            Gson().fromJson(it, Notification::class.java)
        }
    }

    /**
     * Passing null writes a null string, which removes the key, so getNotificationObj then returns
     * null.
     */
    fun saveNotification(notification: Notification?) {
        preference.edit()
            .putString("notification_json", notification?.let { Gson().toJson(it) })
            .apply()
    }

    fun setLastTimeLaterTap(date: Date) {
        preference.edit()
            .putLong("app_update_later", date.time)
            .apply()
    }

    /**
     * The caller's time is returned when no tap was ever stored: with nothing saved and
     * currentTime at 12:00, the result is 12:00. Once a tap at 09:00 is saved, 09:00 is returned
     * whatever currentTime is.
     */
    fun getLastTimeLaterTap(currentTime: Date): Date {
        val time = preference.getLong("app_update_later", 0)
        if (time == 0L) return currentTime
        return Date(time)
    }

    fun isBLEFTUEShowed(): Boolean {
        return preference.getBoolean("is_ble_ftue_showed", false)
    }

    /**
     * Setter for the flag read above; logout snapshots it and writes it back.
     */
    fun bLEFTUEShowed(showed: Boolean) {
        preference.edit().putBoolean("is_ble_ftue_showed", showed).apply()
    }

    fun setHasLocationPermissionAskedBefore(value: Boolean) {
        return preference.edit().putBoolean("is_location_permission_asked_before", value).apply()
    }

    /**
     * Reads false until the setter stores true; logout clears it back to false.
     */
    fun hasLocationPermissionAskedBefore(): Boolean {
        return preference.getBoolean("is_location_permission_asked_before", false)
    }

    /**
     * Reads true until it is set false, and logout resets it to true.
     */
    fun isAnimationConfig(): Boolean {
        return preference.getBoolean("animation_config", true)
    }

    fun setAnimationConfig(showed: Boolean) {
        preference.edit().putBoolean("animation_config", showed).apply()
    }

    /**
     * Like the next four FTUE setters, a call with no argument stores true. Each FTUE getter reads
     * false until then, and logout writes back all six FTUE flags.
     */
    fun setFTUEDarkModeSettingsShowed(showed: Boolean = true) {
        preference.edit().putBoolean("ftue_dark_mode_settings", showed).apply()
    }

    fun isFTUEDarkModeSettingsShowed(): Boolean {
        return preference.getBoolean("ftue_dark_mode_settings", false)
    }

    fun setFTUEWorkoutReminderShowed(showed: Boolean = true) {
        preference.edit().putBoolean("ftue_workout_reminder", showed).apply()
    }

    fun isFTUEWorkoutReminderShowed(): Boolean {
        return preference.getBoolean("ftue_workout_reminder", false)
    }

    fun setFTUESlideToChangeModesShowed(showed: Boolean = true) {
        preference.edit().putBoolean("ftue_slide_change", showed).apply()
    }

    fun isFTUESlideToChangeModesShowed(): Boolean {
        return preference.getBoolean("ftue_slide_change", false)
    }

    fun setFTUEConfigureAvatarShowed(showed: Boolean = true) {
        preference.edit().putBoolean("ftue_configure_avatar", showed).apply()
    }

    fun isFTUEConfigureAvatarShowed(): Boolean {
        return preference.getBoolean("ftue_configure_avatar", false)
    }

    fun setFTUEManageRenratoShowed(showed: Boolean = true) {
        preference.edit().putBoolean("ftue_manage_renrato", showed).apply()
    }

    fun isFTUEManageRenratoShowed(): Boolean {
        return preference.getBoolean("ftue_manage_renrato", false)
    }

    /**
     * Stores all ids in one string whose format callers decide. The getter returns "" when none
     * are saved, and logout clears it.
     */
    fun setWorkoutReminderAlarmIds(strIds: String) {
        preference.edit().putString("AlarmManagerIds", strIds).apply()
    }

    fun getWorkoutReminderAlarmIds(): String {
        return preference.getString("AlarmManagerIds", "") ?: ""
    }

    fun saveManualWorkoutResistance(resistance: Int) {
        preference.edit().putInt("resistance_manual_workout", resistance).apply()
    }

    /**
     * Returns 4 until a manual workout resistance is saved. This value is kept apart from the
     * resistance inside SettingsData.
     */
    fun getManualWorkoutResistance(): Int {
        return preference.getInt(
            "resistance_manual_workout",
            4
        )
    }

    /**
     * Returns Unit from apply(). The getter returns 2, unlike the other metric key's 3.
     */
    fun setLastSelectedMetricsNewProgress(metric: Int) {
        return preference.edit().putInt("last_selected_metrics_new_progress", metric).apply()
    }

    fun getLastSelectedMetricsNewProgress(): Int {
        return preference.getInt(
            "last_selected_metrics_new_progress",
            2
        )
    }

    /**
     * Stores the tab's tabValueInt, or writes 1 when tab is null.
     */
    fun setLastSelectedTabNewProgress(tab: Tabs?) {
        preference.edit()
            .putInt("last_selected_tab_new_progress", tab?.tabValueInt ?: 1)
            .apply()
    }

    /**
     * Maps the stored number back by comparing it with each tab's tabValueInt in turn. A number
     * that matches none of the four yields DAY, and the unset default is 1.
     */
    fun getLastSelectedTabNewProgress(): Tabs {
        val tabValueInt =
            preference.getInt("last_selected_tab_new_progress", 1)
        return if (tabValueInt == Tabs.DAY.tabValueInt)
            Tabs.DAY
        else if (tabValueInt == Tabs.WEEK.tabValueInt)
            Tabs.WEEK
        else if (tabValueInt == Tabs.MONTH.tabValueInt)
            Tabs.MONTH
        else if (tabValueInt == Tabs.YEAR.tabValueInt)
            Tabs.YEAR
        else
            Tabs.DAY
    }

    fun isFTUEProgressScreenMetricsShowed(): Boolean {
        return preference.getBoolean("ftue_progress_screen_metrics_change", false)
    }

    /**
     * Unlike the other FTUE setters, this one needs its argument; logout passes the snapshot back
     * through it.
     */
    fun setFTUEProgressScreenMetricsShowed(showed: Boolean) {
        preference.edit().putBoolean("ftue_progress_screen_metrics_change", showed).apply()
    }

    // Property-style access for callers that read and write these values as Kotlin properties.
    @get:JvmName("firebaseFitbitConfigValue")
    val firebaseFitbitConfig: FirebaseFitbitConfig?
        get() = getFirebaseFitbitConfig()
    @get:JvmName("hardwareVersionValue")
    val hardwareVersion: String
        get() = getHardwareVersion()
    @get:JvmName("renratoCustomNameValue")
    val renratoCustomName: String
        get() = getRenratoCustomName()
    @get:JvmName("renratoNameValue")
    val renratoName: String
        get() = getRenratoName()
    @get:JvmName("softwareVersionValue")
    val softwareVersion: String
        get() = getSoftwareVersion()
    @get:JvmName("tokenValue")
    val token: String
        get() = getToken()
    /**
     * Properties with setters rename both accessors for the same reason. Each read and write goes
     * straight to SharedPreferences, with no cached copy.
     */
    @get:JvmName("userIDValue") @set:JvmName("userIDValue")
    var userID: Int
        get() = getUserID()
        set(value) = setUserID(value)
    @get:JvmName("isMergeWorkoutValue") @set:JvmName("isMergeWorkoutValue")
    var isMergeWorkout: Boolean
        get() = isMergeWorkout()
        set(value) = setMergeWorkout(value)
    /**
     * Assigning null fails at the !! before anything is saved. Reading returns null when no
     * settings are stored.
     */
    @get:JvmName("settingValue") @set:JvmName("settingValue")
    var setting: SettingsData?
        get() = getSetting()
        set(value) = saveSetting(value!!)
    @get:JvmName("renratoMacValue") @set:JvmName("renratoMacValue")
    var renratoMac: String
        get() = getRenratoMac()
        set(value) = saveRenratoMac(value)
    /**
     * Writes go through saveResistance, so assigning here has no effect while no settings are
     * stored, and reading gives 1 in that case.
     */
    @get:JvmName("resistanceValue") @set:JvmName("resistanceValue")
    var resistance: Int
        get() = getResistance()
        set(value) = saveResistance(value)
    @get:JvmName("fitbitTokenValue") @set:JvmName("fitbitTokenValue")
    var fitbitToken: String?
        get() = getFitbitToken()
        set(value) = setFitbitToken(value)
    @get:JvmName("fitbitFullNameValue") @set:JvmName("fitbitFullNameValue")
    var fitbitFullName: String?
        get() = getFitbitFullName()
        set(value) = setFitbitFullName(value)
    @get:JvmName("isAnimationConfigValue") @set:JvmName("isAnimationConfigValue")
    var isAnimationConfig: Boolean
        get() = isAnimationConfig()
        set(value) = setAnimationConfig(value)
    @get:JvmName("fitbitUserIDValue") @set:JvmName("fitbitUserIDValue")
    var fitbitUserID: String
        get() = getFitbitUserID()
        set(value) = setFitbitUserID(value)
    @get:JvmName("fitbitRefreshTokenValue") @set:JvmName("fitbitRefreshTokenValue")
    var fitbitRefreshToken: String
        get() = getFitbitRefreshToken()
        set(value) = setFitbitRefreshToken(value)
    @get:JvmName("appInstallTimeValue") @set:JvmName("appInstallTimeValue")
    var appInstallTime: Long
        get() = getAppInstallTime()
        set(value) = saveAppInstallTime(value)
    /**
     * Assigning null stores "", and reading an unset key returns "", so null and empty cannot be
     * told apart after a write.
     */
    @get:JvmName("timeZoneValue") @set:JvmName("timeZoneValue")
    var timeZone: String?
        get() = getTimeZone()
        set(value) = setTimeZone(value.orEmpty())
    /**
     * Recomputed from the token on each read.
     */
    @get:JvmName("isFitbitLoginValue")
    val isFitbitLogin: Boolean
        get() = isFitbitLogin()
    @get:JvmName("appVersionValue") @set:JvmName("appVersionValue")
    var appVersion: String?
        get() = getAppVersion()
        set(value) = setAppVersion(value)
    @get:JvmName("appInstallTimeMergeValue") @set:JvmName("appInstallTimeMergeValue")
    var appInstallTimeMerge: Long
        get() = getAppInstallTimeMerge()
        set(value) = setAppInstallTimeMerge(value)
    @get:JvmName("userTypeValue") @set:JvmName("userTypeValue")
    var userType: String?
        get() = getUserType()
        set(value) = setUserType(value)
    @get:JvmName("showRenratoResetDialogValue") @set:JvmName("showRenratoResetDialogValue")
    var showRenratoResetDialog: Boolean
        get() = isShowRenratoResetDialog()
        set(value) = setShowRenratoResetDialog(value)
    @get:JvmName("progressFirstTimeValue") @set:JvmName("progressFirstTimeValue")
    var progressFirstTime: String
        get() = getProgressFirstTime()
        set(value) = saveProgressFirstTime(value)
    @get:JvmName("mergeWorkoutIntervalValue") @set:JvmName("mergeWorkoutIntervalValue")
    var mergeWorkoutInterval: Int
        get() = getMergeWorkoutInterval()
        set(value) = setMergeWorkoutInterval(value)
    @get:JvmName("manualWorkoutResistanceValue") @set:JvmName("manualWorkoutResistanceValue")
    var manualWorkoutResistance: Int
        get() = getManualWorkoutResistance()
        set(value) = saveManualWorkoutResistance(value)
    @get:JvmName("lastSyncTimeManualValue") @set:JvmName("lastSyncTimeManualValue")
    var lastSyncTimeManual: Long
        get() = getLastSyncTimeManual()
        set(value) = setLastSyncTimeManual(value)
    @get:JvmName("lastSyncTimeValue") @set:JvmName("lastSyncTimeValue")
    var lastSyncTime: Long
        get() = getLastSyncTime()
        set(value) = setLastSyncTime(value)
    @get:JvmName("lastSelectedMetricsValue") @set:JvmName("lastSelectedMetricsValue")
    var lastSelectedMetrics: Int
        get() = getLastSelectedMetrics()
        set(value) = setLastSelectedMetrics(value)
    @get:JvmName("isDowntimeValue") @set:JvmName("isDowntimeValue")
    var isDowntime: Boolean
        get() = isDowntime()
        set(value) = setDowntime(value)
    @get:JvmName("fitbitLoginTimeValue") @set:JvmName("fitbitLoginTimeValue")
    var fitbitLoginTime: String?
        get() = getFitbitLoginTime()
        set(value) = setFitbitLoginTime(value)
    @get:JvmName("fitbitFirstNameValue") @set:JvmName("fitbitFirstNameValue")
    var fitbitFirstName: String?
        get() = getFitbitFirstName()
        set(value) = setFitbitFirstName(value)
    @get:JvmName("fitbitAvatarValue") @set:JvmName("fitbitAvatarValue")
    var fitbitAvatar: String?
        get() = getFitbitAvatar()
        set(value) = setFitbitAvatar(value)
    /**
     * As with setting, assigning null fails at the !!; the restore in logout calls the save method
     * directly.
     */
    @get:JvmName("firebasePrivacyConfigValue") @set:JvmName("firebasePrivacyConfigValue")
    var firebasePrivacyConfig: FirebasePrivacyPolicyConfig?
        get() = getFirebasePrivacyConfig()
        set(value) = saveFirebasePrivacyConfig(value!!)
    @get:JvmName("fcmTokenValue")
    val fcmToken: String
        get() = getFCMToken()
    @get:JvmName("deleteAfterValue") @set:JvmName("deleteAfterValue")
    var deleteAfter: Int
        get() = getDeleteAfter()
        set(value) = setDeleteAfter(value)
    @get:JvmName("connectRenratoValue") @set:JvmName("connectRenratoValue")
    var connectRenrato: Boolean
        get() = isConnectRenrato()
        set(value) = setConnectRenrato(value)
    // prefs[Const.PreferenceKeys.X] (ManualEntryViewModel); each key reads its own value.
    operator fun <T> get(key: com.renrato.util.Const.PreferenceKey<T>): T = key.read(this)
}
