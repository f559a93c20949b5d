/*
 * Finds the manual activity-log entry whose start time matches the fragment's
 * updatedTimeAfterManualWorkoutEditOrAdd, then scrolls the list to that entry and makes its row
 * blink. The scroll and blink run in a coroutine on the main thread in the fragment's view
 * lifecycle scope, so they stop if that view is destroyed. The blink works by toggling
 * shouldBlinkNow on the item's model and notifying the adapter for that position.
 */
package com.renrato.ui.home.progress

import androidx.lifecycle.lifecycleScope
import com.renrato.util.Logger
import com.renrato.util.convertDateFormatStringToString
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.blinkEntryEditedOrAdded(
    arrayActivityLogItem: ArrayList<ActivityLogItem>,
    fragment: NewProgressFragment
) {
    try {
        Logger.d("NewProgressFragment", "ActivityLogItems => " + arrayActivityLogItem.size)
        // Yields the index of the first matching item, or -1 when nothing matches or the list is
        // empty.
        val indexPositionUpdated = fragment.run {
            var foundUpdatedEditedLogItem = -1
            for (i in arrayActivityLogItem.indices) {
                val activityLogItem = arrayActivityLogItem[i]
                Logger.d(
                    "NewProgressFragment",
                    "ActivityLogTime: " + activityLogItem.activityLogModel.startTime
                )
                // Start times are reformatted from the yyyy-MM-dd'T'HH:mm:ss form to the
                // hour-minute display form, so 14:05:00 becomes "2:05 PM"; a null start time stays
                // null.
                val activityLogTimeFormatted =
                    activityLogItem.activityLogModel.startTime?.let {
                        convertDateFormatStringToString(
                            it,
                            "yyyy-MM-dd'T'HH:mm:ss",
                            "h:mm a"
                        )
                    }
                Logger.d(
                    "NewProgressFragment",
                    "ActivityLogTimeFormatted: $activityLogTimeFormatted"
                )
                val activityLogTimeFormattedForAddedWorkout =
                    activityLogTimeFormatted?.lowercase(Locale.ENGLISH)
                val updatedTimeForEditWorkout =
                    updatedTimeAfterManualWorkoutEditOrAdd?.lowercase(Locale.ENGLISH)
                // The comparison ignores case using English rules, so "2:05 PM" matches "2:05 pm".
                // Matching is only to the minute and only Manual entries count, and the null
                // checks stop two null times from counting as equal.
                if (activityLogTimeFormattedForAddedWorkout == updatedTimeForEditWorkout && activityLogItem.activityLogModel.type == "Manual" && activityLogTimeFormatted != null && updatedTimeAfterManualWorkoutEditOrAdd != null) {
                    foundUpdatedEditedLogItem = i
                    break
                }
            }
            foundUpdatedEditedLogItem
        }
        Logger.d("NewProgressFragment", "IndexPositionUpdated => $indexPositionUpdated")
        if (indexPositionUpdated >= 0) {
            val indexPositionUpdatedCopy = indexPositionUpdated
            fragment.apply {
                // Scrolling and adapter updates touch views, so they run on the main thread.
                viewLifecycleOwner.lifecycleScope.launch(context = Dispatchers.Main) {
                    val hasScrolled = scrollToUpdatedActivityLogItem(indexPositionUpdatedCopy)
                    Logger.d("NewProgressFragment", "hasScrolledToItem => $hasScrolled")
                    if (hasScrolled) {
                        // The item is read again from the adapter at the same index, and the blink
                        // is skipped if that gives null.
                        val activityLogInfoItem =
                            activityLogAdapter?.getItem(indexPositionUpdatedCopy) as ActivityLogItem?
                        if (activityLogInfoItem != null) {
                            try {
                                activityLogInfoItem.activityLogModel.shouldBlinkNow = true
                                activityLogAdapter?.notifyItemChanged(indexPositionUpdatedCopy)
                                // The row stays in its blinking state for 3.5 seconds, then the
                                // flag is cleared and the row is redrawn.
                                delay(3500)
                                activityLogInfoItem.activityLogModel.shouldBlinkNow = false
                                activityLogAdapter?.notifyItemChanged(
                                    indexPositionUpdatedCopy
                                )
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
    }

}
