/*
 * Renders group members as rows with name, admin badge, pending-invite icon and profile picture,
 * and lets an admin remove accepted non-admin members. The owner must call setIsAdmin and
 * setGroupID first: delete buttons appear only when isAdmin is true, and taps do nothing while
 * groupID is 0. removeMember posts the removal to the server and on success drops the member from
 * the list shared with the ArrayAdapter base, so getItem and the rows stay in step.
 */
package com.renrato.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrato.BaseActivity;
import com.renrato.R;
import com.renrato.rest.RestClient;
import com.renrato.rest.model.SearchUser;
import com.renrato.utils.Logger;
import com.renrato.utils.SessionManager;
import com.renrato.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class MemberAdapter extends ArrayAdapter<SearchUser> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The same list object handed to the base adapter; addUsers and removeMember change it
     * directly and then call notifyDataSetChanged.
     */
    private ArrayList<SearchUser> list;
    private SessionManager session;
    private boolean isAdmin = false;
    private int groupID = 0;

    public MemberAdapter(Context context, ArrayList<SearchUser> list) {
        super(context, R.layout.row_create_group, list);
        this.context = context;
        session = new SessionManager(context);

        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on each call, so the delete button and pending icon start from the
        // layout's own visibility rather than state left by another member.
        View view = inflater.inflate(R.layout.row_create_group, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvAdmin = (TextView) view.findViewById(R.id.tv_admin);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        ImageView ivPending = (ImageView) view.findViewById(R.id.iv_pending);
        RoundedImageView rivPic = (RoundedImageView) view.findViewById(R.id.riv_profile_pic);

        final SearchUser user = getItem(position);
        tvName.setText(user.getFullName());

        // Role is compared case-insensitively; a null role hides the badge.
        if (user.getRole() != null && user.getRole().equalsIgnoreCase("admin")) {
            tvAdmin.setVisibility(View.VISIBLE);
        } else {
            tvAdmin.setVisibility(View.GONE);
        }

        // The delete and pending markers are only set up for an admin viewer and for members whose
        // status is known.
        if (user.getStatus() != null && isAdmin) {
            // Members with the admin role never get a delete button; putting the literal first
            // keeps a null role from throwing.
            if (user.getStatus().equalsIgnoreCase("accepted") && !"admin".equalsIgnoreCase(user.getRole())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Until setGroupID supplies a non-zero ID, the tap is ignored.
                        if (groupID != 0) {
                            removeMember(user);
                        }
                    }
                });
            }

            // Invited members get the pending icon, which non-admin viewers never see because this
            // sits inside the isAdmin check.
            if (user.getStatus().equalsIgnoreCase("invited")) {
                ivPending.setVisibility(View.VISIBLE);
            }
        }


        // An empty string or the literal text "null" counts as no image and falls back to the
        // blank photo.
        if (user.getProfileImage() != null && user.getProfileImage().length() > 0 && !user.getProfileImage().equalsIgnoreCase("null")) {
            Glide.with(context).asBitmap().load(user.getProfileImage()).placeholder(R.drawable.blank_photo).into(rivPic);
        } else {
            rivPic.setImageResource(R.drawable.blank_photo);
        }

        return view;
    }

    /**
     * Appends to the shared list as given, so a user already present is added again.
     */
    public void addUsers(ArrayList<SearchUser> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public ArrayList<SearchUser> getUserList() {
        return list;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    /**
     * Shows the progress bar, then asks the server, on behalf of the logged-in user, to remove
     * this member from groupID; the context must be a BaseActivity for the progress, toast and
     * tracking calls.
     */
    private void removeMember(final SearchUser user) {
        ((BaseActivity) context).showProgressbar();
        SessionManager session = new SessionManager(context);

        HashMap<String, Integer> map = new HashMap<>();
        // Request body maps remove_user to the member's ID.
        map.put("remove_user", user.getId());

        RestClient restClient = new RestClient(context, 1);
        restClient.getRenratoService().removeMember(session.getUserID(), groupID, map, new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                ((BaseActivity) context).dismiss();

                ((BaseActivity) context).trackEvent(R.string.groups, context.getString(R.string.edit_group), "Delete member");

                try {
                    // The server's message field is toasted before removal, so a body that is not
                    // JSON or lacks message is logged and the member stays in the list.
                    byte[] bytes = ((TypedByteArray) response.getBody()).getBytes();
                    String responseString = new String(bytes);

                    JSONObject object = new JSONObject(responseString);

                    ((BaseActivity) context).toast("" + object.getString("message"));
                    list.remove(user);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                ((BaseActivity) context).dismiss();
                Logger.dump(error);

                try {
                    // A missing response or non-JSON error body throws here and is only logged, so
                    // no message is shown.
                    byte[] bytes = ((TypedByteArray) error.getResponse().getBody()).getBytes();
                    String responseString = new String(bytes);

                    JSONObject response = new JSONObject(responseString);

                    ((BaseActivity) context).toast("" + response.getString("message"));
                } catch (Exception e) {
                    Logger.dump(e);
                }
            }
        });
    }
}
