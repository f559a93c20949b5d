/*
 * Shows one progress chart for a workout metric over a day, week, month or year, chosen by the
 * which and type arguments given to newInstance. onActivityCreated styles either the line chart
 * (day) or the combined bar-and-line chart (other periods), then one prepare method turns workout
 * records keyed by hour, day or month into entries and axis limits. For bar views, setGraph builds
 * the data, highlights the latest non-zero bar and sets up a tap listener; getRectF maps bars to
 * pixels, and drawtip paints a pointer on the iv_line overlay and opens a bubble popup with the
 * value and date. The buffer and canvas fields link these steps, so the 500 ms pixel pass must
 * finish before any tip can be drawn.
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
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

public class ThisProgressFragment extends BaseFragment {

    private String TAG = "ThisProgressFragment";
    private int which = 1; // 1-Day   2-Week   3-Month  4-Year
    private int type = 1; // 1-Calories   2-Distance   3-Rotations  5-Duration
    /**
     * Keys are date strings whose format depends on the view: yyyyMMdd for week and month, yyyyMM
     * for year; the daily graph reads its own map from db instead of this one.
     */
    private HashMap<String, Workout> workoutHashMap;
    @Bind(R.id.iv_line)
    ImageView iv_line;

    @Bind(R.id.chart)
    CombinedChart mChart;
    @Bind(R.id.line_chart)
    LineChart lineChart;

    /**
     * Inflated once in onActivityCreated and reused by drawtip for every tip; popupWindow hosts
     * it.
     */
    private BubbleLayout bubbleLayout;
    private PopupWindow popupWindow;
    /**
     * Depth in pixels of the pointer triangle below the overlay's top edge, taken from 15 dp.
     */
    private float offset;
    /**
     * Pixel corners of the bars, four floats per bar (left, top, right, bottom), filled by
     * getRectF and read by the tap listener and the delayed tip in setGraph.
     */
    private BarBuffer buffer;
    /**
     * Draws into the bitmap shown by iv_line; replaced with a fresh blank bitmap whenever the
     * popup is dismissed.
     */
    private Canvas canvas;
    /**
     * True when a goal line is drawn beside the data: set for calories and distance, and forced
     * off for the year view.
     */
    private boolean isBoth = false;
    /**
     * Milliseconds for the x-axis entrance animation.
     */
    private int graphAnimationDuration = 2500;

    /**
     * Arguments go into the fragment's Bundle rather than fields, so the system can restore them
     * when it re-creates the fragment; onActivityCreated reads them back under the same keys.
     */
    public static ThisProgressFragment newInstance(int which, int type, HashMap<String, Workout> workoutHashMap) {
        ThisProgressFragment thisProgressFragment = new ThisProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        bundle.putInt("type", type);
        bundle.putSerializable("workout_hashmap", workoutHashMap);
        thisProgressFragment.setArguments(bundle);
        return thisProgressFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_this_progress, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dismisses a showing popup first so it is not left open over a window whose fragment view
        // is being torn down.
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Font for the no-data message of whichever chart is shown.
        Typeface fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.otf");
        offset = UIUtils.dpToPx(getActivity(), 15);

        // Inflated with a null parent because it becomes the popup's content rather than part of
        // the fragment layout.
        bubbleLayout = (BubbleLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_sample_popup, null);
        popupWindow = BubblePopupHelper.create(getActivity(), bubbleLayout);
        bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
        // which decides the chart kind: 1 uses the line chart, any other value the combined bar
        // chart.
        which = getArguments().getInt("which");
        type = getArguments().getInt("type");
        workoutHashMap = (HashMap<String, Workout>) getArguments().getSerializable("workout_hashmap");

        // Bar views use the combined chart, and the line chart is hidden so only one chart takes
        // the space.
        if (which != 1) {
            mChart.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);
            Paint p = mChart.getPaint(Chart.PAINT_INFO);
            p.setColor(Color.WHITE);
            p.setTextSize(UIUtils.dpToPx(getActivity(), 16));
            p.setTypeface(fontNormal);
            // Shown in place of the chart after clear(), which setGraph calls when the axis
            // maximum stays 0.
            mChart.setNoDataText("Let's get going!");
            // Touch stays on so bars can be tapped, while drag, scale and pinch are off to keep
            // the layout fixed.
            mChart.setTouchEnabled(true);
            mChart.setDescription(null);
            mChart.setDragEnabled(false);
            mChart.setScaleEnabled(false);
            mChart.setPinchZoom(false);
            mChart.setDrawGridBackground(false);
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            YAxis yAxis = mChart.getAxisLeft();
            yAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
            yAxis.setStartAtZero(true);
            yAxis.setDrawGridLines(true);
            yAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.white10));
            yAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            yAxis.setDrawLimitLinesBehindData(true);
            // Values above 999 are shown in thousands: 1500 becomes formatDouble(1.5) followed by
            // k, while 999 passes through formatDouble as is.
            yAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value > 999 ? UIUtils.formatDouble(value / 1000) + "k" : (UIUtils.formatDouble(value) + "");
                }
            });

            // disable dual axis (only use LEFT axis)
            mChart.getAxisRight().setEnabled(false);
            mChart.setExtraLeftOffset(5);
            mChart.setExtraRightOffset(20);
            mChart.getAxisLeft().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));
            mChart.getXAxis().setAxisLineColor(ContextCompat.getColor(getActivity(), R.color.white10));

            // draw bars behind lines
            mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            });

            XAxis xAxis = mChart.getXAxis();
            xAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

            mChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart); // add a nice and smooth animation

            com.github.mikephil.charting.components.Legend l = mChart.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);

            // Waits 500 ms to give iv_line time to be laid out with a width and height, then gives
            // it a transparent bitmap for tips and computes bar pixels; this runs before
            // setGraph's 600 ms tip pass, which reads buffer. The null check covers the view being
            // unbound during the delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (iv_line != null) {
                        Bitmap bitmap = Bitmap.createBitmap(iv_line.getWidth(), iv_line.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(bitmap);
                        iv_line.setImageBitmap(bitmap);
                        getRectF();
                    }
                }
            }, 500);

        }


        // Day view: the line chart gets the same styling, with the y minimum also pinned at 0.
        if (which == 1) {
            lineChart.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
            Paint p = lineChart.getPaint(Chart.PAINT_INFO);
            p.setColor(Color.WHITE);
            p.setTextSize(UIUtils.dpToPx(getActivity(), 16));
            p.setTypeface(fontNormal);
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
            yaxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
            yaxis.setAxisMinValue(0f);
            yaxis.setStartAtZero(true);
            yaxis.setDrawGridLines(true);
            yaxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.white10));
            yaxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            yaxis.setDrawLimitLinesBehindData(true);
            yaxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value > 999 ? UIUtils.formatDouble(value / 1000) + "k" : (UIUtils.formatDouble(value) + "");
                }
            });
            // disable dual axis (only use LEFT axis)
            lineChart.getAxisRight().setEnabled(false);
            lineChart.setExtraLeftOffset(5);
            lineChart.setExtraRightOffset(20);
            XAxis xaxis = lineChart.getXAxis();
            xaxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            lineChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart); // add a nice and smooth animation
            Legend legend = lineChart.getLegend();
            legend.setForm(Legend.LegendForm.LINE);
            legend.setEnabled(false);
        }


        // Only calories and distance carry goals, so only they get a goal line.
        if (type == 1 || type == 2)
            isBoth = true;

        // Picks the data builder; year resets isBoth so no goal line is drawn, and any other value
        // builds the daily graph.
        switch (which) {
            case 1:
                prepareDailyGraphData();
                break;
            case 2:
                prepareWeekGraphData();
                break;
            case 3:
                prepareMonthGraphData();
                break;
            case 4:
                isBoth = false;
                prepareYearGraphData();
                break;
            default:
                prepareDailyGraphData();
                break;
        }

    }

    /**
     * Recomputes where each bar is drawn, in pixels, by feeding every bar data set into a
     * BarBuffer and transforming its values with the chart's transformer. Does nothing when the
     * chart has no bar data, for example after setGraph cleared it.
     */
    private void getRectF() {
        BarData barData;
        if ((barData = mChart.getBarData()) != null) {
            BarBuffer[] mBarBuffers = new BarBuffer[barData.getDataSetCount()];
            for (int i = 0; i < mBarBuffers.length; i++) {
                IBarDataSet set = barData.getDataSetByIndex(i);
                // Four floats per bar, multiplied by the stack size when stacked: 7 unstacked
                // entries need 28 floats.
                int size = set.getEntryCount() * 4;
                int dataSetIndex = set.isStacked() ? set.getStackSize() : 1;
                size *= dataSetIndex;

                mBarBuffers[i] = new BarBuffer(size, barData.getDataSetCount(), set.isStacked());
            }

            for (int i = 0; i < barData.getDataSetCount(); i++) {

                IBarDataSet dataSet = barData.getDataSetByIndex(i);
                Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                // The buffer field ends up holding the last data set's pixels; setGraph adds only
                // one bar set, so that is the set users tap.
                buffer = mBarBuffers[i];
                buffer.setDataSet(i);
                buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
                buffer.setBarWidth(mChart.getBarData().getBarWidth());
                // feed fills value-space rectangles, then pointValuesToPixel converts them in
                // place to screen pixels.
                buffer.feed(dataSet);
                trans.pointValuesToPixel(buffer.buffer);
            }

        }
    }


    /**
     * Builds the 24-hour line chart from the database's hourly map for the current user, plotting
     * data only up to the current hour and, for goal types, a flat goal line across the whole day.
     */
    private void prepareDailyGraphData() {
        mChart.clear();
        // This local map shadows the field; its keys are hour strings like 09:00 or 14:00.
        HashMap<String, Workout> workoutHashMap = db.getDailyData(session.getUserID());
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();
        String key = "";
        float max = 0;
        float Secmax = 0;
        Calendar mCalendar = new GregorianCalendar();
        // maxHour is one past the current hour: at 14:35 it is 15, so hours 0 through 14 get data
        // entries.
        int maxHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        maxHour = maxHour + 1;
        float val = 0;
        for (int i = 0; i < 24; i++) {
            // Zero-pads hours under 10 so keys read 09:00 rather than 9:00.
            if (i < 10)
                key = "0" + i + ":00";
            else
                key = i + ":00";
            // Only a few hours get a label; the rest stay blank so the axis is not crowded.
            if (i == 0)
                xVals.add("12am");
            else if (i == 12)
                xVals.add("12pm");
            else if (i == 22)
                xVals.add("12am");
            else
                xVals.add("");
            if (i < maxHour) {//Current Time
                Logger.i(TAG, "DailyGraph: i: " + i + " maxHour: " + maxHour + " Key: " + key);

                if (workoutHashMap.containsKey(key)) {
                    Workout workout = workoutHashMap.get(key);
                    // Calories and distance add each hour to a running total, so the line climbs
                    // through the day; rotations and duration reset val and show only that hour.
                    if (type == 1) {
                        val = val + (float) workout.getCalories();
                    } else if (type == 3) {
                        val = 0;
                        val = val + workout.getRotations();
                    } else if (type == 2) {
                        val = val + (float) workout.getDistance();
                    } else if (type == 5) {
                        val = 0;
                        val = val + workout.getDuration();
                    }
                    if (max < val)
                        max = val;

                    float goalVal = 0;
                    if (type == 1)
                        goalVal = session.getCalories();
                    else if (type == 2)
                        goalVal = (float) getDistance(session.getMiles());
                    // A nonzero goal is stored as the entry's data object.
                    if (goalVal != 0)
                        yVals.add(new Entry(i, val, goalVal));
                    else
                        yVals.add(new Entry(i, val));

                } else {
                    // An hour without a record keeps the running total for calories and distance,
                    // and drops to 0 for rotations and duration.
                    if (type == 3 || type == 5)
                        val = 0;
                    else
                        val = val + 0;

                    if (max < val)
                        max = val;

                    float goalVal = 0;
                    if (type == 1)
                        goalVal = session.getCalories();
                    else if (type == 2)
                        goalVal = (float) getDistance(session.getMiles());
                    if (goalVal != 0)
                        yVals.add(new Entry(i, val, goalVal));
                    else
                        yVals.add(new Entry(i, val));
                }

            }

            // The goal line covers all 24 hours, including those after the current hour, and
            // Secmax tracks its height.
            if (isBoth) {
                float goalVal = 0;
                if (type == 1)
                    goalVal = session.getCalories();
                else if (type == 2)
                    goalVal = (float) getDistance(session.getMiles());
                if (Secmax < goalVal)
                    Secmax = goalVal;
                yGoals.add(new Entry(i, goalVal));
            }

        }

        // Fixing the x maximum at 23 keeps the axis spanning the whole day when data stops early.
        lineChart.getXAxis().setAxisMaximum(23);
        // The y maximum becomes the larger of the data peak and the goal, so neither line is cut
        // off.
        lineChart.getAxisLeft().setAxisMaxValue(max);
        if (max < Secmax)
            lineChart.getAxisLeft().setAxisMaxValue(Secmax);

        LineDataSet set1, set2 = null;

        // create a dataset
        set1 = new LineDataSet(yVals, "");
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setColor(ContextCompat.getColor(getActivity(), R.color.white));
        set1.setFillColor(ContextCompat.getColor(getActivity(), R.color.white50));
        set1.setLineWidth(2f);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set1); // add the datasets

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

        // create a data object with the datasets
        LineData data;
        if (set2 != null)
            data = new LineData(set2, set1);
        else
            data = new LineData(set1);

        lineChart.setData(data);

        lineChart.animateX(graphAnimationDuration, Easing.EasingOption.EaseInOutQuart); // add a nice and smooth animation

        // A maximum of 0 means neither data nor goal rose above zero, so the chart is cleared to
        // show the no-data text; otherwise 2 units of headroom are added.
        if (lineChart.getAxisLeft().getAxisMaximum() == 0) {
            lineChart.clear();
        } else
            lineChart.getAxisLeft().setAxisMaxValue(lineChart.getAxisLeft().getAxisMaximum() + 2);

        XAxis xAxis = lineChart.getXAxis();
        // Maps an x value back to its hour label by index.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return xVals.get((int) value);
            }
        });

    }

    /**
     * Builds seven daily bars ending today, plus each day's goal from that day's workout when
     * isBoth, and hands them to setGraph.
     */
    private void prepareWeekGraphData() {
        mChart.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("EEE");
        Calendar cal = Calendar.getInstance();
        // Starting 6 days back makes today the seventh bar.
        cal.add(Calendar.DATE, -6);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();
        float max = 0;
        float goalVal = 0;
        float val;
        float Secmax = 0;
        for (int i = 0; i < 7; i++) {
            goalVal = 0;
            // The label is the first letter of the short weekday name, upper-cased.
            xVals.add(sdfDisplay.format(cal.getTime()).substring(0, 1).toUpperCase());
            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                val = 0;
                if (type == 1) {
                    val = (float) workout.getCalories();
                } else if (type == 3)
                    val = workout.getRotations();
                else if (type == 2)
                    val = (float) workout.getDistance();
                else if (type == 5)
                    val = workout.getDuration();
                if (max < val)
                    max = val;
                Logger.e(TAG, "Val: " + val);

                // A goal counts only when the workout's goal type matches the metric: calories for
                // type 1, miles for type 2, the latter passed through getDistance.
                if (isBoth) {
                    if (type == 1) {
                        if (workout.getGoalType().equalsIgnoreCase("calories"))
                            goalVal = (float) workout.getGoalValue();
                    } else if (type == 2) {
                        if (workout.getGoalType().equalsIgnoreCase("miles"))
                            goalVal = (float) getDistance(workout.getGoalValue());
                    }
                    if (Secmax < goalVal)
                        Secmax = goalVal;
                    // Goal points are added in step with bars so both lists line up by index.
                    yGoals.add(new Entry(i, goalVal));
                    // With a goal, the bar's data object records whether the value reached it: 300
                    // against a goal of 250 stores true.
                    if (goalVal != 0)
                        yVals.add(new BarEntry(i, val, val >= goalVal));
                    else
                        yVals.add(new BarEntry(i, val));
                    Logger.i(TAG, "Week Goal Date: " + sdf.format(cal.getTime()) + " Val: " + goalVal);
                } else
                    yVals.add(new BarEntry(i, val));

            } else {
                // Days without a workout get a zero bar and, when goals are shown, a zero goal
                // point, keeping both lists aligned.
                val = 0;
                if (max < val)
                    max = val;
                yVals.add(new BarEntry(i, val));
                if (isBoth)
                    yGoals.add(new Entry(i, goalVal));
            }
            cal.add(Calendar.DATE, 1);
        }

        // The axis maximum covers the bar peak or goal peak, whichever is larger; setGraph reads
        // it to decide whether anything is drawable.
        mChart.getAxisLeft().setAxisMaxValue(max);
        if (max < Secmax)
            mChart.getAxisLeft().setAxisMaxValue(Secmax);
        setGraph(xVals, yVals, yGoals);
    }

    /**
     * Same as the week builder, but over 30 days ending today.
     */
    private void prepareMonthGraphData() {
        mChart.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("dd MMM");
        Calendar cal = Calendar.getInstance();
        // Starting 29 days back makes today the thirtieth bar.
        cal.add(Calendar.DATE, -29);
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();
        float max = 0;
        float Secmax = 0;
        float goalVal = 0;
        float val;
        for (int i = 0; i < 30; i++) {
            goalVal = 0;
            // Only the first label includes the month abbreviation; later ones show just the
            // two-digit day.
            if (i == 0)
                xVals.add(sdfDisplay.format(cal.getTime()));
            else
                xVals.add(new SimpleDateFormat("dd").format(cal.getTime()));
            Logger.i(TAG, "Month Key: " + sdf.format(cal.getTime()));
            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                val = 0;
                if (type == 1) {
                    val = (float) workout.getCalories();
                } else if (type == 3)
                    val = workout.getRotations();
                else if (type == 2)
                    val = (float) workout.getDistance();
                else if (type == 5)
                    val = workout.getDuration();
                if (max < val)
                    max = val;

                // Goal handling matches the week builder: a goal counts only when the workout's
                // goal type fits the metric.
                if (isBoth) {
                    if (type == 1) {
                        if (workout.getGoalType().equalsIgnoreCase("calories"))
                            goalVal = (float) workout.getGoalValue();
                    } else if (type == 2) {
                        if (workout.getGoalType().equalsIgnoreCase("miles"))
                            goalVal = (float) getDistance(workout.getGoalValue());
                    }
                    if (Secmax < goalVal)
                        Secmax = goalVal;
                    yGoals.add(new Entry(i, goalVal));
                    if (goalVal != 0)
                        yVals.add(new BarEntry(i, val, val >= goalVal));
                    else
                        yVals.add(new BarEntry(i, val));
                    Logger.i(TAG, "Week Goal Date: " + sdf.format(cal.getTime()) + " Val: " + goalVal);
                } else
                    yVals.add(new BarEntry(i, val));
            } else {
                val = 0;
                if (max < val)
                    max = val;
                yVals.add(new BarEntry(i, val));
                if (isBoth)
                    yGoals.add(new Entry(i, goalVal));
            }
            cal.add(Calendar.DATE, 1);
        }

        mChart.getAxisLeft().setAxisMaxValue(max);
        if (max < Secmax)
            mChart.getAxisLeft().setAxisMaxValue(Secmax);
        setGraph(xVals, yVals, yGoals);
    }

    /**
     * Builds twelve monthly bars ending with the current month, looked up under yyyyMM keys.
     */
    private void prepareYearGraphData() {
        mChart.clear();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        SimpleDateFormat sdfDisplay = new SimpleDateFormat("MMM" + " " + "yy");
        Calendar cal = Calendar.getInstance();

        // Going back a year, forward one month and to the first day starts the range at the month
        // after the current one, a year earlier: in March it runs from the previous April through
        // this March.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));

        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
        ArrayList<Entry> yGoals = new ArrayList<Entry>();
        float max = 0;
        float Secmax = 0;
        float goalVal = 0;
        float val;
        for (int i = 0; i < 12; i++) {
            goalVal = 0;
            xVals.add(sdfDisplay.format(cal.getTime()));

            Logger.i(TAG, "Month: " + sdf.format(cal.getTime()));
            if (workoutHashMap.containsKey(sdf.format(cal.getTime()))) {
                Workout workout = workoutHashMap.get(sdf.format(cal.getTime()));
                val = 0;
                if (type == 1) {
                    val = (float) workout.getCalories();
                } else if (type == 3)
                    val = workout.getRotations();
                else if (type == 2)
                    val = (float) workout.getDistance();
                else if (type == 5)
                    val = workout.getDuration();
                if (max < val)
                    max = val;
                // Year bars never carry the goal-reached data object.
                yVals.add(new BarEntry(i, val));

                if (isBoth) {
                    if (type == 1) {
                        if (workout.getGoalType().equalsIgnoreCase("calories"))
                            goalVal = (float) workout.getGoalValue();
                    } else if (type == 2) {
                        if (workout.getGoalType().equalsIgnoreCase("miles"))
                            goalVal = (float) getDistance(workout.getGoalValue());
                    }
                    if (Secmax < goalVal)
                        Secmax = goalVal;
                    yGoals.add(new Entry(i, goalVal));
                    Logger.i(TAG, "Week Goal Date: " + sdf.format(cal.getTime()) + " Val: " + goalVal);
                }
            } else {
                val = 0;
                if (max < val)
                    max = val;
                yVals.add(new BarEntry(i, val));
                if (isBoth)
                    yGoals.add(new Entry(i, goalVal));
            }
            // Steps one month per bar so the twelfth bar is the current month.
            cal.add(Calendar.MONTH, 1);
        }

        // Same axis rule as the other builders: the taller of data and goal sets the maximum.
        mChart.getAxisLeft().setAxisMaxValue(max);
        if (max < Secmax)
            mChart.getAxisLeft().setAxisMaxValue(Secmax);
        setGraph(xVals, yVals, yGoals);
    }

    /**
     * Turns the prepared lists into combined chart data, or clears the chart when the y maximum
     * set by the caller is 0. It also installs the tap listener that draws a tip for the tapped
     * bar, schedules a tip for the latest non-zero bar after 600 ms, and highlights that bar.
     */
    private void setGraph(final ArrayList<String> xVals, final ArrayList<BarEntry> yVals, ArrayList<Entry> yGoals) {
        Logger.e(TAG, "xVals: " + xVals.size() + " yVals: " + yVals.size() + " yGoals: " + yGoals.size());
        if (mChart.getAxisLeft().getAxisMaximum() == 0) {
            mChart.clear();
        } else {
            // Adds 2 units of headroom above the tallest bar or goal.
            mChart.getAxisLeft().setAxisMaxValue(mChart.getAxisLeft().getAxisMaximum() + 2);
            final BarDataSet set1;
            // create a dataset
            set1 = new BarDataSet(yVals, "");
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.white50));
            set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.white));
            set1.setValueTextSize(9f);
            set1.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            set1.setDrawValues(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1); // add the datasets

            BarData barData;
            // create a data object with the datasets
            barData = new BarData(dataSets);

            CombinedData data = new CombinedData();

            // The goal line is added only when goals apply and there are labels; CombinedData
            // keeps its line and bar parts separately, so both are drawn in the order set earlier.
            if (isBoth && xVals.size() > 0) {
                LineDataSet set = new LineDataSet(yGoals, "");
                set.setColor(ContextCompat.getColor(getActivity(), R.color.white));
                set.setValueTextSize(9f);
                set.setDrawValues(false);
                set.setDrawCircles(false);
                set.setAxisDependency(YAxis.AxisDependency.LEFT);
                set.setLineWidth(1.5f);
                set.setFillColor(Color.BLACK);
                set.setHighlightEnabled(false);
                LineData d = new LineData();
                d.addDataSet(set);
                data.setData(d);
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

            // Widening the x range by half a bar width on each side keeps the first and last bars
            // whole: with 7 bars of width w the axis runs from -w/2 to 7 - w/2.
            mChart.getXAxis().setAxisMinimum(-(data.getBarData().getBarWidth() / 2f));
            mChart.getXAxis().setAxisMaximum(xVals.size() - data.getBarData().getBarWidth() / 2);
            mChart.setData(data);
            mChart.invalidate();

            mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    RectF bounds = new RectF();
                    // Erases the previous pointer before drawing a new one.
                    if (canvas != null)
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    if (e instanceof BarEntry) {
                        BarEntry b = (BarEntry) e;
                        // Finds the tapped bar's index by comparing entries, since buffer is laid
                        // out in the same order as yVals.
                        for (int i = 0; i < yVals.size(); i++) {

                            if (b.equalTo(yVals.get(i))) {
                                // Each bar takes four floats: bar 3 reads buffer[12] through
                                // buffer[15] as left, top, right, bottom.
                                int index = i * 4;
                                // buffer stays null until getRectF has run, so taps before then
                                // draw nothing.
                                if (buffer != null) {
                                    bounds.set(buffer.buffer[index], buffer.buffer[index + 1],
                                            buffer.buffer[index + 2], buffer.buffer[index + 3]);

                                    getDate(bounds, i, b);

                                    Log.e("MainActivity", "bounds: " + bounds.toString());
                                }
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected() {
                    if (canvas != null)
                        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    Log.e("MainActivity", "onNothingSelected");
                }
            });

            // Runs after the 500 ms pass in onActivityCreated has filled buffer, then draws the
            // tip for the most recent non-zero bar; if every bar is zero, the last bar is used.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RectF bounds = new RectF();
                    int latestIndex = yVals.size() - 1;
                    for (int i = latestIndex; i >= 0; i--) {
                        Logger.e(TAG, "Y: " + yVals.get(i).getY());
                        if (yVals.get(i).getY() != 0) {
                            latestIndex = i;
                            break;
                        }
                    }
                    if (buffer != null) {
                        int index = latestIndex * 4;
                        bounds.set(buffer.buffer[index], buffer.buffer[index + 1],
                                buffer.buffer[index + 2], buffer.buffer[index + 3]);

                        getDate(bounds, latestIndex, yVals.get(latestIndex));
                    }
                }
            }, 600);

            // highlight the most recent non-zero bar
            int latestIndex = yVals.size() - 1;
            for (int i = latestIndex; i >= 0; i--) {
                if (yVals.get(i).getY() != 0) {
                    latestIndex = i;
                    break;
                }
            }
            // Highlights by x index in data set 0, the same bar the delayed tip points at.
            Highlight h = new Highlight(latestIndex, 0, 0);
            mChart.highlightValues(new Highlight[]{h});
        }


    }

    /**
     * Rebuilds the calendar date of bar i from the same starting point the builder used for the
     * current view, and passes it with the bar value to drawtip.
     */
    private void getDate(RectF bounds, int i, BarEntry b) {
        if (which == 4) {
            Calendar cal = Calendar.getInstance();

            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 1);
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
            // Year view: bar i is i months after the first month of the range, shown as the full
            // month name and year.
            cal.add(Calendar.MONTH, i);

            SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
            String date = sdf.format(cal.getTime());
            drawtip(bounds, b.getY(), date);
        } else {
            Calendar cal = Calendar.getInstance();
            // Week and month count days from 6 or 29 days ago, so bar 6 of the week is today.
            if (which == 3)
                cal.add(Calendar.DATE, -29);
            else if (which == 2)
                cal.add(Calendar.DATE, -6);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
            cal.add(Calendar.DATE, i);
            String date = sdf.format(cal.getTime());
            drawtip(bounds, b.getY(), date);
        }
    }

    /**
     * Draws a vertical pointer from the top centre of the bar to the top of the overlay, with a
     * small triangle hanging from the top edge, then fills in and shows the bubble popup above it.
     */
    private void drawtip(RectF bounds, float y, String x) {

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#46425C"));
        paint.setStrokeWidth(5);

        int startx = (int) bounds.left;
        int starty = (int) bounds.top;

        int endx = (int) (bounds.left);
        int endy = (int) 0;
        // Half the bar width, so the line runs through the bar's centre: for a bar from 100 to 140
        // px it is drawn at x = 120.
        final float off = (bounds.right - startx) / 2;
        if (canvas != null)
            canvas.drawLine(startx + off, starty, endx + off, endy, paint);

        // The triangle is 40 px wide at the top edge and points down by offset pixels.
        Point apex = new Point((int) (endx + off), (int) (endy + offset));
        Point rightPoint = new Point((int) (endx + off + 20), endy);
        Point leftPoint = new Point((int) (endx + off - 20), endy);

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(apex.x, apex.y);
        path.lineTo(rightPoint.x, rightPoint.y);
        path.lineTo(leftPoint.x, leftPoint.y);
        path.lineTo(apex.x, apex.y);
        path.close();
        if (canvas != null)
            canvas.drawPath(path, paint);

        TextView tvValue = (TextView) bubbleLayout.findViewById(R.id.tv_value);
        TextView tvDate = (TextView) bubbleLayout.findViewById(R.id.tv_date);

        String value = "";
        // The defaults cover type 1; each type picks its unit and whether the value is shown whole
        // (strides, minutes) or through formatDouble.
        String text = " calories", yTest = UIUtils.formatDouble(y) + "";
        if (type == 1) {
            text = " calories";
            yTest = UIUtils.formatDouble(y) + "";
        } else if (type == 3) {
            text = " strides";
            yTest = (int) y + "";
        } else if (type == 2) {
            text = " " + getDistanceUnit();
            yTest = UIUtils.formatDouble(y) + "";
        } else if (type == 5) {
            text = " minutes";
            yTest = (int) y + "";
        }
        value = String.format("%s%s", yTest, text);

        tvValue.setText(value);

        // In the year view, distance values and values under 99 get extra horizontal padding.
        if (which == 4) {
            if (type == 2)
                tvValue.setPadding(30, 0, 30, 0);

            if (y < 99.0f)
                tvValue.setPadding(30, 0, 30, 0);
        }

        tvDate.setText(x);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Skipped when the fragment is detached, since the display metrics and popup need an
        // activity.
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;
            // Shifts the popup left in proportion to how far across the screen the tip sits: at x
            // 540 on a 1080 px wide display, perc is 50, so it moves left by UIUtils.dpToPx of 50.
            int perc = leftPoint.x * 100 / width;
            leftPoint.x = leftPoint.x - UIUtils.dpToPx(getContext(), perc);
            // The y position is 227 dp converted by UIUtils.dpToPx, since endy is 0.
            popupWindow.showAtLocation(iv_line, Gravity.NO_GRAVITY, leftPoint.x, endy + UIUtils.dpToPx(getContext(), 227));
            // On dismiss, the overlay gets a fresh blank bitmap, which erases the pointer, and the
            // chart's highlight is cleared.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (iv_line != null) {
                        Bitmap bitmap = Bitmap.createBitmap(iv_line.getWidth(), iv_line.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(bitmap);
                        iv_line.setImageBitmap(bitmap);
                        mChart.highlightValue(null);
                        Log.e("MainActivity", "onDismiss");
                    }

                }
            });
        }
    }

}
