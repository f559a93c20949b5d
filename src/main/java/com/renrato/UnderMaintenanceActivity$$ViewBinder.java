/*
 * Binds the single downtime message view of UnderMaintenanceActivity by id, failing at bind time
 * if the layout lacks it, and clears that field on unbind.
 */
package com.renrato;

import android.view.View;

import butterknife.ButterKnife;

public class UnderMaintenanceActivity$$ViewBinder<T extends UnderMaintenanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_downtime_message, "field 'tvDowntimeMessage'");
    target.tvDowntimeMessage = finder.castView(view, R.id.tv_downtime_message, "field 'tvDowntimeMessage'");
  }

  @Override public void unbind(T target) {
    target.tvDowntimeMessage = null;
  }
}
