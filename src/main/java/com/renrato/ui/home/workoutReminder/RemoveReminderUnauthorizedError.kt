/*
 * Copies an unauthorized exception's resource id into the remove-reminder block's view model error
 * field.
 */
package com.renrato.ui.home.workoutReminder

internal class RemoveReminderUnauthorizedError(private val block: RemoveReminderFromServerBlock, private val e: RenratoUnAuthorizedException) {
    fun invokeSuspend() {
        block.viewModel.errorResourceId.value = e.resourceId
    }
}
