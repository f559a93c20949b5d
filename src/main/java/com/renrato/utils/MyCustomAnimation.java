/*
 * Each frame sets the view's layout height to a fraction of the stored height: the measured height
 * at construction, or a value from setHeight. For expansion, the constructor sets the height to 0
 * and both views to visible before the first frame.
 */
package com.renrato.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapses (type 1) or expands (type 0) a view's height over the duration; the tooltip view is
 * hidden when the collapse ends and shown when the expansion starts.
 */
public class MyCustomAnimation extends Animation {

    public static final int EXPAND = 0;
    public static final int COLLAPSE = 1;

    private final View view;
    private final View toolTip;
    private final int type;
    private int height;

    public MyCustomAnimation(View view, View toolTip, int duration, int type) {
        this.view = view;
        this.toolTip = toolTip;
        this.type = type;
        setDuration(duration);
        // The view must already be measured; one never measured reports 0 here, so it expands to
        // nothing unless setHeight supplies the target first.
        height = view.getMeasuredHeight();
        if (type == EXPAND) {
            view.getLayoutParams().height = 0;
            view.setVisibility(View.VISIBLE);
            toolTip.setVisibility(View.VISIBLE);
        }
        setAnimationListener(new AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) {
                if (MyCustomAnimation.this.type == COLLAPSE) {
                    MyCustomAnimation.this.view.setVisibility(View.GONE);
                    MyCustomAnimation.this.toolTip.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // With a height of 200 and an interpolated time of 0.25, expansion sets 50 px and collapse
        // sets 150 px; requestLayout applies each new height.
        float fraction = type == EXPAND ? interpolatedTime : 1 - interpolatedTime;
        view.getLayoutParams().height = (int) (height * fraction);
        view.requestLayout();
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
