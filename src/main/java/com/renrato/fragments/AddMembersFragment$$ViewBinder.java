/*
 * Connects the fragment's five view fields to views in the inflated layout by id, and wires the
 * add button and the search box to the fragment's handlers; unbind clears the same fields.
 */
package com.renrato.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class AddMembersFragment$$ViewBinder<T extends AddMembersFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes the field description so that a missing id can be reported by name,
    // and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.lv_member, "field 'lvMembers'");
    target.lvMembers = finder.castView(view, R.id.lv_member, "field 'lvMembers'");
    view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
    target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvMemberCount'");
    target.tvMemberCount = finder.castView(view, R.id.tv_detail, "field 'tvMemberCount'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClickAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    // DebouncingOnClickListener passes the click to onClickAdd through doClick, so rapid repeated
    // taps are filtered out before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onTextChangedSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged forwards the current text, so each edit of the search box triggers one
      // call to the search handler.
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedSearch(p0);
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void afterTextChanged(Editable p0) {
      }
    });
  }

  /**
   * Nulls the bound references so the fragment no longer holds these views; the listeners set in
   * bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.lvMembers = null;
    target.rlBlank = null;
    target.tvMemberCount = null;
    target.btnAdd = null;
    target.etSearch = null;
  }
}
