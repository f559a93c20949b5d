// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): drives the phase (0..1) with which bars and lines are drawn while animating.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator() {
        mListener = null;
    }

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillis);
        animatorY.addUpdateListener(animation -> mPhaseY = (float) animation.getAnimatedValue());
        if (mListener != null) animatorY.addUpdateListener(mListener);
        mPhaseY = 0f;
        animatorY.start();
    }

    public void animateX(int durationMillis) {
        animateX(durationMillis, null);
    }

    /** Animates along the easing curve (linear when null). */
    public void animateX(int durationMillis, android.animation.TimeInterpolator easing) {
        ValueAnimator animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillis);
        if (easing != null) animatorX.setInterpolator(easing);
        animatorX.addUpdateListener(animation -> mPhaseX = (float) animation.getAnimatedValue());
        if (mListener != null) animatorX.addUpdateListener(mListener);
        mPhaseX = 0f;
        animatorX.start();
    }

    public float getPhaseY() { return mPhaseY; }

    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }

    public float getPhaseX() { return mPhaseX; }

    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
}
