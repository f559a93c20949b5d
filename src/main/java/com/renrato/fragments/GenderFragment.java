/*
 * Binds a male/female radio group to the session's gender. onViewCreated finds the views; only
 * when a "from" argument is present does it reveal the header and Save button and set the edit
 * title. onActivityCreated then checks the stored gender, and checkValidation writes the choice
 * back. checkValidation is public so a host can call it. In edit mode Save calls it and leaves the
 * screen only when it succeeds.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrato.MainActivity;
import com.renrato.R;

/**
 * The gender step of AddDetailsActivity; with a "from" argument (newInstance) it is the profile's
 * gender editor, with a Save button that goes back to the profile.
 */
public class GenderFragment extends BaseFragment {

    private RadioGroup rgGender;
    private RadioButton rbMale;
    private RadioButton rbFemale;

    public static GenderFragment newInstance(String from) {
        GenderFragment fragment = new GenderFragment();
        Bundle bundle = new Bundle();
        // Below, only the presence of the key is tested, so any value, even null, turns on edit
        // mode.
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gender, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rgGender = (RadioGroup) view.findViewById(R.id.rg_gender);
        rbMale = (RadioButton) view.findViewById(R.id.rb_male);
        rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkValidation()) getActivity().onBackPressed();
            }
        });
        // Without the argument, the header and Save button keep the visibility the layout gives
        // them, so the fragment works as a plain step.
        if (getArguments() != null && getArguments().containsKey("from")) {
            view.findViewById(R.id.header).setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setTitle(R.string.edit_profile, true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String gender = session.getGender();
        // The stored value is matched, ignoring case, against the same localized strings that
        // checkValidation stores, so a value that differs only in case still checks its button. An
        // empty or unknown value leaves both buttons unchecked, and checkValidation will then
        // refuse until one is picked.
        if (getString(R.string.male).equalsIgnoreCase(gender)) rbMale.setChecked(true);
        else if (getString(R.string.female).equalsIgnoreCase(gender)) rbFemale.setChecked(true);
    }

    /** Stores the chosen gender in the session; false (with a message) when none is chosen. */
    public boolean checkValidation() {
        int checked = rgGender.getCheckedRadioButtonId();
        if (checked == R.id.rb_male) {
            session.setGender(getString(R.string.male));
        } else if (checked == R.id.rb_female) {
            session.setGender(getString(R.string.female));
        } else {
            toast(R.string.select_gender);
            return false;
        }
        return true;
    }
}
