/*
 * Shows group leaderboards for a chosen time interval, loading them page by page from a REST
 * service into a map keyed by interval name. A fetch starts in onCreate. onActivityCreated wires
 * the interval spinner, pull-to-refresh and an end-of-list scroll trigger, and each of these
 * either redraws from the map or calls getStateGroupList for another page. Responses go through
 * parseResponse, which fills the map and then calls setAdapter to show the list for lastSelected.
 * PAGE, isMore and isLoading are shared by the scroll listener, the fetch and the parser, and
 * together they keep one request in flight and stop paging after a short page.
 */
package com.renrato.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.GroupAdapter;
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

public class StateFragment extends BaseFragment {

    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private String TAG = "CityFragment";
    private GroupAdapter adapter;
    /**
     * Zero-based page index sent to the server. At 0 the parser replaces the cached map, and above
     * 0 it appends rows.
     */
    private int PAGE = 0;
    /**
     * Keys are interval names from the response, with "W" appended to those under the "weekly"
     * key, and each list grows as later pages arrive.
     */
    private HashMap<String, ArrayList<Group>> groupHashMap = new HashMap<>();
    /**
     * isMore is cleared before each next-page request and set again by parseResponse from the
     * "offset" field. isLoading blocks a second request while one is pending.
     */
    private boolean isMore = true, isLoading = false;
    private ArrayList<String> intervalList;
    /**
     * Map key of the interval currently shown, built the same way as the parser's keys so lookups
     * match.
     */
    private String lastSelected;
    /**
     * Stat type read from the session. It decides which total parseResponse reads and is passed to
     * GroupAdapter.
     */
    private int which = 1;

    public static StateFragment newInstance(int which) {
        StateFragment fragment = new StateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first network fetch before any view exists. When the response arrives early,
        // setAdapter skips drawing because lvGroup is still null, and the call at the end of
        // onActivityCreated draws the cached result instead.
        getStateGroupList(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_state, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        which = session.getGroupSelectedStat();
        PAGE = 0;
        intervalList = UIUtils.getAllGroupInterval();
        // The saved spinner position picks the starting interval key.
        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());
        ArrayAdapter<CharSequence> adptr = ArrayAdapter.createFromResource(getActivity(), R.array.group_option, R.layout.spinnertext);
        adptr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adptr);
        // Tints the spinner's background white with SRC_ATOP, which keeps the drawable's shape and
        // replaces its colour.
        spinner.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);
        spinner.setSelection(session.getGroupLastSelectedPosition());
        Calendar c = Calendar.getInstance();
        String s = getDateInSpecificFormat(c);
        tvDate.setText(s);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isOnLine()) {
                    // Resets paging and drops the cache and adapter so the first page is rebuilt
                    // from scratch.
                    PAGE = 0;
                    adapter = null;
                    groupHashMap.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    // Passing false skips the cache shortcut in getStateGroupList, so the server
                    // is asked again even if the map had data.
                    getStateGroupList(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = getDateInSpecificFormat(position);
                tvDate.setText(s);
                lastSelected = intervalList.get(position);
                // Positions 2 and 3 get the "W" suffix that parseResponse adds to entries under
                // the "weekly" key, so the lookup hits the weekly list.
                if (position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }
                session.setGroupLastSelectedPosition(position);
                // true forces a new GroupAdapter, because the chosen interval maps to a different
                // list object.
                setAdapter(lastSelected, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        lvGroup.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the last visible row is the last item and the list is non-empty.
                // For example, with 20 rows loaded and 8 visible, first visible row 12 gives 12 +
                // 8 = 20 and triggers a load.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    // A page that fits on screen does not trigger paging, because the user cannot
                    // scroll past it.
                    if (visibleItemCount < totalItemCount) {
                        if (isMore && !isLoading) {
                            // isMore is cleared at once because onScroll fires repeatedly while at
                            // the bottom. Without this the same next page would be requested many
                            // times before the response sets isMore again.
                            isMore = false;
                            PAGE++;
                            getStateGroupList(true);
                        }
                    }
                }
            }
        });
        // Draws whatever the onCreate fetch has already cached. If nothing is cached for this key,
        // setAdapter does nothing and the parser draws the list later.
        setAdapter(lastSelected, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The session check skips calls that arrive before the base fragment has set its session.
        // When the page becomes visible, it reapplies the saved spinner position and rebuilds the
        // list for it.
        if (session != null && isVisibleToUser) {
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

    @OnItemClick(R.id.lv_group)
    public void OnItemClick(int position) {
        // The item is read from the list's current adapter, so the position indexes the interval
        // list on screen.
        Group group = (Group) lvGroup.getAdapter().getItem(position);
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.OTHER);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    /**
     * isShow true lets page 0 be served from the cached map. When offline, only a toast is shown
     * and no paging state changes.
     */
    private void getStateGroupList(boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            if (!isLoading) {
                isLoading = true;
                // The six interval values from UIUtils are passed to the API in this order.
                ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();
                showProgressbar();
                which = session.getGroupSelectedStat();
                // Shortcut: with data cached, caching allowed and the first page requested, the
                // cached map is drawn and no request is sent.
                if (!groupHashMap.isEmpty() && isShow && PAGE == 0) {
                    dismiss();
                    setAdapter(lastSelected, false);
                } else {
                    // 20 is the same threshold that parseResponse compares the returned "offset"
                    // against to decide whether more pages exist.
                    getRestClient(1).getRenratoService().getGroupList(session.getUserID(), 5, PAGE, 20, UIUtils.getStatType(which), apiIntervals.get(0), apiIntervals.get(1), apiIntervals.get(2), apiIntervals.get(3), apiIntervals.get(4), apiIntervals.get(5), new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            dismiss();
                            try {
                                // The raw body bytes are decoded with the platform default charset
                                // before JSON parsing.
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject main = new JSONObject(json);
                                parseResponse(main);
                                // If parsing throws, the catch below also clears isLoading and
                                // stops the refresh spinner.
                                isLoading = false;
                                swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception e) {
                                Logger.dump(e);
                                isLoading = false;
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Logger.dump(error);
                            // Clearing isLoading lets a later scroll or refresh send a new
                            // request.
                            isLoading = false;
                            if (swipeRefreshLayout != null) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            dismiss();
                        }
                    });
                }
            }
        }
    }

    /**
     * Expects top-level keys, one of them "weekly", each mapping to an object whose keys are
     * interval names holding group arrays, plus an "offset" number. Page 0 first discards the
     * cache and adapter, and later pages append to the existing lists.
     */
    private void parseResponse(JSONObject main) {
        try {
            if (PAGE == 0) {
                adapter = null;
                groupHashMap.clear();
            }
            Iterator<String> keys = main.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject keyJson = main.getJSONObject(key);
                Iterator<String> arrayKeys = keyJson.keys();
                while (arrayKeys.hasNext()) {

                    String intervalKey = arrayKeys.next();

                    if (intervalKey.equalsIgnoreCase("offset")) {
                        // An offset under 20 marks the last page. For example, 12 sets isMore to
                        // false, and 20 sets it to true.
                        if (keyJson.optInt("offset") < 20)
                            isMore = false;
                        else
                            isMore = true;
                    } else {
                        JSONArray groupJSONArray = keyJson.getJSONArray(intervalKey);

                        if (key.equalsIgnoreCase("weekly")) {
                            intervalKey = intervalKey + "W";
                        }

                        ArrayList<Group> groupList;
                        // An existing list for the key is reused, so rows from page N follow those
                        // from earlier pages.
                        if (groupHashMap.containsKey(intervalKey)) {
                            groupList = groupHashMap.get(intervalKey);
                        } else {
                            groupList = new ArrayList<>();
                        }

                        for (int i = 0; i < groupJSONArray.length(); i++) {
                            JSONObject object = groupJSONArray.getJSONObject(i);
                            Group group = new Group();
                            group.setGroupDisplayName(object.optString("group_display_name"));
                            group.setTotalMembers(object.optInt("total_members"));
                            // which picks a single total: 1 reads calories, 3 reads
                            // "total_rotations" into strides, and 2 converts "total_distance"
                            // through getDistance. Other values set none of the three.
                            if (which == 1) {
                                group.setTotalCalories(object.optDouble("total_calories"));
                            } else if (which == 3) {
                                group.setTotalStrides(object.optInt("total_rotations"));
                            } else if (which == 2) {
                                group.setTotalDistance(getDistance(object.optDouble("total_distance")));
                            }
                            group.setRank(object.optInt("rank"));
                            group.setIsMemberOfGroup(object.optBoolean("is_member_of_group"));
                            group.setAllowMembersToInvite(object.optBoolean("allow_members_to_invite"));
                            group.setId(object.optInt("id"));
                            groupList.add(group);
                        }
                        groupHashMap.put(intervalKey, groupList);
                    }
                }
            }
            // Redraws the selected key without forcing a new adapter, so appended rows appear
            // through notifyDataSetChanged.
            setAdapter(lastSelected, false);
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * A null lvGroup means the view is not bound yet or already unbound, and a missing key leaves
     * the list as it is. With isNewAdapter false, an adapter is created only when none exists or
     * the list has none. Otherwise the current one is just notified.
     */
    private void setAdapter(String date, boolean isNewAdapter) {
        if (lvGroup != null) {
            Logger.e(TAG, "Date: " + date);
            ArrayList<Group> list = groupHashMap.get(date);
            if (list != null) {
                if (isNewAdapter) {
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
