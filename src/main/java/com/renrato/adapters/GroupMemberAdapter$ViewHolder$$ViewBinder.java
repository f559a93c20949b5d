/*
 * Binds the ten view fields of GroupMemberAdapter.ViewHolder and clears them again. bind finds
 * each id under source with findRequiredView, which fails if the view is missing, then converts it
 * to the field's type with castView. Each quoted string names its field for the error message.
 * unbind sets every field to null, so the holder no longer references the row's views.
 */
package com.renrato.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.R;
import com.renrato.views.RoundedImageView;

public class GroupMemberAdapter$ViewHolder$$ViewBinder<T extends GroupMemberAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One scratch variable, reused for every lookup.
    View view;
    // getView uses the first seven fields for member rows, and rlSection, tvMember and ivAdd for
    // the header row.
    view = finder.findRequiredView(source, R.id.tv_sr_no, "field 'tvSrNo'");
    target.tvSrNo = finder.castView(view, R.id.tv_sr_no, "field 'tvSrNo'");
    view = finder.findRequiredView(source, R.id.riv_profile_pic, "field 'rivProfilePic'");
    target.rivProfilePic = finder.castView(view, R.id.riv_profile_pic, "field 'rivProfilePic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_burned, "field 'tvBurned'");
    target.tvBurned = finder.castView(view, R.id.tv_burned, "field 'tvBurned'");
    view = finder.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin'");
    target.tvAdmin = finder.castView(view, R.id.tv_admin, "field 'tvAdmin'");
    view = finder.findRequiredView(source, R.id.iv_which, "field 'ivWhich'");
    target.ivWhich = finder.castView(view, R.id.iv_which, "field 'ivWhich'");
    view = finder.findRequiredView(source, R.id.ll_row, "field 'llRow'");
    target.llRow = finder.castView(view, R.id.ll_row, "field 'llRow'");
    view = finder.findRequiredView(source, R.id.rl_section, "field 'rlSection'");
    target.rlSection = finder.castView(view, R.id.rl_section, "field 'rlSection'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
  }

  /**
   * Must null the same ten fields that bind sets, so no view reference outlives the row.
   */
  @Override public void unbind(T target) {
    target.tvSrNo = null;
    target.rivProfilePic = null;
    target.tvName = null;
    target.tvBurned = null;
    target.tvAdmin = null;
    target.ivWhich = null;
    target.llRow = null;
    target.rlSection = null;
    target.tvMember = null;
    target.ivAdd = null;
  }
}
