/*
 * Supplies the two tabs of a challenge screen as fragments: position 0 is an InformationFragment
 * and position 1 is a SummaryFragment, both built from the same isCalories flag and type. Each
 * fragment is built once and cached at the index of its position, so later calls for that position
 * return the same instance.
 */
package com.renrato.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrato.fragments.InformationFragment;
import com.renrato.fragments.SummaryFragment;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ChallengePagerAdapter extends FragmentStatePagerAdapter {

    private int mNumOfTabs;
    private boolean isCalories;
    private int type;
    /**
     * Indexed by tab position; a slot not yet built holds null.
     */
    private List<Fragment> fragments;


    public ChallengePagerAdapter(FragmentManager fm, int NumOfTabs, boolean isCalories, int type) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.isCalories = isCalories;
        this.type = type;
        fragments = new ArrayList<>();

    }


    @Override
    public Fragment getItem(int position) {
        Logger.e("GroupPagerAdapter", "Size: " + fragments.size() + " Position: " + position);

        Fragment fragment = null;

        // Fragments made earlier are reused by position; each is kept at the index of its position.
        if (fragments.size() > position && fragments.get(position) != null) {
            fragment = fragments.get(position);
        } else {
            // Pads with nulls so that set(position) has a slot to fill. For example, a first call
            // for position 1 on an empty list grows it to two nulls and then fills index 1.
            while (fragments.size() <= position) {
                fragments.add(null);
            }

            // Only positions 0 and 1 build a fragment; any other position returns null.
            switch (position) {
                case 0:
                    InformationFragment tab1 = InformationFragment.newInstance(isCalories, type);
                    fragment = tab1;
                    fragments.set(position, tab1);
                    break;
                case 1:
                    SummaryFragment tab2 = SummaryFragment.newInstance(isCalories, type);
                    fragment = tab2;
                    fragments.set(position, tab2);
                    break;
            }
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from the constructor, not from the size of the fragments list.
        return mNumOfTabs;
    }
}
