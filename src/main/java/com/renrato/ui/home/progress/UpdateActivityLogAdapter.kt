/*
 * Refreshes the fragment's activity log list, reusing the Groupie adapter when both it and the
 * RecyclerView's adapter exist, and otherwise creating and attaching a new one.
 */
package com.renrato.ui.home.progress

import com.xwray.groupie.GroupAdapter

import kotlinx.coroutines.delay

internal suspend fun updateActivityLogAdapter(fragment: NewProgressFragment) {
    if (fragment.activityLogAdapter != null && fragment.binding?.rvActivityLog?.adapter != null) {
        fragment.activityLogAdapter?.apply {
            clear()
            fragment.arrayActivityLogItem?.let {
                addAll(it)
                notifyDataSetChanged()
                // With a null item list the reused adapter is left empty; otherwise the blink
                // effect follows a 200 ms suspension.
                delay(200)
                fragment.showBlinkEffectIfEntryEditedOrAdded()
            }
        }
    } else {
        fragment.activityLogAdapter = GroupAdapter()
        fragment.activityLogAdapter?.apply {
            setHasStableIds(true)
            fragment.arrayActivityLogItem?.let {
                clear()
                addAll(it)
            }
        }

        fragment.binding?.rvActivityLog?.adapter = fragment.activityLogAdapter

        // Only new adapters get this listener; clicks on items other than ActivityLogItem are
        // ignored.
        fragment.activityLogAdapter?.setOnItemClickListener { itemClicked, _ ->
            if (itemClicked is ActivityLogItem) {
                fragment.onActivityLogItemClicked(itemClicked)
            }
        }
    }
}
