/*
 * Attaches MyGroupFragment's views and listeners to the fragment. bind looks up each required view
 * in source by id, casts it into the matching target field, and adds listeners that forward events
 * to the target's handlers. unbind sets the view fields back to null. The description strings name
 * the field or method that needs each id and appear in the error raised when that id is missing.
 */
package com.renrato.fragments;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class MyGroupFragment$$ViewBinder<T extends com.renrato.fragments.MyGroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched for ids, so the same binding works for whatever root the
   * caller passes.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.sliding_layout, "field 'mLayout'");
    // The same list view is stored and also given an item-click listener; only the clicked
    // position (p2) is passed to the handler, and the other arguments are dropped.
    view = finder.findRequiredView(source, R.id.lv_private, "field 'lvPrivate' and method 'OnItemClickPrivate'");
    target.lvPrivate = finder.castView(view, R.id.lv_private, "field 'lvPrivate'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClickPrivate(p2);
        }
      });
    // Set up exactly like lv_private, but public item clicks go to OnItemClickPublic.
    view = finder.findRequiredView(source, R.id.lv_public, "field 'lvPublic' and method 'OnItemClickPublic'");
    target.lvPublic = finder.castView(view, R.id.lv_public, "field 'lvPublic'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.OnItemClickPublic(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_private, "field 'tvPrivate'");
    target.tvPrivate = finder.castView(view, R.id.tv_private, "field 'tvPrivate'");
    view = finder.findRequiredView(source, R.id.tv_public, "field 'tvPublic'");
    target.tvPublic = finder.castView(view, R.id.tv_public, "field 'tvPublic'");
    view = finder.findRequiredView(source, R.id.iv_public_chevron, "field 'ivPublicChevron'");
    target.ivPublicChevron = finder.castView(view, R.id.iv_public_chevron, "field 'ivPublicChevron'");
    view = finder.findRequiredView(source, R.id.iv_private_chevron, "field 'ivPrivateChevron'");
    target.ivPrivateChevron = finder.castView(view, R.id.iv_private_chevron, "field 'ivPrivateChevron'");
    view = finder.findRequiredView(source, R.id.swipe_public, "field 'swipePublic'");
    target.swipePublic = finder.castView(view, R.id.swipe_public, "field 'swipePublic'");
    view = finder.findRequiredView(source, R.id.swipe_private, "field 'swipePrivate'");
    target.swipePrivate = finder.castView(view, R.id.swipe_private, "field 'swipePrivate'");
    // rl_public has no field; it only gets a click listener, and a debouncing listener drops rapid
    // repeat clicks.
    view = finder.findRequiredView(source, R.id.rl_public, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    // rl_private calls the same onClick as rl_public, so tapping either header toggles the panel.
    view = finder.findRequiredView(source, R.id.rl_private, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners added in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.spinner = null;
    target.tvDate = null;
    target.mLayout = null;
    target.lvPrivate = null;
    target.lvPublic = null;
    target.tvPrivate = null;
    target.tvPublic = null;
    target.ivPublicChevron = null;
    target.ivPrivateChevron = null;
    target.swipePublic = null;
    target.swipePrivate = null;
  }
}
