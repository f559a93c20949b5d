/*
 * Connects CreateGroupFragment's layout to the fragment. bind looks up each view in the source,
 * stores it in the matching package-visible field of the target, and adds listeners that pass text
 * changes, switch clicks and button clicks to the fragment's handler methods. unbind clears the
 * same fields so the fragment stops holding the views once they are torn down. bind must run after
 * the layout exists and before any handler reads one of these fields.
 */
package com.renrato.fragments;

import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

/**
 * Binds the views and listeners of {@link com.renrato.fragments.CreateGroupFragment}.
 */
public class CreateGroupFragment$$ViewBinder<T extends CreateGroupFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn, so every listener below goes on the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tv_limit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tv_group_member, "field 'tvMember'");
    target.tvMember = finder.castView(view, R.id.tv_group_member, "field 'tvMember'");
    view = finder.findRequiredView(source, R.id.et_group_name, "field 'etGroupName' and method 'onTextChanged'");
    target.etGroupName = finder.castView(view, R.id.et_group_name, "field 'etGroupName'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.lv_member, "field 'lvMember'");
    target.lvMember = finder.castView(view, R.id.lv_member, "field 'lvMember'");
    view = finder.findRequiredView(source, R.id.ll_property, "field 'llProperty'");
    target.llProperty = finder.castView(view, R.id.ll_property, "field 'llProperty'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.sc_make_public, "field 'scMakePublic' and method 'onClickSwitch'");
    target.scMakePublic = finder.castView(view, R.id.sc_make_public, "field 'scMakePublic'");
    // Both switches share onClickSwitch. castParam passes the clicked view as a SwitchCompat, so
    // the handler tells the two switches apart by id. The debouncing listener ignores rapid repeat
    // clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSwitch(
            finder.<SwitchCompat>castParam(p0, "doClick", 0, "onClickSwitch", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.sc_add_friend, "field 'scAddFriend' and method 'onClickSwitch'");
    target.scAddFriend = finder.castView(view, R.id.sc_add_friend, "field 'scAddFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickSwitch(
            finder.<SwitchCompat>castParam(p0, "doClick", 0, "onClickSwitch", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onClickCreate'");
    target.btnCreate = finder.castView(view, R.id.btn_create, "field 'btnCreate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickCreate();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_leave, "field 'btnLeave' and method 'onClickLeave'");
    target.btnLeave = finder.castView(view, R.id.btn_leave, "field 'btnLeave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickLeave();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_leave, "field 'rlLeave'");
    target.rlLeave = finder.castView(view, R.id.rl_leave, "field 'rlLeave'");
    view = finder.findRequiredView(source, R.id.rl_create, "field 'rlCreate'");
    target.rlCreate = finder.castView(view, R.id.rl_create, "field 'rlCreate'");
    view = finder.findRequiredView(source, R.id.v_shadow, "field 'vShadow'");
    // The field is declared as a plain View, so it is stored without a cast.
    target.vShadow = view;
    // The member row gets only a click listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_member, "method 'onClickMembers'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickMembers();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvLimit = null;
    target.tvMember = null;
    target.etGroupName = null;
    target.lvMember = null;
    target.llProperty = null;
    target.llBottom = null;
    target.ivAdd = null;
    target.scMakePublic = null;
    target.scAddFriend = null;
    target.btnCreate = null;
    target.btnLeave = null;
    target.rlLeave = null;
    target.rlCreate = null;
    target.vShadow = null;
  }
}
