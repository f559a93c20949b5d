/*
 * Binds a device row's name text and checkable container into a LeDeviceListAdapter.ViewHolder by
 * id, and unbind sets the two fields back to null.
 */
package com.renrato;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrato.views.customsinglechoice.CheckableRelativeLayout;

public class PickRenratoActivity$LeDeviceListAdapter$ViewHolder$$ViewBinder<T extends PickRenratoActivity.LeDeviceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must be present in the inflated row, or the required lookup fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.singleitemId, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.singleitemId, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.crl_main, "field 'crlMain'");
    target.crlMain = finder.castView(view, R.id.crl_main, "field 'crlMain'");
  }

  @Override public void unbind(T target) {
    target.deviceName = null;
    target.crlMain = null;
  }
}
