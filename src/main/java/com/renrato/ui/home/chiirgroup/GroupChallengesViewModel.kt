/*
 * Empty ViewModel that GroupChallengesFragment obtains from ViewModelProvider.
 */
package com.renrato.ui.home.chiirgroup

import androidx.lifecycle.ViewModel

class GroupChallengesViewModel : ViewModel() {

}
