/*
 * Shows a ranked, paged list of groups for a chosen time interval and stat type, plus a summary
 * row for the user's own company. getIndustryGroupList fetches a page, and parseResponse files the
 * groups into groupHashMap and the user's company into myCompanyHashMap, both keyed by interval,
 * with weekly keys suffixed "W". setAdapter then renders the entries for lastSelected. The
 * spinner, setUserVisibleHint, pull-to-refresh and scrolling to the end of the list each change
 * lastSelected or PAGE and re-enter this path. Tapping a member group or an accepted company opens
 * GroupDetailFragment, and a "requested" company offers a join dialog.
 */
package com.renrato.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

public class IndustryFragment extends BaseFragment {

    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.lv_group)
    ListView lvGroup;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_member)
    TextView tvMember;
    @Bind(R.id.tv_calorie)
    TextView tvCalorie;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.iv_cal)
    ImageView ivCal;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    /**
     * Kept between renders so that appended pages only need notifyDataSetChanged; it is nulled on
     * refresh so the next render builds a new one.
     */
    private GroupAdapter adapter;

    private String TAG = "IndustryFragment";
    /**
     * Zero-based page index sent to getGroupList; refresh resets it to 0 and the scroll listener
     * increments it.
     */
    private int PAGE = 0;
    /**
     * Maps an interval key to every group loaded so far; later pages append to the same list
     * object, which an existing adapter may already be showing.
     */
    HashMap<String, ArrayList<Group>> groupHashMap = new HashMap<>();
    /**
     * Maps an interval key to the user's own company for that interval, filled from each "meta"
     * block.
     */
    HashMap<String, Group> myCompanyHashMap;
    /**
     * Spinner position to interval key, in the order UIUtils returns them.
     */
    private ArrayList<String> intervalList;
    private String lastSelected;
    private Group myCompany;
    /**
     * Gates loading the next page; parseResponse sets it from the returned offset.
     */
    private boolean isMore = true;
    /**
     * Stat type: 1 reads calories, 2 distance and 3 strides, both in getGroup and in setAdapter.
     */
    private int which = 1;

    /**
     * Packs the stat type into the arguments bundle under "which".
     */
    public static IndustryFragment newInstance(int which) {
        IndustryFragment fragment = new IndustryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("which", which);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isShow true lets getIndustryGroupList serve cached page-0 data, but a new fragment has
        // an empty groupHashMap, so it fetches when online.
        getIndustryGroupList(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_industry, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e(TAG, "onActivityCreated");
        // Read before anything is built, since getGroup and setAdapter pick which total to use
        // from it.
        which = session.getGroupSelectedStat();
        myCompanyHashMap = new HashMap<String, Group>();

        intervalList = UIUtils.getAllGroupInterval();
        // Restores the interval the user last picked, by its saved spinner position.
        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());
        ArrayAdapter<CharSequence> adtr = ArrayAdapter.createFromResource(getActivity(), R.array.group_option, R.layout.spinnertext);
        adtr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adtr);
        spinner.setSelection(session.getGroupLastSelectedPosition());
        Calendar c = Calendar.getInstance();
        String s = getDateInSpecificFormat(c);
        tvDate.setText(s);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each selection updates the date label, the interval key and the saved position,
                // then renders that interval.
                String s = getDateInSpecificFormat(position);
                tvDate.setText(s);
                lastSelected = intervalList.get(position);
                // Positions 2 and 3 get the same "W" suffix that parseResponse adds to keys under
                // "weekly", so their lookups find those entries.
                if (position == 2 || position == 3) {
                    lastSelected += "W";
                }
                session.setGroupLastSelectedPosition(position);
                // isNewAdapter true builds a fresh GroupAdapter, because the list now comes from a
                // different interval's entry.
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
                // Refresh clears the paging state, the adapter and both caches before fetching
                // page 0, so new results don't mix with old pages.
                if (isOnLine()) {
                    PAGE = 0;
                    adapter = null;
                    groupHashMap.clear();
                    myCompanyHashMap.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    getIndustryGroupList(false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }
        });

        lvGroup.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Both conditions hold only when the last row is visible and the list is
                // non-empty; visibleItemCount < totalItemCount also requires the list to overflow
                // the screen. Example: with 20 rows, 8 visible and the first visible at 12, 12 + 8
                // = 20, so page 1 is requested.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (visibleItemCount < totalItemCount && isMore) {
                        // Cleared before the request so that onScroll calls arriving while it is
                        // in flight don't request the same page again.
                        isMore = false;
                        PAGE++;
                        getIndustryGroupList(false);
                    }
                }
            }
        });
        // Renders whatever is cached; before the first response arrives both lookups miss and the
        // company row is hidden.
        setAdapter(lastSelected, false);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when session exists and the page becomes visible. It resyncs the spinner, the
        // date and the key from the position stored in session, then rebuilds the adapter.
        if (session != null && isVisibleToUser) {
            int position = session.getGroupLastSelectedPosition();

            lastSelected = intervalList.get(position);
            spinner.setSelection(session.getGroupLastSelectedPosition());
            String s = getDateInSpecificFormat(position);
            tvDate.setText(s);
            lastSelected = intervalList.get(position);
            if (position == 2 || position == 3) {
                lastSelected += "W";
            }
            setAdapter(lastSelected, true);
        }
    }

    @OnItemClick(R.id.lv_group)
    public void OnItemClick(int position) {
        // Reads the row from the list's adapter by position; rows for groups the user is not a
        // member of ignore the tap.
        Group group = (Group) lvGroup.getAdapter().getItem(position);
        if (group.getIsMemberOfGroup()) {
            GroupDetailFragment fragment = GroupDetailFragment.newInstance(group, GroupDetailFragment.OTHER);
            ((MainActivity) getActivity()).
                    loadFragment(fragment, true);
        }
    }

    @OnClick(R.id.rl_main)
    public void onClickCompany() {
        // Uses the company for the interval now shown; with no entry the tap does nothing.
        myCompany = myCompanyHashMap.get(lastSelected);
        if (myCompany == null) {
            return;
        }
        String status = myCompany.getStatus();

        // "accepted" opens the detail screen and "requested" shows the join dialog; "pending" and
        // "notapproved" do nothing.
        if (!"pending".equalsIgnoreCase(status)) {
            if ("accepted".equalsIgnoreCase(status)) {

                GroupDetailFragment fragment = GroupDetailFragment.newInstance(myCompany, GroupDetailFragment.OTHER);
                ((MainActivity) getActivity()).
                        loadFragment(fragment, true);

            } else if ("notapproved".equalsIgnoreCase(status)) {

            } else if ("requested".equalsIgnoreCase(status)) {
                // Any failure while building or showing the dialog is logged and reported with a
                // generic toast.
                try {

                    View stopDialogView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.dialog_request_to_join, null);
                    final AlertDialog stopDialog = new AlertDialog.Builder(getActivity()).create();
                    stopDialog.setView(stopDialogView);
                    TextView tv_running = (TextView) stopDialogView.findViewById(R.id.tv_company_name);
                    tv_running.setText(myCompany.getGroupDisplayName());

                    Button bntStop = (Button) stopDialogView.findViewById(R.id.btn_send);
                    bntStop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Send starts the asynchronous join request and closes the dialog at
                            // once.
                            sendRequestToJoin(myCompany.getId());
                            stopDialog.dismiss();
                        }
                    });
                    Button bntCancel = (Button) stopDialogView.findViewById(R.id.btn_cancel);
                    bntCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopDialog.dismiss();
                        }
                    });
                    stopDialog.show();
                } catch (Exception e) {
                    Logger.dump(e);
                    toast(R.string.oops_something);
                }

            }
        }
    }


    /**
     * When offline it only shows a toast. Otherwise it sends status "pending" for this user and
     * group id. On success it toasts the server's "message", marks myCompany pending locally and
     * re-renders, so the row shows waiting for approval without refetching.
     */
    private void sendRequestToJoin(Integer id) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            showProgressbar();
            HashMap<String, String> map = new HashMap<>();
            map.put("status", "pending");
            getRestClient(1).getRenratoService()
                    .membersAcceptedDeclined(session.getUserID(), id, map, new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            dismiss();
                            try {
                                // The raw body bytes are decoded and parsed as JSON; if parsing or
                                // reading "message" throws, the local status is left unchanged and
                                // the error is only logged.
                                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                JSONObject main = new JSONObject(json);
                                toast(main.getString("message"));
                                myCompany.setStatus("pending");
                                myCompanyHashMap.put(lastSelected, myCompany);
                                setAdapter(lastSelected, true);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // The progress bar is hidden and the local status stays as it was.
                            dismiss();
                            Logger.dump(error);
                            toast(R.string.oops_something);
                        }
                    });
        }
    }

    /**
     * Uses the cache only when isShow is true, PAGE is 0 and groupHashMap holds data; any other
     * combination fetches. Example: refresh passes false and fetches, and scrolling sets PAGE
     * above 0 and fetches.
     */
    private void getIndustryGroupList(boolean isShow) {
        if (!isOnLine()) {
            toast(R.string.check_data_connection);
        } else {
            // All six interval values are passed positionally, so the list must hold at least six
            // entries.
            ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();

            showProgressbar();
            // Re-read so that the stat type sent to the server matches the one getGroup uses to
            // parse the response.
            which = session.getGroupSelectedStat();
            if (groupHashMap.isEmpty() || !isShow || PAGE != 0) {
                // The page size of 20 matches the offset < 20 test in parseResponse.
                getRestClient(1).getRenratoService()
                        .getGroupList(session.getUserID(), 3,
                                PAGE, 20, UIUtils.getStatType(which), apiIntervals.get(0)
                                , apiIntervals.get(1), apiIntervals.get(2), apiIntervals.get(3),
                                apiIntervals.get(4), apiIntervals.get(5), new Callback<Response>() {
                                    @Override
                                    public void success(Response response, Response response2) {
                                        dismiss();
                                        try {
                                            String json = new String(((TypedByteArray) response.getBody()).getBytes());
                                            JSONObject main = new JSONObject(json);
                                            parseResponse(main);

                                            swipeRefreshLayout.setRefreshing(false);
                                        } catch (Exception e) {
                                            Logger.dump(e);
                                        }
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        Logger.dump(error);
                                        swipeRefreshLayout.setRefreshing(false);
                                        dismiss();
                                    }
                                });
            } else {
                // Cached path: hides the progress bar and re-renders without a request.
                dismiss();
                setAdapter(lastSelected, false);
            }
        }

    }


    /**
     * Each top-level key holds an object whose keys are interval arrays plus "offset" and "meta".
     * Example: {"weekly": {"k": [...], "offset": 20, "meta": {"k": {...}}}} appends to
     * groupHashMap["kW"], sets myCompanyHashMap["kW"] and sets isMore true. Any exception aborts
     * the rest of the parse, including the final render.
     */
    private void parseResponse(JSONObject main) {

        try {
            Iterator<String> keys = main.keys();
            while (keys.hasNext()) {
                String key = keys.next();

                JSONObject keyJson = main.getJSONObject(key);
                Iterator<String> arrayKeys = keyJson.keys();

                while (arrayKeys.hasNext()) {
                    String intervalKey = arrayKeys.next();
                    // "offset" and "meta" are not group arrays, so they are skipped here.
                    if (!intervalKey.equalsIgnoreCase("offset") && !intervalKey.equalsIgnoreCase("meta")) {

                        JSONArray groupJSONArray = keyJson.getJSONArray(intervalKey);

                        ArrayList<Group> groupList;
                        // Weekly keys get their "W" suffix before the lookup, so later pages
                        // append to the cached list of the same interval.
                        if (key.equalsIgnoreCase("weekly")) {
                            intervalKey = intervalKey + "W";
                        }
                        // Reusing the existing list makes page N+1 append in place to page N.
                        if (groupHashMap.containsKey(intervalKey)) {
                            groupList = groupHashMap.get(intervalKey);
                        } else
                            groupList = new ArrayList<>();


                        for (int i = 0; i < groupJSONArray.length(); i++) {
                            JSONObject object = groupJSONArray.getJSONObject(i);

                            Group group = getGroup(object);

                            groupList.add(group);
                        }
                        groupHashMap.put(intervalKey, groupList);
                    }

                    // "meta" holds one object per interval for the user's own company; its status
                    // is copied separately because getGroup doesn't read it.
                    if (intervalKey.equalsIgnoreCase("meta")) {

                        JSONObject meta = keyJson.getJSONObject("meta");
                        Iterator<String> metaKeys = meta.keys();
                        while (metaKeys.hasNext()) {
                            String metaKey = metaKeys.next();
                            JSONObject metaDateJson = meta.getJSONObject(metaKey);

                            Group group = getGroup(metaDateJson);
                            group.setStatus(metaDateJson.optString("status"));

                            if (key.equalsIgnoreCase("weekly")) {
                                metaKey = metaKey + "W";
                            }
                            myCompanyHashMap.put(metaKey, group);
                        }

                    }

                    // Evaluated for every non-meta key, so the last one processed sets isMore.
                    // optInt gives 0 when "offset" is absent, which stops paging; an offset of 20
                    // keeps it going, while 13 stops it.
                    if (!intervalKey.equalsIgnoreCase("meta")) {
                        int offset = keyJson.optInt("offset");

                        if (offset < 20) {
                            isMore = false;
                        } else {
                            isMore = true;
                        }
                    }

                }
            }
            // One render after all keys are processed, reusing the adapter when one is attached.
            setAdapter(lastSelected, false);
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Reads every field with opt methods, so missing keys give "", 0, NaN or false instead of
     * throwing. Only the total that matches which is set.
     */
    @NonNull
    private Group getGroup(JSONObject object) {
        Group group = new Group();
        group.setGroupDisplayName(object.optString("group_display_name"));
        group.setTotalMembers(object.optInt("total_members"));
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
        return group;
    }

    /**
     * Renders the group list and the company row for the key date. A key with no list leaves the
     * current list untouched. With isNewAdapter false, a new adapter is built only when none is
     * held or none is attached; otherwise the existing one is notified. Nothing happens until
     * lvGroup is bound.
     */
    private void setAdapter(String date, boolean isNewAdapter) {
        if (lvGroup != null) {
            Logger.e(TAG, "Date: " + date);
            ArrayList<Group> list = groupHashMap.get(date);
            if (list != null) {
                if (isNewAdapter) {
                    adapter = new GroupAdapter(getActivity(), list, which);
                    lvGroup.setAdapter(adapter);
                } else if (adapter == null || lvGroup.getAdapter() == null) {
                    adapter = new GroupAdapter(getActivity(), list, which);
                    lvGroup.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            Group group = myCompanyHashMap.get(date);
            if (group != null) {
                String status = group.getStatus();

                // A status outside the four known values leaves the previous icon and text in
                // place.
                rlMain.setVisibility(View.VISIBLE);
                if ("requested".equalsIgnoreCase(status)) {
                    ivStatus.setImageResource(R.drawable.send_request);
                    tvStatus.setText(R.string.tap_to_send_request);
                } else if ("accepted".equalsIgnoreCase(status)) {
                    ivStatus.setImageResource(R.drawable.approved);
                    tvStatus.setText(R.string.approved);
                } else if ("notapproved".equalsIgnoreCase(status)) {
                    ivStatus.setImageResource(R.drawable.rejected);
                    tvStatus.setText(R.string.rejected);
                } else if ("pending".equalsIgnoreCase(status)) {
                    ivStatus.setImageResource(R.drawable.pending);
                    tvStatus.setText(R.string.waiting_for_approval);
                }
                tvRank.setText(String.valueOf(group.getRank()));
                tvName.setText(group.getGroupDisplayName());
                String post;
                // Example: 1 gives "1 member" and 5 gives "5 members".
                if (group.getTotalMembers() == 1) {
                    post = "member";
                } else {
                    post = "members";
                }
                tvMember.setText(String.format("%d %s", group.getTotalMembers(), post));
                // Defaults to calories; a which outside 1–3 keeps that value and the previous
                // icon.
                double num = group.getTotalCalories();
                switch (which) {
                    case 1:
                        num = group.getTotalCalories();
                        ivCal.setImageResource(R.drawable.calorie);
                        break;
                    case 2:
                        num = group.getTotalDistance();
                        ivCal.setImageResource(R.drawable.miles);
                        break;
                    case 3:
                        num = group.getTotalStrides();
                        ivCal.setImageResource(R.drawable.strides);
                        break;
                }
                // A zero total shows "-" in place of the rank.
                if (num == 0) {
                    tvRank.setText("-");
                }

                String value;
                // Totals above 999 are shown in thousands, so 1530 becomes formatDouble(1.53) +
                // "k"; zero is written as "0" without formatting.
                if (num > 999) {
                    value = UIUtils.formatDouble(num / 1000) + "k";
                } else {
                    if (num != 0) {
                        value = "" + UIUtils.formatDouble(num);
                    } else
                        value = "0";
                }
                tvCalorie.setText(value);
            } else {
                rlMain.setVisibility(View.GONE);
            }
        }
    }
}
