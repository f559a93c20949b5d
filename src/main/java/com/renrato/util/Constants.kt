/*
 * Holds the app's shared keys, ids, messages and settings as constants in one companion object,
 * read as Constants.NAME without creating an instance. Most are compile-time const vals, which the
 * compiler copies into every use site. PASSWORD_PATTERN is the one exception: a Pattern built
 * once, when the companion is first loaded. Several groups are small integer ids whose numbers
 * repeat across groups, so a value only has meaning together with the group it belongs to. Some
 * string keys also share the same text.
 */
package com.renrato.util

import java.util.regex.Pattern

class Constants {

    /**
     * Because these are const vals, each value is inlined where it is used. Any code compiled
     * separately keeps the old value until it is recompiled.
     */
    companion object {
        const val YESTERDAY = 2
        const val TODAY = 1

        /**
         * CONVERSATION_TIME_STAMP_FIELD has the same text, "ts", as PROFILE_TIMESTAMP_FIELD, so
         * both resolve to the same key name.
         */
        const val CONVERSATION_TEXT_FIELD = "text"
        const val CONVERSATION_TIME_STAMP_FIELD = "ts"
        const val CONVERSATION_TO_FIELD = "to"
        const val CONVERSATION_FROM_FIELD = "from"

        const val CONVERSATION_BLOCKED_BY = "blocked_by";
        /**
         * Status codes run 1 through 6 with no gaps or repeats, so each status maps to exactly one
         * number.
         */
        const val CONVERSATION_STATUS_PENDING = 1;
        const val CONVERSATION_STATUS_ACCEPTED = 2;
        const val CONVERSATION_STATUS_REJECTED = 3;
        const val CONVERSATION_STATUS_REMOVED = 4;
        const val CONVERSATION_STATUS_REINVITE = 5;
        const val CONVERSATION_STATUS_BLOCKED = 6;
        const val CONVERSATION_MESSAGE_FIELD = "message"
        const val CONVERSATION_UNREAD_FIELD = "_unread"
        const val CONVERSATION_LATEST_MESSAGE = "_latest_message"
        const val CONVERSATION_STATUS_FIELD = "status"

        /**
         * Age group ids rise with age from 1 to 8, and AGE_GROUP_ID_NONE takes 0, below every real
         * range.
         */
        const val AGE_GROUP_ID_NONE = 0
        const val AGE_GROUP_ID_UNDER_18_YEARS = 1
        const val AGE_GROUP_ID_18_24_YEARS = 2
        const val AGE_GROUP_ID_25_34_YEARS = 3
        const val AGE_GROUP_ID_35_44_YEARS = 4
        const val AGE_GROUP_ID_45_54_YEARS = 5
        const val AGE_GROUP_ID_55_64_YEARS = 6
        const val AGE_GROUP_ID_65_80_YEARS = 7
        const val AGE_GROUP_ID_ABOVE_80_YEARS = 8

        const val PROFILE_FCM_TOKEN_FIELD = "fcm_token";
        const val PROFILE_PIC = "url"
        const val PROFILE_CALORIES_FIELD = "calories"
        const val PROFILE_DURATION_FIELD = "duration"

        const val PROFILE_DISTANCE_FIELD = "distance"
        const val PROFILE_ROTATIONS_FIELD = "rotations"
        const val PROFILE_MILES_FIELD = "miles"
        const val PROFILE_IS_CHEER_PUSH_FIELD = "is_cheer_push"
        const val PROFILE_LAST_NAME_FIELD = "last_name"
        const val PROFILE_FIRST_NAME_FIELD = "first_name"
        const val SHOULD_SHOW_FIELD = "should_show"
        const val PROFILE_IS_ONLINE_FIELD = "is_online"
        const val PROFILE_TIMESTAMP_FIELD = "ts"
        const val PROFILE_GOAL_TYPE_FIELD = "goal_type"
        const val PROFILE_GOAL_VALUE_FIELD = "goal_value"

        /**
         * The string must contain a digit and a lowercase letter, have no whitespace anywhere, and
         * be at least 6 characters long. For example, "abc123" matches, "ABC123" fails for lack of
         * a lowercase letter, and "abc 12" fails because of the space. The escaped \$ is a literal
         * end anchor in the regex, not a Kotlin template.
         */
        val PASSWORD_PATTERN: Pattern =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=\\S+\$).{6,}\$")


        const val TYPE_AVATAR = "avatar"

        const val USER_AVATAR_IMAGE_TYPE = "avatar_image"
        const val USER_INITIALS_IMAGE_TYPE = "initials_image"
        const val USER_PROFILE_IMAGE_TYPE = "profile_image"
        const val USER_REMOVED_IMAGE_TYPE = "removed_image"
        const val DIALOG_MARGIN = 50;

        const val FEMALE = "Female"
        const val MALE = "Male"
        const val NEUTRAL = "Neutral"

        const val MAX_DURATION_FOR_MANUAL = 18
        const val DELETE_WORKOUT_AFTER = 15

        const val USER_TYPE_GOOGLE = "google"
        const val USER_TYPE_EMAIL = "email"
        const val USER_TYPE_FACEBOOK = "facebook"
        const val USER_TYPE_APPLE = "apple"

        /**
         * Holds the same text, "_unread", as CONVERSATION_UNREAD_FIELD, so both name one key.
         */
        const val UNREAD_COUNT = "_unread"


        const val MANUAL_ENTRY_OVERLAP_ERROR_CODE = 3005
        const val MANUAL_ENTRY_EXCEED_HOURS_ERROR_CODE = 3008
        /**
         * 401 is the standard HTTP status for Unauthorized.
         */
        const val UNAUTHORIZED_CODE = 401
        /**
         * Held as a String, unlike the numeric constants around it, so a caller gets text and must
         * parse it before doing arithmetic.
         */
        const val EXPIRES_IN = "31536000"

        const val PRIVATE = 4
        const val PUBLIC = 1

        const val SYNC = 1

        const val READ_MORE_MANUAL_WORKOUT = 6

        const val FITBIT_WALKING_ID = 90013
        const val FITBIT_ID = 1
        const val CHIIR_MENU_ID = 11


        const val FITBIT_STEPS_UNIT = "steps"

        const val FITBIT_STRIDES = 1
        const val UNREAD_COUNT_LIMIT = 0

        const val FRIDAY = "Fri"
        const val FITBIT_SIZE = 100

        const val PAGE_OFFSET = 100


        const val FITBIT_WORKOUT_TYPE_DAY = 0
        const val FITBIT_WORKOUT_TYPE_TIME = 1

        /**
         * The type ids (1, 2), key ids (2 to 5) and new-message types (3, 4) overlap. For example,
         * 2 is both NOTIFICATION_FRIEND_TYPE and NOTIFICATION_KEY_GROUP_INVITE, so a number must
         * be read against the field it came from.
         */
        const val NOTIFICATION_GROUP_TYPE = 1
        const val NOTIFICATION_FRIEND_TYPE = 2

        const val NOTIFICATION_KEY_GROUP_INVITE = 2
        const val NOTIFICATION_KEY_GROUP_INVITE_ACCEPTED = 3
        const val NOTIFICATION_KEY_FRIEND_INVITE = 4
        const val NOTIFICATION_KEY_FRIEND_INVITE_ACCEPTED = 5

        const val FIRE_STORE_COLLECTION_CHAT = "chat"
        const val FIRE_STORE_COLLECTION_PROFILE = "profiles"
        const val FIRE_STORE_COLLECTION_CONVERSATIONS = "conversations"
        const val FIRE_STORE_COLLECTION_USERS = "android_users"

        const val FIRE_STORE_COLLECTION_ANDROID_USERS_UUID = "android_users_uuid"
        const val FIRE_STORE_COLLECTION_ANDROID_USERS_LOG = "android_users_log"
        const val FIRE_STORE_COLLECTION_ANDROID_USERS_FITBIT_LOG = "android_users_fitbit_log"

        const val SATURDAY = "Sat"
        const val SUNDAY = "Sun"
        const val THURSDAY = "Thu"
        const val TUESDAY = "Tue"
        const val WEDNESDAY = "Wed"
        const val MONDAY = "Mon"

        const val THEME_DARK = "dark"
        const val THEME_LIGHT = "light"

        const val DISTANCE_KMS = "kms"
        const val DISTANCE_MILE = "miles"

        const val FB_LIVE_URL = "https://www.facebook.com/pg/SamplePage/videos/"
        const val CONNECT_HELP_URL = "https://help.vendor.example/hc/en-us/articles/android-devices-issues-connecting"
        const val LOCATION_LEARN_MORE_URL = "https://help.vendor.example/hc/en-us/articles/why-location-permission"

        /**
         * These three request codes are distinct, so a result handler can tell the requests apart.
         * Any new code must not reuse 48, 49 or 50.
         */
        const val REQUEST_ENABLE_BT = 48
        const val PERMISSION_REQUEST_CODE = 49
        const val REQUEST_CHECK_GPS_SETTINGS = 50


        const val LOCAL = 0
        const val CITY = 2
        const val DISTANCE = 3
        const val INDUSTRY = 3
        const val STATE = 5
        const val TIME = 4

        const val CALORIES = 1
        const val STRIDES = 2

        /**
         * 24 × 60 × 60 × 1000 = 86400000 milliseconds, which still fits in an Int. The LAST_7_DAYS
         * and LAST_30_DAYS values below it are small ids, not durations.
         */
        const val LAST_24_HOURS_MILLS = 86400000
        const val LAST_7_DAYS = 3
        const val LAST_30_DAYS = 4

        const val NO_INTERNET = "Please enable Data/WiFi connection"
        const val NO_TARGET_SET = "No Target set!"


        const val TERMS_OF_SERVICE = 1
        const val PRIVACY_POLICY = 2

        const val POLICY_STATUS_NEW = "new"
        const val POLICY_STATUS_ACCEPTED = "accepted"
        const val POLICY_STATUS_IN_PROGRESS_TO_REVOKE = "in_progress_to_revoke"
        const val POLICY_STATUS_REVOKED = "revoked"
        const val POLICY_STATUS_NOT_FOUND = "not_found"
        const val POLICY_STATUS_API_FAILURE = "api_failure"

        const val PRODUCT_MANUAL = 3
        const val ASSEMBLY_VIDEO = 4
        const val APP_VIDEO = 5

        const val RENRATO_PRO = 1
        const val RENRATO_JUNIOR_1 = 2
        const val RENRATO_GO = 3
        const val RENRATO_JUNIOR_2 = 4

        //Config paths
        private const val ANDROID_PARENT_PATH = "v5_config/android/"
        /**
         * KEY_ROOT is the same path as the private parent path, but without the trailing slash.
         */
        const val KEY_ROOT = "v5_config/android"

        /**
         * Joining two const Strings is itself a compile-time constant, so this yields
         * "v5_config/android/downtime" with the slash supplied by the parent path.
         */
        const val ANDROID_DOWN_TIME = ANDROID_PARENT_PATH + "downtime"
        const val ANDROID_SLIDER_CONFIG = ANDROID_PARENT_PATH + "sliderAnimConfig"
        const val ANDROID_FORCE_UPDATE = ANDROID_PARENT_PATH + "force_update"

        //Reminder Messages type
        const val REMINDER_ADDED = 1
        const val REMINDER_DELETED = 2
        const val REMINDER_UPDATED = 3
        const val REMINDER_ERROR = 4


        const val NOTIFICATION_MESSAGE_RECEIVED = "notificationMessageReceived"
        const val NOTIFICATION_NEW_MESSAGE_TYPE = 3
        const val NOTIFICATION_NEW_MESSAGE_GROUP_CHIIR_TYPE = 4

        /**
         * RENRATO_MODEL_TYPE is a key name. NO_RENRATO_MODEL_SELECTED uses 0, which lies outside
         * the model ids 1 to 4 defined above.
         */
        const val RENRATO_MODEL_TYPE = "renratoModelType"
        const val NO_RENRATO_MODEL_SELECTED = 0
        const val USER_KEY = "user_key"

        const val manualEntryObj = "manualEntryMessage"
        const val manualEntryResult = "manualEntryResult"

        const val NOTIFICATION_ACTION = "com.renrato.notification.received"
        const val NOTIFICATION_CLICK_ACTION = "RENRATO_NOTIFICATION_ACTION"

        /**
         * The T and the trailing Z are quoted, so the formatter treats both as literal characters.
         * The Z is not parsed as a time zone, and any zone has to be set on the formatter
         * separately.
         */
        const val SERVER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val SERVER_NOTIFICATION_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssssss'Z'"

        // profile goal type values
        const val PROFILE_GOAL_TYPE_VALUE_CALORIES = "calories"
        /**
         * The rotations goal type is stored as the text "strides", not "rotations" as in
         * PROFILE_ROTATIONS_FIELD.
         */
        const val PROFILE_GOAL_TYPE_VALUE_ROTATIONS = "strides"
        const val PROFILE_GOAL_TYPE_VALUE_MILES = "miles"
        const val PROFILE_GOAL_TYPE_VALUE_MINUTES = "minutes"

        // server goal type id's
        const val PROFILE_SERVER_GOAL_TYPE_CALORIES = 1L
        /**
         * The server goal ids follow the same order as the string goal types above: calories 1,
         * rotations 2, miles 3, minutes 4. CALORIES and STRIDES also use 1 and 2.
         */
        const val PROFILE_SERVER_GOAL_TYPE_ROTATIONS = 2L
        const val PROFILE_SERVER_GOAL_TYPE_MILES = 3L
        const val PROFILE_SERVER_GOAL_TYPE_MINUTES = 4L

        const val MIN_RECOMMENDED_SYNC_INTERVAL = 900000L
        /**
         * FITBIT_SYNC_INTERVAL is an Int while the neighbouring intervals are Long, so it needs
         * toLong() wherever a Long is expected.
         */
        const val FITBIT_SYNC_INTERVAL = 1800000
        const val RENRATO_SYNC_INTERVAL = 60000L
        /**
         * Sixty times the per-minute cap is 240 × 60 = 14400, which is higher than the separate
         * hourly cap of 14000.
         */
        const val MAX_STRIDES_PER_MINUTE = 240

        const val MAX_STRIDES_PER_HOUR = 14000

        const val FITBIT_SYNC_TYPE_SERVER = "server"



    }

}
