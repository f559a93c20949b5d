/*
 * Lets the user rename a paired device identified by its address. The current name goes into the
 * edit field, and a counter shows how many of 40 characters remain. Saving checks the name, writes
 * it to the database for this user and address, updates the session copy when the address is the
 * session's device, and then goes back.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrato.MainActivity;
import com.renrato.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameRenratoFragment extends BaseFragment {

    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.et_device_name)
    EditText etDeviceName;
    @Bind(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @Bind(R.id.tv_label)
    TextView tvLabel;

    public static RenameRenratoFragment newInstance(String name, String address) {
        RenameRenratoFragment fragment = new RenameRenratoFragment();
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rename_renrato, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) getActivity()).setTitle(R.string.device_details, true);

        String name = getArguments().getString("name");
        String address = getArguments().getString("address");
        // Element 1 of the database result is shown as the device number; when it is null, both
        // the number and its label are hidden.
        String[] renratoNames = db.getRenratoName(session.getUserID(), address);

        etDeviceName.setText(name);

        if (renratoNames[1] != null) {
            tvDeviceNumber.setText(renratoNames[1]);
        } else {
            tvDeviceNumber.setVisibility(View.GONE);
            tvLabel.setVisibility(View.GONE);
        }
    }

    @OnTextChanged(R.id.et_device_name)
    public void onTextChanged(CharSequence s) {
        int limit = 40;
        // For example, a 12-character name gives "28 characters left".
        int count = limit - s.length();
        tvLimit.setText(String.format("%d characters left", count));
    }

    @OnClick(R.id.btn_save)
    public void onClickSave() {
        String name = getText(etDeviceName);
        // An empty name keeps the user on this screen with an error shown on the field.
        if (TextUtils.isEmpty(name)) {
            etDeviceName.requestFocus();
            etDeviceName.setError(getString(R.string.enter_device_name));
        } else {
            // Accepts only letters in either case, digits, spaces, hyphens and apostrophes. find()
            // reports the first other character, so "Blue-2" passes and "Run#1" is rejected.
            Pattern p = Pattern.compile("[^a-z0-9 \\- ']", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(name);
            boolean b = m.find();
            if (b) {
                etDeviceName.requestFocus();
                etDeviceName.setError(getString(R.string.remove_special_character));
            } else {
                String mac = getArguments().getString("address");
                // MAC addresses are compared ignoring case, and the session name changes only for
                // the device stored in the session.
                if (session.getRenratoMacAddress().equalsIgnoreCase(mac)) {
                    session.setRenratoName(name);
                }

                trackEvent(R.string.more, getString(R.string.account), "Rename Device");
                db.updateRenratoName(name, mac, session.getUserID());
                getActivity().onBackPressed();
            }
        }
    }
}
