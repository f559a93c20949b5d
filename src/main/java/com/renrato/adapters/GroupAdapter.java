/*
 * Renders group leaderboard rows showing rank, name, member count and one total, which is
 * calories, distance or strides depending on which. Rows are recycled through a ViewHolder stored
 * as the view's tag. Every call must therefore set each property again, including background and
 * member badge, or a reused row would keep the previous group's look. Large totals are shortened
 * with a k suffix.
 */
package com.renrato.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renrato.R;
import com.renrato.rest.model.Group;
import com.renrato.utils.Logger;
import com.renrato.utils.UIUtils;

import java.util.ArrayList;

public class GroupAdapter extends ArrayAdapter<Group> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Chooses the total shown: 1 is calories, 2 is distance and 3 is strides, as the comments in
     * getView say.
     */
    private int which;

    public GroupAdapter(Context context, ArrayList<Group> objects, int which) {
        super(context, R.layout.row_group_list, objects);
        this.context = context;
        this.which = which;
        inflater = LayoutInflater.from(context);
        Logger.e("GroupAdapter", "After Which: " + which);

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Group group;
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_group_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        group = getItem(position);

        // Both branches set background and badge visibility, since a recycled row may carry the
        // other state.
        if (group.getIsMemberOfGroup()) {
            holder.rlMain.setBackgroundColor(ContextCompat.getColor(context, R.color.tertiary));
            holder.vMember.setVisibility(View.VISIBLE);
        } else {
            holder.vMember.setVisibility(View.INVISIBLE);
            holder.rlMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.tvRank.setText(String.valueOf(group.getRank()));
        holder.tvName.setText(group.getGroupDisplayName());

        String post;
        // Singular is used only for exactly one member, so zero reads "0 members".
        if (group.getTotalMembers() == 1) {
            post = "member";
        } else {
            post = "members";
        }
        holder.tvMember.setText(String.format("%d %s", group.getTotalMembers(), post));

        // Calories is the default, and it is kept for any which outside 1 to 3; in that case the
        // icon keeps whatever the row held before.
        double num = group.getTotalCalories();

        switch (which) {
            case 1: {
                //Calories burned
                num = group.getTotalCalories();
                holder.ivCal.setImageResource(R.drawable.calorie);
                break;
            }
            case 2:
                //Distance
                num = group.getTotalDistance();
                holder.ivCal.setImageResource(R.drawable.miles);
                break;
            case 3: {
                //Strides
                num = group.getTotalStrides().intValue();
                holder.ivCal.setImageResource(R.drawable.strides);
                break;
            }
        }
        // A group with a zero total shows "-" in place of its rank.
        if (num == 0) {
            holder.tvRank.setText("-");
        }

        String value;

        // Totals above 999 are divided by 1000 and given a k suffix; for example, 1500 becomes
        // formatDouble(1.5) followed by "k". Totals from 1 to 999 are formatted as they are, and
        // zero is shown as "0".
        if (num > 999) {
            value = UIUtils.formatDouble(num / 1000) + "k";
        } else if (num != 0) {
            value = "" + UIUtils.formatDouble(num);
        } else {
            value = "" + 0;
        }

        holder.tvCalorie.setText(value);
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_member)
        TextView tvMember;
        @Bind(R.id.tv_calorie)
        TextView tvCalorie;
        @Bind(R.id.v_member)
        RelativeLayout vMember;
        @Bind(R.id.rl_main)
        RelativeLayout rlMain;
        @Bind(R.id.iv_cal)
        ImageView ivCal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
