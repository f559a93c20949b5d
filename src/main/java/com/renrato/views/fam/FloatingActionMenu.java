/*
 * The menu button is created in code and added after the XML children in onFinishInflate, so it
 * comes last in the vertical column. The opened flag is the only state: open, close and toggle set
 * it, and showItems applies it to the visibility of every other child.
 */
package com.renrato.views.fam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A column of FloatingActionButtons under a menu button: the buttons show while the menu is open;
 * the menu button toggles it, and with setClosedOnTouchOutside(true) a touch beside the buttons
 * closes it.
 */
public class FloatingActionMenu extends LinearLayout {

    private final FloatingActionButton menuButton;
    private boolean opened;
    private boolean closedOnTouchOutside;

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuButton = new FloatingActionButton(context);
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(true);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(menuButton);
        // Since opened starts false, all inflated buttons start GONE. Children added after
        // inflation keep their own visibility until the next open or close.
        showItems();
    }

    private void showItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menuButton) child.setVisibility(opened ? VISIBLE : GONE);
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        opened = true;
        showItems();
    }

    public void close(boolean animate) {
        opened = false;
        showItems();
    }

    public void toggle(boolean animate) {
        if (opened) close(animate);
        else open(animate);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This layout gets only touches that no child consumed, so a press on free space closes an
        // open menu and the down event is consumed. Otherwise normal LinearLayout handling runs.
        if (closedOnTouchOutside && opened && event.getAction() == MotionEvent.ACTION_DOWN) {
            close(true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setIcon(Drawable drawable) {
        menuButton.setImageDrawable(drawable);
    }

    public String getMenuButtonLabelText() {
        return menuButton.getLabelText();
    }

    public void setMenuButtonLabelText(String text) {
        menuButton.setLabelText(text);
    }
}
