/*
 * Birthday picker made of year, month and day spinners whose choices feed one shared Calendar;
 * changing the year or month rebuilds the day list so it offers only the days that month has.
 * Opened with a "from" argument, it shows a header and a save button, sets the profile title, and
 * preselects year and month from the stored birthday. checkValidation reads the three selections,
 * rejects placeholders and future dates, and writes a yyyy-MM-dd string to the session; the save
 * button calls it and goes back on success.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.SpinnerAdapter;
import com.renrato.utils.Logger;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BirthdayFragment extends BaseFragment {

    @Bind(R.id.spnr_month)
    MaterialSpinner spnrMonth;
    @Bind(R.id.spnr_day)
    MaterialSpinner spnrDay;
    @Bind(R.id.spnr_year)
    MaterialSpinner spnrYear;
    @Bind(R.id.header)
    View header;
    @Bind(R.id.btn_save)
    Button btnSave;

    /**
     * Tracks the chosen year and month; setDaySpinner reads its month length.
     */
    private Calendar cal;
    /**
     * Day to preselect, applied by setDaySpinner as day - 1; 0 means no preselection, and it
     * changes only when a stored birthday parses.
     */
    private int day = 0;

    /**
     * Any "from" value, even null, selects profile mode, because onActivityCreated checks only
     * that the key is present.
     */
    public static BirthdayFragment newInstance(String from) {
        BirthdayFragment fragment = new BirthdayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_birthday, container, false);
    }

    boolean isFromProfile = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the spinners are built because setDaySpinner and the spinner listeners
        // read it.
        cal = Calendar.getInstance();
        setYearSpinner();
        setMonthSpinner();
        setDaySpinner();
        if (getArguments() != null && getArguments().containsKey("from")) {
            isFromProfile = true;
            header.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).setTitle(R.string.edit_profile, true);
            // Expected as yyyy-MM-dd; a missing or unparsable value is logged and leaves the
            // spinners on their defaults.
            String birthday = session.getBirthday();
            Logger.i("BirthdayFragment", "birthday: " + birthday);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = dateFormat.parse(birthday);
                Calendar now = Calendar.getInstance();
                // The current year is read before now is moved to the birthday, so the year
                // position is counted back from it.
                int cYear = now.get(Calendar.YEAR);
                now.setTime(date);
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                day = now.get(Calendar.DAY_OF_MONTH) + 1;
                int position = (100 - (cYear - year)) + 1;
                spnrYear.setSelection(position);
                spnrMonth.setSelection(month + 1);
            } catch (Exception e) {
                Logger.dump(e);
            }
        }
    }

    private void setYearSpinner() {
        // Holds 102 slots: 101 years from a hundred years ago through the current year, then the
        // "Year" placeholder; in year Y, index 0 is Y-100 and index 100 is Y.
        final String[] year = new String[102];
        int currentYear;
        int count = 0;
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);
        int firstYear = calendar.get(Calendar.YEAR);
        for (int i = firstYear; i <= currentYear; i++) {
            year[count] = String.valueOf(i);
            count++;
        }
        year[101] = "Year";
        SpinnerAdapter<String> dataAdapter = new SpinnerAdapter<String>(getActivity(), year);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrYear.setAdapter(dataAdapter);
        spnrYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Choosing the "Year" placeholder makes parseInt throw; the error is caught
                    // and logged, so the calendar keeps its previous year.
                    cal.set(Calendar.YEAR, Integer.parseInt(year[position]));
                    setDaySpinner();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setMonthSpinner() {
        // Spinner Drop down elements
        final String[] months = getResources().getStringArray(R.array.array_month);
        // Creating adapter for spinner
        SpinnerAdapter<String> dataAdapter = new SpinnerAdapter<String>(getActivity(), months);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spnrMonth.setAdapter(dataAdapter);
        spnrMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resetting the day to 1 before changing the month keeps a calendar on the 31st
                // from rolling into the following month when a shorter month is chosen.
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.MONTH, position);
                setDaySpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void setDaySpinner() {
        // The base list comes from a resource; 29, 30 and 31 are appended to match the calendar
        // month's actual length, so a leap-year February gains 29 and a 31-day month gains all
        // three.
        String[] months = getResources().getStringArray(R.array.array_days);
        List<String> dayItems = new ArrayList<>(Arrays.asList(months));
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (days == 29) {
            dayItems.add("29");
        } else if (days == 30) {
            dayItems.add("29");
            dayItems.add("30");
        } else if (days == 31) {
            dayItems.add("29");
            dayItems.add("30");
            dayItems.add("31");
        }
        // The "Day" placeholder always goes last; checkValidation tests the selection for it.
        dayItems.add("Day");
        String[] myArray = new String[dayItems.size()];
        dayItems.toArray(myArray);
        SpinnerAdapter<String> dataAdapter = new SpinnerAdapter<String>(getActivity(), myArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnrDay.setAdapter(dataAdapter);
        // Setting a new adapter drops the old selection, so it is reapplied from day after each
        // rebuild.
        if (day == 0)
            spnrDay.setSelection(0);
        else
            spnrDay.setSelection(day - 1);
    }

    public boolean checkValidation() {
        boolean valid = false;
        int monthPosition;
        String birthday;
        SimpleDateFormat sdf;
        Date birthdayDate;
        // Checks year, then month, then day; only the first placeholder found gets an error, and
        // each field that passes has its error cleared.
        String year = spnrYear.getSelectedItem().toString();
        if (year.equalsIgnoreCase("Year")) {
            spnrYear.setError("Select year.");
        } else {
            spnrYear.setError(null);
            if (spnrMonth.getSelectedItem().toString().equalsIgnoreCase("Month")) {
                spnrMonth.setError("Select month.");
            } else {
                spnrMonth.setError(null);
                String day = spnrDay.getSelectedItem().toString();
                if (day.equalsIgnoreCase("Day")) {
                    spnrDay.setError("Select day.");
                } else {
                    spnrDay.setError(null);
                    monthPosition = spnrMonth.getSelectedItemPosition();
                    birthday = year + "-" + monthPosition + "-" + day;
                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // A parse failure or a date after now returns false without saving; only a
                    // date up to now reaches session.setBirthday.
                    try {
                        birthdayDate = sdf.parse(birthday);
                        Date dateNow = new Date();
                        if (birthdayDate.after(dateNow)) {
                            toast("Select valid date");
                            return valid;
                        }
                    } catch (Exception e) {
                        Logger.dump(e);
                        return valid;
                    }
                    session.setBirthday(birthday);
                    valid = true;
                }
            }
        }
        return valid;
    }

    @OnClick(R.id.btn_save)
    public void onClick() {
        if (checkValidation()) {
            // Goes back only after a successful save, so on failure the screen stays open with its
            // error shown.
            getActivity().onBackPressed();
        }
    }
}
