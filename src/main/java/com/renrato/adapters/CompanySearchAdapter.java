/*
 * Backs an autocomplete field with company names fetched from the server as the user types. The
 * Filter sends the typed text to companySearch and hands the result list to publishResults, which
 * swaps it in as fullList. getCount, getItem and getView all read fullList rather than the
 * ArrayAdapter's own storage. The context must be a BaseActivity, because filtering casts it to
 * check whether the device is online.
 */
package com.renrato.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renrato.BaseActivity;
import com.renrato.R;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.Company;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class CompanySearchAdapter extends ArrayAdapter<Company> implements Filterable {

    private String TAG = CompanySearchAdapter.class.getSimpleName();
    private Context context;
    /**
     * Holds the latest search result. publishResults replaces it as a whole rather than editing
     * it.
     */
    private ArrayList<Company> fullList;
    private LayoutInflater inflater;
    private RestClient restClient;

    public CompanySearchAdapter(Context context) {
        super(context, R.layout.row);
        fullList = new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
        restClient = new RestClient(context, 2);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public Company getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.i(TAG, "getView()");
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.row_title);
        // Guards the index in case the list was swapped for a shorter one while rows were being
        // drawn.
        if (position < fullList.size()) {
            // check for data in main list
            tvName.setText(fullList.get(position).getName());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                // Filter runs performFiltering off the main thread, so the blocking REST call is
                // made here. With a null constraint, or while offline, no call is made and values
                // stays null.
                if (constraint != null) {
                    if(((BaseActivity)context).isOnLine()) {
                        List<Company> list = restClient.getRenratoService().companySearch(constraint.toString());
                        // Copied into an ArrayList because publishResults casts values to
                        // ArrayList<Company>.
                        ArrayList<Company> found = new ArrayList<Company>(list);

                        // Now assign the values and count to the FilterResults object
                        filterResults.values = found;
                        filterResults.count = found.size();
                    }
                }
                Logger.i(TAG, "performFiltering: size: " + fullList.size());
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                Logger.i(TAG, "publishResults: size: " + results.count);

                // When values is null because no query was made, the previous list is kept.
                if (results != null && results.values != null) {
                    fullList = (ArrayList<Company>) results.values;
                }
                // An empty result invalidates the data set; any other result redraws the rows.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }
}
