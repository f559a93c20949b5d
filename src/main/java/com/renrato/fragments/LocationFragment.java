/*
 * Edits four location fields backed by the session. onViewCreated finds the fields and makes the
 * country field open a CountryPicker dialog. onActivityCreated fills all four from the session,
 * and checkValidation copies them back only when a country is set. Nothing is saved while the user
 * types, so edits reach the session only through checkValidation.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.renrato.R;
import com.renrato.countrypicker.CountryPicker;
import com.renrato.countrypicker.CountryPickerListener;

/**
 * The location step of AddDetailsActivity: country (from the country picker), state, city and
 * postal code, kept in the session.
 */
public class LocationFragment extends BaseFragment {

    private EditText etCountry;
    private EditText etState;
    private EditText etCity;
    private EditText etZip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etCountry = (EditText) view.findViewById(R.id.et_country);
        etState = (EditText) view.findViewById(R.id.et_state);
        etCity = (EditText) view.findViewById(R.id.et_city);
        etZip = (EditText) view.findViewById(R.id.et_zip);
        etCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each click. Its listener closes it after a pick, so the
                // dialog stays open until a country is chosen or the user dismisses it.
                final CountryPicker picker = CountryPicker.newInstance(getString(R.string.select_country));
                picker.setListener(new CountryPickerListener() {
                    @Override
                    public void onSelectCountry(String name, String code) {
                        // Only the country name goes into the field and the code is dropped. The
                        // error left by a failed validation is cleared at once.
                        etCountry.setText(name);
                        etCountry.setError(null);
                        picker.dismiss();
                    }
                });
                picker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        etCountry.setText(session.getCountry());
        etState.setText(session.getState());
        etCity.setText(session.getCity());
        etZip.setText(session.getZipcode());
    }

    /** Stores the fields in the session; the country must be chosen. */
    public boolean checkValidation() {
        // Only the country is required. State, city and postal code are stored as typed, even when
        // empty. The country is checked first, so a failed check writes nothing to the session.
        if (getText(etCountry).isEmpty()) {
            etCountry.setError(getString(R.string.select_country));
            return false;
        }
        session.setCountry(getText(etCountry));
        session.setState(getText(etState));
        session.setCity(getText(etCity));
        session.setZipcode(getText(etZip));
        return true;
    }
}
