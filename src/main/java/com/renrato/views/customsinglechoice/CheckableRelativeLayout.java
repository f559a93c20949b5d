/*
 * A single-choice ListView calls setChecked on rows that implement Checkable. The row stores the
 * flag and refreshes its drawable state, so selectors keyed on state_checked redraw, then reports
 * the change to its listener.
 */
package com.renrato.views.customsinglechoice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A list row for a single-choice ListView: the list checks it, and it tells its listener.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    public interface ChangeListner {
        void onChange(boolean isCheck);
    }

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;
    private ChangeListner listener;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeListner(ChangeListner listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returns early when the value is unchanged, so the listener hears only real changes, not
        // repeated calls with the same state.
        if (this.checked == checked) return;
        this.checked = checked;
        refreshDrawableState();
        if (listener != null) listener.onChange(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that mergeDrawableStates has room to add state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE);
        return state;
    }
}
