/*
 * Shows the help menu screen and turns each menu click into navigation. The binder routes clicks
 * on the layout's text items to the annotated methods. Each method first records a tracking event
 * under the More and Help labels with the item's own label. It then either loads a HelpFragment
 * built from a numeric argument or, for the privacy policy, starts a separate activity. Every
 * handler and onActivityCreated cast the host to MainActivity, so this fragment only works inside
 * that activity.
 */
package com.renrato.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.PrivacyPolicyActivity;
import com.renrato.R;

public class HelpMenuFragment extends BaseFragment {

    /**
     * Left empty and public so the framework can recreate the fragment by itself.
     */
    public HelpMenuFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not retained, so a configuration change rebuilds this fragment along with its activity.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_help_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs once the host activity exists, which the MainActivity casts below rely on to set
        // the status bar color and the title.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.help, true);
    }

    @OnClick (R.id.tv_faq)
    public void onClickTvFAQ() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.faq));

        // Apart from the tracked label, the number passed to newInstance is the only thing that
        // differs between these fragment-loading handlers.
        HelpFragment fragment = HelpFragment.newInstance(1);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick (R.id.tv_manual)
    public void onClickTvManual() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.manual));

        HelpFragment fragment = HelpFragment.newInstance(2);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick (R.id.tv_additional_help)
    public void onClickTvAdditionalHelp() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.customer_support));

        HelpFragment fragment = HelpFragment.newInstance(3);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick (R.id.tv_assembly_video)
    public void onClickTvAssemblyVideo() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.assembly_video));

        HelpFragment fragment = HelpFragment.newInstance(4);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick (R.id.tv_app_video)
    public void onClickTvAppVideo() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.app_video));

        HelpFragment fragment = HelpFragment.newInstance(5);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnClick (R.id.tv_privacy_policy)
    public void onClickTvPrivacyPolicy() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.privacy_policy));

        Intent goToPricacyPolicy = new Intent(getActivity(), PrivacyPolicyActivity.class);
        // Unlike the other handlers, this one opens an activity instead of loading a fragment, and
        // it tags the intent with a fixed fromWhichScreen value of 3.
        goToPricacyPolicy.putExtra("fromWhichScreen", 3);
        startActivity(goToPricacyPolicy);
    }

    @OnClick (R.id.tv_terms)
    public void onClickTvTerms() {
        trackEvent(R.string.more, getString(R.string.help), getString(R.string.label_terms));

        HelpFragment fragment = HelpFragment.newInstance(7);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

}
