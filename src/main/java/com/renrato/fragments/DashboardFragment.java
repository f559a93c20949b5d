/*
 * Shows today's totals and the Renrato's live state on the first dashboard. onResume registers a
 * receiver for BluetoothLeService's status and data broadcasts, shows the current status from the
 * service object and reloads the totals from the local database; onPause unregisters it, so
 * updates reach the views only while the fragment is resumed. The receiver routes each broadcast,
 * by action or characteristic UUID, to showStatus, the RPM label or showTotals.
 */
package com.renrato.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrato.BluetoothLeService;
import com.renrato.MainActivity;
import com.renrato.PickRenratoActivity;
import com.renrato.R;
import com.renrato.rest.model.Workout;

import java.util.Locale;

/**
 * The first dashboard: today's calories, distance, strides and minutes, the Renrato's connection
 * (a tap opens the device list) and its RPM; the notification bell opens the right menu, and
 * "new dashboard" switches to DashboardV2Fragment.
 */
public class DashboardFragment extends BaseFragment {

    /**
     * Assigned in onCreateView; the receiver writes to them but is only registered from onResume,
     * after they are set.
     */
    private TextView tvCalories, tvDistance, tvStrides, tvMinutes, tvStatus, tvRpm;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A status broadcast is recognised by its action; every other broadcast is matched by
            // its UUID extra, so data for other characteristics is ignored.
            if (BluetoothLeService.ACTION_STATUS.equals(intent.getAction())) {
                // A missing status extra counts as disconnected.
                showStatus(intent.getIntExtra(BluetoothLeService.EXTRA_STATUS, BluetoothLeService.STATUS_DISCONNECTED));
            } else if (BluetoothLeService.RPM.toString().equals(intent.getStringExtra(BluetoothLeService.EXTRA_UUID))) {
                tvRpm.setText(String.valueOf(intent.getIntExtra(BluetoothLeService.EXTRA_DATA, 0)));
            } else if (BluetoothLeService.REVOLUTIONS.toString().equals(intent.getStringExtra(BluetoothLeService.EXTRA_UUID))) {
                // A revolutions reading triggers a reload of the totals from the database; the
                // intent's value itself is not used.
                showTotals();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        tvCalories = (TextView) view.findViewById(R.id.tv_dashboard_calories);
        tvDistance = (TextView) view.findViewById(R.id.tv_dashboard_distance);
        tvStrides = (TextView) view.findViewById(R.id.tv_dashboard_strides);
        tvMinutes = (TextView) view.findViewById(R.id.tv_dashboard_minutes);
        tvStatus = (TextView) view.findViewById(R.id.tv_dashboard_status);
        tvRpm = (TextView) view.findViewById(R.id.tv_rpm);
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PickRenratoActivity.class);
                intent.putExtra("isDashboard", true);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.iv_notification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).toggleMenu();
            }
        });
        view.findViewById(R.id.tv_dashboard_v2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved in the session and reported through sentDashboardVersion
                // before DashboardV2Fragment is loaded.
                session.setIsV2Dashboard(true);
                MainActivity activity = (MainActivity) getActivity();
                activity.sentDashboardVersion();
                activity.loadFragment(new DashboardV2Fragment(), false, "DashboardFragment");
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.dashboard, false);
        ((MainActivity) getActivity()).setIvDot((ImageView) getView().findViewById(R.id.iv_dot));
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(BluetoothLeService.ACTION_STATUS);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        // Paired with unregisterReceiver in onPause, so there is one registration while the
        // fragment is resumed.
        getActivity().registerReceiver(receiver, filter);
        BluetoothLeService service = BluetoothLeService.getServiceObject();
        // With no running service the status shows as disconnected, which also resets the RPM to
        // 0.
        showStatus(service == null ? BluetoothLeService.STATUS_DISCONNECTED : service.getStatus());
        showTotals();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(receiver);
    }

    private void showTotals() {
        Workout today = db.getTotalWorkout(session.getUserID(), 1);
        // Each label gets a US-formatted number and its unit: 152.6 calories shows as 153, and a
        // converted distance of 1.234 as 1.23 in the unit from getDistanceUnitCamelCase.
        tvCalories.setText(String.format(Locale.US, "%.0f %s", today.getCalories(), getString(R.string.calories)));
        tvDistance.setText(String.format(Locale.US, "%.2f %s", getDistance(today.getDistance()), getDistanceUnitCamelCase()));
        tvStrides.setText(String.format(Locale.US, "%d %s", today.getRotations(), getString(R.string.strides)));
        tvMinutes.setText(String.format(Locale.US, "%d %s", today.getDuration(), getString(R.string.minutes)));
    }

    private void showStatus(int status) {
        if (status == BluetoothLeService.STATUS_CONNECTED) {
            // Uses the Renrato name saved in the session.
            tvStatus.setText(getString(R.string.dashboard_connected_to, session.getRenratoName()));
        } else if (status == BluetoothLeService.STATUS_CONNECTING) {
            tvStatus.setText(R.string.dashboard_connecting);
        } else {
            // Any status other than connected or connecting counts as disconnected and zeroes the
            // RPM label so a stale reading does not remain.
            tvStatus.setText(R.string.disconnected);
            tvRpm.setText("0");
        }
    }
}
