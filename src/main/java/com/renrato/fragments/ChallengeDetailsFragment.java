/*
 * Shows one calorie or distance challenge at a given level and lets the user start it, stop it, or
 * switch to it from another running challenge through the REST service. newInstance packs the
 * arguments. onActivityCreated reads them back, maps level plus kind to a challenge code, compares
 * that code with the running one to pick the button label, and builds either the tab pager or the
 * custom goal form. The click handlers lead to startChallenge and stopChallenge, whose
 * asynchronous callbacks update the local database and navigate back. When switching challenges, a
 * stop is issued first and the start is only sent after the server confirms it.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.ChallengePagerAdapter;
import com.renrato.rest.model.Goal;
import com.renrato.utils.DecimalDigitsInputFilter;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class ChallengeDetailsFragment extends BaseFragment {

    /**
     * Calorie codes run 1 to 4 and distance codes run 5 to 8, so one int can identify both the
     * level and the kind. That single int is what gets compared with currentRunning.
     */
    public static final int CAL_BEGINNER = 1;
    public static final int CAL_INTERMEDIATE = 2;
    public static final int CAL_EXPERT = 3;
    public static final int CAL_CUSTOM = 4;

    public static final int MILE_BEGINNER = 5;
    public static final int MILE_INTERMEDIATE = 6;
    public static final int MILE_EXPERT = 7;
    public static final int MILE_CUSTOM = 8;

    @Bind(R.id.iv_calories)
    ImageView ivCalories;
    @Bind(R.id.tv_calories)
    TextView tvCalories;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    private Typeface fontNormal;
    @Bind(R.id.pager)
    ViewPager groupPager;
    @Bind(R.id.tv_custom)
    TextView tvCustom;
    @Bind(R.id.rl_custom)
    RelativeLayout rlCustom;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.tv_per_day)
    TextView tvPerDay;
    @Bind(R.id.btn_ready)
    Button btnReady;

    @Bind(R.id.et_goal)
    EditText etGoal;

    /**
     * Level number 1 to 4 taken from the "type" argument; it is sent to the server as
     * challenge_type_id.
     */
    private int type;
    /**
     * Stays 0 unless the switch below matches a level from 1 to 4.
     */
    private int currentChallenge = 0;
    /**
     * Code of the challenge currently running, in the same 1 to 8 scheme; 0 means none, and
     * stopChallenge resets it to 0.
     */
    private int currentRunning;
    private int userChallengeId = 0;

    private boolean isCalories;

    /**
     * The level is stored under "type". running must use the CAL_/MILE_ code scheme, because
     * onActivityCreated compares it directly with currentChallenge.
     */
    public static ChallengeDetailsFragment newInstance(boolean isCalories, int challenge, int running, int userChallengeId) {
        ChallengeDetailsFragment fragment = new ChallengeDetailsFragment();
        Bundle args = new Bundle();
        args.putInt("type", challenge);
        args.putInt("user_challenge_id", userChallengeId);
        args.putBoolean("is_calories", isCalories);
        args.putInt("current_running", running);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_details, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.detail, true);
        // Loaded before applyFontedTab runs further down, which applies this typeface to the tab
        // labels.
        fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/AmpleSoft-Medium.otf");
        isCalories = getArguments().getBoolean("is_calories");
        type = getArguments().getInt("type");
        userChallengeId = getArguments().getInt("user_challenge_id");
        currentRunning = getArguments().getInt("current_running");


        // The layout's default icon and label are for calories; distance challenges swap both
        // here.
        if (!isCalories) {
            ivCalories.setImageResource(R.drawable.miles_challenge_selected);
            tvCalories.setText(getDistanceUnitCamelCase());
        }


        // Example: type 2 with isCalories false gives MILE_INTERMEDIATE = 6. If currentRunning is
        // also 6, the button reads stop. A type outside 1 to 4 leaves tvType untouched and
        // currentChallenge at 0.
        switch (type) {
            case 1:
                tvType.setText(R.string.beginner);
                currentChallenge = isCalories ? CAL_BEGINNER : MILE_BEGINNER;
                break;
            case 2:
                tvType.setText(R.string.intermediate);
                currentChallenge = isCalories ? CAL_INTERMEDIATE : MILE_INTERMEDIATE;
                break;
            case 3:
                tvType.setText(R.string.advanced);
                currentChallenge = isCalories ? CAL_EXPERT : MILE_EXPERT;
                break;
            case 4:
                tvType.setText(R.string.custom);
                currentChallenge = isCalories ? CAL_CUSTOM : MILE_CUSTOM;
                // Prefills the goal field from the session's stored goal, but only when that value
                // is non-zero. A distance goal is first passed through getDistance.
                if (isCalories) {
                    if (session.getCalories() != 0) {
                        etGoal.setText(String.valueOf(session.getCalories()));
                    }
                } else {
                    if (session.getMiles() != 0) {
                        etGoal.setText(String.valueOf(getDistance(session.getMiles())));
                    }
                }
                break;
        }

        if (currentChallenge == currentRunning) {
            btnReady.setText(R.string.stop);
        } else {
            btnReady.setText(R.string.im_ready);
        }

        // type holds the level 1 to 4, so comparing it with CAL_CUSTOM (4) picks the custom form
        // for both calorie and distance custom challenges.
        if (type != CAL_CUSTOM) {
            tabLayout.addTab(tabLayout.newTab().setText("Information"));
            tabLayout.addTab(tabLayout.newTab().setText("Tracker"));
            // tabLayout.getTabCount() is 2 here, since exactly two tabs were added just above.
            ChallengePagerAdapter adapter = new ChallengePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), isCalories, getArguments().getInt("type"));
            groupPager.setAdapter(adapter);
            groupPager.setOffscreenPageLimit(1);
            // Syncs the pager and tabs both ways: swipes move the tab indicator through this
            // listener, and tab taps move the pager below. Each tab selection is also tracked as
            // an event.
            groupPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    groupPager.setCurrentItem(tab.getPosition());
                    trackEvent(R.string.challenges, "Detail", tab.getText().toString());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Must run after the tabs are added, because it walks the tab views that already
            // exist.
            applyFontedTab(tabLayout);
        } else {
            groupPager.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            tvCustom.setVisibility(View.VISIBLE);
            rlCustom.setVisibility(View.VISIBLE);
            // The save row appears only when this custom challenge is the one already running, so
            // its goal can be changed.
            if (currentChallenge == currentRunning) {
                llSave.setVisibility(View.VISIBLE);
            }
            if (!isCalories) {
                tvPerDay.setText(String.format(getString(R.string.mile_per_day), getDistanceUnitCamelCase()));
            }
            ((MainActivity) getActivity()).setTitle(R.string.Create, true);
            // setFilters replaces any filters set in the layout with this single
            // DecimalDigitsInputFilter.
            etGoal.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(5, 1)});

        }
    }

    /**
     * Flow: offline shows a toast. This challenge running stops it and goes back. Nothing running
     * starts this one. Another challenge running opens a dialog whose Stop button stops that one
     * and then starts this one.
     */
    @OnClick(R.id.btn_ready)
    public void onClickReady() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        if (currentChallenge == currentRunning) {
            stopChallenge(true);
        } else {
            if (currentRunning == 0) {
                startChallenge();
            } else {
                try {
                    View parent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_stop, null);
                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setView(parent);
                    TextView tvRunning = (TextView) parent.findViewById(R.id.tv_running);
                    // Capitalises the first letter of the session's goal and challenge type
                    // strings. An empty string throws at charAt(0); the catch below logs it, and
                    // the dialog is not shown.
                    String output = Character.toUpperCase(session.getGoalType().charAt(0)) + session.getGoalType().substring(1);
                    String output1 = Character.toUpperCase(session.getChallengeType().charAt(0)) + session.getChallengeType().substring(1);
                    tvRunning.setText(output + " " + output1);

                    Button bntStop = (Button) parent.findViewById(R.id.btn_stop);
                    bntStop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passing false makes stopChallenge call startChallenge once the stop
                            // succeeds, instead of navigating back.
                            stopChallenge(false);
                            alertDialog.dismiss();
                        }
                    });
                    Button bntCancel = (Button) parent.findViewById(R.id.btn_cancel);
                    bntCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

        }
    }

    /**
     * Sends the edited custom goal straight through startChallenge; no stop request comes before
     * it.
     */
    @OnClick(R.id.btn_save)
    public void onClickSave() {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        startChallenge();
    }

    /**
     * Assumes the TabLayout's first child is a strip with one ViewGroup per tab. Every direct
     * TextView child of each tab gets fontNormal, and a different structure would fail at the
     * casts.
     */
    private void applyFontedTab(TabLayout tabLayout) {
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
     * Builds the request from the level and kind: goal_type_id is 1 for calories and 3 for
     * distance. Only custom challenges carry a goal value, which comes from the edit text after
     * validation.
     */
    private void startChallenge() {
        final Goal goal = new Goal();
        goal.setChallenge_type_id(type);
        goal.setGoal_type_id(isCalories ? 1 : 3);
        if (type == CAL_CUSTOM) {
            String text = getText(etGoal);
            // Rejects empty input, a lone decimal point, and any value equal to zero, each with
            // the same toast and no request.
            if (TextUtils.isEmpty(text) || ".".equalsIgnoreCase(text)) {
                toast("Enter Goal value");
                return;
            }
            if (Float.parseFloat(text) == 0) {
                toast("Enter Goal value");
                return;
            }
            // Example: entering 2.5 with the session not set to miles runs the value through
            // formatDouble, then converts it from kilometres with getKmtoMiles before it is stored
            // as the goal.
            double g = UIUtils.formatDouble(Double.parseDouble(text));
            if (!isCalories) {
                if (!session.isMiles()) {
                    g = getKmtoMiles(g);
                }
            }
            goal.setGoal((float) g);
        }

        showProgressbar();
        // Runs asynchronously; the progress indicator stays up until one of the callbacks calls
        // dismiss.
        getRestClient(1).getRenratoService().startNewChallenge(session.getUserID(), goal, new Callback<Response>() {
            @Override
            public void success(Response response, Response clientResponse) {
                dismiss();
                session.setFirstTime(false);
                trackEvent(R.string.challenges, "Detail", "I'm Ready");

                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject main = new JSONObject(json);
                    toast(main.getString("message"));
                    // For custom goals, today's goal is updated only when the session's stored
                    // value is positive and below the new goal. Calories are checked first; miles
                    // are considered only when stored calories are 0. Example: stored calories 300
                    // and a new goal of 500 writes 500, while stored 600 writes nothing.
                    // Non-custom challenges always write 0.0.
                    if (type == CAL_CUSTOM) {
                        double temp = 0;
                        if (session.getCalories() > 0) {
                            if (session.getCalories() < goal.getGoal()) {
                                temp = goal.getGoal();
                            }
                        } else {
                            if (session.getMiles() > 0 && session.getMiles() < goal.getGoal()) {
                                temp = goal.getGoal();
                            }
                        }
                        if (temp != 0) {
                            db.updateTodayGoalAchieved(session.getUserID(), temp);
                        }
                    } else {
                        db.updateTodayGoalAchieved(session.getUserID(), 0.0);
                    }
                    // Leaves this screen after a successful start. An exception here, for example
                    // when the fragment is detached, is caught and logged.
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                // Every failure shows this same toast, whatever the actual cause was.
                toast("Challenge already running!");
            }
        });
    }

    /**
     * Marks the user's challenge userChallengeId as stopped on the server. isBack true shows the
     * server message and leaves the screen; false chains into startChallenge, so a switch only
     * starts after the stop succeeds.
     */
    private void stopChallenge(final boolean isBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", "stopped");
        showProgressbar();
        getRestClient(1).getRenratoService().updateChallenge(session.getUserID(), userChallengeId, map, new Callback<Response>() {
            @Override
            public void success(Response response, Response clientResponse) {
                dismiss();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject main = new JSONObject(json);
                    // Reset so that a following startChallenge, or any later comparison, sees that
                    // nothing is running.
                    currentRunning = 0;
                    if (isBack) {
                        toast(main.getString("message"));
                        getActivity().onBackPressed();
                    } else {
                        startChallenge();
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
            }
        });
    }
}
