/*
 * Fitbit activity record; its getters derive steps from rotations and split startDate into
 * separate date and time strings.
 */
package com.renrato.data.network.responses

import com.renrato.util.Logger
import com.renrato.util.toSteps
import java.text.SimpleDateFormat

data class Fitbit(
    var calories: Double? = null,
    var rotations: Int? = 0,
    var distance: Double? = null,
    var duration: Long? = 0L,
    var startDate: String? = null,
    var end_time: String? = null,
    var min_id: Int? = null,
    var max_id: Int? = null,
    var previousStart: String? = null,
    var activityId: String? = null
) {
    /**
     * Null when rotations is null, otherwise rotations passed through toSteps.
     */
    val steps: Int?
        get() = rotations?.let { it.toSteps() }

    val date: String
        get() {
            // No time zone is set, so the Z is matched as literal text and both formats use the
            // device default zone.
            val serviceResponseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val desiredDateFormat = SimpleDateFormat("yyyy-MM-dd")
            return try {
                // A null startDate or a parse failure is logged and yields an empty string.
                desiredDateFormat.format(serviceResponseFormat.parse(startDate!!))
            } catch (e: java.lang.Exception) {
                Logger.dump(e)
                ""
            }
        }

    val time: String
        get() {
            val serviceResponseFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val desiredTimeFormat = SimpleDateFormat("HH:mm:ss")
            return try {
                desiredTimeFormat.format(serviceResponseFormat.parse(startDate!!))
            } catch (e: java.lang.Exception) {
                Logger.dump(e)
                ""
            }
        }
}
