/*
 * getItem builds a new step fragment for a position. instantiateItem and destroyItem keep a map of
 * the fragments currently attached, so the activity can reach a page's live instance through
 * getFragment.
 */
package com.renrato.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.renrato.fragments.BirthdayFragment;
import com.renrato.fragments.GenderFragment;
import com.renrato.fragments.HeightFragment;
import com.renrato.fragments.LocationFragment;
import com.renrato.fragments.WeightFragment;
import com.renrato.fragments.WorkFragment;

/**
 * The six steps of AddDetailsActivity, in its order: birthday, gender, height, weight, location,
 * work. getFragment returns the live fragment of a page (null when it is not attached).
 */
public class AddDetailsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Maps each position to the fragment the pager currently holds for it; only pages within the
     * pager's kept window are present.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public AddDetailsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new BirthdayFragment();
            case 1:
                return new GenderFragment();
            case 2:
                return new HeightFragment();
            case 3:
                return new WeightFragment();
            case 4:
                return new LocationFragment();
            // Position 5, and anything past it, falls to WorkFragment; getCount keeps the pager at
            // positions 0 to 5.
            default:
                return new WorkFragment();
        }
    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The super call may return a fragment restored from saved state without calling getItem,
        // so recording it here tracks the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the fragment is torn down, so getFragment returns null for a page the
        // pager has dropped.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
