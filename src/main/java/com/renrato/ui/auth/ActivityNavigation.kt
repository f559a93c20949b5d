/*
 * Implemented by a screen so view-model events can start activities for a result.
 */
package com.renrato.ui.auth

import android.content.Intent

interface ActivityNavigation {

    fun startActivityForResult(intent: Intent, requestCode: Int)

}
