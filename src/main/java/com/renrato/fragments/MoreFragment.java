/*
 * A menu screen whose five rows all use this fragment as their click listener. onClick maps the
 * clicked id to a fragment and pushes it through MainActivity.loadFragment. Share is the
 * exception: it calls shareApp and pushes nothing.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrato.MainActivity;
import com.renrato.R;

/**
 * The More tab: Account, Settings, Help, Give feedback and Share the app. After a Fitbit login
 * request (MainActivity.loadAccountFragment) it goes straight on to Account, which starts the
 * Fitbit login.
 */
public class MoreFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.more, false);
        View view = getView();
        view.findViewById(R.id.tv_more_account).setOnClickListener(this);
        view.findViewById(R.id.tv_more_settings).setOnClickListener(this);
        view.findViewById(R.id.tv_more_help).setOnClickListener(this);
        view.findViewById(R.id.tv_more_feedback).setOnClickListener(this);
        view.findViewById(R.id.tv_more_share).setOnClickListener(this);
        // The flag is only read here, never cleared, so each time this view is created while the
        // flag is set, Account is pushed again.
        if (session.isFitbitLoginShow()) {
            ((MainActivity) getActivity()).loadFragment(AccountFragment.newInstance(false), true);
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = null;
        int id = v.getId();
        // Account is opened with newInstance(false), the same argument the Fitbit redirect above
        // uses.
        if (id == R.id.tv_more_account) fragment = AccountFragment.newInstance(false);
        else if (id == R.id.tv_more_settings) fragment = new SettingsFragment();
        else if (id == R.id.tv_more_help) fragment = new HelpMenuFragment();
        else if (id == R.id.tv_more_feedback) fragment = new GiveFeedbackFragment();
        else if (id == R.id.tv_more_share) shareApp();
        // fragment stays null for Share and for any unknown id, so those push nothing.
        if (fragment != null) ((MainActivity) getActivity()).loadFragment(fragment, true);
    }
}
