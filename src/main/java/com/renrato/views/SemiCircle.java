/*
 * A round progress badge: a coloured disc, a white disc 2 px smaller on top, then a pie wedge
 * starting straight up and sweeping clockwise by angle degrees. At a full 360 sweep the white disc
 * is skipped and a tick bitmap is drawn centred. setWeek is the only mutator; it sets the sweep,
 * sometimes the colour, and redraws.
 */
package com.renrato.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renrato.R;
import com.renrato.utils.UIUtils;

public class SemiCircle extends View {
    /**
     * Sweep in degrees. The starting 90 matches the first-week state.
     */
    private float angle = 90;
    private Paint _paint;
    private Paint _paintCenter;
    private int mWidth;
    private int mHeight;

    public SemiCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        _paint = new Paint();
        _paint.setColor(context.getResources().getColor(R.color.colorPrimary));
        _paint.setAntiAlias(true);

        _paintCenter = new Paint();
        _paintCenter.setColor(Color.WHITE);
        _paintCenter.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken regardless of mode, so wrap_content receives the parent's full
        // allowance.
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        mHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = canvas.getHeight();
        float width = canvas.getWidth();
        // The radius comes from the shorter side. For 100 by 80 it is 40, reduced to 38: the outer
        // disc is 40, the white disc 38 and the wedge 39.
        float radious = width > height ? height * .5f : width * .5f;
        radious -= 2;
        float centerX = canvas.getWidth() * .5f;
        float centerY = canvas.getHeight() * .5f;


        canvas.drawCircle(centerX, centerY, radious + 2, _paint);
        if (angle != 360) {
            canvas.drawCircle(centerX, centerY, radious, _paintCenter);
        }
        radious += 1;
        RectF rectF = new RectF();
        rectF.set(
                centerX - radious,
                centerY - radious,
                centerX + radious,
                centerY + radious
        );
        // In Android's clockwise system, 270 degrees points straight up. useCenter true draws a
        // filled pie slice.
        canvas.drawArc(rectF, 270, angle, true, _paint);
        if (angle == 360) {
            Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.completed_tick);
            // The bitmap is decoded and scaled on every full-sweep draw, to 20 by 14 dp.
            image = Bitmap.createScaledBitmap(image, UIUtils.dpToPx(getContext(), 20), UIUtils.dpToPx(getContext(), 14), false);
            // The right shift halves the leftover space, which centres the image using the
            // measured size.
            int cx = (mWidth - image.getWidth()) >> 1;
            int cy = (mHeight - image.getHeight()) >> 1;

            canvas.drawBitmap(image, cx, cy, null);
        }

    }


    /**
     * Only the third and fourth weeks change the colour, so going back to the first or second week
     * keeps the last colour set.
     */
    public void setWeek(Week week) {
        switch (week) {
            case FIRST_WEEK:
                angle = 90;
                break;
            case SECOND_WEEK:
                angle = 180;
                break;
            case THIRD_WEEK:
                angle = 270;
                _paint.setColor(getContext().getResources().getColor(R.color.challenge_3rd_week));
                break;
            case FOURTH_WEEK:
                angle = 360;
                _paint.setColor(getContext().getResources().getColor(R.color.challenge_4th_week));
                break;
        }
        invalidate();
    }

    public enum Week {
        FIRST_WEEK, SECOND_WEEK, THIRD_WEEK, FOURTH_WEEK
    }
}
