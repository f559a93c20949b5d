/*
 * Connects the help menu's seven text items to their click handlers on a HelpMenuFragment target.
 * bind looks up each view by id in the given source through the finder. It then attaches a
 * DebouncingOnClickListener that calls the matching target method and ignores its View argument.
 * Each lookup is required, so the layout must contain every id or binding fails, and the method
 * name string is used only in that failure message.
 */
package com.renrato.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renrato.R;

public class HelpMenuFragment$$ViewBinder<T extends com.renrato.fragments.HelpMenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup; each listener captures the final target,
   * so clicks call into whichever fragment was passed to bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_faq, "method 'onClickTvFAQ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvFAQ();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_manual, "method 'onClickTvManual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvManual();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_additional_help, "method 'onClickTvAdditionalHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvAdditionalHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_assembly_video, "method 'onClickTvAssemblyVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvAssemblyVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_app_video, "method 'onClickTvAppVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvAppVideo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClickTvPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvPrivacyPolicy();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_terms, "method 'onClickTvTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickTvTerms();
      }
    });
  }

  /**
   * Nothing is cleared here because bind stores no view fields on the target; the listeners stay
   * attached to the views until those views are discarded.
   */
  @Override public void unbind(T target) {
  }
}
