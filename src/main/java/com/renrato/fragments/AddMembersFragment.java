/*
 * Lets the user search for people by name and pick several to add to a group. Typing three or more
 * characters runs a search on a background thread, which filters the results, marks those already
 * in the static selectedUser list and posts them to the adapter on the UI thread. The adapter
 * reports taps back through updateSelectedList, which keeps selectedUser free of duplicate ids and
 * toggles the add button. When opened with fromEdit true, the group's current members are fetched
 * first and become the starting selection. Pressing add sends the selected ids to the server and
 * clears the selection on success.
 */
package com.renrato.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrato.MainActivity;
import com.renrato.R;
import com.renrato.adapters.AddMemberAdapter;
import com.renrato.rest.model.AddMembers;
import com.renrato.rest.model.Group;
import com.renrato.rest.model.SearchUser;
import com.renrato.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@SuppressWarnings("ALL")
public class AddMembersFragment extends BaseFragment
{
    /**
     * Static, so one selection is shared by every instance and outlives the fragment; it is null
     * until the first selection or member load, and parseResponse replaces it.
     */
    public static ArrayList<SearchUser> selectedUser;

    @Bind(R.id.lv_member)
    ListView lvMembers;
    @Bind(R.id.rl_blank)
    RelativeLayout rlBlank;

    @Bind(R.id.tv_detail)
    TextView tvMemberCount;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.et_search)
    EditText etSearch;
    private AddMemberAdapter adapter;
    private Group group;

    /**
     * Stores the group under "group" and the flag under "from"; when the flag is true,
     * onActivityCreated loads the group's existing members into the selection.
     */
    public static AddMembersFragment newInstance(Group group, boolean fromEdit) {
        AddMembersFragment fragment = new AddMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", group);
        bundle.putBoolean("from", fromEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_members, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).setStatusbarColor(R.color.secondary);
        ((MainActivity) getActivity()).setTitle(R.string.add_members, true);
        //set choice mode as multiple
        lvMembers.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The count comes from the static selection, so it can carry over a size left by an
        // earlier screen.
        tvMemberCount.setVisibility(View.VISIBLE);
        tvMemberCount.setText("0 Selected");
        if (selectedUser != null) {
            tvMemberCount.setText(selectedUser.size() + " Selected");
        }
        Typeface fontNormal = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Gotham-Book.otf");
        tvMemberCount.setTypeface(fontNormal);
        tvMemberCount.setTextSize(16);
        // The adapter starts empty and is given this fragment as well as the activity.
        adapter = new AddMemberAdapter(getActivity(), this, new ArrayList<SearchUser>());
        lvMembers.setAdapter(adapter);
        // The button starts disabled whatever count is shown; only updateSelectedList enables it.
        btnAdd.setEnabled(false);
        btnAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Without arguments, group stays null and onClickAdd only navigates back.
        if (getArguments() != null) {
            group = (Group) getArguments().getSerializable("group");
            if (getArguments().getBoolean("from")) {
                getGroupMembers();
            }
        }
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChangedSearch(CharSequence text) {
        // One or two characters do nothing; an empty box shows the blank placeholder instead of
        // the list.
        if (text.length() > 2) {
            if (isOnLine()) {
                // Copied into a final String so the background thread reads a fixed value.
                final String name = text.toString();
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            // The service call blocks, which is why it runs on its own thread; a
                            // RetrofitError is only logged and the list on screen is left as it
                            // was.
                            final ArrayList<SearchUser> list = getRestClient(1).getRenratoService().usersSearch(name);
                            int size = list.size();
                            Logger.e("AddMembersFragment", "size list before: " + list.size());
                            // size is lowered on each removal so the loop stops at the shrinking
                            // end; for three results where index 0 has no last name, it is
                            // removed, size becomes 2, i goes back to -1 and index 0 is checked
                            // again, now holding the former second entry.
                            for (int i = 0; i < size; i++) {
                                // Drops results whose first or last name is null or the literal
                                // text "null".
                                if (list.get(i).getFirstName() == null || list.get(i).getFirstName().equalsIgnoreCase("null") || list.get(i).getLastName() == null || list.get(i).getLastName().equalsIgnoreCase("null")) {
                                    list.remove(i);
                                    size = size - 1;
                                    Logger.e("AddMembersFragment", "remove: " + size);
                                    // re-check the entry that moved into this index
                                    i--;
                                    continue;
                                }
                                // Drops the signed-in user, so nobody can pick themselves.
                                if (list.get(i).getId().equals(session.getUserID())) {
                                    list.remove(i);
                                    size = size - 1;
                                    Logger.e("AddMembersFragment", "remove me: " + size);
                                    i--;
                                    continue;
                                }
                                Logger.e("AddMembersFragment", "size list: " + list.size());

                                // Flags each result whose id matches a selected user so the
                                // adapter can show it as chosen; the inner loop has no break and
                                // compares every selected entry.
                                if (selectedUser != null) {
                                    int sSize = selectedUser.size();
                                    for (int j = 0; j < sSize; j++) {
                                        Logger.e("AddMembersFragment", "list : " + list.get(i).getId() + " selectedUser: " + selectedUser.get(j).getId());
                                        if (list.get(i).getId().equals(selectedUser.get(j).getId())) {
                                            list.get(i).setIsSelected(true);
                                            Logger.e("AddMembersFragment", "true");
                                        }
                                    }
                                }
                            }
                            // getActivity() is null once the fragment is detached, so results that
                            // arrive after that are dropped.
                            if (getActivity() != null)
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        updateUserList(list);
                                    }
                                });
                        }
                        catch (RetrofitError error) {
                            Logger.dump(error);
                        }
                    }
                }).start();
            }
        }
        else if (text.length() == 0) {
            rlBlank.setVisibility(View.VISIBLE);
            lvMembers.setVisibility(View.GONE);
        }
    }

    private void updateUserList(ArrayList<SearchUser> list) {
        // Results are ignored when the box now holds fewer than two characters, for example if it
        // was cleared while the request ran, so the blank placeholder stays visible.
        if (getText(etSearch).length() > 1) {
            adapter.updateUserList(list);
            rlBlank.setVisibility(View.GONE);
            lvMembers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adding skips a user whose id is already present, and removing deletes only the first entry
     * with that id; the button and the count are then refreshed. For a selection with ids 5 and 9,
     * adding 9 leaves "2 Selected" and removing 5 leaves "1 Selected".
     */
    public void updateSelectedList(SearchUser user, boolean isAdd) {
        if (selectedUser == null) {
            selectedUser = new ArrayList<>();
        }

        if (isAdd) {
            boolean added = false;
            for (int i = 0; i < selectedUser.size(); i++){
                if(selectedUser.get(i).getId().equals(user.getId())){
                    added = true;
                    break;
                }
            }
            if (!added) {
                selectedUser.add(user);
            }
        }
        else {
            for (int i = 0; i < selectedUser.size(); i++) {
                if (selectedUser.get(i).getId().equals(user.getId())) {
                    selectedUser.remove(i);
                    break;
                }
            }
        }
        //enable/disable Button if selected/ not selected  any friend
        if (selectedUser.size() > 0) {
            btnAdd.setEnabled(true);
            btnAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        else {
            btnAdd.setEnabled(false);
            btnAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
        tvMemberCount.setText(String.format("%d Selected", selectedUser.size()));
    }

    @OnClick(R.id.btn_add)
    public void onClickAdd() {
        if (group != null) {
            if (!isOnLine()) {
                toast(R.string.check_data_connection);
            }
            else {
                if (selectedUser == null || selectedUser.size() == 0) {
                    toast("Please select friends");
                }
                else {
                    addUserInGroup();
                }
            }
        }
        else{
            getActivity().onBackPressed();
        }
    }

    private void addUserInGroup() {
        showProgressbar();
        // The selection is cleared only once the server has added them, so a failed request
        // keeps it for a retry.
        ArrayList<Integer> list = new ArrayList<>();
        // Sends only the ids, wrapped in an AddMembers body.
        for (SearchUser u : selectedUser) {
            list.add(u.getId());
        }
        AddMembers addMembers = new AddMembers(list);
        getRestClient(2).getRenratoService().addMembers(session.getUserID(), group.getId(), addMembers, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // On success the progress bar is dismissed, the selection is emptied, the server's
                // message is shown and the screen closes; if the body is not JSON with a message,
                // the error is logged and the screen stays open.
                dismiss();
                selectedUser.clear();
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject main = new JSONObject(json);
                    toast("" + main.getString("message"));
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failure keeps the selection so add can be pressed again, and tries to show the
                // server's message; any parsing error is logged.
                dismiss();
                Logger.dump(error);
                try {
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject response = new JSONObject(json);
                    toast("" + response.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }

    /**
     * Loads the group's current members and hands the JSON to parseResponse; the progress bar is
     * dismissed after parsing whether or not it succeeds.
     */
    private void getGroupMembers() {
        showProgressbar();
        getRestClient(2).getRenratoService().getV2Members(session.getUserID(), group.getId(), 1, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                try {
                    String json = new String(((TypedByteArray) response.getBody()).getBytes());
                    JSONObject main = new JSONObject(json);
                    parseResponse(main);
                } catch (Exception e) {
                    Logger.dump(e);
                }
                dismiss();
            }

            @Override
            public void failure(RetrofitError error) {
                dismiss();
                Logger.dump(error);
                try {
                    String json = new String(((TypedByteArray) error.getResponse().getBody()).getBytes());
                    JSONObject response = new JSONObject(json);
                    toast("" + response.getString("message"));
                    // A 401 clears the activity's fragments and replaces the container with
                    // GroupsFragment.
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
     * The old selection is emptied first and then replaced by the group's active members, so the
     * search marks them as already chosen. If the JSON lacks "results", the error is logged and
     * the selection stays emptied.
     */
    private void parseResponse(JSONObject main) {
        if (selectedUser != null)
            selectedUser.clear();
        try {
            ArrayList<SearchUser> memberList = new ArrayList<>();
            JSONArray results = main.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                SearchUser user;
                JSONObject jsonObject = results.getJSONObject(i);
                user = new SearchUser();
                user.setRole(jsonObject.optString("role"));
                user.setStatus(jsonObject.optString("status"));
                JSONObject jsonUser = jsonObject.getJSONObject("user");
                // optInt yields 0 and optString yields an empty string when a key is absent, so
                // incomplete entries still produce a user.
                user.setId(jsonUser.optInt("id"));
                user.setFirstName(jsonUser.optString("first_name"));
                user.setLastName(jsonUser.optString("last_name"));
                user.setProfileImage(jsonUser.optString("profile_image"));
                // Members whose status is "removed" or "left", in any case, are skipped; for three
                // results with statuses "left", "removed" and any other value, the count reads "1
                // Selected".
                if (user.getStatus().equalsIgnoreCase("removed") || user.getStatus().equalsIgnoreCase("left")) {
                    continue;
                }
                memberList.add(user);
            }
            selectedUser = memberList;
            if (selectedUser != null) {
                tvMemberCount.setText(selectedUser.size() + " Selected");
            }
        }
        catch (Exception e) {
            Logger.dump(e);
        }
    }
}
