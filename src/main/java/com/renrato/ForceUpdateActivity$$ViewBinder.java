/*
 * Connects ForceUpdateActivity's view fields and click handlers to the inflated layout. bind finds
 * each required view by ID, casts it into the target's field and attaches debounced click
 * listeners that call the activity's skip and update handlers. unbind clears the three fields.
 */
package com.renrato;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ForceUpdateActivity$$ViewBinder<T extends ForceUpdateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_update_text, "field 'tvUpdateText'");
        target.tvUpdateText = finder.castView(view, R.id.tv_update_text, "field 'tvUpdateText'");
        // One lookup feeds both the tvSkip field and the skip click handler.
        view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClickSkipUpdate'");
        target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSkipUpdate();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_update_title, "field 'tvUpdateTitle'");
        target.tvUpdateTitle = finder.castView(view, R.id.tv_update_title, "field 'tvUpdateTitle'");
        // The update button keeps no field and is looked up only to attach its click listener.
        view = finder.findRequiredView(source, R.id.btn_update, "method 'onClickButtonUpdate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonUpdate();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvUpdateText = null;
        target.tvSkip = null;
        target.tvUpdateTitle = null;
    }
}
