package com.renrato.ui.connectionmodule

import com.renrato.ui.BaseListener

/**
 * Adds activity-finishing to the base callbacks; the view model calls it after saving a Renrato that
 * has no custom name.
 */
interface ManageRenratoListener: BaseListener {
	fun finishActivity()
}
