/*
 * Lists the members of one group under a pinned header row. Position 0 is the header, showing the
 * member count and, when allowAdd is set, an add button that calls GroupDetailFragment.onClickAdd.
 * Every other position shows one member: rank, name or "You", an admin tag, a total formatted to
 * one decimal, and an icon picked by which. Positions map to list indexes with an offset of two,
 * and getCount subtracts two from the list size to match. PinnedSectionListView pins the header
 * because its view type is SECTION.
 */
package com.renrato.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrato.R;
import com.renrato.fragments.GroupDetailFragment;
import com.renrato.rest.model.GroupMember;
import com.renrato.utils.SessionManager;
import com.renrato.views.RoundedImageView;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class GroupMemberAdapter extends ArrayAdapter<GroupMember> implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * View types returned by getItemViewType; SECTION is the one that gets pinned.
     */
    public static final int ITEM = 0;
    public static final int SECTION = 1;
    /**
     * Uses English symbols, so grouping is a comma and the decimal mark a point; for example,
     * 12345.67 formats as "12,345.7".
     */
    DecimalFormat df2;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Member count shown in the header text; it is passed in rather than taken from the list.
     */
    private int member;
    private GroupDetailFragment fragment;
    private ArrayList<GroupMember> list;
    private boolean allowAdd;
    /**
     * 1 is calories, 2 is distance and 3 is strides, per the comments in getView; it only picks
     * the icon.
     */
    private int which = 1;
    /**
     * Compared with each member's user id to decide whether to show the admin tag.
     */
    private int adminID;
    private SessionManager session;


    public GroupMemberAdapter(Context context, GroupDetailFragment fragment, ArrayList<GroupMember> objects, int member, boolean allowAdd, int which, int adminId) {
        super(context, R.layout.row_group_member, objects);
        this.context = context;
        this.list = objects;
        Locale locale  = new Locale("en");
        DecimalFormatSymbols dfs = new
                DecimalFormatSymbols(locale);
        df2 = new DecimalFormat( "###,###,###.#", dfs);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.member = member;
        this.allowAdd = allowAdd;
        this.fragment = fragment;
        this.which = which;
        adminID = adminId;
        session = new SessionManager(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.row_group_member, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Offsets the position by two. Position 0 becomes 2 and is drawn as the header, while any
        // other position p reads list element p+2; for example, position 1 shows list.get(3).
        int pos = position + 2;
        if (pos == 2) {
            viewHolder.llRow.setVisibility(View.GONE);
            viewHolder.rlSection.setVisibility(View.VISIBLE);
            String post;
            // Singular is used only for exactly one member.
            if (member == 1)
                post = "member";
            else
                post = "members";
            viewHolder.tvMember.setText(String.format("%d %s", member, post));
            if (allowAdd) {
                viewHolder.ivAdd.setVisibility(View.VISIBLE);
                viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.onClickAdd();
                    }
                });
            } else {
                viewHolder.ivAdd.setVisibility(View.GONE);
            }
        } else {
            viewHolder.llRow.setVisibility(View.VISIBLE);
            viewHolder.rlSection.setVisibility(View.GONE);
            GroupMember member = list.get(pos);
            // The admin tag is shown or hidden on every row, so each row sets it explicitly.
            if (adminID == member.getUserId()) {
                viewHolder.tvAdmin.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvAdmin.setVisibility(View.GONE);
            }
            // A member with zero calories gets "-" in place of a rank.
            if (member.getCalories() == 0) {
                viewHolder.tvSrNo.setText("-");
            } else {
                viewHolder.tvSrNo.setText(String.valueOf(member.getRank()));
            }
            // The signed-in user, as reported by SessionManager, is shown as "You".
            if (member.getUserId() == session.getUserID()){
                viewHolder.tvName.setText("You");
            } else {
                viewHolder.tvName.setText(member.getFullName());
            }
            viewHolder.tvBurned.setText(df2.format(member.getCalories()));

            // The picture is loaded only for a non-empty URL that is not the text "null";
            // otherwise the blank photo is shown.
            if (member.getProfileImage() != null && member.getProfileImage().length() > 0 && !member.getProfileImage().equalsIgnoreCase("null")) {

                Glide.with(context).asBitmap().load(member.getProfileImage()).placeholder(R.drawable.blank_photo)
                        .into(viewHolder.rivProfilePic);

            } else {
                viewHolder.rivProfilePic.setImageResource(R.drawable.blank_photo);
            }

            switch (which) {
                case 1: {
                    //Calories burned
                    viewHolder.ivWhich.setImageResource(R.drawable.calorie);
                    break;
                }
                case 2:
                    //Distance
                    viewHolder.ivWhich.setImageResource(R.drawable.miles);
                    break;
                case 3: {
                    //Strides
                    viewHolder.ivWhich.setImageResource(R.drawable.strides);
                    break;
                }
            }
        }
        return view;
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows. Otherwise the count is two fewer than the list size, so
        // with the offset in getView the last position reads the last list element.
        if(list.size()==0){
            return 0;
        }else {
            return list.size() - 2;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type.
        return (position == 0) ? SECTION : ITEM;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == SECTION;
    }

    @Override
    public int getViewTypeCount() {
        // Two types: ITEM and SECTION.
        return 2;
    }

    static class ViewHolder {
        @Bind(R.id.tv_sr_no)
        TextView tvSrNo;
        @Bind(R.id.riv_profile_pic)
        RoundedImageView rivProfilePic;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_burned)
        TextView tvBurned;
        @Bind(R.id.tv_admin)
        TextView tvAdmin;
        @Bind(R.id.iv_which)
        ImageView ivWhich;
        @Bind(R.id.ll_row)
        LinearLayout llRow;
        @Bind(R.id.rl_section)
        RelativeLayout rlSection;
        @Bind(R.id.tv_member)
        TextView tvMember;
        @Bind(R.id.iv_add)
        ImageView ivAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
