/*
 * Shows a ranked list of public groups for one statistic and one time interval, with
 * pull-to-refresh, load-more on scroll and a name search. Groups are fetched from the REST service
 * in pages of 20 and parsed into groupHashMap, keyed by interval, with weekly keys given a
 * trailing "W". setAdapter then shows the list stored under lastSelected. The spinner,
 * setUserVisibleHint and refresh all lead into setAdapter or getPublicGroupList, which share PAGE,
 * isMore and isLoading so that only one request runs at a time. Tapping a list row or a search
 * suggestion opens GroupDetailFragment through MainActivity.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.GroupAdapter;
import com.renrato.adapters.GroupSearchAdapter;
import com.renrato.rest.model.Group;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class PublicFragment extends BaseFragment {

    private String TAG = "PublicFragment";
    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.actv_name)
    AutoCompleteTextView actvName;

    private GroupAdapter adapter;
    private GroupSearchAdapter groupSearchAdapter;
    /**
     * Zero-based page index sent with each request. It is reset to 0 on refresh and in
     * onActivityCreated, and incremented by the scroll listener. When it is 0, parseResponse
     * discards earlier results before merging.
     */
    private int PAGE = 0;
    /**
     * Group lists keyed by the server's interval keys, with "W" appended to weekly keys. Later
     * pages append to the list already stored for the same key.
     */
    HashMap<String, ArrayList<Group>> groupHashMap = new HashMap<>();
    /**
     * Whether the server may have another page. It is set from the response's offset value and
     * cleared by the scroll listener while a page is being requested.
     */
    private boolean isMore = true;
    /**
     * True while a request is outstanding; getPublicGroupList returns early while it is set.
     */
    private boolean isLoading = false;
    private ArrayList<String> intervalList;
    private int which = 1;// 1 Calorie, 2 Distance, 3 Strides
    /**
     * Key of the interval being shown, in the same form as the groupHashMap keys, so weekly
     * positions carry the "W" suffix.
     */
    private String lastSelected;

    /**
     * Stores n under "which" in the arguments. The fragment's own code takes the statistic from
     * session.getGroupSelectedStat() instead.
     */
    public static PublicFragment newInstance(int n) {
        PublicFragment fragment = new PublicFragment();
        Bundle args = new Bundle();
        args.putInt("which", n);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts here, before the views exist. With an empty map the request goes to the
        // network, and setAdapter skips a result that arrives while lvGroup is still null, leaving
        // the data in the map.
        getPublicGroupList(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_public, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.e(TAG, "onActivityCreated");

        // The statistic is read from the session each time the activity is created, so it follows
        // the choice stored there.
        which = session.getGroupSelectedStat();

        String s;
        PAGE = 0;
        intervalList = UIUtils.getAllGroupInterval();

        // The saved spinner position indexes intervalList, so it must fall within that list's
        // size.
        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());
        ArrayAdapter<CharSequence> adtr = ArrayAdapter.createFromResource(
                getActivity(), R.array.group_option, R.layout.spinnertext);
        adtr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adtr);
        spinner.setSelection(session.getGroupLastSelectedPosition());

        Calendar c = Calendar.getInstance();
        s = getDateInSpecificFormat(c);
        tvDate.setText(s);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = getDateInSpecificFormat(position);
                trackEvent(R.string.groups, "Public", spinner.getSelectedItem().toString());
                tvDate.setText(s);
                lastSelected = intervalList.get(position);

                // Positions 2 and 3 are weekly intervals. Appending "W" matches the keys that
                // parseResponse builds from the "weekly" section of the response.
                if (position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }
                session.setGroupLastSelectedPosition(position);
                // Passing true builds a new adapter for the chosen interval's list instead of
                // notifying the current one, because each key has its own list object.
                setAdapter(lastSelected, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh drops the adapter and all cached pages, then asks for page 0 with
                // isShow false. That skips the cache branch in getPublicGroupList, so the request
                // goes to the network instead of reusing the map.
                if (isOnLine()) {
                    PAGE = 0;
                    adapter = null;
                    groupHashMap.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    getPublicGroupList(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }

        });

        lvGroup.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last row is visible in a non-empty list that is longer than the
                // screen. Example: 20 rows, 8 visible, first visible row 12 gives 12 + 8 == 20, so
                // the next page is requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (totalItemCount > visibleItemCount) {
                        if (isMore) {
                            if (!isLoading) {
                                // isMore is cleared before the call so that further scroll events
                                // send no second request; parseResponse sets it again from the
                                // response's offset.
                                isMore = false;
                                PAGE++;
                                getPublicGroupList(true);
                            }
                        }
                    }
                }
            }
        });

        // Suggestions come from a GroupSearchAdapter built with the user id. Choosing one clears
        // the text field and opens that group's detail screen.
        groupSearchAdapter = new GroupSearchAdapter(getActivity(), session.getUserID());
        actvName.setAdapter(groupSearchAdapter);

        actvName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Group group = (Group) parent.getItemAtPosition(position);
                Logger.i(TAG, "Group Name: " + group.getGroupDisplayName());

                actvName.setText("");
                GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.PUBLIC);
                ((MainActivity) getActivity()).loadFragment(fragment, true, "GroupDetailFragment");
            }
        });
        // Shows any data already in groupHashMap, such as the result of the request started in
        // onCreate. If lastSelected has no list, nothing changes.
        setAdapter(lastSelected, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check on session skips this work when the method is called before the fragment
        // is set up. When the page becomes visible, it restores the saved interval, the date label
        // and the list with a fresh adapter, as the spinner listener does.
        if (session != null) {
            if (isVisibleToUser) {
                int position = session.getGroupLastSelectedPosition();
                lastSelected = intervalList.get(position);
                spinner.setSelection(session.getGroupLastSelectedPosition());

                String s = getDateInSpecificFormat(position);
                tvDate.setText(s);

                lastSelected = intervalList.get(position);
                if (position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }
                setAdapter(lastSelected, true);
            }
        }
    }

    @OnItemClick(R.id.lv_group)
    public void OnItemClick(int i) {
        // The row is looked up through the list's current adapter, so the group matches the
        // interval being shown.
        Group group = (Group) lvGroup.getAdapter().getItem(i);
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.PUBLIC);
        ((MainActivity) getActivity()).loadFragment(fragment, true, "GroupDetailFragment");
    }

    /**
     * Loads one page of public groups or reuses the cache. It returns without a request when
     * offline or while another request is running. With isShow true, PAGE 0 and a non-empty map,
     * it only redisplays cached data. Otherwise it asks for page PAGE with a page size of 20, the
     * current stat type and the six values from UIUtils.getAPIGroupInterval.
     */
    private void getPublicGroupList(boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;

        ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();
        showProgressbar();
        // which is refreshed before the request so that the stat type sent matches the fields
        // parseResponse reads.
        which = session.getGroupSelectedStat();

        if (!groupHashMap.isEmpty() && isShow && PAGE == 0) {
            dismiss();
            setAdapter(lastSelected, false);
        } else {
            getRestClient(1).getRenratoService().getGroupList(session.getUserID(), 1, PAGE, 20, UIUtils.getStatType(which), apiIntervals.get(0), apiIntervals.get(1), apiIntervals.get(2), apiIntervals.get(3), apiIntervals.get(4), apiIntervals.get(5), new Callback<Response>() {

                @Override
                public void success(Response result, Response response) {
                    dismiss();
                    try {
                        // The raw body bytes are turned into a string and parsed as a JSON object
                        // with one section per interval kind.
                        String json = new String(((TypedByteArray) result.getBody()).getBytes());
                        JSONObject main = new JSONObject(json);
                        parseResponse(main);
                        // Reached only when parsing succeeds. If the body cannot be read,
                        // the catch below resets isLoading.
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Logger.dump(e);
                        isLoading = false;
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure isLoading is cleared so that later scrolls or refreshes can
                    // request again; isMore keeps the value it had before the call.
                    Logger.dump(error);
                    isLoading = false;
                    try {
                        dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        Logger.dump(e);
                    }
                }
            });
        }
    }

    /**
     * Merges one page of the response into groupHashMap and refreshes the list. Each top-level
     * section maps date keys to arrays of groups and also holds an "offset" entry; dates in the
     * "weekly" section are stored with "W" appended. Page 0 drops previous data first, and later
     * pages append to the list already held for a key. A parse error is logged and stops the merge
     * where it occurred.
     */
    private void parseResponse(JSONObject main) {
        try {
            if (PAGE == 0) {
                adapter = null;
                groupHashMap.clear();
            }

            Iterator<String> keys = main.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

                JSONObject keyJson = main.getJSONObject(key);
                Iterator<String> sub = keyJson.keys();

                while (sub.hasNext()) {
                    String date = (String) sub.next();
                    // The offset entry is not a date. A value below the page size of 20 ends
                    // paging: 13 sets isMore to false, while 20 allows another page.
                    if (!date.equalsIgnoreCase("offset")) {
                        JSONArray groupJSONArray = keyJson.getJSONArray(date);
                        if (key.equalsIgnoreCase("weekly")) {
                            date = date + "W";
                        }

                        ArrayList<Group> groupList;
                        if (groupHashMap.containsKey(date)) {
                            groupList = groupHashMap.get(date);
                        } else {
                            groupList = new ArrayList<>();
                        }

                        for (int i = 0; i < groupJSONArray.length(); i++) {
                            JSONObject object = groupJSONArray.getJSONObject(i);
                            Group group = new Group();
                            group.setGroupDisplayName(object.optString("group_display_name"));
                            group.setTotalMembers(object.optInt("total_members"));
                            // Only the field for the current statistic is filled: total_calories
                            // for 1, total_rotations stored as strides for 3, and total_distance
                            // passed through getDistance for 2.
                            if (which == 1)
                                group.setTotalCalories(object.optDouble("total_calories"));
                            else if (which == 3)
                                group.setTotalStrides(object.optInt("total_rotations"));
                            else if (which == 2)
                                group.setTotalDistance(getDistance(object.optDouble("total_distance")));

                            group.setRank(object.optInt("rank"));
                            group.setIsMemberOfGroup(object.optBoolean("is_member_of_group"));
                            group.setAllowMembersToInvite(object.optBoolean("allow_members_to_invite"));
                            group.setAdminId(object.optInt("admin_id"));
                            group.setId(object.optInt("id"));

                            groupList.add(group);
                        }
                        Logger.e(TAG, "Date: " + "intervalKey: " + date + " Size: " + groupList.size());

                        // put adds new keys; for an existing key it stores the same list object
                        // again.
                        groupHashMap.put(date, groupList);
                    } else {
                        if (keyJson.optInt("offset") < 20) {
                            isMore = false;
                        } else {
                            isMore = true;
                        }
                    }
                }

            }
            // false keeps the existing adapter and notifies it, so appended rows appear in the
            // current list.
            setAdapter(lastSelected, false);
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Shows groupHashMap's list for date. With b true a new GroupAdapter is always set. With b
     * false an adapter is created only when none exists or the ListView has none, and the adapter
     * is then notified. Nothing happens when lvGroup is not bound or the key has no list.
     */
    private void setAdapter(String date, boolean b) {
        if (lvGroup != null) {
            Logger.e(TAG, "Date: " + date);
            ArrayList<Group> list = (groupHashMap.get(date));

            if (list != null) {
                if (b) {
                    adapter = new GroupAdapter(getActivity(), list, which);
                    lvGroup.setAdapter(adapter);
                } else {
                    if (adapter == null || lvGroup.getAdapter() == null) {
                        adapter = new GroupAdapter(getActivity(), list, which);
                        lvGroup.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

}
