/*
 * Picks a title and a text by page position from two parallel arrays and shows them in one
 * inflated layout.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrato.R;

/**
 * One page (0 to 3) of the intro pager in SplashWelcomeActivity: its title and text.
 */
public class SplashWelcomeFragment extends Fragment {

    /**
     * TITLES and TEXTS must keep the same length and order, because the clamp below uses
     * TITLES.length to index both.
     */
    private static final int[] TITLES = {R.string.splash_welcome_title_1, R.string.splash_welcome_title_2,
            R.string.splash_welcome_title_3, R.string.splash_welcome_title_4};
    private static final int[] TEXTS = {R.string.splash_welcome_text_1, R.string.splash_welcome_text_2,
            R.string.splash_welcome_text_3, R.string.splash_welcome_text_4};

    public static SplashWelcomeFragment newInstance(int position) {
        SplashWelcomeFragment fragment = new SplashWelcomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash_welcome, container, false);
        // A missing argument bundle means page 0. getInt also returns 0 when the key is absent.
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        // Positions out of range are clamped rather than rejected, so -1 shows page 0 and 7 shows
        // page 3.
        position = Math.max(0, Math.min(position, TITLES.length - 1));
        ((TextView) view.findViewById(R.id.tv_splash_title)).setText(TITLES[position]);
        ((TextView) view.findViewById(R.id.tv_splash_text)).setText(TEXTS[position]);
        return view;
    }
}
