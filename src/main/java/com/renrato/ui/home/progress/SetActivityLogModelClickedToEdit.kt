/*
 * Stores the given entry in the fragment's activityLogModelClickedToEdit field.
 */
package com.renrato.ui.home.progress

internal fun setActivityLogModelClickedToEdit(
    fragment: NewProgressFragment,
    activityLogModel: ActivityLogModel
) {
    fragment.activityLogModelClickedToEdit = activityLogModel
}
