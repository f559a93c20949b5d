/*
 * VerticalScale calls it from onDraw with the middle value rounded to one decimal.
 */
package com.renrato.views;

/**
 * Told the value a scale (HorizontalScale, VerticalScale) points at, each time it is drawn.
 */
public interface onViewUpdateListener {
    void onViewUpdate(float value);
}
