/*
 * Supplies four welcome pages, each a SplashWelcomeFragment built from its page index, 0 to 3.
 */
package com.renrato.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrato.fragments.SplashWelcomeFragment;

public class SplashWelcomePagerAdapter extends FragmentStatePagerAdapter {

    public SplashWelcomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position passes straight through, so page i gets index i.
        return SplashWelcomeFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
