/*
 * Supplies two pages to a ViewPager: position 1 builds a GroupChallengesFragment and every other
 * position, including 0, builds a GroupMemberFragment, with only the visible page resumed.
 */
package com.renrato.ui.home.chiirgroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GroupDetailPagerAdapter (private var fm: FragmentManager): FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        return when(position){
            1-> GroupChallengesFragment()
            else->GroupMemberFragment()
        }
    }
}
