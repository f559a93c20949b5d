/*
 * Drives the animated dashboard from BluetoothLeService broadcasts and the local workout database.
 * While resumed, a receiver routes status broadcasts to showStatus and data broadcasts, by
 * characteristic UUID, to the RPM, resistance, battery and totals views; an RPM above 0 starts the
 * parallax layers through showPedalling. The metric in the total is the option stored in the
 * session, chosen with the floating menu and read again by every showTotals call. Pausing
 * unregisters the receiver and stops the animation.
 */
package com.renrato.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrato.BluetoothLeService;
import com.renrato.MainActivity;
import com.renrato.PickRenratoActivity;
import com.renrato.R;
import com.renrato.rest.model.Workout;
import com.renrato.utils.Constants;
import com.renrato.views.TriangleImageView;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;
import com.renrato.views.parallaxview.ScrollingImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The animated dashboard: a cyclist rides through a parallax landscape while the Renrato reports
 * pedalling (RPM above 0); below it today's total of the metric picked in the floating menu
 * (calories, distance, strides or minutes) against its goal, and the Renrato's connection,
 * battery, resistance and RPM, live from BluetoothLeService's broadcasts.
 */
public class DashboardV2Fragment extends BaseFragment {

    ScrollingImageView soil, cloud, cloud1, cityLine, firstLayer, secondLayer, ivRoad;
    TriangleImageView mount;
    ImageView ivSun, ivCyclist, ivCyclistRest, ivCyclistStart;
    FloatingActionMenu menuRed;
    FloatingActionButton fab1, fab2, fab3, fab4;
    TextView tvTotal, tvGoal;
    ProgressBar pbProgress;
    LinearLayout llDisconnected, llConnected;
    ImageView ivBattery;
    TextView tvRenratoName, tvSync, tvSyncDis, tvResistance, tvRpm;
    RelativeLayout rlChangeRenrato;
    ImageView ivDot;
    RelativeLayout rlStart;
    TextView tvStartPedal;
    ImageView ivDummy;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothLeService.ACTION_STATUS.equals(intent.getAction())) {
                showStatus(intent.getIntExtra(BluetoothLeService.EXTRA_STATUS, BluetoothLeService.STATUS_DISCONNECTED));
                // Status broadcasts stop here; the rest are told apart by their UUID extra, with 0
                // as the value when EXTRA_DATA is absent.
                return;
            }
            String uuid = intent.getStringExtra(BluetoothLeService.EXTRA_UUID);
            int value = intent.getIntExtra(BluetoothLeService.EXTRA_DATA, 0);
            if (BluetoothLeService.RPM.toString().equals(uuid)) {
                tvRpm.setText(String.valueOf(value));
                // Any RPM above 0 counts as pedalling; a reading of 0 stops the animation and
                // shows the resting cyclist.
                showPedalling(value > 0);
            } else if (BluetoothLeService.BREAK_POSITION.toString().equals(uuid)) {
                tvResistance.setText(String.valueOf(value));
                mount.setAngle(value);
            } else if (BluetoothLeService.BATTERY.toString().equals(uuid)) {
                ivBattery.setImageLevel(value);
                // The level picks the battery drawable's state; whether it shows at all is the
                // activity's setting, checked on every reading.
                ivBattery.setVisibility(((MainActivity) getActivity()).isBatteryShow() ? View.VISIBLE : View.GONE);
            } else if (BluetoothLeService.REVOLUTIONS.toString().equals(uuid)) {
                // Revolutions reload the totals from the database; the received value is not shown
                // directly.
                showTotals();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard_v2, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity activity = (MainActivity) getActivity();
        activity.setTitle(R.string.dashboard, false);
        activity.setIvDot(ivDot);
        // The dummy-workout button appears only when Constants.isDebug is set.
        ivDummy.setVisibility(Constants.isDebug ? View.VISIBLE : View.GONE);
        menuRed.setClosedOnTouchOutside(true);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the tapped button to an option: fab1 to 1 (calories), fab2 to 2 (distance),
                // fab3 to 3 (strides) and any other, fab4, to 4 (minutes), matching the switch in
                // showTotals.
                session.setDashboardOption(v == fab1 ? 1 : v == fab2 ? 2 : v == fab3 ? 3 : 4);
                menuRed.close(true);
                showTotals();
            }
        };
        fab1.setOnClickListener(pick);
        fab2.setOnClickListener(pick);
        fab3.setOnClickListener(pick);
        fab4.setOnClickListener(pick);
        fab1.setLabelText(getString(R.string.calories));
        fab2.setLabelText(getDistanceUnitCamelCase());
        fab3.setLabelText(getString(R.string.strides));
        fab4.setLabelText(getString(R.string.minutes));
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(BluetoothLeService.ACTION_STATUS);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        // Paired with the unregister in onPause, so broadcasts reach the views only while resumed.
        getActivity().registerReceiver(receiver, filter);
        BluetoothLeService service = BluetoothLeService.getServiceObject();
        // Without a running service this shows the disconnected layout and stops the animation.
        showStatus(service == null ? BluetoothLeService.STATUS_DISCONNECTED : service.getStatus());
        showTotals();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(receiver);
        // Stops the layers while the fragment is not in front; the next RPM above 0 after resuming
        // restarts them.
        showPedalling(false);
    }

    /** Today's total of the picked metric, its goal (calories and distance have one) and the bar. */
    void showTotals() {
        Workout today = db.getTotalWorkout(session.getUserID(), 1);
        // Options 2, 3 and 4 pick distance, strides and minutes; any other value, including 1,
        // falls to calories.
        int option = session.getDashboardOption();
        double value;
        // Only calories and distance set a goal, from the session; for strides and minutes it
        // stays 0 and the bar stays empty.
        double goal = 0;
        int icon;
        String label;
        switch (option) {
            case 2:
                value = getDistance(today.getDistance());
                goal = session.getMiles();
                icon = R.drawable.grp_miles;
                label = getDistanceUnitCamelCase();
                break;
            case 3:
                value = today.getRotations();
                icon = R.drawable.grp_strides;
                label = getString(R.string.strides);
                break;
            case 4:
                value = today.getDuration();
                icon = R.drawable.selected_minutes;
                label = getString(R.string.minutes);
                break;
            default:
                value = today.getCalories();
                goal = session.getCalories();
                icon = R.drawable.grp_calories;
                label = getString(R.string.calories);
                break;
        }
        // Distance keeps two decimals and the rest none: 1.234 shows as 1.23, and 152.6 calories
        // as 153.
        tvTotal.setText(String.format(Locale.US, option == 2 ? "%.2f" : "%.0f", value));
        // With a goal, the goal string wraps the rounded goal and the label; without one only the
        // label shows.
        tvGoal.setText(goal > 0 ? getString(R.string.dashboard_goal_of, String.format(Locale.US, "%.0f", goal), label) : label);
        pbProgress.setMax(100);
        // The bar is the percentage of the goal, capped at 100: 150 of 300 calories gives 50, 450
        // of 300 gives 100, and with no goal it is 0. The int cast truncates, so 2.99 percent
        // gives 2.
        pbProgress.setProgress(goal > 0 ? (int) Math.min(100, value * 100 / goal) : 0);
        menuRed.setIcon(ContextCompat.getDrawable(getActivity(), icon));
        menuRed.setMenuButtonLabelText(label);
    }

    void showStatus(int status) {
        boolean connected = status == BluetoothLeService.STATUS_CONNECTED;
        llConnected.setVisibility(connected ? View.VISIBLE : View.GONE);
        llDisconnected.setVisibility(connected ? View.GONE : View.VISIBLE);
        rlStart.setVisibility(connected ? View.VISIBLE : View.GONE);
        tvRenratoName.setText(session.getRenratoName());
        String synced = "";
        // A sync time of 0 or less is treated as no sync, and both sync labels are left empty.
        if (session.getLastSyncTime() > 0) {
            DateFormat format = new SimpleDateFormat("d MMM, h:mm a", Locale.US);
            synced = getString(R.string.dashboard_last_synced, format.format(new Date(session.getLastSyncTime())));
        }
        tvSync.setText(synced);
        // While connecting, the disconnected panel's sync line shows the connecting message
        // instead of the last sync.
        tvSyncDis.setText(status == BluetoothLeService.STATUS_CONNECTING ? getString(R.string.dashboard_connecting) : synced);
        // Leaving the connected state always stops the animation, even if the last RPM was above
        // 0.
        if (!connected) showPedalling(false);
    }

    /** Rides through the landscape while pedalling; otherwise the cyclist rests. */
    void showPedalling(boolean pedalling) {
        // All seven layers start or stop together; any that is null is skipped, and if ivCyclist
        // is null the cyclist views are left alone.
        ScrollingImageView[] layers = {soil, cloud, cloud1, cityLine, firstLayer, secondLayer, ivRoad};
        for (ScrollingImageView layer : layers) {
            if (layer == null) continue;
            if (pedalling) layer.start();
            else layer.stop();
        }
        if (ivCyclist == null) return;
        ivCyclist.setVisibility(pedalling ? View.VISIBLE : View.GONE);
        ivCyclistRest.setVisibility(pedalling ? View.GONE : View.VISIBLE);
        ivCyclistStart.setVisibility(View.GONE);
        tvStartPedal.setVisibility(pedalling ? View.GONE : View.VISIBLE);
    }

    /** Connect or change the Renrato: the device list, which comes back here. */
    public void onClickRlStatus(View view) {
        Intent intent = new Intent(getActivity(), PickRenratoActivity.class);
        intent.putExtra("isDashboard", true);
        startActivity(intent);
    }

    /** Debug builds only: records a 5-minute workout ending now, to try the totals. */
    public void onClickIvAddDummy() {
        Calendar end = Calendar.getInstance();
        Calendar start = (Calendar) end.clone();
        // start is a clone of end moved back 5 minutes, so the workout spans the 5 minutes up to
        // now.
        start.add(Calendar.MINUTE, -5);
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        Workout workout = new Workout();
        workout.setRotations(300);
        workout.setCalories(20.0);
        workout.setDistance(0.5);
        workout.setStart_time(format.format(start.getTime()));
        workout.setEnd_time(format.format(end.getTime()));
        workout.setDuration(300);
        workout.setUser(session.getUserID());
        db.insertWorkout(workout);
        // The totals are reloaded at once so the inserted workout shows without waiting for a
        // broadcast.
        showTotals();
    }

    /** Back to the first dashboard, remembered and told to the server. */
    public void onClickV1() {
        session.setIsV2Dashboard(false);
        MainActivity activity = (MainActivity) getActivity();
        activity.sentDashboardVersion();
        // Unlike the switch in the other direction, the fragment stack is cleared before the first
        // dashboard is loaded.
        activity.clearFragment();
        activity.loadFragment(new DashboardFragment(), false, "DashboardFragment");
    }

    public void onClickIvNotification() {
        ((MainActivity) getActivity()).toggleMenu();
    }

    /** The resistance is set on the Renrato itself: explains the reading. */
    public void onClickIvResistance() {
        toast(getString(R.string.dashboard_resistance_info, tvResistance.getText()));
    }

    public void onClickShare() {
        shareApp();
    }
}
