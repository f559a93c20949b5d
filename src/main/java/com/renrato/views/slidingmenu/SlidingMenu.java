/*
 * The activity's content view and one menu view are children of this layout. show sets the menu
 * visible or gone, shifts the content by the menu width with setTranslationX at once, with no
 * animation, and dims it by fadeDegree. Call attachToActivity before showing; without content,
 * only the menu's visibility changes.
 */
package com.renrato.views.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that slides in beside an activity's content. attachToActivity moves the content into
 * this layout; setMenu puts the menu behind it on the side given by setMode; toggle and
 * showSecondaryMenu slide the content aside to show it. With TOUCHMODE_NONE only those calls open
 * it (there is no swipe).
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;

    private int mode = LEFT;
    private int touchMode = TOUCHMODE_MARGIN;
    private int shadowWidth;
    private int behindOffset;
    private int behindWidth = -1;
    private float fadeDegree;
    private View content;
    private View menu;
    private boolean showing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        this.touchMode = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        if (menu != null) menu.getLayoutParams().width = width;
    }

    private int menuWidth() {
        // A positive behindWidth wins; otherwise the menu spans the screen width minus
        // behindOffset, for example 1080 − 200 = 880 px.
        return behindWidth > 0 ? behindWidth : getResources().getDisplayMetrics().widthPixels - behindOffset;
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        // SLIDING_CONTENT moves the first child of android.R.id.content, and SLIDING_WINDOW moves
        // the first child of the decor view. The child is removed before it is added here, since a
        // view can have only one parent, and this layout takes its place.
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        if (slideStyle == SLIDING_WINDOW) parent = (ViewGroup) activity.getWindow().getDecorView();
        content = parent.getChildAt(0);
        parent.removeView(content);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        setMenu(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        LayoutParams params = new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT,
                mode == RIGHT ? Gravity.END : Gravity.START);
        // Index 0 draws the menu below the content, so it shows only where the content is shifted
        // away. Side and width are fixed here, so setMode and setBehindOffsetRes must come before
        // setMenu.
        addView(menu, 0, params);
        menu.setVisibility(GONE);
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        show(true);
    }

    public void showSecondaryMenu() {
        show(true);
    }

    public void showContent() {
        show(false);
    }

    public void toggle() {
        show(!showing);
    }

    private void show(boolean show) {
        if (menu == null) return;
        showing = show;
        menu.setVisibility(show ? VISIBLE : GONE);
        if (content != null) {
            // In LEFT mode the content moves right by the menu width, in RIGHT mode left. A
            // fadeDegree of 0.35 leaves it at alpha 0.65, and hiding the menu restores alpha 1.
            float shift = show ? menuWidth() : 0;
            content.setTranslationX(mode == RIGHT ? -shift : shift);
            content.setAlpha(show ? 1f - fadeDegree : 1f);
        }
    }
}
