/*
 * Shows the connected Fitbit name, keeps the radio group and the session's Fitbit option in step,
 * and offers a disconnect that asks for confirmation first. The layout is inflated in
 * onCreateView, and all wiring happens in onActivityCreated, once getView() is non-null and
 * MainActivity is the host.
 */
package com.renrato.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrato.MainActivity;
import com.renrato.R;

/**
 * Fitbit settings under Account: how workouts go to Fitbit (option 0: as a named "Renrato"
 * activity; 1: as an elliptical with steps, read by AlarmReceiver) and disconnecting Fitbit,
 * which forgets the Fitbit tokens.
 */
public class FitbitOptionFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fitbit_option, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setTitle(R.string.fitbit, true);
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_fitbit_name)).setText(session.getFitbitFullName());
        RadioGroup rgOption = (RadioGroup) view.findViewById(R.id.rg_fitbit_option);
        // Any stored option other than 0 checks the steps button, so one choice always shows. The
        // check is made before the listener is attached, so this first check does not write the
        // option back.
        rgOption.check(session.getFitbitOption() == 0 ? R.id.rb_fitbit_activity : R.id.rb_fitbit_steps);
        rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every button except rb_fitbit_activity maps to 1, which matches how the option
                // is read at setup. For example, a stored 0 shows the activity button, and picking
                // steps then stores 1.
                session.setFitbitOption(checkedId == R.id.rb_fitbit_activity ? 0 : 1);
            }
        });
        view.findViewById(R.id.btn_fitbit_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.fitbit_disconnect_confirm)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                session.fitbitLogout();
                                toast(R.string.fitbit_disconnected);
                                // Once the tokens are forgotten, this leaves the screen, because
                                // its name field no longer has a connection behind it. The
                                // negative button is null, so "no" only closes the dialog.
                                getActivity().onBackPressed();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
    }
}
