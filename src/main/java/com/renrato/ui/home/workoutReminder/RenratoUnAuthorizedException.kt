/*
 * RenratoException subtype built only from a resource id, so its message starts out empty.
 */
package com.renrato.ui.home.workoutReminder

class RenratoUnAuthorizedException(resourceId : Int): RenratoException(resourceId)
