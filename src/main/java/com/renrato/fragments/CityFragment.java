/*
 * Shows a paged, pull-to-refresh list of groups for the stat type kept in the session, with a
 * spinner to switch time intervals. getCityGroupList requests a page from the REST service, and
 * parseResponse files the groups under their interval keys in groupHashMap, adding a "W" suffix to
 * weekly ones. setAdapter then shows the list stored under lastSelected. The refresh, scroll and
 * spinner listeners share PAGE, isLoading and isMore: a refresh clears the cache and starts again
 * at page 0, reaching the end of the list fetches the next page, and a spinner change only rebinds
 * from the cache.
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

public class CityFragment extends BaseFragment {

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
     * Zero-based page index sent with each request; a reply for page 0 replaces the cache, and any
     * higher page appends to it.
     */
    private int PAGE = 0;
    /**
     * Maps an interval key, with "W" appended for weekly buckets, to all groups received for that
     * key since the last page-0 reply.
     */
    private HashMap<String, ArrayList<Group>> groupHashMap = new HashMap<>();
    /**
     * isMore is set from each reply's offset and cleared while the next page is requested;
     * isLoading stays true from the start of a request until its callback, so getCityGroupList
     * starts no second request meanwhile.
     */
    private boolean isMore = true, isLoading = false;
    /**
     * Interval keys indexed by spinner position, so a spinner position can index it directly.
     */
    private ArrayList<String> intervalList;
    /**
     * Key into groupHashMap for the interval currently on screen.
     */
    private String lastSelected;

    public static CityFragment newInstance(int which) {

        Bundle args = new Bundle();
        args.putInt("which", which);
        CityFragment fragment = new CityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first fetch can finish before the view exists; setAdapter then skips binding
        // because lvGroup is null, and the data waits in groupHashMap until onActivityCreated
        // binds it.
        getCityGroupList(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city, container, false);
    }

    /**
     * Stat type from the session; parseResponse uses it to choose the metric copied into each
     * Group (1 calories, 2 distance, 3 rotations).
     */
    private int which = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.e(TAG, "onActivityCreated");
        which = session.getGroupSelectedStat();
        // PAGE restarts at 0 each time the view is created, while groupHashMap keeps whatever was
        // fetched earlier.
        PAGE = 0;
        intervalList = UIUtils.getAllGroupInterval();

        // The saved position indexes intervalList directly, so it must be a valid spinner
        // position.
        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());
        ArrayAdapter<CharSequence> adp = ArrayAdapter.createFromResource(getActivity(), R.array.group_option, R.layout.spinnertext);
        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adp);
        // Tints the spinner background white; SRC_ATOP keeps the drawable's shape and replaces its
        // color.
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
                    // Resetting PAGE and dropping the adapter and cache makes parseResponse treat
                    // the reply as a fresh first page; passing false forces a request whatever the
                    // cache holds.
                    PAGE = 0;
                    adapter = null;
                    groupHashMap.clear();
                    // The refresh indicator is stopped at once; showProgressbar in
                    // getCityGroupList signals loading instead.
                    swipeRefreshLayout.setRefreshing(false);
                    getCityGroupList(false);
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
                // Positions 2 and 3 look up the "W" keys that parseResponse uses for the weekly
                // bucket; with interval key K, position 2 reads groupHashMap entry "KW".
                if(position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }
                // Saved to the session so setUserVisibleHint and the next onActivityCreated
                // restore this interval.
                session.setGroupLastSelectedPosition(position);

                // A new adapter is built because each adapter wraps one interval's list; with an
                // empty cache nothing is bound, and a later reply binds through parseResponse.
                if(groupHashMap.size() > 0) {
                    setAdapter(lastSelected, true,"setOnItemSelectedListener");
                }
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
                // Runs only when the last row is visible; the totalItemCount check skips an empty
                // list.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    // Paging needs a list longer than the screen; e.g. 20 rows, 8 visible, first
                    // visible 12 gives 12 + 8 = 20 and requests page 1. Clearing isMore first
                    // keeps repeated scroll events from asking again until parseResponse sets it
                    // from the next offset.
                    if (visibleItemCount < totalItemCount && isMore && !isLoading) {
                        isMore = false;
                        PAGE = PAGE + 1;
                        getCityGroupList(true);
                    }
                }
            }
        });

        // Shows cached data right away if a fetch finished before the view was created.
        setAdapter(lastSelected, false, "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d(TAG, "setUserVisibleHint() called with: isVisibleToUser = [" + session + "]");

        // Nothing is synced until the session is available.
        if (session != null) {
            if (isVisibleToUser) {
                // Re-reads the position the spinner listener saved, so the shown interval matches
                // the last choice made on any page sharing this session.
                int position =  session.getGroupLastSelectedPosition();
                lastSelected = intervalList.get(position);
                spinner.setSelection(session.getGroupLastSelectedPosition());
                String s = getDateInSpecificFormat(position);
                tvDate.setText(s);
                lastSelected = intervalList.get(position);
                if(position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }
                if(groupHashMap.size() > 0 ) {
                    setAdapter(lastSelected, true,"setUserVisibleHint");
                }
            }
        }
    }

    @OnItemClick(R.id.lv_group)
    public void OnItemClick(int position) {
        // The row comes from whatever adapter the list holds now, so the position maps into the
        // interval currently shown; the cast needs the host activity to be a MainActivity.
        Group group = (Group) lvGroup.getAdapter().getItem(position);
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.OTHER);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    private void getCityGroupList(boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else if (!isLoading) {
            isLoading = true;
            ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();
            showProgressbar();
            // Read again before the request, so the stat type parseResponse applies is the one
            // just requested.
            which = session.getGroupSelectedStat();
            // Only an initial request with cached data skips the network: onCreate with an empty
            // cache fetches, a refresh (isShow false) and a scroll (PAGE of 1 or more) always
            // fetch, and otherwise the cache is just rebound.
            if (groupHashMap.isEmpty() || !isShow || PAGE != 0) {
                // Passes PAGE and 20, the same number parseResponse checks offset against, along
                // with the six interval keys from UIUtils.getAPIGroupInterval.
                getRestClient(1).getRenratoService()
                        .getGroupList(session.getUserID(), 2, PAGE, 20, UIUtils.getStatType(which),
                                apiIntervals.get(0), apiIntervals.get(1),
                                apiIntervals.get(2), apiIntervals.get(3),
                                apiIntervals.get(4), apiIntervals.get(5),
                                new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        String json = null;
                        dismiss();
                        try {
                            // The body bytes are decoded with the platform default charset before
                            // JSON parsing.
                            json = new String(((TypedByteArray) response.getBody()).getBytes());
                            JSONObject main = new JSONObject(json);
                            parseResponse(main);
                            isLoading = false;
                            swipeRefreshLayout.setRefreshing(false);
                        } catch (Exception e) {
                            Logger.dump(e);
                            // Resetting isLoading on any exception keeps a failed parse from
                            // blocking every later fetch.
                            isLoading = false;
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Logger.dump(error);
                        isLoading = false;
                        if(swipeRefreshLayout!=null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // Failures with no HTTP response, such as network errors, and 403 replies
                        // show no toast.
                        if(error.getResponse()!=null && error.getResponse().getStatus()!=403) {
                            toast(R.string.oops_something);
                        }
                        dismiss();
                    }
                });
            } else {
                dismiss();
                setAdapter(lastSelected, false,"");
            }
        }
    }

    private void parseResponse(JSONObject main) {
        try {
            // A first page replaces the cache; later pages are appended to the lists already
            // stored per interval key.
            if (PAGE == 0) {
                adapter = null;
                groupHashMap.clear();
            }
            // Each top-level key holds an object whose keys are interval keys mapping to arrays of
            // groups, plus an "offset" number.
            Iterator<String> keys = main.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject response = main.getJSONObject(key);
                Iterator<String> res = response.keys();
                while (res.hasNext()) {
                    String intervalKey = res.next();
                    if (!intervalKey.equalsIgnoreCase("offset")) {
                        JSONArray groupJSONArray = response.getJSONArray(intervalKey);
                        // weekly intervals are stored with a "W" suffix
                        if(key.equalsIgnoreCase("weekly")) {
                            intervalKey = intervalKey + "W";
                        }
                        ArrayList<Group> groupList = null;
                        // Reusing the stored list lets pages accumulate in that same list, which
                        // put then stores back under its key.
                        if (groupHashMap.containsKey(intervalKey)) {
                            groupList = groupHashMap.get(intervalKey);
                        }else{
                            groupList = new ArrayList<>();
                        }

                        for (int i = 0; i < groupJSONArray.length(); i++) {
                            JSONObject object = groupJSONArray.getJSONObject(i);
                            Group group = new Group();
                            // The opt getters yield an empty string, 0 or false for missing fields
                            // instead of throwing.
                            group.setGroupDisplayName(object.optString("group_display_name"));
                            group.setTotalMembers(object.optInt("total_members"));
                            // Only the metric for the current stat type is set; any other value of
                            // which leaves all three unset.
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
                    } else {
                        // An offset below 20 ends paging; e.g. offset 20 keeps isMore true and 7
                        // clears it. With several top-level keys, the last offset read decides.
                        if(response.optInt("offset")<20) {
                            isMore = false;
                        }else{
                            isMore = true;
                        }
                    }
                }
            }
            // After a page-0 reply the adapter is null, so setAdapter builds one; after later
            // pages it only notifies the existing adapter.
            setAdapter(lastSelected, false,"parseResponse");
        }catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Binds the list stored under date. It does nothing while lvGroup is unbound or the key has no
     * data, so the rows already shown stay.
     */
    private void setAdapter(String date, boolean isNewAdapter, String who) {

        if(lvGroup!=null) {
            ArrayList<Group> list = groupHashMap.get(date);
            if (list != null) {
                Logger.e(TAG, "list size: " + list.size());
                if (isNewAdapter) {
                    adapter = new GroupAdapter(getActivity(), list, which);
                    lvGroup.setAdapter(adapter);
                } else {
                    // Builds an adapter when none exists, as after a refresh or a first page;
                    // otherwise the adapter is only notified, since later pages were added to the
                    // same stored list.
                    if(adapter == null || lvGroup.getAdapter() == null) {
                        adapter = new GroupAdapter(getActivity(), list, which);
                        lvGroup.setAdapter(adapter);
                    }
                    adapter.notifyDataSetInvalidated();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
