/*
 * An empty ViewModel that GroupMemberFragment obtains through ViewModelProvider; it holds no state
 * or logic.
 */
package com.renrato.ui.home.chiirgroup

import androidx.lifecycle.ViewModel

class GroupMemberViewModel : ViewModel() {
}
