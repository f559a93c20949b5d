/*
 * onDraw tiles the drawable across the width, shifted left by offset. While scrolling, it advances
 * offset by speed modulo the tile width and requests another animation frame, so frames continue
 * only while the flag is set. start posts the first frame; stop just clears the flag, ending the
 * chain at the next draw.
 */
package com.renrato.views.parallaxview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A parallax layer: draws its image repeated side by side and, while started, moves it to the
 * left by the speed (pixels per frame), so a landscape seems to pass by.
 */
public class ScrollingImageView extends ImageView {

    private float speed = 2f;
    private float offset;
    private boolean scrolling;

    public ScrollingImageView(Context context) {
        super(context);
    }

    public ScrollingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isStarted() {
        return scrolling;
    }

    public void start() {
        if (!scrolling) {
            scrolling = true;
            postInvalidateOnAnimation();
        }
    }

    public void stop() {
        scrolling = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable or zero width, plain ImageView drawing runs and no frame is requested,
        // so a started view waits for some other redraw.
        if (drawable == null || getWidth() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Without an intrinsic width, a tile is as wide as the view. With a view 1000 wide, a tile
        // of 400 and an offset of 150, the loop draws three tiles spanning -150 to 1050.
        int tile = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        drawable.setBounds(0, 0, tile, getHeight());
        canvas.save();
        canvas.translate(-offset, 0);
        for (float x = 0; x < getWidth() + offset; x += tile) {
            drawable.draw(canvas);
            canvas.translate(tile, 0);
        }
        canvas.restore();
        if (scrolling) {
            offset = (offset + speed) % tile;
            postInvalidateOnAnimation();
        }
    }
}
