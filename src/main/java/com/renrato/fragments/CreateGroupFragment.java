/*
 * Shows a group form that either creates a new group or displays and edits an existing one,
 * depending on whether a Group arrives in the arguments. In edit mode, onActivityCreated sets up
 * the layout based on whether the current user is the admin and on the from code. It then loads
 * members from the server into MemberAdapter, fetching further pages as the list scrolls to its
 * end. Picked members pass through the shared static AddMembersFragment.selectedUser list, which
 * onResume reads and parseResponse overwrites. Saving checks the name, creates or edits the group,
 * and then posts the selected member ids through addUserInGroup. Successful member adds, edits
 * without new picks, and leaves all finish by replacing the container with GroupsFragment.
 */
package com.renrato.fragments;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.MemberAdapter;
import com.renrato.rest.model.AddMembers;
import com.renrato.rest.model.CreateGroup;
import com.renrato.rest.model.Group;
import com.renrato.rest.model.SearchUser;
import com.renrato.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class CreateGroupFragment extends BaseFragment {

    private String TAG = "CreateGroupFragment";
    @Bind(R.id.tv_limit)
    TextView tvLimit;
    @Bind(R.id.tv_group_member)
    TextView tvMember;
    @Bind(R.id.et_group_name)
    EditText etGroupName;
    @Bind(R.id.lv_member)
    ListView lvMember;
    @Bind(R.id.ll_property)
    LinearLayout llProperty;
    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.sc_make_public)
    SwitchCompat scMakePublic;
    @Bind(R.id.sc_add_friend)
    SwitchCompat scAddFriend;
    @Bind(R.id.btn_create)
    Button btnCreate;
    @Bind(R.id.btn_leave)
    Button btnLeave;
    @Bind(R.id.rl_leave)
    RelativeLayout rlLeave;
    @Bind(R.id.rl_create)
    RelativeLayout rlCreate;
    @Bind(R.id.v_shadow)
    View vShadow;
    //Adapters and Model class
    private Group group;
    /**
     * Created anew in each onActivityCreated. It holds the member rows shown in lvMember.
     */
    private MemberAdapter adapter;
    /**
     * Members picked on the add-members screen, taken in onResume. This can be the same list
     * object as AddMembersFragment.selectedUser, so changes to one show up in the other.
     */
    private ArrayList<SearchUser> selectedUser;
    /**
     * Caller code, compared with GroupDetailFragment constants to preset the public switch and to
     * force a read-only layout.
     */
    private int from;
    /**
     * 1-based page number sent by getGroupMembers. It is reset in onActivityCreated and increased
     * by the scroll listener.
     */
    private int PAGE = 1;

    /**
     * Set by parseResponse when the server total is larger than the rows loaded so far. It is
     * cleared before each next-page request, so reaching the end of the list once starts only one
     * load.
     */
    private boolean isMore = false;
    /**
     * group may be null, which opens the form in create mode. from is stored as given.
     */
    public static CreateGroupFragment newInstance(Group group, int from) {
        CreateGroupFragment createGroupFragment = new CreateGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", group);
        bundle.putInt("from", from);
        createGroupFragment.setArguments(bundle);
        return createGroupFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_group, container, false);
    }

    /**
     * Member total shown in tvMember. It is set from the server on page 1 and then lowered by the
     * admin's adapter observer.
     */
    int count = 0;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.e(TAG, "onActivityCreated");
        ((MainActivity) getActivity()).setTitle(R.string.create_group, true);
        // Reset here so a recreated view starts paging and counting from the first page.
        PAGE = 1;
        count = 0;
        adapter = new MemberAdapter(getActivity(), new ArrayList<>());
        lvMember.setAdapter(adapter);
        if (getArguments() != null) {
            group = (Group) getArguments().getSerializable("group");
            from = getArguments().getInt("from");
            // The adapter gets the group id only in edit mode.
            if (group != null) adapter.setGroupID(group.getId());
            // The public codes switch the toggle on. onClickSwitch runs only on user clicks, so
            // the Yes label is set here by hand.
            if (from == GroupDetailFragment.MY_GROUP_PUBLIC || from == GroupDetailFragment.PUBLIC) {
                scMakePublic.setChecked(true);
                if (scMakePublic.isChecked())
                    scMakePublic.setText(R.string.yes);
            }
            if (group != null) {
                Logger.e(TAG, "Admin ID: " + group.getAdminId());
                tvLimit.setVisibility(View.GONE);
                ((MainActivity) getActivity()).setTitle(R.string.group_details, true);
                etGroupName.setText(group.getGroupDisplayName());
                scAddFriend.setChecked(group.getAllowMembersToInvite());
                if (scAddFriend.isChecked())
                    scAddFriend.setText(R.string.yes);
                // A non-admin gets a read-only form whose only bottom action is Leave.
                if (group.getAdminId() != session.getUserID()) {
                    llProperty.setVisibility(View.GONE);
                    etGroupName.setEnabled(false);
                    llBottom.setVisibility(View.VISIBLE);
                    rlLeave.setVisibility(View.VISIBLE);
                    rlCreate.setVisibility(View.GONE);
                }
                // The add icon is hidden when members may not invite. The admin branch below shows
                // it again regardless.
                if (!group.getAllowMembersToInvite()) {
                    ivAdd.setVisibility(View.GONE);
                }
                if (group.getAdminId() == session.getUserID()) {
                    ivAdd.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    rlLeave.setVisibility(View.VISIBLE);
                    adapter.setIsAdmin(true);
                    tvLimit.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).setTitle(R.string.edit_details, true);
                    // Example: count 5 and the adapter shrinks to 4 rows. |5-4| = 1 < 2 and 5 > 2,
                    // so count becomes 4 and the label reads "4 members". At count 2 or below the
                    // label is never changed here.
                    adapter.registerDataSetObserver(new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            if (Math.abs(count - adapter.getCount()) < 2 && count > 2) {
                                count = count - 1;
                                String post = count > 1 ? " members" : " member";
                                tvMember.setText(String.format("%d" + post, count));
                            }
                        }
                    });
                }
                // This runs after the admin branch, so an OTHER caller gets the read-only layout
                // even when the user is the admin.
                if (from == GroupDetailFragment.OTHER) {
                    rlCreate.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    rlLeave.setVisibility(View.VISIBLE);
                    llProperty.setVisibility(View.GONE);
                    etGroupName.setEnabled(false);
                }
                btnCreate.setText(R.string.save);
                // Loads page 1. Later pages come only through the scroll listener below.
                getGroupMembers();
                lvMember.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {

                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // Fires when the last row is visible and the list is not empty.
                        if (firstVisibleItem + visibleItemCount == totalItemCount
                                && totalItemCount != 0) {
                            // A list whose rows all fit on screen never asks for another page.
                            if (visibleItemCount < totalItemCount) {
                                if (isMore) {
                                    // isMore is cleared before the request so repeated onScroll
                                    // calls at the end do not start duplicate loads. parseResponse
                                    // sets it again.
                                    isMore = false;
                                    PAGE++;
                                    getGroupMembers();
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Logger.e(TAG, "onResume");
        // Reads the shared static selection left by the add-members screen. This is the same list
        // object, not a copy.
        selectedUser = AddMembersFragment.selectedUser;
        // The selection is merged here only in create mode. Edit mode uses it later, in
        // parseResponse and on save.
        if (selectedUser != null && group == null) {
            Logger.e(TAG, "onResume selectedUser size: " + selectedUser.size());
            // The current user is put first with the admin role unless already first. Example:
            // picks [A, B] become [me, A, B]. Because the list is shared, the insert also lands in
            // AddMembersFragment's list.
            if (selectedUser.size() > 0 && selectedUser.get(0).getId() != session.getUserID()) {
                SearchUser searchUser = new SearchUser();
                searchUser.setId(session.getUserID());
                searchUser.setRole("admin");
                searchUser.setFirstName(session.getUser().getFirstName());
                searchUser.setLastName(session.getUser().getLastName());
                searchUser.setProfileImage(session.getProfileUrl());
                selectedUser.add(0, searchUser);
            }
            // The adapter is refilled only when the sizes differ, so coming back with no new picks
            // changes nothing. The number shown is the adapter count, while the singular or plural
            // word follows the selection size.
            if (selectedUser.size() != adapter.getCount()) {
                adapter.addUsers(selectedUser);
                String post = selectedUser.size() > 1 ? " members" : " member";
                Logger.e(TAG, "onResume Adapter size: " + adapter.getCount());
                tvMember.setText(String.format("%d" + post, adapter.getCount()));
            }

        }
    }

    @OnTextChanged(R.id.et_group_name)
    public void onTextChanged(CharSequence text) {
        if (tvLimit != null) {
            tvLimit.setText(String.format("%d characters left", 40 - text.length()));
        }
    }

    @OnClick(R.id.rl_member)
    public void onClickMembers() {
        if (group != null) {
            AddMembersFragment addMembersFragment = AddMembersFragment.newInstance(group, false);
            ((MainActivity) getActivity()).loadFragment(addMembersFragment, true);
        } else {
            AddMembersFragment addMembersFragment = new AddMembersFragment();
            ((MainActivity) getActivity()).loadFragment(addMembersFragment, true);
        }
    }


    @OnClick(R.id.btn_leave)
    public void onClickLeave() {
        // Does nothing in create mode, where there is no group to leave.
        if (group != null) leaveGroup(group.getId());
    }

    @OnClick(R.id.btn_create)
    public void onClickCreate() {
        String groupName = getText(etGroupName);
        if (TextUtils.isEmpty(groupName)) {
            etGroupName.requestFocus();
            etGroupName.setError(getString(R.string.enter_group_name));
        } else {
            // Allows only ASCII letters in either case, digits, spaces and apostrophes. Example:
            // "Tom's Crew 2" passes, while "Crew!" or "Café" is flagged.
            Pattern p = Pattern.compile("[^a-z0-9 ']", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(groupName);
            boolean b = m.find();
            if (b) {
                etGroupName.requestFocus();
                etGroupName.setError(getString(R.string.remove_special_character));
            } else {

                // Clears any error left from an earlier attempt before the request is sent.
                etGroupName.setError(null);
                if (!isOnLine()) {
                    toast(R.string.check_data_connection);
                } else {
                    if (group == null) {
                        createGroup();
                    } else {
                        editGroup();
                    }
                }
            }
        }
    }

    @OnClick({R.id.sc_make_public, R.id.sc_add_friend})
    public void onClickSwitch(SwitchCompat scMakePublic) {
        switch (scMakePublic.getId()) {
            case R.id.sc_make_public:
                if (scMakePublic.isChecked())
                    this.scMakePublic.setText(R.string.yes);
                else
                    this.scMakePublic.setText(R.string.no);
                break;
            case R.id.sc_add_friend:
                // The add-friend label follows the checked state of the clicked switch, which in
                // this case is scAddFriend.
                if (scMakePublic.isChecked())
                    this.scAddFriend.setText(R.string.yes);
                else
                    this.scAddFriend.setText(R.string.no);
                break;
        }
    }


    /***
     * Method to create group
     */
    private void createGroup() {
        // The request body comes from the current form. The progress bar shown here is not
        // dismissed on success. That is left to addUserInGroup's callbacks.
        final CreateGroup createGroup = new CreateGroup();
        createGroup.setName(getText(etGroupName));
        createGroup.setAllow_members_to_invite(scAddFriend.isChecked());
        createGroup.setIs_public(scMakePublic.isChecked());
        showProgressbar();
        getRestClient(1).getRenratoService().createGroup(session.getUserID(), createGroup, new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                try {
                    // The raw response bytes are read as a string and parsed as JSON to get the
                    // message and group_id.
                    String jsonObject = new String(((TypedByteArray) s.getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                    trackEvent(R.string.groups, getString(R.string.create_group), getText(etGroupName));
                    // With nothing picked, a one-item list holding only the current user is built,
                    // so addUserInGroup still has an id to post. Both branches add members only
                    // when the response carries group_id.
                    if (selectedUser == null || selectedUser.size() == 0) {
                        selectedUser = new ArrayList<>();
                        SearchUser searchUser = new SearchUser();
                        searchUser.setId(session.getUserID());
                        selectedUser.add(searchUser);
                        if (jsonObj.has("group_id")) {
                            int groupID = jsonObj.getInt("group_id");
                            addUserInGroup(groupID);
                        }
                    } else {
                        if (jsonObj.has("group_id")) {
                            int groupID = jsonObj.getInt("group_id");
                            addUserInGroup(groupID);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or lookup error, including a missing message, is only logged.
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The progress bar is dismissed first. A missing response or a body that is not
                // JSON throws inside the try below and is only logged.
                dismiss();
                Logger.dump(error);
                try {
                    String jsonObject = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /***
     * Method to edit group
     */
    private void editGroup() {
        // Called only when group is set, because it needs group.getId() for the request path.
        final CreateGroup createGroup = new CreateGroup();
        createGroup.setName(getText(etGroupName));
        createGroup.setAllow_members_to_invite(scAddFriend.isChecked());
        createGroup.setIs_public(scMakePublic.isChecked());
        showProgressbar();
        getRestClient(1).getRenratoService().editGroup(session.getUserID(), group.getId(), createGroup, new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                try {
                    String jsonObject = new String(((TypedByteArray) s.getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                    trackEvent(R.string.groups, getString(R.string.edit_group), "Update");
                    // With no new picks, the screen goes straight to GroupsFragment. Otherwise
                    // addUserInGroup posts the picks and handles dismissing the progress bar and
                    // navigating.
                    if (selectedUser == null || selectedUser.size() == 0) {
                        dismiss();
                        ((MainActivity) getActivity()).clearFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                        fragmentTransaction.commit();
                    } else {
                        addUserInGroup(group.getId());
                    }

                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String jsonObject = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                    // A 401 status also leaves the screen for GroupsFragment, after the server's
                    // message is shown.
                    if (error.getResponse().getStatus() == 401) {
                        ((MainActivity) getActivity()).clearFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /***
     * Method to get group members
     */
    private void getGroupMembers() {
        // Requests the page in PAGE for the current group. It needs group to be set.
        showProgressbar();
        getRestClient(2).getRenratoService().getV2Members(session.getUserID(), group.getId(), PAGE, new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                try {
                    String jsonObject = new String(((TypedByteArray) s.getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    parseResponse(jsonObj);
                } catch (Exception e) {
                    Logger.dump(e);
                }
                // Dismissed after parsing whether or not parsing threw.
                dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String jsonObject = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                    if (error.getResponse().getStatus() == 401) {
                        ((MainActivity) getActivity()).clearFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /**
     * Method to parse JSON data
     *
     * @param jsonObject
     */
    private void parseResponse(JSONObject jsonObject) {
        // On page 1 the shared selection is emptied so it can be rebuilt from the server's member
        // list.
        if (AddMembersFragment.selectedUser != null && PAGE == 1)
            AddMembersFragment.selectedUser.clear();
        try {
            if (1 == PAGE) {
                JSONObject meta = jsonObject.getJSONObject("meta");
                // The total comes from the meta block on page 1 only. Later pages leave count
                // unchanged.
                count = meta.getInt("invited") + meta.getInt("accepted");
            }
            int _count = jsonObject.getInt("count");
            // Pages are taken as 25 rows each. Example: a count of 60 gives isMore true after
            // pages 1 (60 > 25) and 2 (60 > 50), and false after page 3 (60 > 75 is false).
            if (_count > PAGE * 25) isMore = true;
            else
                isMore = false;
            ArrayList<SearchUser> memberList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("results");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject _jsonObject = jsonArray.getJSONObject(i);
                SearchUser searchUser = new SearchUser();
                searchUser.setRole(_jsonObject.optString("role"));
                searchUser.setStatus(_jsonObject.optString("status"));
                // Each result must have a user object, otherwise the parse stops here and the
                // whole page is dropped. Missing fields inside it fall back to optInt and
                // optString defaults.
                JSONObject jsonUser = _jsonObject.getJSONObject("user");
                searchUser.setId(jsonUser.optInt("id"));
                searchUser.setFirstName(jsonUser.optString("first_name"));
                searchUser.setLastName(jsonUser.optString("last_name"));
                searchUser.setProfileImage(jsonUser.optString("profile_image"));
                // Members whose status is removed, left or declined are skipped, with any letter
                // case.
                if (!searchUser.getStatus().equalsIgnoreCase("removed") && !searchUser.getStatus().equalsIgnoreCase("left") && !searchUser.getStatus().equalsIgnoreCase("declined"))
                    memberList.add(searchUser);
            }
            adapter.addUsers(memberList);
            // The shared selection is replaced with the adapter's user list, so the add-members
            // screen starts from the members already shown.
            AddMembersFragment.selectedUser = adapter.getUserList();
            Logger.e(TAG, "Adapter size: " + adapter.getCount());
            // Picks held from onResume are added after the server rows. Both branches set the
            // label from count, with the singular word only when count is 1 or less.
            if (selectedUser != null) {
                Logger.e(TAG, "parseResponse selectedUser size: " + selectedUser.size());
                adapter.addUsers(selectedUser);
                String post = count > 1 ? " members" : " member";
                tvMember.setText(String.format("%d" + post, count));
            } else {
                String post = count > 1 ? " members" : " member";
                tvMember.setText(String.format("%d" + post, count));
            }
        } catch (Exception e) {
            Logger.dump(e);
        }
    }

    /***
     * Method to add user in the group
     *
     * @param groupID
     */
    private void addUserInGroup(int groupID) {
        // selectedUser must not be null here. The ids are collected before the shared list is
        // cleared because selectedUser can be that same list, and clearing it first would send no
        // ids.
        final ArrayList<Integer> list = new ArrayList<>();
        for (SearchUser u : selectedUser) {
            list.add(u.getId());
        }
        AddMembers addMembers = new AddMembers(list);
        if (AddMembersFragment.selectedUser != null) {
            AddMembersFragment.selectedUser.clear();
        }
        // The call sets up no progress bar of its own. It dismisses the one shown by createGroup
        // or editGroup.
        getRestClient(2).getRenratoService().addMembers(session.getUserID(), groupID, addMembers, new Callback<Response>() {
            @Override
            public void success(Response s, Response response) {
                dismiss();
                try {
                    String jsonObject = new String(((TypedByteArray) s.getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    // The server message is shown only when at least one id was sent. Navigation
                    // to GroupsFragment happens either way.
                    if (list.size() != 0)
                        toast("" + jsonObj.getString("message"));
                    ((MainActivity) getActivity()).clearFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String jsonObject = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /***
     * Method to leave group
     *
     * @param groupID
     */
    private void leaveGroup(int groupID) {
        showProgressbar();
        // The body is a map with one fixed entry. The group to leave is given by the path
        // arguments.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("dummy", "asd");
        getRestClient(2).getRenratoService().leaveGroup(session.getUserID(), groupID, params, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                dismiss();
                try {
                    String jsonObject = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    // Shows a fixed message instead of the server's. The parsed body is not used
                    // after parsing.
                    toast("You successfully left the group.");
                    trackEvent(R.string.groups, getString(R.string.edit_group), "Leave");
                    ((MainActivity) getActivity()).clearFragment();
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String jsonObject = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject jsonObj = new JSONObject(jsonObject);
                    toast("" + jsonObj.getString("message"));
                    // A 401 status sends the user back to GroupsFragment, as the other calls do.
                    if (error.getResponse().getStatus() == 401) {
                        ((MainActivity) getActivity()).clearFragment();
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, new GroupsFragment());
                        fragmentTransaction.commit();
                    }
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }
}
