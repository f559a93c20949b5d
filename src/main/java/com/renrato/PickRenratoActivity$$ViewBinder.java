/*
 * Binds the pick screen's views and click handlers onto a PickRenratoActivity. bind looks up each
 * required view by id in the source, casts it into the matching field, and attaches debounced
 * click listeners that call the activity's handlers. unbind sets those fields back to null. The
 * skip view gets a listener but no field.
 */
package com.renrato;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PickRenratoActivity$$ViewBinder<T extends PickRenratoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source, so every view listed here must
   * exist in the layout. One lookup can serve both a field and a click listener, as it does for
   * the connect button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num_renrato, "field 'tvNumRenrato'");
    target.tvNumRenrato = finder.castView(view, R.id.tv_num_renrato, "field 'tvNumRenrato'");
    view = finder.findRequiredView(source, R.id.lv_renrato, "field 'lvRenrato'");
    target.lvRenrato = finder.castView(view, R.id.lv_renrato, "field 'lvRenrato'");
    view = finder.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onClickBtnConnect'");
    target.btnConnect = finder.castView(view, R.id.btn_connect, "field 'btnConnect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBtnConnect();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_group, "field 'ivInfo' and method 'onClickTvDetail'");
    target.ivInfo = finder.castView(view, R.id.iv_add_group, "field 'ivInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTvDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.iv_tooltip, "field 'ivToolTip'");
    target.ivToolTip = finder.castView(view, R.id.iv_tooltip, "field 'ivToolTip'");
    view = finder.findRequiredView(source, R.id.tv_skip, "method 'onClickTvSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTvSkip();
      }
    });
  }

  /**
   * Clears only the six bound fields. The click listeners stay on their views, and the skip view
   * has no field to clear.
   */
  @Override public void unbind(T target) {
    target.tvNumRenrato = null;
    target.lvRenrato = null;
    target.btnConnect = null;
    target.ivInfo = null;
    target.llInfo = null;
    target.ivToolTip = null;
  }
}
