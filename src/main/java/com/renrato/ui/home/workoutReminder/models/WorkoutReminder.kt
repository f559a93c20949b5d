/*
 * Models one workout reminder, filled from JSON through the Gson key names, that can be passed in
 * a Parcel. writeToParcel writes all nine fields in declaration order, and createFromParcel reads
 * them back in that same order into the constructor, so both must change together. Booleans travel
 * as ints, for example true as 1 and any nonzero int as true.
 */
package com.renrato.ui.home.workoutReminder.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WorkoutReminder(
	@SerializedName("id"             ) val workoutReminderId : Int,
	@SerializedName("reminder_days"  ) val reminderDays     : List<String>,
	@SerializedName("reminder_name"  ) val reminderName     : String?,
	@SerializedName("reminder_time"  ) var reminderTime     : String,
	@SerializedName("is_active"      ) var isActive         : Boolean,
	var displayTime     : String? = null,
	var displayRepeat   : String? = null,
	var displayRemove: Boolean? = false,
	var remove : Boolean = false
): Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(workoutReminderId)
		parcel.writeStringList(reminderDays)
		parcel.writeString(reminderName)
		parcel.writeString(reminderTime)
		parcel.writeInt(if (isActive) 1 else 0)
		parcel.writeString(displayTime)
		parcel.writeString(displayRepeat)
		// Nullable Boolean: presence flag first, then the value only when present
		parcel.writeInt(if (displayRemove != null) 1 else 0)
		if (displayRemove != null) {
			parcel.writeInt(if (displayRemove!!) 1 else 0)
		}
		parcel.writeInt(if (remove) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<WorkoutReminder> {
		override fun createFromParcel(parcel: Parcel): WorkoutReminder {
			val workoutReminder = WorkoutReminder(
				parcel.readInt(),
				parcel.createStringArrayList()!!,
				parcel.readString(),
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
				parcel.readInt() != 0
			)
			return workoutReminder
		}

		override fun newArray(size: Int): Array<WorkoutReminder?> {
			return arrayOfNulls(size)
		}
	}
}
