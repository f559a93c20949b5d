package com.renrato.data.preferences

/**
 * Preference keys; changing any string orphans values already stored under the old key.
 */
private const val USER_TYPE = "user_type"
private const val USER_ID = "user_id"
private const val TOKEN = "token"
/**
 * Key strings need not match constant names, so always look up by the constant.
 */
private const val IS_BLE_FTUE_SHOWED = "is_ble_ftue_showed"
private const val IS_CONNECT_RENRATO = "is_connect_renrato"
private const val IS_DOWNTIME = "is_downtime"
private const val RESISTANCE_MANUAL_WORKOUT = "resistance_manual_workout"
private const val RENRATO_BATTERY = "renrato_battery"
private const val RESISTANCE = "resistance"
private const val LAST_SYNC = "last_sync"
private const val LAST_SYNC_MANUAL = "last_sync_manual"
/**
 * The stored key is "is_merge", not the constant name.
 */
private const val IS_MERGE_WORKOUT = "is_merge"
private const val MERGE_WORKOUT_INTERVAL = "merge_workout_interval"
private const val FITBIT_ID = "fitbit_id"
private const val FITBIT_FULL_NAME = "fitbit_full_name"
private const val FITBIT_FIRST_NAME = "fitbit_first_name"
private const val FITBIT_AVATAR = "fitbit_avatar"
/**
 * Spelled "fitbit_tokan"; keep it as is or saved tokens will no longer be found.
 */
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
/**
 * A few keys use camelCase instead of snake_case; both styles coexist in one store.
 */
private const val PRIVACY_POLICY_FIREBASE_CONFIG = "privacyPolicyFirebaseConfig"
private const val PRIVACY_POLICY_USER = "privacyPolicyUser"
private const val APP_UPDATE_LATER = "app_update_later"
private const val HAS_NOTIFICATION = "has_notification"
private const val NEW_NOTIFICATION = "newNotification"
private const val NEW_MESSAGE_NOTIFICATION = "newMessageNotification"
private const val RELOAD_GROUP_LIST = "reload_group_list"
/**
 * Spelled "timezome"; existing stored values depend on this exact string.
 */
private const val TIMEZONE = "timezome"
private const val FITBIT_REFRESH_TOKEN = "fitbit_refresh_token"
/**
 * Generic names like "is_active" and "title" could clash with another key of the same text.
 */
private const val FB_IS_ACTIVE = "is_active"
private const val FB_TITLE = "title"
private const val FCM_TOKEN = "fcm_token"
private const val FITBIT_FIREBASE_CONFIG = "fitbitFirebaseConfig"
private const val HAS_LOCATION_PERMISSION_ASKED = "is_location_permission_asked_before"
/**
 * Both reset dialog keys say "Rest", not "Reset"; keep them as written.
 */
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
 * Public so other code can reference these first-time hint keys directly.
 */
const val FTUE_DARK_MODE_SETTINGS = "ftue_dark_mode_settings"

const val FTUE_SLIDE_CHANGE_MODES = "ftue_slide_change"
const val FTUE_WORKOUT_REMINDER = "ftue_workout_reminder"
const val FTUE_CONFIGURE_AVATAR = "ftue_configure_avatar"
const val FTUE_MANAGE_RENRATO = "ftue_manage_renrato"
const val FTUE_PROGRESS_SCREEN_METRICS_CHANGE = "ftue_progress_screen_metrics_change"
private const val LAST_SELECTED_METRICS = "last_selected_metrics"

/**
 * Flag key for hardware info posting, kept private to this file.
 */
private const val IS_HARDWARE_INFO_POSTED = "is_hardware_info_posted"
