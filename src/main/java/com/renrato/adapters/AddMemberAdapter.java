/*
 * Shows a checkable list of users, each row with a full name and a profile picture, and reports
 * every check or uncheck to the owning AddMembersFragment. The selection flag is stored on each
 * SearchUser, so a rebuilt row takes its check state from the model. The fragment learns of each
 * change through updateSelectedList. updateUserList replaces the contents of the backing list in
 * place and then refreshes the list.
 */
package com.renrato.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.bumptech.glide.Glide;
import com.renrato.R;
import com.renrato.fragments.AddMembersFragment;
import com.renrato.rest.model.SearchUser;
import com.renrato.views.RoundedImageView;

import java.util.ArrayList;

public class AddMemberAdapter extends ArrayAdapter<SearchUser> {
    private Context context;
    /**
     * This is the same list given to the ArrayAdapter constructor, so editing it in place changes
     * what getItem returns.
     */
    private ArrayList<SearchUser> users;
    private LayoutInflater inflater;
    private AddMembersFragment fragment;

    public AddMemberAdapter(Context context, AddMembersFragment mFragment, ArrayList<SearchUser> objects) {
        super(context, R.layout.row_member, objects);
        this.context = context;
        this.users = objects;
        this.fragment = mFragment;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row starts from
        // the layout defaults.
        View view = inflater.inflate(R.layout.row_member, null);
        final CheckedTextView tvName = (CheckedTextView) view.findViewById(R.id.ctv_name);
        RoundedImageView rivPic = (RoundedImageView) view.findViewById(R.id.riv_profile_pic);
        final SearchUser user = getItem(position);
        tvName.setText(user.getFullName());
        tvName.setChecked(user.isSelected());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current checked state decides the new value. The model and the
                // fragment are then set to match it, so row, SearchUser and fragment stay in step.
                if (tvName.isChecked()) {
                    tvName.setChecked(false);
                    user.setIsSelected(false);
                    fragment.updateSelectedList(user, false);
                } else {
                    user.setIsSelected(true);
                    tvName.setChecked(true);
                    fragment.updateSelectedList(user, true);
                }
            }
        });

        // An image is loaded only when the URL is non-null, non-empty and not the text "null" in
        // any letter case. Otherwise the blank photo is shown.
        if (user.getProfileImage() != null && user.getProfileImage().length() > 0 && !user.getProfileImage().equalsIgnoreCase("null")) {

            Glide.with(context).asBitmap().load(user.getProfileImage()).placeholder(R.drawable.blank_photo)
                    .into(rivPic);

        } else {
            rivPic.setImageResource(R.drawable.blank_photo);
        }

        return view;
    }

    public void updateUserList(ArrayList<SearchUser> users) {
        // The list is cleared, then refilled, then the adapter is notified so the visible rows
        // redraw.
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }
}
