/*
 * Binds the seven view fields of GroupAdapter.ViewHolder to the matching views in a row, and
 * clears them again. bind looks up each id under source with findRequiredView, which fails when
 * the view is absent, then casts it to the field's type with castView. The quoted strings name the
 * target field for error messages. unbind sets every field back to null.
 */
package com.renrato.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.R;

public class GroupAdapter$ViewHolder$$ViewBinder<T extends GroupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // A single scratch variable, reused for each lookup before its cast.
    View view;
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.tv_calorie, "field 'tvCalorie'");
    target.tvCalorie = finder.castView(view, R.id.tv_calorie, "field 'tvCalorie'");
    view = finder.findRequiredView(source, R.id.v_member, "field 'vMember'");
    target.vMember = finder.castView(view, R.id.v_member, "field 'vMember'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.iv_cal, "field 'ivCal'");
    target.ivCal = finder.castView(view, R.id.iv_cal, "field 'ivCal'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.tvRank = null;
    target.tvName = null;
    target.tvMember = null;
    target.tvCalorie = null;
    target.vMember = null;
    target.rlMain = null;
    target.ivCal = null;
  }
}
