/*
 * newInstance stores the title in the arguments, and onCreateView builds the whole dialog in code.
 * It maps each ISO country's English name back to its code, sorts the names into an ArrayAdapter,
 * and filters that adapter as the search text changes. A tap looks the shown name up in the map
 * and passes both to the listener.
 */
package com.renrato.countrypicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A dialog listing the countries (names in English, sorted) with a search field; a tap hands the
 * name and ISO code to the listener, which closes the dialog.
 */
public class CountryPicker extends DialogFragment {

    /**
     * A plain field that is not kept in the arguments, so a recreated dialog has no listener, and
     * taps do nothing until setListener is called again.
     */
    private CountryPickerListener listener;
    /**
     * Keyed by display name; if two codes shared a name, the later code would win.
     */
    private final Map<String, String> codes = new HashMap<>();

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        bundle.putString("dialogTitle", title);
        picker.setArguments(bundle);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown as an embedded view rather than a dialog;
        // then no title is set.
        if (getArguments() != null && getDialog() != null) {
            getDialog().setTitle(getArguments().getString("dialogTitle"));
        }
        List<String> names = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            String name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
            codes.put(name, code);
            names.add(name);
        }
        Collections.sort(names);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getActivity());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(getActivity());
        layout.addView(search);
        layout.addView(list);

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from the adapter, not the names list, because after filtering the position
                // refers to the filtered rows.
                String name = adapter.getItem(position);
                if (listener != null) listener.onSelectCountry(name, codes.get(name));
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ArrayAdapter's filter runs off the main thread. It keeps names that start with
                // the typed text, or contain a word that does, ignoring case.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return layout;
    }
}
