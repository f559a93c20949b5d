/*
 * Holds one dated goal value that Gson fills from the date and goal_value keys, and exposes the
 * date passed through a yyyy-MM-dd conversion for comparing.
 */
package com.renrato.ui.home.progress

import com.renrato.util.convertDateFormatStringToString
import com.google.gson.annotations.SerializedName

data class GoalValuesModel(
    @SerializedName("date")
    var incomingApiDate: String? = null,
    @SerializedName("goal_value")
    var goalValue: Double? = null
) {
    /**
     * Empty string rather than null when no date arrived.
     */
    val goalDateToCompare: String
        get() = incomingApiDate?.let {
            it.convertDateFormatStringToString(
                "yyyy-MM-dd",
                "yyyy-MM-dd"
            )
        } ?: ""

}
