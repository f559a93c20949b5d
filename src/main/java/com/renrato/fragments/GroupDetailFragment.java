/*
 * Shows a group's leaderboard for one statistic and one time interval, both picked by the user.
 * onActivityCreated reads the group and entry point from the arguments, wires the controls and
 * starts a fetch. getGroupMemberStats requests pages of 20, and parseResponse files each
 * interval's total, member list and the user's own rank into two maps keyed by interval.
 * setAdapter renders the selected interval from those maps into the top-three header, the list and
 * the user's row. Changing the stat, refreshing or joining clears the maps and restarts at page 0;
 * scrolling to the end appends the next page.
 */
package com.renrato.fragments;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.GroupMemberAdapter;
import com.renrato.rest.model.Group;
import com.renrato.rest.model.GroupMember;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;
import com.renrato.views.RoundedImageView;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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

public class GroupDetailFragment extends BaseFragment {
    private String TAG = "GroupDetailFragment";
    /**
     * The group passed in the arguments. Its id drives every request, and its admin and membership
     * flags decide which controls show. parseResponse and setAdapter declare local Group variables
     * with the same name that hold per-interval results, not this object.
     */
    private Group group;
    /**
     * List adapter for the current result set. It is set to null whenever the caches are cleared,
     * so the next setAdapter call with isNewAdapter false builds a fresh one instead of notifying
     * a stale one.
     */
    private GroupMemberAdapter adapter;

    /**
     * These fields are set by the ButterKnife view binder from the fragment's layout. They are
     * usable only after binding and are null after unbind.
     */
    @Bind(R.id.spinner)
    AppCompatSpinner spinner;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_total_calorie)
    TextView tvTotalCalorie;
    @Bind(R.id.tv_total_stat)
    TextView tvTotalStat;
    @Bind(R.id.iv_which)
    ImageView ivWhich;
    @Bind(R.id.lv_member)
    PinnedSectionListView mListView;
    @Bind(R.id.tv_sr_no)
    TextView tvSrNo;
    @Bind(R.id.riv_profile_pic)
    RoundedImageView rivProfilePic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_burned)
    TextView tvBurned;
    /**
     * Row for the signed-in user. It is hidden for a viewer who is not a member and did not arrive
     * from one of the own-group entry points.
     */
    @Bind(R.id.you)
    View viewYou;
    @Bind(R.id.iv_add_group)
    ImageView ivEditGroup;
    @Bind(R.id.ll_join)
    LinearLayout llJoin;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.menu)
    FloatingActionMenu menuRed;
    @Bind(R.id.menu_item1)
    FloatingActionButton fab1;
    @Bind(R.id.menu_item2)
    FloatingActionButton fab2;

    /**
     * Views inside the top-three header mHeader. They are looked up by hand in onActivityCreated
     * because the header is inflated on its own and the binder does not cover it. Slots 1, 2 and 3
     * hold the first three members in list order.
     */
    private RoundedImageView rIV1, rIV2, rIV3;
    private TextView tvName1, tvName2, tvName3, tvRank1, tvRank2, tvRank3, tvCal1, tvCal2, tvCal3;
    private TextView tvAdmin1, tvAdmin2, tvAdmin3;
    /**
     * Selected statistic: 1 is calories, 2 is distance and 3 is strides, as parseResponse chooses
     * its JSON keys. It is restored from the session in onActivityCreated and changed by the stat
     * menu.
     */
    private int which = 1;
    /**
     * Values for the from argument. onActivityCreated compares against them to decide whether the
     * user row, edit icon and join bar show and whether adding members is allowed.
     */
    public static int MY_GROUP_PRIVATE = 1;
    public static int PUBLIC = 2;
    public static int OTHER = 3;
    public static int MY_GROUP_PUBLIC = 4;
    private int from;

    /**
     * Interval key of the spinner's current choice, with a W suffix added by the listener for the
     * weekly positions. setAdapter looks this key up in both maps.
     */
    private String lastSelected;
    /**
     * Passed to every GroupMemberAdapter. onActivityCreated works it out from membership, invite
     * permission and admin status.
     */
    private boolean allowAdd;
    private ArrayList<String> intervalList;
    /**
     * Per-interval caches filled by parseResponse under the same keys. groupHashMap holds a Group
     * with the total and the member pages gathered so far. myStatsHashMap holds the user's own
     * rank and value. Both are cleared together whenever page 0 is fetched again.
     */
    private HashMap<String, Group> groupHashMap;
    private HashMap<String, GroupMember> myStatsHashMap;

    /**
     * Zero-based page index sent with each request. The page size is fixed at 20 in
     * getGroupMemberStats.
     */
    private int PAGE = 0;
    private int adminId;
    /**
     * isMore says whether the server may have another page; it is set from the response offset.
     * isLoading is true while a stats request is in flight, and getGroupMemberStats ignores calls
     * made during that time.
     */
    private boolean isMore = true;
    private boolean isLoading = false;
    /**
     * Top-three header. It is inflated on its own in onCreateView and added to mListView as a
     * header view.
     */
    View mHeader;
    View mPlaceHolder;
    /**
     * Total member count of the group, passed to every GroupMemberAdapter. It goes up by one after
     * a successful join.
     */
    private int member;

    /**
     * Packs the group and the entry point into the arguments. onActivityCreated reads both back,
     * so the fragment must be created here; otherwise getArguments() returns null there.
     */
    public static GroupDetailFragment newInstance(Group group, int from) {
        GroupDetailFragment fragment = new GroupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", group);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The header is inflated with a null parent because it is attached later through
     * addHeaderView, not to container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mHeader = inflater.inflate(R.layout.group_top_three, null);
        mPlaceHolder = mHeader.findViewById(R.id.placeholder);
        return inflater.inflate(R.layout.fragment_group_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        group = (Group) getArguments().getSerializable("group");
        adminId = group.getAdminId();
        PAGE = 0;
        ((MainActivity) getActivity()).setGroupTitle(group.getGroupDisplayName(), true);
        groupHashMap = new HashMap<>();
        myStatsHashMap = new HashMap<>();
        // intervalList maps spinner positions to interval keys. The saved spinner position indexes
        // into it, so the session value must be smaller than its size.
        intervalList = UIUtils.getAllGroupInterval();

        lastSelected = intervalList.get(session.getGroupLastSelectedPosition());

        rIV1 = (RoundedImageView) mHeader.findViewById(R.id.riv_profile_1);
        rIV2 = (RoundedImageView) mHeader.findViewById(R.id.riv_profile_2);
        rIV3 = (RoundedImageView) mHeader.findViewById(R.id.riv_profile_3);

        tvName1 = (TextView) mHeader.findViewById(R.id.tv_name_1);
        tvName2 = (TextView) mHeader.findViewById(R.id.tv_name_2);
        tvName3 = (TextView) mHeader.findViewById(R.id.tv_name_3);

        tvRank1 = (TextView) mHeader.findViewById(R.id.tv_rank_1);
        tvRank2 = (TextView) mHeader.findViewById(R.id.tv_rank_2);
        tvRank3 = (TextView) mHeader.findViewById(R.id.tv_rank_3);

        tvCal1 = (TextView) mHeader.findViewById(R.id.tv_cal_1);
        tvCal2 = (TextView) mHeader.findViewById(R.id.tv_cal_2);
        tvCal3 = (TextView) mHeader.findViewById(R.id.tv_cal_3);

        tvAdmin1 = (TextView) mHeader.findViewById(R.id.tv_name_admin_1);
        tvAdmin2 = (TextView) mHeader.findViewById(R.id.tv_name_admin_2);
        tvAdmin3 = (TextView) mHeader.findViewById(R.id.tv_name_admin_3);

        // Spinner entries come from the group_option array. Their positions must line up with
        // intervalList, because the listener indexes intervalList by position.
        ArrayAdapter<CharSequence> adtr = ArrayAdapter.createFromResource(
                getActivity(), R.array.group_option, R.layout.spinnertext);
        adtr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adtr);
        // Tints the spinner's background drawable white. SRC_ATOP keeps the drawable's shape and
        // replaces its colour.
        spinner.getBackground().setColorFilter(ContextCompat.getColor(getActivity(), R.color.white), PorterDuff.Mode.SRC_ATOP);

        // Restores the saved position. The date label is first set from today's date and is then
        // replaced per position by the listener.
        spinner.setSelection(session.getGroupLastSelectedPosition());
        Calendar c = Calendar.getInstance();
        String s = getDateInSpecificFormat(c);
        tvDate.setText(s);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                // Selecting an interval only re-renders from the cached maps through setAdapter
                // with isNewAdapter true; no request is made. If the interval is missing from
                // groupHashMap, the screen stays unchanged.
                String s = getDateInSpecificFormat(position);
                trackEvent(R.string.groups, getString(R.string.group_details), spinner.getSelectedItem().toString());
                tvDate.setText(s);
                lastSelected = intervalList.get(position);

                Logger.i(TAG, "spinner Selected: " + lastSelected);
                Logger.e(TAG, "spinner text: " + spinner.getSelectedItem().toString());

                // weekly intervals are stored with a "W" suffix
                if (position == 2 || position == 3) {
                    lastSelected = lastSelected + "W";
                }

                setAdapter(lastSelected, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        member = group.getTotalMembers();
        allowAdd = group.getAllowMembersToInvite();
        // The header is added before any adapter is set, which ListView requires on older Android
        // versions. From then on the header counts in totalItemCount below.
        mListView.addHeaderView(mHeader);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Starts a next-page load when the last item is visible and the list is longer
                // than the screen. Example: firstVisibleItem 15, visibleItemCount 8 and
                // totalItemCount 23 give 15 + 8 == 23, so a load starts if isMore is set and no
                // request is in flight. A list whose 10 rows all fit has visibleItemCount ==
                // totalItemCount and never pages.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (visibleItemCount < totalItemCount) {
                        if (isMore) {
                            if (!isLoading) {
                                // isMore is cleared before the request so the repeated scroll
                                // callbacks at the end do not queue more pages. parseResponse sets
                                // it again from the response offset.
                                isMore = false;
                                PAGE++;
                                getGroupMemberStats(group.getId(), true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });

        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts paging with page 0, no adapter and empty caches, so
                // parseResponse rebuilds the current stat from scratch. The refresh indicator is
                // hidden at once; the indicator from showProgressbar shows the load instead.
                if (isOnLine()) {
                    PAGE = 0;
                    adapter = null;
                    groupHashMap.clear();
                    myStatsHashMap.clear();
                    swipeRefreshLayout.setRefreshing(false);
                    getGroupMemberStats(group.getId(), false);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    toast(R.string.check_data_connection);
                }
            }
        });

        from = getArguments().getInt("from");

        // A non-member sees the user row only when arriving from one of the own-group entry
        // points. Otherwise the row is hidden and adding is disabled.
        if (!group.getIsMemberOfGroup() && from != MY_GROUP_PRIVATE && from != MY_GROUP_PUBLIC) {
            viewYou.setVisibility(View.GONE);
            allowAdd = false;
        } else {
            viewYou.setVisibility(View.VISIBLE);
            viewYou.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.boader));
            tvName.setText("You");

            // For the admin, the row lays out horizontally and shows the admin tag.
            if (adminId == session.getUserID()) {
                LinearLayout llYou = (LinearLayout) viewYou.findViewById(R.id.ll_you);
                llYou.setOrientation(LinearLayout.HORIZONTAL);
                llYou.findViewById(R.id.tv_admin).setVisibility(View.VISIBLE);
            }

            // A profile URL that is null, empty or the literal text null falls back to the blank
            // photo. The same test guards every avatar in setAdapter.
            if (session.getProfileUrl() != null
                    && session.getProfileUrl().length() > 0
                    && !session.getProfileUrl().equalsIgnoreCase("null")) {
                Glide.with(getActivity())
                        .asBitmap()
                        .load(session.getProfileUrl())
                        .placeholder(R.drawable.blank_photo)
                        .into(rivProfilePic);
            } else {
                rivProfilePic.setImageResource(R.drawable.blank_photo);
            }

            // Members may add others when the group allows invites or when the user is its admin.
            if (group.getAllowMembersToInvite()
                    || group.getAdminId() == session.getUserID()) {
                allowAdd = true;
            } else {
                allowAdd = false;
            }
        }

        if (from == MY_GROUP_PRIVATE || from == MY_GROUP_PUBLIC || from == PUBLIC) {
            ivEditGroup.setVisibility(View.VISIBLE);
            ivEditGroup.setImageResource(R.drawable.edit);
        }

        // This runs after the edit icon was shown for PUBLIC. A public non-member therefore gets
        // the join bar instead of the edit icon and cannot add members.
        if (from == PUBLIC && !group.getIsMemberOfGroup()) {
            llJoin.setVisibility(View.VISIBLE);
            ivEditGroup.setVisibility(View.GONE);
            allowAdd = false;
        }

        menuRed.setClosedOnTouchOutside(true);

        fab1.setOnClickListener(clickListener);

        fab2.setOnClickListener(clickListener);
        // fab2 starts out labelled with the distance unit. The menu handler compares labels with
        // getDistanceUnit(), so the two must match.
        fab2.setLabelText(getDistanceUnit());

        // Restores the saved stat by replaying a menu tap: stat 2 taps fab2 and stat 3 taps fab1,
        // and clickListener swaps labels and fetches page 0. This works only if those buttons
        // carry the matching labels when the screen opens. When offline, the replayed tap only
        // shows a toast, so nothing is fetched. Any other stat fetches page 0 directly.
        which = session.getGroupSelectedStat();
        switch (which) {
            case 2:
                clickListener.onClick(fab2);
                break;
            case 3:
                clickListener.onClick(fab1);
                break;
            default:
                PAGE = 0;
                adapter = null;
                myStatsHashMap.clear();
                groupHashMap.clear();
                getGroupMemberStats(group.getId(), true);
                break;
        }
    }

    /**
     * Clears the static AddMembersFragment.selectedUser, which is shared across screens, before
     * opening the edit screen with the same entry point.
     */
    @OnClick(R.id.iv_add_group)
    public void onClickEditGroup() {
        AddMembersFragment.selectedUser = null;
        CreateGroupFragment fragment = CreateGroupFragment.newInstance(group, from);
        ((MainActivity) getActivity()).loadFragment(fragment, true, "CreateGroupFragment");
    }

    @OnClick(R.id.btn_join)
    public void onClickJoin() {
        joinThisGroup();
    }

    /**
     * Not bound to a view in this class. It clears the shared selection, records a tracking event
     * and opens AddMembersFragment for this group.
     */
    public void onClickAdd() {
        AddMembersFragment.selectedUser = null;
        trackEvent(R.string.groups, getString(R.string.group_details), "Add members");
        AddMembersFragment fragment = AddMembersFragment.newInstance(group, true);
        ((MainActivity) getActivity()).loadFragment(fragment, true);
    }

    /**
     * Requests one page of member stats for the current which and PAGE. A call made while
     * isLoading is set is dropped, not queued. The six interval strings from
     * UIUtils.getAPIGroupInterval are sent as separate arguments, so that list needs at least six
     * entries. On success the body goes to parseResponse; on failure a generic error is shown.
     * Either way isLoading is reset and the progress indicator is dismissed. When offline, nothing
     * is sent.
     */
    public void getGroupMemberStats(int groupID, boolean isShow) {
        if (isOnLine()) {
            if (!isLoading) {
                isLoading = true;

                ArrayList<String> apiIntervals = UIUtils.getAPIGroupInterval();

                showProgressbar();

                // The page size of 20 must agree with the offset < 20 test in parseResponse that
                // ends paging.
                getRestClient(1).getRenratoService().getGroupMemberStats(
                        session.getUserID(),
                        groupID,
                        PAGE,
                        20,
                        UIUtils.getStatType(which),
                        apiIntervals.get(0),
                        apiIntervals.get(1),
                        apiIntervals.get(2),
                        apiIntervals.get(3),
                        apiIntervals.get(4),
                        apiIntervals.get(5),
                        new Callback<Response>() {
                            @Override
                            public void success(Response response, Response response2) {
                                try {
                                    // The body is read as raw bytes and decoded with the platform
                                    // default charset. If the body is not a TypedByteArray the
                                    // cast throws, and the catch below resets isLoading.
                                    String json = new String(((TypedByteArray) response
                                            .getBody()).getBytes());
                                    JSONObject main = new JSONObject(json);

                                    parseResponse(main);
                                    // isLoading is reset here after parsing, or in the catch
                                    // below if reading the body throws.
                                    isLoading = false;
                                    swipeRefreshLayout.setRefreshing(false);
                                } catch (Exception e) {
                                    Logger.dump(e);
                                    isLoading = false;
                                }
                                dismiss();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Logger.dump(error);
                                isLoading = false;

                                // swipeRefreshLayout is null after unbind, which can happen before
                                // a late reply arrives.
                                if (swipeRefreshLayout != null) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                toast(R.string.oops_something);
                                dismiss();
                            }
                        });
            }
        } else {
            toast(R.string.check_data_connection);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sends a join request with a one-entry map as the body. On success it shows the server's
     * message, marks the group joined, adds one to the member count and restarts paging from page
     * 0, then shows the user row and hides the join bar. A 401 reply shows the server's message
     * and leaves the screen through onBackPressed; other failures show a generic message. An error
     * with no response throws inside the try and is only logged.
     */
    private void joinThisGroup() {
        if (isOnLine()) {
            showProgressbar();
            HashMap<String, String> dummyMap = new HashMap<>();
            dummyMap.put("dummy", "asd");
            getRestClient(2).getRenratoService().joinThisGroup(
                    session.getUserID(), group.getId(), dummyMap, new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            dismiss();
                            try {
                                String json = new String(((TypedByteArray) response
                                        .getBody()).getBytes());
                                JSONObject main = new JSONObject(json);
                                toast(main.optString("message"));

                                trackEvent(R.string.groups, getString(R.string.group_details), "Join");
                                group.setIsMemberOfGroup(true);

                                // The caches and adapter are reset before the refetch, so page 0
                                // of the new stats replaces the old ones rather than being
                                // appended.
                                PAGE = 0;
                                myStatsHashMap.clear();
                                groupHashMap.clear();
                                adapter = null;
                                member += 1;
                                getGroupMemberStats(group.getId(), true);

                                viewYou.setVisibility(View.VISIBLE);
                                viewYou.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.boader));
                                tvName.setText("You");
                                llJoin.setVisibility(View.GONE);
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            try {
                                Logger.dump(error);
                                dismiss();
                                if (error.getResponse().getStatus() == 401) {
                                    String json = new String(((TypedByteArray) error
                                            .getResponse().getBody()).getBytes());
                                    JSONObject response = new JSONObject(json);
                                    toast("" + response.getString("message"));
                                    getActivity().onBackPressed();
                                } else {
                                    toast(R.string.oops_something);
                                }
                            } catch (Exception e) {
                                Logger.dump(e);
                            }
                        }
                    });
        } else {
            toast(R.string.check_data_connection);
        }
    }

    /**
     * Walks a two-level JSON object: each top-level key holds an object whose entries are interval
     * keys plus an offset. For every interval it stores the user's rank and value in
     * myStatsHashMap, and a Group with the total and this page's members in groupHashMap. It then
     * renders the selected interval without rebuilding an existing adapter. A parsing error is
     * logged; entries stored before it stay in place and no rendering happens.
     */
    private void parseResponse(JSONObject main) {
        try {
            // Page 0 starts a fresh result set, so earlier pages, of any stat, are dropped here as
            // well as by the callers.
            if (PAGE == 0) {
                adapter = null;
                myStatsHashMap.clear();
                groupHashMap.clear();
            }

            String userStats = "";
            String totalStats = "";

            // which selects the JSON field names. The user's own value is read from userStats on
            // the interval object, and each member's value from totalStats on the member object.
            // Any value other than 2 or 3 reads calories.
            switch (which) {
                case 1:
                    userStats = "user_calorie";
                    totalStats = "total_calories";
                    break;
                case 2:
                    userStats = "user_distance";
                    totalStats = "total_distance";
                    break;
                case 3:
                    userStats = "user_rotations";
                    totalStats = "total_rotations";
                    break;
                default:
                    userStats = "user_calorie";
                    totalStats = "total_calories";
                    break;
            }

            Iterator<String> keys = main.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject keyJson = main.getJSONObject(key);
                Iterator<String> arrayKeys = keyJson.keys();

                while (arrayKeys.hasNext()) {
                    String intervalKey = arrayKeys.next();

                    // offset sits beside the interval entries but is not an interval; the else
                    // branch below handles it.
                    if (!intervalKey.equalsIgnoreCase("offset")) {
                        JSONObject groupJSON = keyJson.getJSONObject(intervalKey);

                        GroupMember member = new GroupMember();
                        member.setRank(groupJSON.optInt("rank"));

                        // Distance values pass through getDistance before being stored; the other
                        // stats are stored as given. All of them go into the calories field.
                        if (userStats.equalsIgnoreCase("user_distance")) {
                            member.setCalories(getDistance(groupJSON.optDouble(userStats)));
                        } else {
                            member.setCalories(groupJSON.optDouble(userStats));
                        }

                        // The W suffix makes the keys match lastSelected for the weekly spinner
                        // positions. It also keeps them apart from keys with the same name under
                        // other top-level keys.
                        if (key.equalsIgnoreCase("weekly")) {
                            String intervalkey = intervalKey + "W";
                            myStatsHashMap.put(intervalkey, member);
                        } else {
                            myStatsHashMap.put(intervalKey, member);
                        }

                        JSONArray membersJSON = groupJSON.getJSONArray("group_members_stats");

                        // intervalKey gets the suffix only now, after its raw value was used to
                        // read groupJSON.
                        if (key.equalsIgnoreCase("weekly")) {
                            intervalKey = intervalKey + "W";
                        }

                        Group group = null;
                        // A cached Group keeps the total from the first page. This page is added
                        // to its member list.
                        if (groupHashMap.containsKey(intervalKey)) {
                            group = groupHashMap.get(intervalKey);
                        } else {
                            group = new Group();
                            if (totalStats.equalsIgnoreCase("total_distance")) {
                                group.setTotalCalories(getDistance(groupJSON.optDouble(totalStats)));
                            } else {
                                group.setTotalCalories(groupJSON.optDouble(totalStats));
                            }
                        }

                        ArrayList<GroupMember> members = new ArrayList<>();
                        for (int i = 0; i < membersJSON.length(); i++) {
                            JSONObject object = membersJSON.getJSONObject(i);

                            GroupMember member1 = new GroupMember();
                            member1.setRank(object.optInt("rank"));
                            member1.setUserId(object.optInt("id"));
                            member1.setFirstName(object.optString("first_name"));
                            member1.setLastName(object.optString("last_name"));
                            member1.setProfileImage(object.optString("profile_image"));

                            // Each member's value comes from the totalStats field on the member
                            // object and is converted by getDistance for distance.
                            if (totalStats.equalsIgnoreCase("total_distance")) {
                                member1.setCalories(getDistance(object.optDouble(totalStats)));
                            } else {
                                member1.setCalories(object.optDouble(totalStats));
                            }
                            members.add(member1);
                        }

                        // Page 0 sets the member list and later pages append to it. Example: pages
                        // of 20 and 7 members leave 27 in the list.
                        if (groupHashMap.containsKey(intervalKey)) {
                            group.getMembers().addAll(members);
                        } else {
                            group.setMembers(members);
                        }
                        Logger.e(TAG, "Date: " + "intervalKey:: " + intervalKey);
                        groupHashMap.put(intervalKey, group);
                    } else {
                        // Example: an offset of 20 keeps isMore true, so reaching the list end
                        // loads PAGE + 1, while an offset of 7 ends paging. If several top-level
                        // objects carry an offset, the last one iterated decides.
                        int offset = keyJson.optInt("offset");
                        if (offset < 20) {
                            isMore = false;
                        } else {
                            isMore = true;
                        }
                    }
                }
            }
            // Renders lastSelected with isNewAdapter false, so an existing adapter is only
            // notified of the appended rows.
            setAdapter(lastSelected, false);

        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /**
     * Renders the cached result for one interval key; a key missing from groupHashMap leaves the
     * screen untouched. The header takes the first three members from a copy of the list. The list
     * adapter gets the group's full member list when it has more than two members, and otherwise
     * three blank GroupMember rows. isNewAdapter true always builds a new adapter; false reuses
     * the current one and notifies it.
     */
    private void setAdapter(String date, boolean isNewAdapter) {
        Logger.e(TAG, "Date: " + date);
        Group group = groupHashMap.get(date);

        if (group != null) {
            Locale locale = new Locale("en");
            // The pattern rounds to one decimal place with grouping, so for example 12345.67 is
            // shown as "12,345.7".
            DecimalFormatSymbols dfs = new DecimalFormatSymbols(locale);
            DecimalFormat df2 = new DecimalFormat("###,###,###.#", dfs);

            // The copy is consumed by remove(0), so group.getMembers() keeps every member for the
            // list adapter.
            ArrayList<GroupMember> members = new ArrayList<>();
            members.addAll(group.getMembers());

            // With one or two members, slot 1 or slots 1 and 2 are filled and the rest are hidden
            // with INVISIBLE, which keeps their space in the layout. With zero members neither
            // branch runs, and the header keeps its previous content.
            if (members.size() < 3) {
                if (members.size() == 1) {
                    mHeader.findViewById(R.id.rl_1).setVisibility(View.VISIBLE);

                    GroupMember member1 = members.get(0);
                    members.remove(0);
                    if (member1.getProfileImage() != null
                            && member1.getProfileImage().length() > 0
                            && !member1.getProfileImage().equalsIgnoreCase("null")) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(member1.getProfileImage())
                                .placeholder(R.drawable.blank_photo)
                                .into(rIV1);
                    } else {
                        rIV1.setImageResource(R.drawable.blank_photo);
                    }

                    tvCal1.setText(df2.format(member1.getCalories()));
                    // A zero value shows "-" instead of a rank. Each slot and the user row use the
                    // same rule.
                    if (member1.getCalories() == 0) {
                        tvRank1.setText("-");
                    } else {
                        tvRank1.setText(String.valueOf(member1.getRank()));
                    }
                    tvName1.setText(member1.getTopName());

                    if (adminId == member1.getUserId()) {
                        tvAdmin1.setVisibility(View.VISIBLE);
                    } else {
                        tvAdmin1.setVisibility(View.GONE);
                    }

                    mHeader.findViewById(R.id.rl_2).setVisibility(View.INVISIBLE);
                    mHeader.findViewById(R.id.rl_3).setVisibility(View.INVISIBLE);
                } else if (members.size() == 2) {
                    mHeader.findViewById(R.id.rl_2).setVisibility(View.VISIBLE);

                    GroupMember member1 = members.get(0);
                    members.remove(0);

                    if (member1.getProfileImage() != null
                            && member1.getProfileImage().length() > 0
                            && !member1.getProfileImage().equalsIgnoreCase("null")) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(member1.getProfileImage())
                                .placeholder(R.drawable.blank_photo)
                                .into(rIV1);
                    } else {
                        rIV1.setImageResource(R.drawable.blank_photo);
                    }

                    tvCal1.setText(df2.format(member1.getCalories()));
                    if (member1.getCalories() == 0) {
                        tvRank1.setText("-");
                    } else {
                        tvRank1.setText(String.valueOf(member1.getRank()));
                    }
                    tvName1.setText(member1.getTopName());

                    if (adminId == member1.getUserId()) {
                        tvAdmin1.setVisibility(View.VISIBLE);
                    } else {
                        tvAdmin1.setVisibility(View.GONE);
                    }

                    GroupMember member2 = members.get(0);
                    members.remove(0);

                    if (member2.getProfileImage() != null
                            && member2.getProfileImage().length() > 0
                            && !member2.getProfileImage().equalsIgnoreCase("null")) {
                        Glide.with(getActivity())
                                .asBitmap()
                                .load(member2.getProfileImage())
                                .placeholder(R.drawable.blank_photo)
                                .into(rIV2);
                    } else {
                        rIV2.setImageResource(R.drawable.blank_photo);
                    }
                    tvCal2.setText(df2.format(member2.getCalories()));
                    if (member2.getCalories() == 0) {
                        tvRank2.setText("-");
                    } else {
                        tvRank2.setText(String.valueOf(member2.getRank()));
                    }
                    tvName2.setText(member2.getTopName());

                    if (adminId == member2.getUserId()) {
                        tvAdmin2.setVisibility(View.VISIBLE);
                    } else {
                        tvAdmin2.setVisibility(View.GONE);
                    }

                    mHeader.findViewById(R.id.rl_3).setVisibility(View.INVISIBLE);
                }
            } else {
                // With three or more members, all three slots show and take members 1 to 3 in list
                // order.
                mHeader.findViewById(R.id.rl_1).setVisibility(View.VISIBLE);
                mHeader.findViewById(R.id.rl_2).setVisibility(View.VISIBLE);
                mHeader.findViewById(R.id.rl_3).setVisibility(View.VISIBLE);

                GroupMember member1 = members.get(0);
                members.remove(0);

                if (member1.getProfileImage() != null
                        && member1.getProfileImage().length() > 0
                        && !member1.getProfileImage().equalsIgnoreCase("null")) {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(member1.getProfileImage())
                            .placeholder(R.drawable.blank_photo)
                            .into(rIV1);
                } else {
                    rIV1.setImageResource(R.drawable.blank_photo);
                }

                tvCal1.setText(df2.format(member1.getCalories()));
                if (member1.getCalories() == 0) {
                    tvRank1.setText("-");
                } else {
                    tvRank1.setText(String.valueOf(member1.getRank()));
                }
                tvName1.setText(member1.getTopName());

                if (adminId == member1.getUserId()) {
                    tvAdmin1.setVisibility(View.VISIBLE);
                } else {
                    tvAdmin1.setVisibility(View.GONE);
                }

                GroupMember member2 = members.get(0);
                members.remove(0);

                if (member2.getProfileImage() != null
                        && member2.getProfileImage().length() > 0
                        && !member2.getProfileImage().equalsIgnoreCase("null")) {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(member2.getProfileImage())
                            .placeholder(R.drawable.blank_photo)
                            .into(rIV2);
                } else {
                    rIV2.setImageResource(R.drawable.blank_photo);
                }
                tvCal2.setText(df2.format(member2.getCalories()));
                if (member2.getCalories() == 0) {
                    tvRank2.setText("-");
                } else {
                    tvRank2.setText(String.valueOf(member2.getRank()));
                }
                tvName2.setText(member2.getTopName());

                if (adminId == member2.getUserId()) {
                    tvAdmin2.setVisibility(View.VISIBLE);
                } else {
                    tvAdmin2.setVisibility(View.GONE);
                }

                GroupMember member3 = members.get(0);
                members.remove(0);

                if (member3.getProfileImage() != null
                        && member3.getProfileImage().length() > 0
                        && !member3.getProfileImage().equalsIgnoreCase("null")) {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(member3.getProfileImage())
                            .placeholder(R.drawable.blank_photo)
                            .into(rIV3);
                } else {
                    rIV3.setImageResource(R.drawable.blank_photo);
                }

                tvCal3.setText(df2.format(member3.getCalories()));
                if (member3.getCalories() == 0) {
                    tvRank3.setText("-");
                } else {
                    tvRank3.setText(String.valueOf(member3.getRank()));
                }
                tvName3.setText(member3.getTopName());

                if (adminId == member3.getUserId()) {
                    tvAdmin3.setVisibility(View.VISIBLE);
                } else {
                    tvAdmin3.setVisibility(View.GONE);
                }
            }

            if (group.getMembers().size() > 2) {
                if (isNewAdapter == true) {
                    adapter = new GroupMemberAdapter(getActivity(), this, group.getMembers(),
                            member, allowAdd, which, adminId);
                    mListView.setAdapter(adapter);
                } else {
                    // When paging appends, the new rows are already in group.getMembers(), the
                    // list that parseResponse added to, so notifyDataSetChanged is enough. If the
                    // adapter is null because a cache was cleared, it is built first.
                    if (adapter == null) {
                        adapter = new GroupMemberAdapter(getActivity(), this, group.getMembers(),
                                member, allowAdd, which, adminId);
                        mListView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }

            } else {
                // This placeholder adapter is not stored in the adapter field.
                ArrayList<GroupMember> list = new ArrayList<>();
                list.add(new GroupMember());
                list.add(new GroupMember());
                list.add(new GroupMember());
                mListView.setAdapter(new GroupMemberAdapter(getActivity(), this, list, member, allowAdd, which, adminId));
            }

            // For strides the total is truncated to a whole number before formatting. For example,
            // 1234.8 becomes 1234 and shows as 1,234. The other stats keep one decimal.
            if (which == 3) {
                int strides = group.getTotalCalories().intValue();
                tvTotalCalorie.setText(df2.format(strides));
            } else {
                tvTotalCalorie.setText(df2.format(group.getTotalCalories()));
            }

            // The user's row reads the same interval key from myStatsHashMap, which parseResponse
            // fills alongside groupHashMap.
            GroupMember member = myStatsHashMap.get(date);

            tvBurned.setText(df2.format(member.getCalories()));
            if (member.getCalories() == 0) {
                tvSrNo.setText("-");
            } else {
                tvSrNo.setText(String.valueOf(member.getRank()));
            }

            switch (which) {
                case 1:
                    ivWhich.setImageResource(R.drawable.calorie);
                    break;
                case 2:
                    ivWhich.setImageResource(R.drawable.miles);
                    break;
                case 3:
                    ivWhich.setImageResource(R.drawable.strides);
                    break;
            }
        }
    }

    /**
     * Handles taps on both stat buttons. The tapped button and the menu button swap labels, so the
     * menu shows the chosen stat and the button offers the previous one. which is set from the new
     * label and stays unchanged if the label matches none of the three. Example: with the menu on
     * Calories and fab2 on the distance unit, tapping fab2 sets which to 2, gives the menu the
     * distance label and icon, and gives fab2 Calories. The handler then saves the stat, clears
     * the caches and fetches page 0. When offline it only closes the menu.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isOnLine()) {
                switch (v.getId()) {
                    case R.id.menu_item1:
                        String label = fab1.getLabelText();
                        String oldLabel = menuRed.getMenuButtonLabelText();

                        fab1.setLabelText(oldLabel);
                        menuRed.setMenuButtonLabelText(label);

                        // Labels are compared case-insensitively with the localized strings and
                        // with getDistanceUnit(), so the label texts must equal those values.
                        if (label.equalsIgnoreCase(getString(R.string.calories))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                            which = 1;
                        } else if (label.equalsIgnoreCase(getDistanceUnit())) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                            which = 2;
                        } else if (label.equalsIgnoreCase(getString(R.string.strides))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                            which = 3;
                        }

                        if (oldLabel.equalsIgnoreCase(getString(R.string.calories))) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                        } else if (oldLabel.equalsIgnoreCase(getDistanceUnit())) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                        } else if (oldLabel.equalsIgnoreCase(getString(R.string.strides))) {
                            fab1.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                        }

                        trackEvent(R.string.group, "Click", label);
                        break;

                    case R.id.menu_item2:
                        String labal = fab2.getLabelText();
                        String oldLabal = menuRed.getMenuButtonLabelText();

                        fab2.setLabelText(oldLabal);
                        menuRed.setMenuButtonLabelText(labal);

                        if (labal.equalsIgnoreCase(getString(R.string.calories))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                            which = 1;
                        } else if (labal.equalsIgnoreCase(getDistanceUnit())) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                            which = 2;
                        } else if (labal.equalsIgnoreCase(getString(R.string.strides))) {
                            menuRed.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                            which = 3;
                        }

                        if (oldLabal.equalsIgnoreCase(getString(R.string.calories))) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_calories));
                        } else if (oldLabal.equalsIgnoreCase(getDistanceUnit())) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_miles));
                        } else if (oldLabal.equalsIgnoreCase(getString(R.string.strides))) {
                            fab2.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.grp_strides));
                        }

                        trackEvent(R.string.group, "Click", labal);
                        break;
                }

                menuRed.close(true);
                // The total heading is set from which, after any swap above.
                switch (which) {
                    case 1:
                        tvTotalStat.setText(R.string.total_calories);
                        break;
                    case 2:
                        tvTotalStat.setText(getDistanceUnitTotal());
                        break;
                    case 3:
                        tvTotalStat.setText(R.string.total_strides);
                        break;
                }

                // The choice is saved so onActivityCreated can restore it next time. The caches
                // are cleared because they hold values of the previous stat.
                session.setGroupSelectedStat(which);
                adapter = null;
                groupHashMap.clear();
                myStatsHashMap.clear();
                PAGE = 0;

                getGroupMemberStats(group.getId(), true);
            } else {
                toast(R.string.check_data_connection);
                menuRed.close(true);
            }
        }
    };

}
