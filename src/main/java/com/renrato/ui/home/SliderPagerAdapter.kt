/*
 * Supplies the home slider's pages to a ViewPager. getItem maps a position to a new page fragment,
 * and getCount limits which positions the pager asks for, so with the flag on the pager shows the
 * RPM and cyclist pages. With the flag off, every position yields an RPM page and only one exists.
 */
package com.renrato.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renrato.ui.home.slider.SliderCyclistFragment
import com.renrato.ui.home.slider.SliderOutdootFragment
import com.renrato.ui.home.slider.SliderRPMFragment

class SliderPagerAdapter(
        private var fm: FragmentManager,
        private var showAnimation: Boolean
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // The flag chooses between the multi-page layout and a single RPM page.
        if (showAnimation) {
            return when (position) {
                0 -> {
                    SliderRPMFragment()
                }
                1 -> {
                    SliderCyclistFragment()
                }
                2 -> {
                    SliderOutdootFragment()
                }
                else -> {
                    SliderRPMFragment()
                }
            }
        } else {
            return SliderRPMFragment()
        }
    }

    override fun getCount(): Int {
        // With one page, HomeFragment's avatar tutorial step, which needs more than one page, is
        // skipped.
        return if (showAnimation) 2 else 1
    }
}
