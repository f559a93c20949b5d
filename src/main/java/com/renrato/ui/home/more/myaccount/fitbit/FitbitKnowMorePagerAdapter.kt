/*
 * Feeds the guide ViewPager exactly three pages, building a new FitbitKnowMoreFrameFragment for
 * each position; only the visible page is resumed.
 */
package com.renrato.ui.home.more.myaccount.fitbit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FitbitKnowMorePagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return FitbitKnowMoreFrameFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 3
    }
}
