/*
 * Callbacks the view models use to close or log out.
 */
package com.renrato.ui.home.more

import com.renrato.ui.BaseListener

interface MoreListener : BaseListener {
    fun dismissDialog()
    fun logoutClicked()
}
