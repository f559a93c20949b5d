/*
 * Shows the user's public and private groups as two paged lists inside a sliding-up panel,
 * filtered by a time interval picked in a spinner. getMyGroupList requests one page of 20 for a
 * group type (1 public, 4 private); parseResponse files every returned group into
 * publicGroupHashMap or privateGroupHashMap by interval key, and setAdapter shows the lists stored
 * under lastSelected. Scrolling to the end of a list loads its next page, and swipe-to-refresh
 * clears that type's data and reloads page 0. The page counters, isMore flags, maps, counts and
 * the stat selector which are shared by the listeners and the network callbacks.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.GroupAdapter;
import com.renrato.rest.model.Group;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class MyGroupFragment extends BaseFragment {

    /**
     * Log tag used by the Logger calls below.
     */
    private static String TAG = "MyGroupFragment";

    @Bind(R.id.spinner)
    AppCompatSpinner spinner;

    @Bind(R.id.tv_date)
    TextView tvDate;

    @Bind(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    @Bind(R.id.lv_private)
    ListView lvPrivate;

    @Bind(R.id.lv_public)
    ListView lvPublic;

    @Bind(R.id.tv_private)
    TextView tvPrivate;

    @Bind(R.id.tv_public)
    TextView tvPublic;

    @Bind(R.id.iv_public_chevron)
    ImageView ivPublicChevron;

    @Bind(R.id.iv_private_chevron)
    ImageView ivPrivateChevron;

    @Bind(R.id.swipe_public)
    SwipeRefreshLayout swipePublic;

    @Bind(R.id.swipe_private)
    SwipeRefreshLayout swipePrivate;

    /**
     * Interval keys in spinner-position order, from UIUtils.getAllGroupInterval.
     */
    private ArrayList<String> intervalList;

    /**
     * Zero-based page numbers sent with each request; each scroll-triggered load increments one,
     * and refreshes reset it to 0.
     */
    private int PUBLIC_PAGE = 0, PRIVATE_PAGE = 0;

    private GroupAdapter publicAdapter, privateAdapter;

    /**
     * Map key for the interval currently shown; positions 2 and 3 carry a "W" suffix to match
     * weekly keys.
     */
    private String lastSelected;

    /**
     * Interval key to public groups gathered so far across pages; lists are appended to, not
     * replaced, until page 0 clears them.
     */
    private HashMap<String, ArrayList<Group>> publicGroupHashMap = new HashMap<>();

    private HashMap<String, ArrayList<Group>> privateGroupHashMap = new HashMap<>();

    /**
     * Whether another page may exist; each flag is set to false while its request is pending,
     * which stops repeated scroll triggers.
     */
    private boolean isMorePublic = true, isMorePrivate = true;

    /**
     * Totals from the last response's public_group_count and private_group_count, shown in the
     * headers.
     */
    private int publicGroup = 0, privateGroup = 0;

    /**
     * Stat selector read from the session: 1 fills calories, 2 distance and 3 rotations on each
     * Group.
     */
    private int which = 1;

    /**
     * Stores which in the arguments bundle under "which".
     */
    public static MyGroupFragment newInstance(int which) {
        MyGroupFragment fragment = new MyGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts both loads before any view exists: public with a progress bar, private without.
        // Results wait in the maps until setAdapter can run.
        getMyGroupList(1, true);
        getMyGroupList(4, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_my_group, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.e(TAG, "onActivityCreated");
        // Each time the activity is created, both lists restart from page 0.
        PRIVATE_PAGE = 0;
        PUBLIC_PAGE = 0;

        which = session.getGroupSelectedStat();

        intervalList = UIUtils.getAllGroupInterval();
        // Restores the map key from the saved spinner position.
        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());

        ArrayAdapter<CharSequence> adtr = ArrayAdapter.createFromResource(getActivity(), R.array.group_option, R.layout.spinnertext);
        adtr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adtr);
        spinner.setSelection(session.getGroupLastSelectedPosition());
        // When a new interval is picked, updates the date label, records the event, saves the
        // position and rebuilds both adapters for that interval.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String s = getDateInSpecificFormat(position);
                trackEvent(R.string.groups, "My Groups", spinner.getSelectedItem().toString());
                tvDate.setText(s);

                lastSelected = intervalList.get(position);
                // Weekly entries are stored under keys ending in "W" by parseResponse, so
                // positions 2 and 3 need the suffix to find them.
                if (position == 2 || position == 3)
                    lastSelected = lastSelected + "W";
                session.setGroupLastSelectedPosition(position);
                setAdapter(lastSelected, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Shows today's date until a spinner selection replaces it.
        Calendar c = Calendar.getInstance();
        String s = getDateInSpecificFormat(c);
        tvDate.setText(s);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // The chevrons always point in opposite directions: expanded puts public up and
                // private down, and any other state reverses them.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    ivPublicChevron.setImageResource(R.drawable.grey_chevron_up);
                    ivPrivateChevron.setImageResource(R.drawable.grey_chevron_down);
                } else {
                    ivPublicChevron.setImageResource(R.drawable.grey_chevron_down);
                    ivPrivateChevron.setImageResource(R.drawable.grey_chevron_up);
                }
            }
        });

        // With touch dragging off, the panel moves only through onClick on the two header rows.
        mLayout.setTouchEnabled(false);

        lvPrivate.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Fires when the last item is visible and the list holds more rows than fit on
                // screen. Example: first 10, visible 10, total 20 gives 20 == 20 and 10 < 20, so
                // page 1 is requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && totalItemCount != 0
                        && visibleItemCount < totalItemCount
                        && isMorePrivate) {
                    // Cleared before the request so further scroll events cannot start a second
                    // load; parseResponse sets it again from offset.
                    isMorePrivate = false;
                    PRIVATE_PAGE++;
                    getMyGroupList(4, true);
                }
            }
        });
        swipePrivate.setRefreshing(false);
        swipePrivate.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 after clearing the private map makes the cache check in getMyGroupList
                // fail, so a real network reload happens. The swipe spinner stops at once because
                // the progress bar shows instead.
                if (isOnLine()) {
                    PRIVATE_PAGE = 0;
                    privateAdapter = null;
                    privateGroupHashMap.clear();
                    swipePrivate.setRefreshing(false);
                    getMyGroupList(4, true);
                } else {
                    swipePrivate.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }
        });

        lvPublic.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // Same end-of-list rule as the private list, for public pages.
                if (firstVisibleItem + visibleItemCount == totalItemCount
                        && totalItemCount != 0
                        && visibleItemCount < totalItemCount
                        && isMorePublic) {
                    isMorePublic = false;
                    PUBLIC_PAGE++;
                    getMyGroupList(1, true);
                }
            }
        });
        swipePublic.setRefreshing(false);
        swipePublic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as the private refresh, applied to public state.
                if (isOnLine()) {
                    PUBLIC_PAGE = 0;
                    publicAdapter = null;
                    publicGroupHashMap.clear();
                    swipePublic.setRefreshing(false);
                    getMyGroupList(1, true);
                } else {
                    swipePublic.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }
        });

        // Shows whatever data the early loads in onCreate have already stored.
        setAdapter(lastSelected, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This can run before the view and session exist, hence the null checks. When the tab
        // becomes visible, it re-reads the saved position and rebuilds both lists for it.
        if (session != null && spinner != null && isVisibleToUser) {
            int position = session.getGroupLastSelectedPosition();
            lastSelected = intervalList.get(position);
            spinner.setSelection(session.getGroupLastSelectedPosition());
            String s = getDateInSpecificFormat(position);
            tvDate.setText(s);

            lastSelected = intervalList.get(position);
            if (position == 2 || position == 3)
                lastSelected = lastSelected + "W";

            setAdapter(lastSelected, true);
        }
    }

    @OnClick({R.id.rl_public, R.id.rl_private})
    public void onClick() {
        // Toggles between expanded and collapsed; any other panel state counts as not expanded and
        // expands.
        if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED)
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        else
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @OnItemClick(R.id.lv_public)
    public void OnItemClickPublic(int position) {
        // The Group is read from the adapter currently attached, so the position refers to the
        // interval list being shown.
        Group group = (Group) lvPublic.getAdapter().getItem(position);
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.MY_GROUP_PUBLIC);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    @OnItemClick(R.id.lv_private)
    public void OnItemClickPrivate(int position) {
        Group group = (Group) lvPrivate.getAdapter().getItem(position);
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.MY_GROUP_PRIVATE);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    /**
     * Loads one page of groups of type groupTypeID (1 public, 4 private); isShow controls the
     * progress bar. When offline, it shows a toast and requests nothing.
     */
    private void getMyGroupList(final int groupTypeID, boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
            return;
        }
        int page;
        if (groupTypeID == 1)
            page = PUBLIC_PAGE;
        else
            page = PRIVATE_PAGE;

        if (isShow)
            showProgressbar();
        ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();
        // Re-reads the stat type so a change made elsewhere affects both the request and how
        // parseResponse fills each Group.
        which = session.getGroupSelectedStat();
        // Cache path: when both maps hold data and this is a visible page-0 load, the stored lists
        // are shown again with no network call. Non-visible and later-page loads always go to the
        // network.
        if (!publicGroupHashMap.isEmpty() && !privateGroupHashMap.isEmpty() && isShow && page == 0) {
            dismiss();
            setAdapter(lastSelected, false);
        } else {
            // Arguments are the user id, page, page size 20, group type, the stat type derived
            // from which, and the six API interval strings in order.
            getRestClient(1).getRenratoService().getMyGroupList(session.getUserID(), page, 20, groupTypeID, UIUtils.getStatType(which),
                    apiIntervals.get(0), apiIntervals.get(1), apiIntervals.get(2), apiIntervals.get(3), apiIntervals.get(4), apiIntervals.get(5), new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            dismiss();
                            try {
                                // Decodes the raw body bytes as a JSON object; a body that is not
                                // a TypedByteArray, or bad JSON, ends up in the catch and is only
                                // logged.
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject main = new JSONObject(json);
                                parseResponse(main, groupTypeID);
                                // Both swipe indicators are stopped whichever list made the
                                // request.
                                swipePublic.setRefreshing(false);
                                swipePrivate.setRefreshing(false);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            try {
                                Logger.dump(error);
                                swipePublic.setRefreshing(false);
                                swipePrivate.setRefreshing(false);
                                dismiss();
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }
                    });
        }
    }

    /**
     * Response layout, as read here: the two count keys, and other top-level keys each holding an
     * object that maps interval keys to group arrays plus an "offset" number. Each group is filed
     * by its own group_type_id, so one response can fill both maps.
     */
    private void parseResponse(JSONObject main, int groupTypeID) {
        try {
            // Only the map for the requested type is cleared on page 0; entries for the other type
            // are appended to its existing lists.
            if (groupTypeID == 4) {
                if (PRIVATE_PAGE == 0) {
                    privateAdapter = null;
                    privateGroupHashMap.clear();
                }
            } else {
                if (PUBLIC_PAGE == 0) {
                    publicAdapter = null;
                    publicGroupHashMap.clear();
                }
            }
            for (Iterator<String> iter = main.keys(); iter.hasNext(); ) {
                String key = iter.next();
                // Whenever either count key appears, both counts are read, so key order does not
                // matter.
                if (key.equalsIgnoreCase("public_group_count") || key.equalsIgnoreCase("private_group_count")) {
                    publicGroup = main.optInt("public_group_count");
                    privateGroup = main.optInt("private_group_count");
                    continue;
                }
                JSONObject keyJson = main.getJSONObject(key);
                for (Iterator<String> iterator = keyJson.keys(); iterator.hasNext(); ) {
                    String intervalKey = iterator.next();
                    if (intervalKey.equalsIgnoreCase("offset")) {
                        // A full page means more groups may follow
                        int offset = keyJson.optInt("offset");
                        // Example: offset 20 enables another load for that type; offset 12
                        // disables it.
                        if (groupTypeID == 4) {
                            if (offset < 20)
                                isMorePrivate = false;
                            else
                                isMorePrivate = true;
                        } else {
                            if (offset < 20)
                                isMorePublic = false;
                            else
                                isMorePublic = true;
                        }
                        continue;
                    }
                    JSONArray groupJSONArray = keyJson.getJSONArray(intervalKey);
                    // Weekly intervals are keyed with a "W" suffix
                    if (key.equalsIgnoreCase("weekly"))
                        intervalKey = intervalKey + "W";

                    //Add Public Group details
                    ArrayList<Group> groupList;
                    if (publicGroupHashMap.containsKey(intervalKey))
                        groupList = publicGroupHashMap.get(intervalKey);
                    else
                        groupList = new ArrayList<>();
                    // The same array is scanned twice: this pass keeps group_type_id 1 for the
                    // public map, and the next keeps 4 for the private map.
                    for (int j = 0; j < groupJSONArray.length(); j++) {
                        JSONObject object = groupJSONArray.getJSONObject(j);
                        if (object.optInt("group_type_id") == 1) {
                            Group group = new Group();
                            group.setGroupDisplayName(object.optString("name"));
                            group.setTotalMembers(object.optInt("total_members"));
                            // Only the metric for the current which is set; any other value sets
                            // none of the three.
                            if (which == 1)
                                group.setTotalCalories(object.optDouble("total_calories"));
                            else if (which == 3)
                                group.setTotalStrides(object.optInt("total_rotations"));
                            else if (which == 2)
                                group.setTotalDistance(getDistance(object.optDouble("total_distance")));
                            group.setRank(object.optInt("rank"));
                            group.setAllowMembersToInvite(object.optBoolean("allow_members_to_invite"));
                            group.setAdminId(object.optInt("admin_id"));
                            group.setId(object.optInt("id"));
                            groupList.add(group);
                        }
                    }
                    // Stored even when empty, so setAdapter finds a list (possibly empty) for
                    // every interval in the response.
                    publicGroupHashMap.put(intervalKey, groupList);

                    //Add Private Group details
                    ArrayList<Group> privateList;
                    if (privateGroupHashMap.containsKey(intervalKey))
                        privateList = privateGroupHashMap.get(intervalKey);
                    else
                        privateList = new ArrayList<>();
                    for (int j = 0; j < groupJSONArray.length(); j++) {
                        JSONObject object = groupJSONArray.getJSONObject(j);
                        if (object.optInt("group_type_id") == 4) {
                            Group group = new Group();
                            group.setGroupDisplayName(object.optString("name"));
                            group.setTotalMembers(object.optInt("total_members"));
                            if (which == 1)
                                group.setTotalCalories(object.optDouble("total_calories"));
                            else if (which == 3)
                                group.setTotalStrides(object.optInt("total_rotations"));
                            else if (which == 2)
                                group.setTotalDistance(getDistance(object.optDouble("total_distance")));
                            group.setRank(object.optInt("rank"));
                            group.setAllowMembersToInvite(object.optBoolean("allow_members_to_invite"));
                            group.setAdminId(object.optInt("admin_id"));
                            group.setId(object.optInt("id"));
                            privateList.add(group);
                        }
                    }
                    privateGroupHashMap.put(intervalKey, privateList);
                }
            }
            // Updates the displayed lists without discarding adapters, so appended pages show up
            // through notifyDataSetChanged.
            setAdapter(lastSelected, false);
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Shows the lists stored under date. isNewAdapter true always builds fresh adapters, as needed
     * after an interval change; false reuses existing ones and builds one only when missing. If a
     * map has no list for date, that list view is left unchanged.
     */
    private void setAdapter(String date, boolean isNewAdapter) {
        // Stops here while the views are unbound, for example when a response arrives before the
        // views are bound or after unbind.
        if (lvPublic == null)
            return;
        Logger.e(TAG, "Date: " + date);
        tvPublic.setText(String.format(Locale.getDefault(), "%d Public Groups", publicGroup));
        tvPrivate.setText(String.format(Locale.getDefault(), "%d Private Groups", privateGroup));

        Logger.e(TAG, "After Which: " + which);
        ArrayList<Group> publicList = publicGroupHashMap.get(date);
        if (publicList != null) {
            if (isNewAdapter) {
                publicAdapter = new GroupAdapter(getActivity(), publicList, which);
                lvPublic.setAdapter(publicAdapter);
            } else {
                if (publicAdapter == null || lvPublic.getAdapter() == null) {
                    publicAdapter = new GroupAdapter(getActivity(), publicList, which);
                    lvPublic.setAdapter(publicAdapter);
                }
                // The adapter holds the same list object as the map, so appending in parseResponse
                // followed by this call shows the new rows.
                publicAdapter.notifyDataSetChanged();
            }
        }

        ArrayList<Group> privateList = privateGroupHashMap.get(date);
        if (privateList != null) {
            if (isNewAdapter) {
                privateAdapter = new GroupAdapter(getActivity(), privateList, which);
                lvPrivate.setAdapter(privateAdapter);
            } else {
                if (privateAdapter == null || lvPrivate.getAdapter() == null) {
                    privateAdapter = new GroupAdapter(getActivity(), privateList, which);
                    lvPrivate.setAdapter(privateAdapter);
                }
                privateAdapter.notifyDataSetChanged();
            }
        }
    }
}
