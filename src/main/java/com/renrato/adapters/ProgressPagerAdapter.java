/*
 * Builds the pages of a progress pager, passing which, type and the workout map to each fragment
 * it creates. When which is 4 there is a single ThisProgressFragment page; otherwise page 0 is a
 * PreviousProgressFragment and page 1 a ThisProgressFragment.
 */
package com.renrato.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renrato.fragments.PreviousProgressFragment;
import com.renrato.fragments.ThisProgressFragment;
import com.renrato.rest.model.Workout;

import java.util.HashMap;

public class ProgressPagerAdapter extends FragmentStatePagerAdapter {

    private HashMap<String, Workout> workoutHashMap;
    private int which = 1;
    private int type = 1;

    public ProgressPagerAdapter(FragmentManager fm, int which, int type, HashMap<String, Workout> workoutHashMap) {
        super(fm);

        this.which = which;
        this.type = type;
        this.workoutHashMap = workoutHashMap;
    }

    @Override
    public Fragment getItem(int position) {
        // With which equal to 4, position is ignored because getCount allows only one page.
        if (which == 4) {
            ThisProgressFragment fragment;

            fragment = ThisProgressFragment.newInstance(which, type, workoutHashMap);

            return fragment;
        } else {
            if (position == 0) {
                PreviousProgressFragment fragment;

                fragment = PreviousProgressFragment.newInstance(which, type, workoutHashMap);

                return fragment;
            } else {
                ThisProgressFragment fragment;

                fragment = ThisProgressFragment.newInstance(which, type, workoutHashMap);

                return fragment;
            }
        }
    }

    @Override
    public int getCount() {
        // Must agree with getItem: 1 page when which is 4, else 2.
        return which == 4 ? 1 : 2;
    }

    /**
     * Changes only the type given to fragments created by later getItem calls; existing pages keep
     * theirs.
     */
    public void setType(int type) {
        this.type = type;
    }
}
