/*
 * Describes one activity-log entry that Gson fills from the snake_case keys in the SerializedName
 * annotations. The computed properties turn its raw date, distance and duration fields into text
 * for the day, week, month and year views, and each view reads a different date field. The entry
 * is also Parcelable. writeToParcel and the Parcel constructor must handle fields in the same
 * order, using a presence-flag encoding for every non-String field.
 */
package com.renrato.ui.home.progress

import android.os.Parcel
import android.os.Parcelable
import com.renrato.util.ProgressUtils
import com.renrato.util.convertDateFormatStringToString
import com.renrato.util.toKms
import com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * isGoalAchieved and shouldBlinkNow have no SerializedName, so Gson matches them by their property
 * names. The var fields can be changed after parsing.
 */
data class ActivityLogModel(
    @SerializedName("workout_id") val workoutId: Long?,
    @SerializedName("type") var type: String? = null,
    @SerializedName("start_time") var startTime: String? = null, //For Daily ViewType
    @SerializedName("date") var date: String? = null, //For Weekly and Yearly ViewType
    @SerializedName("start_date") var startDate: String? = null, //For Monthly ViewType we use start and end dates
    @SerializedName("end_date") var endDate: String? = null, //For Monthly ViewType we use start and end dates
    @SerializedName("rotations") var rotationsStrides: Long? = null,
    @SerializedName("calories") var calories: Double? = null,
    @SerializedName("distance") var distanceInMiles: Double? = null, //distance is always in Miles
    @SerializedName("duration") var durationInSeconds: Long? = null, //duration is always in seconds
    @SerializedName("resistance") var resistance: Int? = null,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("app_install_time") val appInstallTime: Long?,
    @SerializedName("app_local_id") val appLocalId: Int?,
    @SerializedName("model_type") val modelType: Int?,
    var isGoalAchieved: Boolean? = false,
    var shouldBlinkNow: Boolean? = false
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. For each non-String field it
     * reads an int flag first, where 0 means null and any other value means the value follows.
     * Strings are read directly because writeString can record null itself. Booleans arrive as an
     * int after their flag, and a nonzero int means true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Keeps only the yyyy-MM-dd date part of date and drops the time. A null date gives an empty
     * string rather than null.
     */
    val goalDateToCompare: String
        get() = date?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd") ?: ""

    /**
     * Null when distanceInMiles is null; otherwise the miles value passed through toKms.
     */
    val distanceInKms: Double?
        get() = distanceInMiles?.toKms()

    /**
     * A missing duration is treated as 0 seconds, so this always returns a string.
     */
    val formattedDurationHrMinSec: String
        get() = ProgressUtils.getDurationInHrMinSec(durationInSeconds ?: 0L)

    /**
     * Formats startTime as hour, minutes and marker, then uppercases it with the English locale,
     * so a marker like pm shows as PM.
     */
    val startTimeToDisplayDayView: String?
        get() = startTime
            ?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "h:mm a")
            ?.toUpperCase(Locale.ENGLISH)

    /**
     * The week view reads date, not startTime, and shows the weekday, a pipe, the day and the
     * short month.
     */
    val startTimeToDisplayWeekView: String?
        get() = date
            ?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "EEE | d MMM")

    /**
     * The month view joins the converted startDate and endDate with a spaced dash. Each side is
     * converted on its own.
     */
    val startTimeToDisplayMonthView: String
        get() =
            "${startDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM")} - ${endDate?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "d MMM")}"

    /**
     * The date is formatted as short month and two-digit year, then the space becomes an
     * apostrophe, so a result like Mar 24 becomes Mar'24.
     */
    val startTimeToDisplayYearView: String?
        get() = date
            ?.convertDateFormatStringToString("yyyy-MM-dd'T'HH:mm:ss", "MMM yy")
            ?.replace(" ", "'")

    /**
     * Writes a 0 flag for null or a 1 flag followed by the value for each non-String field.
     * Changing the order of fields here requires the same change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (workoutId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(workoutId)
        }
        parcel.writeString(type)
        parcel.writeString(startTime)
        parcel.writeString(date)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        // The mutable property is copied into a local val because Kotlin cannot smart-cast a var
        // property to non-null. The same pattern repeats for each var below.
        val rotationsStrides = this.rotationsStrides
        if (rotationsStrides == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(rotationsStrides)
        }
        val calories = this.calories
        if (calories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(calories)
        }
        val distanceInMiles = this.distanceInMiles
        if (distanceInMiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distanceInMiles)
        }
        val durationInSeconds = this.durationInSeconds
        if (durationInSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(durationInSeconds)
        }
        val resistance = this.resistance
        if (resistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resistance)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (appInstallTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appInstallTime)
        }
        if (appLocalId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appLocalId)
        }
        if (modelType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modelType)
        }
        // The Boolean is written as a presence flag followed by 1 or 0.
        if (isGoalAchieved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isGoalAchieved == true) 1 else 0)
        }
        if (shouldBlinkNow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldBlinkNow == true) 1 else 0)
        }
    }

    /**
     * Returns 0 because the object writes no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * The Android Parcelable mechanism looks for a static CREATOR field, and JvmField exposes
         * it as one.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityLogModel> {
            override fun createFromParcel(parcel: Parcel): ActivityLogModel {
                return ActivityLogModel(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ActivityLogModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
