/*
 * Supplies group search suggestions to an autocomplete-style list by asking the server for matches
 * instead of filtering a local copy. The Filter's performFiltering runs the groupSearch call with
 * the typed text and the stored user ID. publishResults swaps the returned list into fullList,
 * which getCount, getItem and getView all read. The list starts empty, so nothing shows until a
 * filter pass returns results.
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

import com.renrato.R;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.Group;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchAdapter extends ArrayAdapter<Group> implements Filterable {

    private String TAG = "GroupSearchAdapter";
    /**
     * Backs the count, items and rows in place of the base class's list; each published result
     * replaces it wholesale.
     */
    private ArrayList<Group> fullList = new ArrayList<>();
    private LayoutInflater inflater;
    private RestClient restClient;
    private int userID;

    public GroupSearchAdapter(Context context, int userID) {
        super(context, R.layout.row_group_search);

        inflater = LayoutInflater.from(context);
        this.userID = userID;
        restClient = new RestClient(context, 2);
    }

    @Override
    public int getCount() {
        return fullList.size();
    }

    @Override
    public Group getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the list view offers no recycled one; a recycled row
            // just gets its name text reset.
            convertView = inflater.inflate(R.layout.row_group_search, null);
        }

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(fullList.get(position).getGroupDisplayName());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                if (constraint != null) {
                    // Filter runs performFiltering on a worker thread, so this blocking network
                    // call stays off the UI thread; a null constraint skips it and returns empty
                    // results with count 0.
                    List<Group> list = restClient.getRenratoService().groupSearch(userID, constraint.toString());

                    // Copied into an ArrayList because publishResults casts values to ArrayList.
                    ArrayList<Group> newList = new ArrayList<>(list);

                    filterResults.values = newList;
                    filterResults.count = newList.size();
                }

                Logger.i(TAG, "performFiltering: size: " + fullList.size());

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Logger.i(TAG, "publishResults: size: " + results.count);

                // When values is null, as for a null constraint, the previous list stays in place.
                if (results != null && results.values != null) {
                    fullList = (ArrayList<Group>) results.values;
                }

                // A count of 0, such as a search matching no groups, invalidates the data set; the
                // empty list swapped in above makes getCount return 0.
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
