/*
 * Carries the fields of a workout being edited so they can be passed between Android components
 * inside a Parcel. The Parcel constructor reads the nine values in exactly the order writeToParcel
 * writes them, and CREATOR hands that constructor to the framework when the object is rebuilt.
 */
package com.renrato.ui.manulEntry

import android.os.Parcel
import android.os.Parcelable

data class EditManualWorkoutParamsModel(
    val workout_id: Int,
    val calories: Double,
    val distance: Double,
    val duration: Int,
    val rotations: Int,
    val user: Int,
    val resistance: Int,
    var start_time: String,
    var end_time: String
): Parcelable {

    /**
     * Reads must follow the write order field for field, and the !! makes a null start or end time
     * throw on rebuild.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workout_id)
        parcel.writeDouble(calories)
        parcel.writeDouble(distance)
        parcel.writeInt(duration)
        parcel.writeInt(rotations)
        parcel.writeInt(user)
        parcel.writeInt(resistance)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which the Parcelable contract requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditManualWorkoutParamsModel> {
            override fun createFromParcel(parcel: Parcel): EditManualWorkoutParamsModel {
                return EditManualWorkoutParamsModel(parcel)
            }

            override fun newArray(size: Int): Array<EditManualWorkoutParamsModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
