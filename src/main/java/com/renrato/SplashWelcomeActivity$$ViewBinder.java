/*
 * Connects SplashWelcomeActivity's pager, page indicator and skip button to the layout. bind
 * stores the three views on the target, forwards only page selections from the pager to
 * onPageChange, and sends debounced skip clicks to onClick. unbind clears the three fields and
 * leaves the listeners in place.
 */
package com.renrato;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SplashWelcomeActivity$$ViewBinder<T extends SplashWelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onPageChange'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    ((ViewPager) view).setOnPageChangeListener(
      new ViewPager.OnPageChangeListener() {
        // Only page selection is forwarded; scroll offsets and scroll state changes are ignored,
        // so onPageChange sees only each newly selected position.
        @Override public void onPageSelected(int p0) {
          target.onPageChange(
            p0
          );
        }
        @Override public void onPageScrolled(int p0, float p1, int p2) {
        }
        @Override public void onPageScrollStateChanged(int p0) {
        }
      });
    view = finder.findRequiredView(source, R.id.indicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.indicator, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
    target.btnSkip = finder.castView(view, R.id.btn_skip, "field 'btnSkip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(
          );
        }
      });
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.circleIndicator = null;
    target.btnSkip = null;
  }
}
