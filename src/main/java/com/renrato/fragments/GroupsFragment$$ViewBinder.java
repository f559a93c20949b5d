/*
 * Binds the groups screen's eight views to GroupsFragment's fields by id: the tab strip, pager,
 * add-group icon, back icon, title text, floating action menu and its two buttons. ButterKnife's
 * findRequiredView fails if any of these views is missing. Only the add-group icon gets a listener
 * here, which forwards debounced clicks to onClickAddGroup. The fragment sets the menu buttons'
 * listeners itself. unbind nulls all eight fields.
 */
package com.renrato.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;
import com.renrato.views.fam.FloatingActionButton;
import com.renrato.views.fam.FloatingActionMenu;

public class GroupsFragment$$ViewBinder<T extends com.renrato.fragments.GroupsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'groupPager'");
    target.groupPager = finder.castView(view, R.id.pager, "field 'groupPager'");
    view = finder.findRequiredView(source, R.id.iv_add_group, "field 'ivAddGroup' and method 'onClickAddGroup'");
    target.ivAddGroup = finder.castView(view, R.id.iv_add_group, "field 'ivAddGroup'");
    // The listener must be attached before view is reassigned by the next lookup. If it were moved
    // below that lookup, it would land on the back icon instead.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickAddGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.menu, "field 'menuRed'");
    target.menuRed = finder.castView(view, R.id.menu, "field 'menuRed'");
    view = finder.findRequiredView(source, R.id.menu_item1, "field 'fab1'");
    target.fab1 = finder.castView(view, R.id.menu_item1, "field 'fab1'");
    view = finder.findRequiredView(source, R.id.menu_item2, "field 'fab2'");
    target.fab2 = finder.castView(view, R.id.menu_item2, "field 'fab2'");
  }

  /**
   * Clearing every bound field stops the fragment from holding stale views after its layout is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.groupPager = null;
    target.ivAddGroup = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.menuRed = null;
    target.fab1 = null;
    target.fab2 = null;
  }
}
