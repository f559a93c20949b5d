/*
 * Shows fixed workout targets for a type of 1, 2 or 3, either as calorie goals or as distance
 * goals. newInstance stores the flag and type as fragment arguments, onCreateView inflates the
 * layout, and onActivityCreated reads the arguments back to fill the bound TextViews. The host
 * activity must be a MainActivity because its status bar and title are set through casts.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.renrato.MainActivity;
import com.renrato.R;

public class InformationFragment extends BaseFragment {
    /**
     * These fields are assigned by InformationFragment$$ViewBinder.bind and cleared by its unbind,
     * so they are only usable in between.
     */
    @Bind(R.id.tv_first_line)
    TextView tvFirstLine;
    @Bind(R.id.tv_last_line)
    TextView tvLastLine;
    @Bind(R.id.tv_per_day)
    TextView tvPerDay;
    @Bind(R.id.tv_goal)
    TextView tvGoal;
    @Bind(R.id.tv_goal_add)
    TextView tvGoalAdd;
    @Bind(R.id.tv_frequency)
    TextView tvFrequency;
    @Bind(R.id.tv_resistance)
    TextView tvResistance;
    @Bind(R.id.tv_rpm)
    TextView tvRpm;
    @Bind(R.id.tv_duration)
    TextView tvDuration;

    /**
     * The keys "type" and "is_calories" must match the ones read in onActivityCreated. Arguments,
     * unlike constructor parameters, are kept when Android recreates the fragment.
     */
    public static InformationFragment newInstance(boolean calories, int type) {
        InformationFragment informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("is_calories", calories);
        informationFragment.setArguments(bundle);
        return informationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_information, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.detail, true);
        // getArguments is only set when the fragment comes from newInstance; otherwise these reads
        // fail.
        boolean calories = getArguments().getBoolean("is_calories");
        int type = getArguments().getInt("type");
        // In distance mode, the per-day label and the last line are filled with the distance unit,
        // and the last line also gets getDistance(0.2).
        if (!calories) {
            tvPerDay.setText(String.format(getString(R.string.mile_per_day), getDistanceUnitCamelCase()));
            tvLastLine.setText(String.format(getString(R.string.m_l_l), getDistance(0.2), getDistanceUnitCamelCase()));
        }
        // A type other than 1, 2 or 3 leaves the first line and all target fields with the
        // layout's own text.
        switch (type) {
            case 1:
                tvFirstLine.setText(R.string.b_f_l);

                // Calorie targets are fixed strings. For type 1 the goal shows 100, the add field
                // shows +50*, and the remaining fields show 3, 1, 70 and 2.
                if (calories) {
                    tvGoal.setText("100");
                    tvGoalAdd.setText("+50*");
                    tvFrequency.setText("3");
                    tvResistance.setText("1");
                    tvRpm.setText("70");
                    tvDuration.setText("2");
                } else {
                    // Concatenating with "" turns the double from getDistance into text. In both
                    // modes only the goal and add fields differ; frequency, resistance, rpm and
                    // duration are the same.
                    tvGoal.setText("" + getDistance(1.0));
                    tvGoalAdd.setText("+" + getDistance(0.2) + "*");
                    tvFrequency.setText("3");
                    tvResistance.setText("1");
                    tvRpm.setText("70");
                    tvDuration.setText("2");
                }
                break;
            case 2:
                // Type 2 raises the targets: the calorie goal is 150 or the distance is 1.2, with
                // frequency 4, resistance 2 and rpm 80.
                tvFirstLine.setText(R.string.i_f_l);
                if (calories) {
                    tvGoal.setText("150");
                    tvGoalAdd.setText("+50*");
                    tvFrequency.setText("4");
                    tvResistance.setText("2");
                    tvRpm.setText("80");
                    tvDuration.setText("2");
                } else {
                    tvGoal.setText("" + getDistance(1.2));
                    tvGoalAdd.setText("+" + getDistance(0.2) + "*");
                    tvFrequency.setText("4");
                    tvResistance.setText("2");
                    tvRpm.setText("80");
                    tvDuration.setText("2");
                }
                break;
            case 3:
                // Type 3 has the highest targets: the calorie goal is 200 or the distance is 1.6,
                // with frequency 5, resistance 4 and rpm 80.
                tvFirstLine.setText(R.string.e_f_l);
                if (calories) {
                    tvGoal.setText("200");
                    tvGoalAdd.setText("+50*");
                    tvFrequency.setText("5");
                    tvResistance.setText("4");
                    tvRpm.setText("80");
                    tvDuration.setText("2");
                } else {
                    tvGoal.setText("" + getDistance(1.6));
                    tvGoalAdd.setText("+" + getDistance(0.2) + "*");
                    tvFrequency.setText("5");
                    tvResistance.setText("4");
                    tvRpm.setText("80");
                    tvDuration.setText("2");
                }
                break;
        }
    }
}
