/*
 * Looks up the activity's views by id, stores them in its fields and routes view events to its
 * handler methods. Selecting a pager page calls onPageChanged, and clicks on the next button, skip
 * text and back icon call their click handlers. bind must run against a layout that holds every id
 * used here, and unbind clears the four stored fields.
 */
package com.renrato;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.views.NonSwipeableViewPager;
import com.renrato.views.circleindicator.CircleIndicator;

public class AddDetailsActivity$$ViewBinder<T extends com.renrato.AddDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming this description if the id is absent, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager' and method 'onPageChanged'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    ((ViewPager) view).setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int p1, float p2, int p3) {
      }

      // Only page selection is forwarded; the scroll callbacks are left empty.
      @Override public void onPageSelected(int p1) {
        target.onPageChanged(p1);
      }

      @Override public void onPageScrollStateChanged(int p1) {
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'circleIndicator'");
    target.circleIndicator = finder.castView(view, R.id.indicator, "field 'circleIndicator'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClickBtnNext'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickBtnNext();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClickBtnSkip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickBtnSkip();
        }
      });
    // The back icon is wired for clicks only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClickIvBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickIvBack();
        }
      });
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.circleIndicator = null;
    target.btnNext = null;
    target.tvSkip = null;
  }
}
