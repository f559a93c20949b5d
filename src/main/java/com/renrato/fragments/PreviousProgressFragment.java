/*
 * Shows past activity as a chart: hourly totals for one day on a line chart, or daily totals over
 * a week or month window as bars on a combined chart with an optional goal line. onActivityCreated
 * reads the period, the metric and the Workout map from the arguments, styles the chart that
 * period uses and builds its data. For bar charts a delayed step gives iv_line a transparent
 * bitmap and measures the bar rectangles into buffer. Tapping a bar then draws a pointer on that
 * bitmap and opens a bubble popup with the value and date.
 */
package com.renrato.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.renrato.R;
import com.renrato.rest.model.Workout;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.renrato.customviews.bubbledialog.ArrowDirection;
import com.renrato.customviews.bubbledialog.BubbleLayout;
import com.renrato.customviews.bubbledialog.BubblePopupHelper;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class PreviousProgressFragment extends BaseFragment {
    private String TAG = "PreviousProgressFragment";
    @Bind(R.id.chart)
    CombinedChart mChart;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    /**
     * Period selector read from the arguments: 1 builds the hourly line chart, 2 and 3 the week
     * and month bar charts, and getDate also handles 4.
     */
    private int which = 1;
    /**
     * Metric selector: 1 reads calories, 2 distance, 3 rotations and 5 duration from each Workout,
     * and only 1 and 2 turn on the goal line.
     */
    private int type = 1;
    /**
     * Day records are looked up by yyyyMMdd date strings, while the hourly chart looks up the keys
     * 0 to 23 in the same map.
     */
    private HashMap<String, Workout> workoutHashMap;
    /**
     * Set for types 1 and 2; it adds the goal line and the per-bar goal flags.
     */
    private boolean isBoth = false;
    private int graphAnimationDuration = 2500;
    @Bind(R.id.iv_line)
    ImageView iv_line;
    /**
     * Draws on the bitmap shown in iv_line; it stays null until the delayed setup runs, so every
     * drawing step checks it first.
     */
    private Canvas canvas;
    /**
     * Popup content whose tv_value and tv_date views drawtip fills before showing popupWindow;
     * both are built once and reused for every tapped bar.
     */
    private BubbleLayout bubbleLayout;
    private PopupWindow popupWindow;
    /**
     * Height in pixels of the tip triangle, converted from 15dp in onActivityCreated.
     */
    private float offset;
    /**
     * Pixel rectangles of the last bar data set, filled by getRectF; the tap listener reads four
     * floats per bar from it and draws no tip while it is null.
     */
    private BarBuffer buffer;

    /**
     * Puts the period, metric and workout map into the arguments bundle that onActivityCreated
     * reads back; the map goes in as a Serializable.
     */
    public static PreviousProgressFragment newInstance(int which, int type, HashMap<String, Workout> workoutHashMap) {
        PreviousProgressFragment fragment = new PreviousProgressFragment();
        Bundle args = new Bundle();
        args.putInt("which", which);
        args.putInt("type", type);
        args.putSerializable("workout_hashmap", workoutHashMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_previous_progress, container, false);
    }

    @Override
    public void onDestroyView() {
        // Closes a showing popup before the view is torn down, because the popup is placed against
        // iv_line.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Typeface for the no-data text of whichever chart is shown.
        Typeface tfLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.otf");

        offset = UIUtils.dpToPx(getActivity(), 15);
        bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_sample_popup, null);
        popupWindow = BubblePopupHelper.create(getActivity(), bubbleLayout);
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        // Arguments must have been set through newInstance, or getArguments returns null here.
        which = getArguments().getInt("which");
        type = getArguments().getInt("type");
        workoutHashMap = (HashMap<String, Workout>) getArguments().getSerializable("workout_hashmap");

        // Any period other than 1 uses the combined bar chart and hides the line chart.
        if (which != 1) {
            mChart.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);

            // The info paint draws the no-data text, which shows when setGraph clears the chart
            // because nothing is above zero.
            Paint p = mChart.getPaint(Chart.PAINT_INFO);
            p.setColor(Color.WHITE);
            p.setTextSize(UIUtils.dpToPx(getActivity(), 16));
            p.setTypeface(tfLight);
            mChart.setNoDataText("Let's get going!");
            mChart.setTouchEnabled(true);
            mChart.setDescription(null);

            // With drag and zoom off, the bars keep the pixel positions that getRectF computes
            // once, and the tip drawing depends on those positions.
            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setDrawGridBackground(false);

            mChart.getXAxis().setDrawGridLines(false);
            mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            mChart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));
            mChart.getXAxis().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));

            YAxis yaxis = mChart.getAxisLeft();
            yaxis.removeAllLimitLines();
            // The axis starts at zero; the data builders set the maximum later.
            yaxis.setAxisMinValue(0);
            yaxis.setStartAtZero(true);
            yaxis.setDrawGridLines(true);
            yaxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.white10));
            yaxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            yaxis.setDrawLimitLinesBehindData(true);
            // Labels of 1000 and up are divided by 1000 and get a k suffix, so 1500 becomes
            // formatDouble(1.5) followed by k, while 999 is shown as formatDouble(999).
            yaxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value > 999) {
                        return UIUtils.formatDouble((value / 1000)) + "k";
                    } else {
                        return String.valueOf(UIUtils.formatDouble(value));
                    }
                }
            });

            mChart.getAxisRight().setEnabled(false);
            mChart.setExtraLeftOffset(5f);
            mChart.setExtraRightOffset(20f);

            // Bars are drawn first, so the goal line lies on top of them.
            mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            });
            XAxis xAxis = mChart.getXAxis();
            xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            // add a nice and smooth animation
            mChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart);

            Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);

            // Waits 500 ms so iv_line has a measured size, because createBitmap rejects a zero
            // width or height. The transparent bitmap becomes the canvas for tips, and getRectF
            // then measures data that setGraph has already set. The null check covers a view that
            // has already been unbound.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (iv_line != null) {
                        Bitmap mutableBitmap = Bitmap.createBitmap(iv_line.getWidth(), iv_line.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(mutableBitmap);
                        iv_line.setImageBitmap(mutableBitmap);
                        getRectF();
                    }
                }
            }, 500);
        }

        // Period 1 shows the hourly line chart instead, styled the same way as the bar chart.
        if (which == 1) {
            lineChart.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);

            Paint p = lineChart.getPaint(Chart.PAINT_INFO);
            p.setColor(Color.WHITE);
            p.setTextSize(UIUtils.dpToPx(getActivity(), 16));
            p.setTypeface(tfLight);
            lineChart.setNoDataText("Let's get going!");
            lineChart.setTouchEnabled(true);
            lineChart.setDescription(null);

            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setPinchZoom(false);
            lineChart.setDrawGridBackground(false);

            lineChart.getXAxis().setDrawGridLines(false);
            lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));
            lineChart.getXAxis().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));

            YAxis yaxis = lineChart.getAxisLeft();
            yaxis.removeAllLimitLines();
            yaxis.setAxisMinValue(0);
            yaxis.setStartAtZero(true);
            yaxis.setDrawGridLines(true);
            yaxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.white10));
            yaxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            yaxis.setDrawLimitLinesBehindData(true);
            yaxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (value > 999) {
                        return UIUtils.formatDouble((value / 1000)) + "k";
                    } else {
                        return String.valueOf(UIUtils.formatDouble(value));
                    }
                }
            });

            lineChart.getAxisRight().setEnabled(false);
            lineChart.setExtraLeftOffset(5f);
            lineChart.setExtraRightOffset(20f);


            XAxis xAxis = lineChart.getXAxis();
            xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            // add a nice and smooth animation
            lineChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart);
            Legend l = lineChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);
        }

        // Types 1 and 2 are the only ones whose goal is read from a Workout, so only they get a
        // goal line.
        if (type == 1 || type == 2) {
            isBoth = true;
        }

        // Other values of which build no data, so the chart keeps showing its no-data state.
        switch (which) {
            case 1:
                prepareYesterdayGraphData();
                break;

            case 2:
                prepareWeekGraphData();
                break;

            case 3:
                prepareMonthGraphData();
                break;
        }

    }

    /**
     * Recomputes the pixel rectangles the bar renderer uses, so a tapped bar can be located on
     * screen. Each data set gets a BarBuffer with four floats per entry, multiplied by the stack
     * size when stacked, so 7 unstacked entries need 28 floats. feed fills the buffer in chart
     * units, and the axis transformer converts it in place to pixels. Only the last data set's
     * buffer stays in the buffer field.
     */
    private void getRectF() {
        BarData data = mChart.getBarData();
        // A cleared chart has no bar data, so buffer stays null and taps draw no tip.
        if (data != null) {
            BarBuffer[] mBarBuffers = new BarBuffer[data.getDataSetCount()];
            for (int i = 0; i < mBarBuffers.length; i++) {
                IBarDataSet set = data.getDataSetByIndex(i);
                mBarBuffers[i] = new BarBuffer(set.getEntryCount() * 4 * (set.isStacked() ? set.getStackSize() : 1),
                        data.getDataSetCount(), set.isStacked());
            }

            for (int j = 0; j < data.getDataSetCount(); j++) {
                IBarDataSet set = data.getDataSetByIndex(j);
                Transformer trans = mChart.getTransformer(set.getAxisDependency());
                buffer = mBarBuffers[j];
                // These settings copy the chart's own, so the computed rectangles match the drawn
                // bars.
                buffer.setDataSet(j);
                buffer.setInverted(mChart.isInverted(set.getAxisDependency()));
                buffer.setBarWidth(mChart.getBarData().getBarWidth());

                buffer.feed(set);

                trans.pointValuesToPixel(buffer.buffer);
            }
        }
    }

    /**
     * Builds 24 hourly points for the line chart from map entries keyed 0 to 23. It adds a flat
     * goal line taken from the Workout stored under yesterday's date key.
     */
    private void prepareYesterdayGraphData() {

        mChart.clear();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<Entry> yGoals = new ArrayList<>();
        float max = 0;
        float secMax = 0;
        float val = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Workout w = null;
        // w holds yesterday's record, whose goal type and value set the goal for every hour; it
        // stays null when that date is missing.
        if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
            w = workoutHashMap.get(sdf.format(cal.getTime()));
        }
        Logger.e(TAG, "Val Goal: w " + w);

        // The hour is both the x value and the index into xVals.
        for (int i = 0; i < 24; i++) {

            String key = String.valueOf(i);
            // Only hours 0, 12 and 22 get a label; the rest get an empty string so the axis shows
            // just those three.
            if (i == 0) {
                xVals.add("12am");
            } else if (i == 12) {
                xVals.add("12pm");
            } else if (i == 22) {
                xVals.add("12am");
            } else {
                xVals.add("");
            }
            float goalVal = 0;
            if (workoutHashMap.containsKey(key)) {
                Workout workout = workoutHashMap.get(key);
                // For calories and distance val is not reset, so the line is a running total. With
                // 100 at hour 8 and 50 at hour 9 the points read 100 and 150, and later empty
                // hours stay at 150. Rotations and duration plot each hour's own value.
                if (type == 1) {
                    val += workout.getCalories();
                } else if (type == 3) {
                    val = 0;
                    val += workout.getRotations();
                } else if (type == 2) {
                    val += workout.getDistance();
                } else if (type == 5) {
                    val = 0;
                    val += workout.getDuration();
                }

                if (max < val) {
                    max = val;
                }

                // The goal is stored as the entry's data object. It stays 0 and is left off when w
                // is missing or its goal type does not match the metric.
                goalVal = 0;
                if (type == 1) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("calories")) {
                        goalVal = (float) w.getGoalValue();
                    }
                } else if (type == 2) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("miles")) {
                        goalVal = (float) getDistance(w.getGoalValue());
                    }
                }

                Logger.i(TAG, "Yesterday Graph::::: " + key + " goalVal: " + goalVal);
                if (goalVal != 0) {
                    yVals.add(new Entry(i, val, goalVal));
                } else {
                    yVals.add(new Entry(i, val));
                }

            } else {

                // A missing hour plots 0 for rotations and duration but carries the running total
                // for the other types.
                if (type == 3 || type == 5) {
                    val = 0;
                } else {
                    val += 0;
                }

                if (max < val) {
                    max = val;
                }

                goalVal = 0;

                if (type == 1) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("calories")) {
                        goalVal = (float) w.getGoalValue();
                    }
                } else if (type == 2) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("miles")) {
                        goalVal = (float) getDistance(w.getGoalValue());
                    }
                }

                Logger.i(TAG, "Yesterday Graph: " + key + " goalVal: " + goalVal);
                if (goalVal != 0.0f) {
                    yVals.add(new Entry(i, val, goalVal));
                } else {
                    yVals.add(new Entry(i, val));
                }
            }

            // The goal line gets the same value at every hour, and secMax keeps it for the axis
            // maximum.
            if (isBoth) {
                goalVal = 0;
                if (type == 1) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("calories")) {
                        goalVal = (float) w.getGoalValue();
                    }
                } else if (type == 2) {
                    if (w != null && w.getGoalType().equalsIgnoreCase("miles")) {
                        goalVal = (float) getDistance(w.getGoalValue());
                    }
                }

                if (secMax < goalVal) {
                    secMax = goalVal;
                }

                yGoals.add(new Entry(i, goalVal));
            }
        }
        LineDataSet set2 = null;
        // Filled white line without circles or value labels for the hourly totals.
        LineDataSet set1 = new LineDataSet(yVals, "");
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.white50));
        set1.setLineWidth(2f);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        if (isBoth) {
            set2 = new LineDataSet(yGoals, "");
            set2.setDrawCircles(false);
            set2.setColor(ContextCompat.getColor(getActivity(), R.color.white));
            set2.setLineWidth(1.5f);
            set2.setValueTextSize(9f);
            set2.setFillAlpha(65);
            set2.setDrawValues(false);
            set2.setFillColor(Color.BLACK);
            dataSets.add(set2);
        }
        LineData data;
        // With a goal the chart gets both sets, otherwise only the activity line.
        if (set2 != null) {
            data = new LineData(set2, set1);
        } else {
            data = new LineData(set1);
        }

        // The axis maximum is the larger of the highest point and the goal: max 300 and goal 500
        // give 500, then 502 once the headroom below is added.
        lineChart.getAxisLeft().setAxisMaxValue(max);
        if (max < secMax) {
            lineChart.getAxisLeft().setAxisMaxValue(secMax);
        }

        // An all-zero day with no goal leaves the maximum at 0, so the chart is cleared and shows
        // the no-data text instead of a flat line.
        if (lineChart.getAxisLeft().getAxisMaximum() == 0) {
            lineChart.clear();
        } else {
            lineChart.getAxisLeft().setAxisMaxValue(lineChart.getAxisLeft().getAxisMaximum() + 2);
            lineChart.setData(data);
            // add a nice and smooth animation
            lineChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart);
            XAxis xAxis = lineChart.getXAxis();

            // Maps each x value back to its hour label; the int cast truncates, so 11.6 shows hour
            // 11's label.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return xVals.get((int) value);
                }
            });
        }
    }

    /**
     * Builds seven daily bars for the days 13 to 7 days before today, plus goal points when
     * isBoth, and passes them to setGraph.
     */
    private void prepareWeekGraphData() {

        mChart.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("EEE");
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_MONTH, -13);

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();

        float max = 0;
        float secMax = 0;

        for (int j = 0; j < 7; j++) {

            float val;
            float goalVal = 0;
            // The label is the first letter of the short day name, uppercased, so Tue becomes T.
            xVals.add(sdfDisplay.format(cal.getTime()).substring(0, 1).toUpperCase());

            // A day without a record adds a zero bar and, with goals, a zero goal point, so the
            // bar and goal lists keep matching indexes.
            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {

                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));

                val = 0;

                // Each bar is that day's own value, not a running total; types not listed leave it
                // at 0.
                if (type == 1) {
                    val = (float) workout.getCalories();
                } else if (type == 3) {
                    val = workout.getRotations();
                } else if (type == 2) {
                    val = (float) workout.getDistance();
                } else if (type == 5) {
                    val = workout.getDuration();
                }

                if (max < val) {
                    max = val;
                }

                Logger.e(TAG, "Val: " + val);

                // With goals, each bar carries a data flag telling whether the day reached its
                // goal, so 8000 against a goal of 10000 gives false. Days with no matching goal
                // get no flag.
                if (isBoth) {
                    if (type == 1) {
                        if (workout.getGoalType().equalsIgnoreCase("calories")) {
                            goalVal = (float) workout.getGoalValue();
                        }
                    } else if (type == 2) {
                        if (workout.getGoalType().equalsIgnoreCase("miles")) {
                            goalVal = (float) getDistance(workout.getGoalValue());
                        }
                    }

                    if (secMax < goalVal) {
                        secMax = goalVal;
                    }

                    yGoals.add(new Entry(j, goalVal));
                    if (goalVal != 0) {
                        yVals.add(new BarEntry(j, val, val >= goalVal ? true : false));
                    } else {
                        yVals.add(new BarEntry(j, val));
                    }
                    Logger.i(TAG, "Week Goal Date: " + sdf.format(cal.getTime()) + " Val: " + goalVal);

                } else {
                    yVals.add(new BarEntry(j, val));
                }
            } else {
                val = 0;

                if (max < val) {
                    max = val;
                }

                yVals.add(new BarEntry(j, val));
                if (isBoth) {
                    yGoals.add(new Entry(j, goalVal));
                }
            }

            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Same axis rule as the hourly chart; setGraph then adds headroom, or clears the chart
        // when the maximum is still 0.
        mChart.getAxisLeft().setAxisMaxValue(max);
        if (max < secMax) {
            mChart.getAxisLeft().setAxisMaxValue(secMax);
        }

        setGraph(xVals, yVals, yGoals);
    }

    /**
     * Builds 30 daily bars for the days 59 to 30 days before today, in the same way as the week
     * chart, labelled by day of month.
     */
    private void prepareMonthGraphData() {

        mChart.clear();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("dd MMM");
        Calendar cal = Calendar.getInstance();

        cal.add(Calendar.DAY_OF_MONTH, -59);

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();

        float max = 0;
        float secMax = 0;

        for (int j = 0; j < 30; j++) {
            float val;
            float goalVal = 0;
            // Only the first label includes the abbreviated month name; later ones show just the
            // two-digit day.
            if (j == 0) {
                xVals.add(sdfDisplay.format(cal.getTime()));
            } else {
                xVals.add(new SimpleDateFormat("dd").format(cal.getTime()));
            }

            Logger.i(TAG, "Month Key: " + sdf.format(cal.getTime()));

            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                val = 0;

                if (type == 1) {
                    val = (float) workout.getCalories();
                } else if (type == 3) {
                    val = workout.getRotations();
                } else if (type == 2) {
                    val = (float) workout.getDistance();
                } else if (type == 5) {
                    val = workout.getDuration();
                }

                if (max < val) {
                    max = val;
                }

                if (isBoth) {
                    if (type == 1) {
                        if (workout.getGoalType().equalsIgnoreCase("calories")) {
                            goalVal = (float) workout.getGoalValue();
                        }
                    } else if (type == 2) {
                        if (workout.getGoalType().equalsIgnoreCase("miles")) {
                            goalVal = (float) getDistance(workout.getGoalValue());
                        }
                    }

                    if (secMax < goalVal) {
                        secMax = goalVal;
                    }

                    yGoals.add(new Entry(j, goalVal));
                    if (goalVal != 0) {
                        yVals.add(new BarEntry(j, val, val >= goalVal ? true : false));
                    } else {
                        yVals.add(new BarEntry(j, val));
                    }
                    Logger.i(TAG, "Week Goal Date: " + sdf.format(cal.getTime()) + " Val: " + goalVal);
                } else {
                    yVals.add(new BarEntry(j, val));
                }
            } else {
                val = 0;
                if (max < val) {
                    max = val;
                }
                yVals.add(new BarEntry(j, val));
                if (isBoth) {
                    yGoals.add(new Entry(j, goalVal));
                }
            }

            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        mChart.getAxisLeft().setAxisMaxValue(max);
        if (max < secMax) {
            mChart.getAxisLeft().setAxisMaxValue(secMax);
        }

        setGraph(xVals, yVals, yGoals);
    }

    /**
     * Turns the daily bars and optional goal points into combined chart data, fixes the axes, and
     * installs the tap listener that draws a tip for the selected bar. The listener and the x
     * formatter both capture these lists, so index i must be the bar at x value i.
     */
    private void setGraph(final ArrayList<String> xVals, ArrayList<BarEntry> yVals, ArrayList<Entry> yGoals) {
        Logger.e(TAG, "xVals: " + xVals.size() + " yVals: " + yVals.size() + " yGoals: " + yGoals.size());

        // A maximum of 0 means no bar or goal above zero. The cleared chart shows the no-data text
        // and gets no tap listener.
        if (mChart.getAxisLeft().getAxisMaximum() == 0) {
            mChart.clear();
        } else {
            // Adds two units of headroom above the tallest bar or goal.
            mChart.getAxisLeft().setAxisMaxValue(mChart.getAxisLeft().getAxisMaximum() + 2);
            BarDataSet set1;

            set1 = new BarDataSet(yVals, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.white50));
            set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.white));
            set1.setValueTextSize(9f);
            set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            set1.setDrawValues(false);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);

            CombinedData data = new CombinedData();

            // The goal line is added only when isBoth. Highlighting is off for it, so taps do not
            // highlight the line.
            if (isBoth) {
                if (xVals.size() > 0) {
                    LineDataSet set;
                    set = new LineDataSet(yGoals, "");
                    set.setColor(ContextCompat.getColor(getActivity(), R.color.white));
                    set.setValueTextSize(9f);
                    set.setDrawValues(false);
                    set.setDrawCircles(false);
                    set.setLineWidth(1.5f);
                    set.setFillColor(Color.BLACK);
                    set.setHighlightEnabled(false);

                    LineData lineData = new LineData();
                    lineData.addDataSet(set);

                    data.setData(lineData);
                }
            }
            data.setData(barData);
            mChart.getAxisLeft().setAxisMinValue(0);

            XAxis xAxis = mChart.getXAxis();

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return xVals.get((int) value);
                }
            });
            // Pads the x range by half a bar width at each end, so the bars centred on 0 and
            // size-1 are not clipped; 7 bars of width w span -w/2 to 7-w/2.
            mChart.getXAxis().setAxisMinimum(-data.getBarData().getBarWidth() / 2f);
            mChart.getXAxis().setAxisMaximum(xVals.size() - data.getBarData().getBarWidth() / 2f);

            mChart.setData(data);
            mChart.invalidate();

            // Each tap first wipes the overlay bitmap, so the earlier pointer disappears before a
            // new one is drawn.
            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Entry entry;
                    BarEntry b;
                    RectF bounds = new RectF();
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    }

                    // Finds the tapped bar's index by comparing it with each stored entry; that
                    // index picks its rectangle in buffer and its date in getDate. Goal line
                    // entries are not BarEntry objects, so they are ignored.
                    if (e instanceof BarEntry) {
                        b = ((BarEntry) e);
                        int i;
                        for (i = 0; i < yVals.size(); i++) {
                            entry = yVals.get(i);
                            if (b.equalTo(entry)) {
                                // each bar occupies four values (left, top, right, bottom) in the buffer
                                int a = i * 4;
                                if (buffer != null) {
                                    bounds.set(buffer.buffer[a], buffer.buffer[a + 1], buffer.buffer[a + 2], buffer.buffer[a + 3]);
                                    getDate(bounds, i, b);
                                    Log.e("MainActivity", "bounds: " + bounds.toString());
                                }
                                // Stops at the first matching bar, whether or not buffer was
                                // ready.
                                return;
                            }
                        }

                    }

                }

                @Override
                public void onNothingSelected() {
                    // Deselecting removes the pointer from the overlay.
                    if (canvas != null) {
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    }
                    Log.e("MainActivity", "onNothingSelected");

                }
            });
        }
    }

    /**
     * Turns a bar index back into the date it stands for, then passes the label, the bar's value
     * and its rectangle to drawtip.
     */
    private void getDate(RectF bounds, int i, BarEntry b) {
        // For period 4 each index is a month: index 0 is the month after the current one, a year
        // back, index 1 the month after that, and so on, labelled with month and year.
        if (which == 4) {

            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 1);
            c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
            c.set(Calendar.DAY_OF_MONTH,
                    c.getActualMinimum(Calendar.DAY_OF_MONTH));

            c.add(Calendar.MONTH, i);
            SimpleDateFormat sdf = new SimpleDateFormat("MMM yyyy");

            String date = sdf.format(c.getTime());
            drawtip(bounds, b.getY(), date);
        } else {

            Calendar c = Calendar.getInstance();

            // Uses the same start offsets as the week and month builders, so index 3 on the week
            // chart is the day 10 days before today.
            if (which == 3) {
                c.add(Calendar.DAY_OF_MONTH, -59);
            } else if (which == 2) {
                c.add(Calendar.DAY_OF_MONTH, -13);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
            c.add(Calendar.DAY_OF_MONTH, i);
            String date = sdf.format(c.getTime());
            drawtip(bounds, b.getY(), date);
        }
    }

    /**
     * Draws a pointer from the top centre of the bar to the top of the overlay and caps it with a
     * small triangle. It then fills the popup texts and shows the popup near that spot.
     */
    private void drawtip(RectF bounds, float y, String date) {
        final Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#46425C"));
        mPaint.setStrokeWidth(5f);

        int startx = (int) bounds.left;
        int starty = (int) (bounds.top);
        int endx = (int) (bounds.left);
        int endy = 0;
        // off is half the bar's width, so startx + off is its horizontal centre; the line runs
        // from the bar's top up to y 0.
        float off = (bounds.right - startx) / 2;
        if (canvas != null) {
            canvas.drawLine(startx + off, starty, endx + off, endy, mPaint);
        }
        // The triangle's base lies on the top edge and is 40 px wide; its apex sits offset pixels
        // lower on the line, pointing toward the bar.
        Point apex = new Point((int) (endx + off), (int) (endy + offset));
        Point l = new Point((int) (endx + off + 20), (int) (endy));
        Point r = new Point((int) (endx + off - 20), (int) (endy));
        Path mpath = new Path();
        mpath.setFillType(Path.FillType.EVEN_ODD);

        mpath.moveTo(apex.x, apex.y);
        mpath.lineTo(l.x, l.y);
        mpath.lineTo(r.x, r.y);
        mpath.lineTo(apex.x, apex.y);
        mpath.close();

        if (canvas != null) {
            canvas.drawPath(mpath, mPaint);
        }
        TextView tv_value, tv_date;
        tv_value = (TextView) bubbleLayout.findViewById(R.id.tv_value);
        tv_date = (TextView) bubbleLayout.findViewById(R.id.tv_date);
        // Unit suffix and number format follow the metric. Strides and minutes are cut to whole
        // numbers, so 12.7 minutes shows as 12 minutes, while calories and distance go through
        // formatDouble.
        String test = " calories";
        String Ytest = "" + UIUtils.formatDouble(y);
        if (type == 1) {
            test = " calories";
            Ytest = "" + UIUtils.formatDouble(y);
        } else if (type == 3) {
            test = " strides";
            Ytest = "" + ((int) y);
        } else if (type == 2) {
            test = " " + getDistanceUnit();
            Ytest = "" + UIUtils.formatDouble(y);
        } else if (type == 5) {
            test = " minutes";
            Ytest = "" + ((int) y);
        }
        tv_value.setText(String.format("%s%s", Ytest, test));
        tv_date.setText(date);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Skipped when the fragment is detached, since the activity supplies the screen width.
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            // Shifts the popup left by as many dp as the corner's percentage of the screen width.
            // At x 540 on a 1080 px screen perc is 50, so it moves 50dp left, and bars further
            // right move more.
            int perc = (int) ((r.x * 100)/width);
            r.x -=UIUtils.dpToPx(getContext(),perc);
            // Places the popup at that x and 227dp from the top, since endy is 0.
            popupWindow.showAtLocation(iv_line, Gravity.NO_GRAVITY, (int) (r.x), (int) (UIUtils.dpToPx(getContext(), 227) + endy));
            // Dismissing the popup swaps in a fresh transparent bitmap, which erases the pointer,
            // and clears the bar highlight.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (iv_line != null) {
                        Bitmap mutableBitmap = Bitmap.createBitmap(iv_line.getWidth(), iv_line.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(mutableBitmap);
                        iv_line.setImageBitmap(mutableBitmap);
                        mChart.highlightValue(null);
                        Log.e("MainActivity", "onDismiss");
                    }

                }
            });
        }
    }

}
