/*
 * Supplies five group list tabs built by MyGroupFragment, CityFragment, IndustryFragment,
 * PublicFragment and StateFragment, each with the same which value. getItem builds a new fragment
 * on every call and appends it to fragments. saveState returns null, so the pager hands no saved
 * adapter state back to restoreState.
 */
package com.renrato.adapters;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrato.fragments.BaseFragment;
import com.renrato.fragments.CityFragment;
import com.renrato.fragments.IndustryFragment;
import com.renrato.fragments.MyGroupFragment;
import com.renrato.fragments.PublicFragment;
import com.renrato.fragments.StateFragment;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupPagerAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;
    private int which = 1;
    /**
     * Gains one entry per getItem call that builds a fragment, in call order rather than by
     * position.
     */
    private List<Fragment> fragments;

    public GroupPagerAdapter(FragmentManager fm, int NumOfTabs, int which) {
        super(fm);
        this.which = which;
        this.mNumOfTabs = NumOfTabs;
        this.fragments = new ArrayList<>();

    }

    @Override
    public Parcelable saveState() {
        // Returning null means no adapter state, including any saved fragment states, is passed to
        // restoreState.
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        Logger.e("GroupPagerAdapter", "Size: " + fragments.size() + " Position: " + position);

        Fragment fragment = null;

        if (fragments.size() > position) {
        }

        BaseFragment tab;

        // Positions 0 to 4 map to the five tab fragments in order; any other position returns
        // null.
        switch (position) {
            case 0:
                tab = MyGroupFragment.newInstance(which);
                fragment = tab;
                fragments.add(tab);
                break;
            case 1:
                tab = CityFragment.newInstance(which);
                fragment = tab;
                fragments.add(tab);
                break;
            case 2:
                tab = IndustryFragment.newInstance(which);
                fragment = tab;
                fragments.add(tab);
                break;
            case 3:
                tab = PublicFragment.newInstance(which);
                fragment = tab;
                fragments.add(tab);
                break;
            case 4:
                tab = StateFragment.newInstance(which);
                fragment = tab;
                fragments.add(tab);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count is set by the caller.
        return mNumOfTabs;
    }

}
