/*
 * Shows groups in five tabs backed by a ViewPager, plus a floating menu for choosing which
 * statistic the pages use. The choice is held in which and passed to GroupPagerAdapter. It is
 * restored from the session in onActivityCreated and saved back after a menu button tap. A tap
 * swaps the tapped button's label with the main menu label and updates icons. It then rebuilds the
 * adapter with the new which while keeping the current page. The add-group icon opens
 * CreateGroupFragment through MainActivity.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.GroupPagerAdapter;
import com.renrato.utils.Logger;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;

public class GroupsFragment extends BaseFragment {
    private static final String TAG = "GroupsFragment";
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager groupPager;
    @Bind(R.id.iv_add_group)
    ImageView ivAddGroup;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.menu)
    FloatingActionMenu menuRed;
    @Bind(R.id.menu_item1)
    FloatingActionButton fab1;
    @Bind(R.id.menu_item2)
    FloatingActionButton fab2;
    /**
     * The click listener sets 1, 2 or 3 when the main label matches calories, the distance unit or
     * strides. The starting 1 is overwritten from the session in onActivityCreated.
     */
    private int which = 1;

    /**
     * Reused in onActivityCreated if already set, and replaced after each menu tap.
     */
    private GroupPagerAdapter adapter;
    private Typeface fontNormal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_groups, container, false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.groups, false);
        // The font must be loaded before applyFontedTab runs below, because that method applies it
        // to every tab's text.
        fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Regular.otf");
        which = session.getGroupSelectedStat();
        ivAddGroup.setImageResource(R.drawable.add_white);
        ivAddGroup.setVisibility(View.VISIBLE);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.my_group)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.city)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.company)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.strpublic)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.state)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // An existing adapter, possibly one rebuilt by a menu tap with a newer which, is reused
        // instead of being rebuilt here.
        if (adapter == null) {
            adapter = new GroupPagerAdapter
                    (getChildFragmentManager(), tabLayout.getTabCount(), which);
        }
        groupPager.setAdapter(adapter);
        // With five tabs, keeping four pages on each side alive means no tab's page is ever
        // destroyed while swiping.
        groupPager.setOffscreenPageLimit(4);
        // These two listeners keep the tabs and the pager in step both ways: swipes select the
        // matching tab, and tab taps move the pager.
        groupPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                groupPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called after all five tabs are added, so each tab's text view exists and gets the font.
        applyFontedTab(tabLayout);
        ((MainActivity) getActivity()).clearFragment();
        menuRed.setClosedOnTouchOutside(true);
        fab1.setOnClickListener(clickListener);
        fab2.setOnClickListener(clickListener);
        // fab2 is labelled with the distance unit so that the replay below, and its label
        // matching, can recognise it.
        fab2.setLabelText(getDistanceUnit());
        // Replays a tap so the menu shows the stored statistic. For 2, fab2 holds the distance
        // label just set, so tapping it moves that label into the main button. The replay goes
        // through the online check: offline, it only toasts and leaves the menu as laid out.
        switch (which) {
            case 2:
                clickListener.onClick(fab2);
                break;
            case 3:
                clickListener.onClick(fab1);
                break;
            case 1:
            default:
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the back icon stays hidden and the title is
        // restored.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.groups);
        Logger.e(TAG, "onResume");
    }

    @OnClick(R.id.iv_add_group)
    public void onClickAddGroup() {
        // Resets the shared static selection so the creation screen does not start with a user
        // left over from earlier.
        AddMembersFragment.selectedUser = null;
        CreateGroupFragment fragment = new CreateGroupFragment();
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    /**
     * Assumes the TabLayout's first child is a ViewGroup holding one ViewGroup per tab, and the
     * casts fail otherwise. Only TextView children get fontNormal; any other tab child is left
     * unchanged.
     */
    public void applyFontedTab(TabLayout tabLayout) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(fontNormal);
                }
            }
        }
    }

    /**
     * Shared by both menu buttons and created as a field initializer, so it already exists when
     * onActivityCreated attaches and replays it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // When offline, nothing changes: labels, which, the saved session value and the
            // adapter all stay as they were.
            if (!isOnLine()) {
                toast(R.string.check_data_connection);
                menuRed.close(true);
            } else {
                switch (v.getId()) {
                    case R.id.menu_item1:
                        // Swaps labels between this button and the main one. If the main label is
                        // calories and fab1's is strides, the main becomes strides with which 3,
                        // and fab1 becomes calories with the calories icon. A label matching none
                        // of the three still swaps but leaves which and the icon unchanged.
                        String label = fab1.getLabelText();
                        String oldLabel = menuRed.getMenuButtonLabelText();
                        fab1.setLabelText(oldLabel);
                        menuRed.setMenuButtonLabelText(label);
                        if (label.equalsIgnoreCase(getString(R.string.calories))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                            which = 1;

                        } else if (label.equalsIgnoreCase(getDistanceUnit())) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                            which = 2;
                        } else if (label.equalsIgnoreCase(getString(R.string.strides))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                            which = 3;
                        }

                        // The tapped button's icon follows the label it has just received, not the
                        // one it gave away.
                        if (oldLabel.equalsIgnoreCase(getString(R.string.calories))) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                        } else if (oldLabel.equalsIgnoreCase(getDistanceUnit())) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                        } else if (oldLabel.equalsIgnoreCase(getString(R.string.strides))) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                        }
                        trackEvent(R.string.group, "Click", label);
                        break;

                    // Same swap as the first button, applied to fab2.
                    case R.id.menu_item2:
                        String labal = fab2.getLabelText();
                        String oldLabal = menuRed.getMenuButtonLabelText();
                        fab2.setLabelText(oldLabal);
                        menuRed.setMenuButtonLabelText(labal);
                        if (labal.equalsIgnoreCase(getString(R.string.calories))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                            which = 1;
                        } else if (labal.equalsIgnoreCase(getDistanceUnit())) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                            which = 2;
                        } else if (labal.equalsIgnoreCase(getString(R.string.strides))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                            which = 3;
                        }

                        if (oldLabal.equalsIgnoreCase(getString(R.string.calories))) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                        } else if (oldLabal.equalsIgnoreCase(getDistanceUnit())) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                        } else if (oldLabal.equalsIgnoreCase(getString(R.string.strides))) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                        }
                        trackEvent(R.string.group, "Click", labal);
                        break;
                    // Any other id changes no labels, but still saves which and rebuilds the
                    // adapter below.
                    default:

                }
                // Persisting which here is what lets onActivityCreated restore the choice the next
                // time the screen is built.
                session.setGroupSelectedStat(which);
                menuRed.close(true);
                // The page is captured first because setAdapter returns the pager to its first
                // page. It is restored right after the new adapter is set.
                int currentItem = groupPager.getCurrentItem();
                // A fresh adapter is the only path shown for pages to receive the new which, since
                // it is passed in through the constructor.
                adapter = new GroupPagerAdapter
                        (getChildFragmentManager(), tabLayout.getTabCount(), which);
                groupPager.setAdapter(adapter);
                groupPager.setCurrentItem(currentItem);
            }
        }
    };
}
