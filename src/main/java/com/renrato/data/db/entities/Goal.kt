/*
 * Defines a Room table row for a daily goal whose fields are also filled from JSON through the
 * Gson serialized names. getName builds the goal's display text from three parts. The first is a
 * verb picked by goal_type and achieved. The second is goal_value formatted according to
 * goal_type. The third is a unit label. A row with isAdd set renders as the add-goal label
 * instead.
 */
package com.renrato.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.renrato.util.format
import com.renrato.util.formatDistance
import com.renrato.util.formatTimeHHMM
import com.renrato.util.toKms
import com.google.gson.annotations.SerializedName

// goal_type: 1 = calories, 2 = strides, 3 = distance, 4 = workout time
@Entity(tableName = "goal")
data class Goal(
    @SerializedName("id")
    var serverId: Int?,
    @SerializedName("user")
    var user: Int?,
    @SerializedName("goal_type")
    var goal_type: Int?,
    @SerializedName("goal_value")
    var goal_value: Double?,
    @SerializedName("is_deleted")
    var deleted: Boolean?,
    var achieved: Boolean? = false,
    var goal_achieved_date: String? = null
) {
    /**
     * The local key is generated by Room when an entity with 0 is inserted, and it is kept
     * separate from serverId.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
    /**
     * These are declared in the body, so they are left out of the data class's generated equals,
     * hashCode, copy and toString.
     */
    var isMiles: Boolean? = true
    var isAdd: Boolean? = false

    fun getName(): String {
        // isAdd and achieved are nullable; a Goal whose flags were set to null is rendered with
        // the default flag values.
        return if (isAdd == true) {
            "Add New Daily Goal"
        } else {
            val goalValueStr = when (goal_type) {
                1 -> "Calories"
                2 -> "Strides"
                // A null isMiles counts as miles. Type 4 gets no unit because the formatted time
                // stands alone.
                3 -> if (isMiles != false) "miles".capitalize() else "kms".capitalize()
                else -> ""
            }
            "$prefix $goalValue $goalValueStr"
        }

    }

    private val goalValue: String
        get() = when (goal_type) {
            1 -> goal_value?.format().toString()
            // For miles the stored value is formatted as is; otherwise it goes through toKms
            // first.
            3 -> (if (isMiles != false) goal_value?.formatDistance() else goal_value?.toKms()?.formatDistance()).toString()
            // The `!!` throws a NullPointerException when goal_value is null for a workout-time
            // goal.
            4 -> goal_value?.toInt()?.formatTimeHHMM()!!
            else -> goal_value?.toInt().toString()
        }


    private val prefix: String
        get() = when (goal_type) {
            // Type 4, null and any unknown type fall through to the workout wording. For example,
            // type 2 with value 5000 that is not achieved gives "Pedal 5000 Strides".
            1 -> if (achieved == true) "Burned" else "Burn"
            3 -> if (achieved == true) "Reached" else "Reach"
            2 -> if (achieved == true) "Pedaled" else "Pedal"
            else -> if (achieved == true) "Worked out for" else "Workout for"
        }

}
