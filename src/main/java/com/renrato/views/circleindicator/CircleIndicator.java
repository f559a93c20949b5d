/*
 * setViewPager records the current page and adds a listener that stores each newly selected page
 * and redraws. onDraw asks the pager's adapter for the page count every time, so no dots appear
 * until a pager with an adapter is set.
 */
package com.renrato.views.circleindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a (support library) ViewPager: one per page, the current one opaque.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private ViewPager viewPager;
    private int current;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        paint.setColor(Color.WHITE);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // With 3 pages the row is 3 × 8 dp of dots plus 2 × 8 dp of gaps, 40 dp in all, centred in
        // the view. x starts at the first dot's centre and steps one diameter plus one gap.
        float total = count * radius * 2 + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - total) / 2 + radius;
        for (int i = 0; i < count; i++) {
            paint.setAlpha(i == current ? 255 : 100);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
