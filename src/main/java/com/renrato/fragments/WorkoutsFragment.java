/*
 * Drives the challenges screen: a calories/miles tab pair above four level rows, showing which
 * challenge the user is running or last finished. On each resume it resets the tab and the
 * challenge state, then asks the server for the user's current challenge. parseResponseNew applies
 * the JSON reply: it stores goal values in the session, picks the matching row's arc and text,
 * switches to the goal's tab and fills in the date and week progress. onClick serves both tabs,
 * which restyle the screen and toggle visibility, and the rows, which open a
 * ChallengeDetailsFragment carrying the tab, level and running-challenge state.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.utils.Logger;
import com.renrato.views.SemiCircle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class WorkoutsFragment extends BaseFragment {
    @Bind(R.id.iv_calories)
    ImageView ivCalories;
    @Bind(R.id.tv_calories)
    TextView tvCalories;
    @Bind(R.id.ll_calories)
    LinearLayout llCalories;
    @Bind(R.id.iv_miles)
    ImageView ivMiles;
    @Bind(R.id.tv_miles)
    TextView tvMiles;
    @Bind(R.id.ll_miles)
    LinearLayout llMiles;
    @Bind(R.id.tv_started_beginner)
    TextView tvStartedBeginner;
    @Bind(R.id.tv_started_intermediate)
    TextView tvStartedIntermediate;
    @Bind(R.id.tv_started_advanced)
    TextView tvStartedAdvanced;
    @Bind(R.id.tv_started_custom)
    TextView tvStartedCustom;
    @Bind(R.id.sc_beginner)
    SemiCircle scBeginner;

    private String TAG = WorkoutsFragment.class.getSimpleName();
    /**
     * The currently selected tab: true for calories, false for miles. It is passed to the details
     * screen.
     */
    private boolean isCalories = true;
    /**
     * The goal type of the challenge in the last reply, true for calories. It decides which tab
     * shows semiCircle and tvDisplay.
     */
    private boolean isCaloriesRunning = true;
    /**
     * currentRunning is 1 to 4 for a calorie goal at beginner, intermediate, expert or custom, 5
     * to 8 for the same levels with a miles goal, and 0 for none. Both values are reset on resume
     * and refilled from the reply.
     */
    private int currentRunning = 0, user_challenge_id = 0;
    /**
     * The arc of the row named in the reply. It stays null until a reply names beginner,
     * intermediate or expert.
     */
    private SemiCircle semiCircle = null;
    @Bind(R.id.sc_intermediate)
    SemiCircle scIntermediate;
    @Bind(R.id.sc_advanced)
    SemiCircle scAdvanced;

    /**
     * The status text of that same row, which shows the start or completion date.
     */
    private TextView tvDisplay = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workouts, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.challenges, false);
        // The miles tab label is replaced at runtime with the text from getDistanceUnitCamelCase.
        tvMiles.setText(getDistanceUnitCamelCase());

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume resets the selection, shown on the calories tab, and the challenge ids, and the
        // new response marks the running challenge again.
        onClick(llCalories);
        currentRunning = 0;
        user_challenge_id = 0;
        // The request runs after the reset, so a reply without a status leaves both ids at 0 and
        // the rows open with nothing running.
        getCurrentChallengesData();
    }

    /**
     * A tab click only restyles the screen. A row click builds a details fragment and loads it.
     */
    @OnClick({R.id.ll_calories, R.id.ll_miles, R.id.rl_beginner, R.id.rl_intermediate, R.id.rl_advanced, R.id.rl_custom})

    public void onClick(View view) {
        Fragment fragment = null;
        switch (view.getId()) {
            case R.id.ll_calories:
                isCalories = true;
                ivCalories.setImageResource(R.drawable.calorie_challenge_selected);
                ivMiles.setImageResource(R.drawable.miles_challenge_unselected);
                tvCalories.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvMiles.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
                llCalories.setBackgroundResource(R.drawable.challenge_selected);
                llMiles.setBackgroundResource(R.drawable.challenge_unselected);
                // Before a reply picks a row, semiCircle and tvDisplay are null and nothing is
                // toggled. After that, the row's arc and text show only on the tab that matches
                // the running goal type; with a miles challenge running, selecting calories hides
                // them.
                if (semiCircle != null) {
                    if (isCaloriesRunning)
                        semiCircle.setVisibility(View.VISIBLE);
                    else
                        semiCircle.setVisibility(View.GONE);
                }

                if (tvDisplay != null) {
                    if (isCaloriesRunning)
                        tvDisplay.setVisibility(View.VISIBLE);
                    else
                        tvDisplay.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_miles:
                isCalories = false;
                ivCalories.setImageResource(R.drawable.calorie_challenge_unselected);
                ivMiles.setImageResource(R.drawable.miles_challenge_selected);
                tvCalories.setTextColor(ContextCompat.getColor(getActivity(), R.color.btn_disable_text));
                tvMiles.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                llCalories.setBackgroundResource(R.drawable.challenge_unselected);
                llMiles.setBackgroundResource(R.drawable.challenge_selected);
                // Mirrors the calories case: shown only when the running challenge has a miles
                // goal.
                if (semiCircle != null) {
                    if (!isCaloriesRunning)
                        semiCircle.setVisibility(View.VISIBLE);
                    else
                        semiCircle.setVisibility(View.GONE);
                }
                if (tvDisplay != null) {
                    if (!isCaloriesRunning)
                        tvDisplay.setVisibility(View.VISIBLE);
                    else
                        tvDisplay.setVisibility(View.GONE);
                }
                break;

            case R.id.rl_beginner:
                // The analytics label follows the selected tab, not the running challenge.
                trackEvent(R.string.challenges, isCalories ? getString(R.string.Calories) : getString(R.string.Miles), getString(R.string.beginner));
                // Levels run from 1 for beginner to 4 for custom. A row opened before any reply
                // arrives passes 0 for both currentRunning and user_challenge_id.
                fragment = ChallengeDetailsFragment.newInstance(isCalories, 1, currentRunning, user_challenge_id);
                break;
            case R.id.rl_intermediate:
                trackEvent(R.string.challenges, isCalories ? getString(R.string.Calories) : getString(R.string.Miles), getString(R.string.intermediate));
                fragment = ChallengeDetailsFragment.newInstance(isCalories, 2, currentRunning, user_challenge_id);
                break;
            case R.id.rl_advanced:
                trackEvent(R.string.challenges, isCalories ? getString(R.string.Calories) : getString(R.string.Miles), getString(R.string.advanced));
                fragment = ChallengeDetailsFragment.newInstance(isCalories, 3, currentRunning, user_challenge_id);
                break;
            case R.id.rl_custom:
                trackEvent(R.string.challenges, isCalories ? getString(R.string.Calories) : getString(R.string.Miles), getString(R.string.custom));
                fragment = ChallengeDetailsFragment.newInstance(isCalories, 4, currentRunning, user_challenge_id);
                break;
        }
        // Only the row cases set fragment, so tab clicks end here without navigating.
        if (fragment != null)
            ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    private void getCurrentChallengesData() {
        // When offline, no request is sent and the screen keeps the state set in onResume.
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            showProgressbar();
            getRestClient(1).getRenratoService().getCurrentChallengeData(session.getUserID(), "started", new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    dismiss();
                    try {
                        // The raw body bytes are read through TypedByteArray and decoded with the
                        // platform default charset. A failed cast or bad JSON is logged, and the
                        // screen keeps its reset state.
                        String responseStr = new String(((TypedByteArray) response.getBody()).getBytes());
                        JSONObject main = new JSONObject(responseStr);
                        parseResponseNew(main);
                    } catch (Exception ex) {
                        Logger.dump(ex);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    dismiss();
                    // Failure clears the stored challenge type, goal type and both goals, so the
                    // session keeps nothing from an earlier challenge.
                    session.setChallengeType("");
                    session.setGoalType("");
                    session.setCalories(0);
                    session.setMiles(0);
                    Logger.dump(error);
                }
            });
        }
    }

    /**
     * With no "status" key, nothing changes. "started" takes the first branch, and any other
     * status counts as a finished challenge. A missing required key or an unparsable date throws
     * and is logged, which stops the update midway while the earlier steps stay applied.
     */
    private void parseResponseNew(JSONObject main) {
        try {
            if (main.has("status")) {
                int week = 0;
                if (main.getString("status").equalsIgnoreCase("started")) {

                    // optInt gives 0 when the id is missing, while completed_week and started_date
                    // are required and throw when absent.
                    user_challenge_id = main.optInt("user_challenge_id");
                    week = main.getInt("completed_week");
                    String date = main.getString("started_date");
                    String type = main.optString("challenge_type");
                    String goalType = main.optString("goal_type");

                    // The raw type is saved, then rewritten for two values: "expert" is stored as
                    // "advanced" and "custom" as "build your own".
                    session.setChallengeType(type);
                    session.setGoalType(goalType);

                    if (type.equalsIgnoreCase("expert"))
                        session.setChallengeType("advanced");

                    if (type.equalsIgnoreCase("custom"))
                        session.setChallengeType("build your own");

                    // The level picks the row's widgets, and the goal type picks the code and
                    // which session goal is set; any goal other than "calories" counts as miles.
                    // For example, intermediate with a miles goal gives currentRunning 6,
                    // isCaloriesRunning false, calories 0 and miles from current_goal.
                    if (type.equalsIgnoreCase("beginner")) {
                        semiCircle = scBeginner;
                        tvDisplay = tvStartedBeginner;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 1;
                            isCaloriesRunning = true;
                            // optDouble yields NaN when current_goal is missing, while the miles
                            // branches use getDouble, which throws.
                            session.setCalories(main.optDouble("current_goal"));
                            session.setMiles(0);
                        } else {
                            currentRunning = 5;
                            isCaloriesRunning = false;
                            session.setCalories(0);
                            session.setMiles(main.getDouble("current_goal"));
                        }
                    } else if (type.equalsIgnoreCase("intermediate")) {
                        semiCircle = scIntermediate;
                        tvDisplay = tvStartedIntermediate;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 2;
                            isCaloriesRunning = true;
                            session.setCalories(main.optDouble("current_goal"));
                            session.setMiles(0);
                        } else {
                            currentRunning = 6;
                            isCaloriesRunning = false;
                            session.setCalories(0);
                            session.setMiles(main.getDouble("current_goal"));
                        }
                    } else if (type.equalsIgnoreCase("expert")) {
                        semiCircle = scAdvanced;
                        tvDisplay = tvStartedAdvanced;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 3;
                            isCaloriesRunning = true;
                            session.setCalories(main.optDouble("current_goal"));
                            session.setMiles(0);
                        } else {
                            currentRunning = 7;
                            isCaloriesRunning = false;
                            session.setCalories(0);
                            session.setMiles(main.getDouble("current_goal"));
                        }
                    } else if (type.equalsIgnoreCase("custom")) {
                        // The custom row has no arc field, so only its text view is picked and
                        // semiCircle keeps whatever it held before.
                        tvDisplay = tvStartedCustom;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 4;
                            isCaloriesRunning = true;
                            session.setCalories(main.optDouble("current_goal"));
                            session.setMiles(0);
                        } else {
                            currentRunning = 8;
                            isCaloriesRunning = false;
                            session.setCalories(0);
                            session.setMiles(main.getDouble("current_goal"));
                        }
                    }

                    // Switching to the running goal's tab also sets isCalories and shows this
                    // row's arc and text.
                    if (isCaloriesRunning)
                        onClick(llCalories);
                    else
                        onClick(llMiles);

                    // An empty date skips the text and the progress. Otherwise the yyyy-MM-dd
                    // value is rewritten as day, short month name and year.
                    if (!date.equalsIgnoreCase("")) {
                        final DateFormat formatdiplay = new SimpleDateFormat("yyyy-MM-dd");
                        Date startedDate = formatdiplay.parse(date);
                        DateFormat formatter = new SimpleDateFormat("dd MMM, yyyy");
                        String startedOn = String.format("Started on %s", formatter.format(startedDate));
                        tvDisplay.setVisibility(View.VISIBLE);
                        tvDisplay.setText(startedOn);
                        setProgress(week, semiCircle);
                    }
                } else {
                    // This branch handles a finished challenge. The session goals are zeroed, but
                    // the challenge and goal types are left as they were, and week 4 selects
                    // FOURTH_WEEK.
                    session.setCalories(0);
                    session.setMiles(0);
                    week = 4;
                    String date = main.getString("completed_date");
                    String type = main.optString("challenge_type");
                    String goalType = main.optString("goal_type");

                    if (type.equalsIgnoreCase("beginner")) {
                        semiCircle = scBeginner;
                        tvDisplay = tvStartedBeginner;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 1;
                            isCaloriesRunning = true;
                        } else {
                            currentRunning = 5;
                            isCaloriesRunning = false;
                        }
                    } else if (type.equalsIgnoreCase("intermediate")) {
                        semiCircle = scIntermediate;
                        tvDisplay = tvStartedIntermediate;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 2;
                            isCaloriesRunning = true;
                        } else {
                            currentRunning = 6;
                            isCaloriesRunning = false;
                        }
                    } else if (type.equalsIgnoreCase("expert")) {
                        semiCircle = scAdvanced;
                        tvDisplay = tvStartedAdvanced;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 3;
                            isCaloriesRunning = true;
                        } else {
                            currentRunning = 7;
                            isCaloriesRunning = false;
                        }
                    } else if (type.equalsIgnoreCase("custom")) {
                        tvDisplay = tvStartedCustom;
                        if (goalType.equalsIgnoreCase("calories")) {
                            currentRunning = 4;
                            isCaloriesRunning = true;
                        } else {
                            currentRunning = 8;
                            isCaloriesRunning = false;
                        }
                    }

                    if (isCaloriesRunning)
                        onClick(llCalories);
                    else
                        onClick(llMiles);

                    // Uses the same formatting as the started branch, showing completed_date as
                    // "Completed on".
                    if (!date.equalsIgnoreCase("")) {
                        final DateFormat formatdiplay = new SimpleDateFormat("yyyy-MM-dd");
                        Date startedDate = formatdiplay.parse(date);
                        DateFormat formatter = new SimpleDateFormat("dd MMM, yyyy");
                        String startedOn = String.format("Completed on %s", formatter.format(startedDate));
                        tvDisplay.setVisibility(View.VISIBLE);
                        tvDisplay.setText(startedOn);
                        setProgress(week, semiCircle);
                    }
                    // The reset comes after the display is filled, so a row opened now passes no
                    // running challenge even though the finished one stays shown.
                    currentRunning = 0;
                }
            }
        } catch (Exception ex) {
            Logger.dump(ex);
        }
    }

    /**
     * Makes the arc visible and sets its week from the completed-week count. 0 and 1 both map to
     * FIRST_WEEK, and 2 to 4 map to the matching week. Any other value leaves the arc's week
     * unchanged, and a null arc does nothing.
     */
    private void setProgress(int week, SemiCircle semiCircle) {

        if (semiCircle != null) {
            semiCircle.setVisibility(View.VISIBLE);
            switch (week) {
                case 0:
                    semiCircle.setWeek(SemiCircle.Week.FIRST_WEEK);
                    break;
                case 1:
                    semiCircle.setWeek(SemiCircle.Week.FIRST_WEEK);
                    break;
                case 2:
                    semiCircle.setWeek(SemiCircle.Week.SECOND_WEEK);
                    break;
                case 3:
                    semiCircle.setWeek(SemiCircle.Week.THIRD_WEEK);
                    break;
                case 4:
                    semiCircle.setWeek(SemiCircle.Week.FOURTH_WEEK);
                    break;
            }
        }
    }
}
