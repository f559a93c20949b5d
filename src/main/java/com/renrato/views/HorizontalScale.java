/*
 * A horizontal ruler view with one tick per tenth of a unit from startCm up to maxCm and a label
 * on each whole unit. Its measured width is the whole range in pixels. Each onDraw reads the clip
 * bounds, turns the clip's left edge plus half its width into a scale value, and reports that
 * value to the listener. Only setEndingPoint changes the minimum width and requests a redraw; the
 * other setters just store their value.
 */
package com.renrato.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.renrato.R;
import com.renrato.utils.Logger;

import java.text.DecimalFormat;

public class HorizontalScale extends View {
    private static final String TAG = "HorizontalScale";

    private int endPoint;
    private int scaleLineSmall, scaleLineMedium, scaleLineLarge;
    private Paint rulerPaint;
    private Paint textPaint;
    /**
     * Pixel gap between neighbouring ticks.
     */
    private int pxPerMM = 20;
    private int startCm = 66;
    private int maxCm = 440;
    private float textStartPoint;
    private String unit = "";
    /**
     * Ticks per whole unit. The loop index runs over unit times offset.
     */
    private int offset = 10;
    /**
     * Position value captured while the clip starts at 0. It is subtracted so that this position
     * reads as exactly startCm.
     */
    private float firstValue = 0;
    private onViewUpdateListener scaleUpdate;
    private Rect rect;

    private DecimalFormat decimalFormat;

    public HorizontalScale(Context context) {
        super(context);
        if (!isInEditMode()){
            init();
        }
    }

    public HorizontalScale(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()){
            init();
        }
    }

    private void init(){
        rect = new Rect();
        rulerPaint = new Paint();
        rulerPaint.setStyle(Paint.Style.STROKE);
        rulerPaint.setStrokeWidth(0);
        rulerPaint.setAntiAlias(false);
        rulerPaint.setColor(Color.WHITE);

        textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        textPaint.setAntiAlias(true);

        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/AmpleSoft-Light.otf");
        textPaint.setTypeface(typeface);

        textPaint.setTextSize(getResources().getDimension(R.dimen.txt_size));
        textPaint.setColor(Color.WHITE);

        scaleLineSmall = (int) getResources().getDimension(R.dimen.scale_line_small);
        scaleLineMedium = (int) getResources().getDimension(R.dimen.scale_line_medium);
        scaleLineLarge = (int) getResources().getDimension(R.dimen.scale_line_large);
        textStartPoint = getResources().getDimension(R.dimen.text_start_point) - 70;
        decimalFormat = new DecimalFormat("#####.#");

    }

    /*
     * The width spans the whole scale range.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e(TAG, "Height onMeasure: " + (maxCm - startCm) * offset * pxPerMM);
        // Width ignores widthMeasureSpec. With the defaults it is (440 - 66) * 10 * 20 = 74800 px.
        setMeasuredDimension((int) (maxCm - startCm) * offset * pxPerMM, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Cancels out in the tick formula in onDraw, so only the label baseline depends on the
        // height.
        endPoint = h;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.getClipBounds(rect);
        // Half the clip width, computed in integer arithmetic before conversion to float.
        float w = (rect.right - rect.left)/2;


        float startingPoint = w-20;
        // The end bound is exclusive, so no tick is drawn at maxCm itself. All ticks are drawn on
        // every pass and the canvas clip discards those out of view.
        for (int i = startCm * offset, max = (maxCm * offset) ; i < max; i++) {
            startingPoint += pxPerMM;
            int currentLineHeight;
            if(i % 5 ==0){
                currentLineHeight = scaleLineMedium;
            }else {
                currentLineHeight = scaleLineSmall;
            }
            // Checked after the five test so that multiples of 10 end up large.
            if(i % 10 ==0){
                currentLineHeight = scaleLineLarge;
            }

            // The stroke is chosen by comparing heights, so if two dimension resources are equal
            // the earlier branch wins.
            if(currentLineHeight == scaleLineLarge){
                rulerPaint.setStrokeWidth(5);
            }else if(currentLineHeight == scaleLineMedium){
                rulerPaint.setStrokeWidth(3);
            }else{
                rulerPaint.setStrokeWidth(1);
            }

            currentLineHeight -= 15;


            // endPoint cancels, so each tick runs from y 0 down to the dimension height plus 5 px.
            canvas.drawLine(startingPoint, endPoint + currentLineHeight - (endPoint-20), startingPoint, 0, rulerPaint);
            if(i % 10 == 0){
                // The label divides by a literal 10, which matches whole units only while offset
                // is 10.
                canvas.drawText(i/10 + unit, startingPoint - 20, endPoint - textStartPoint, textPaint);
            }
        }
        if (rect.left == 0) {
            firstValue = (rect.left + (w / 1.0f)) /  (pxPerMM * offset);
        }
        // With defaults, firstValue is w / 200 at left 0, so selected is 66. After scrolling 200
        // px the clip's left edge is 200 and selected is 67.
        float selected = ((rect.left + (w / 1.0f)) /  (pxPerMM * offset)) + startCm - firstValue;
        try {
            // Rounds to one decimal. If the default locale writes a comma, parseFloat throws, the
            // exception is logged, and the unrounded value is kept.
            selected = Float.parseFloat(decimalFormat.format(selected));
        } catch (Exception ex) {
            Logger.dump(ex);
        }
        // Called on every draw, so the listener may receive the same value repeatedly.
        if (scaleUpdate !=null) scaleUpdate.onViewUpdate(selected);
    }

    public void setUpdateListener(onViewUpdateListener l) {
        scaleUpdate = l;
    }

    public void setEndingPoint(int max){
        maxCm = max;
        Log.e(TAG, "Height setEndingPoint: " + (maxCm - startCm) * offset * pxPerMM);
        // invalidate only redraws. The new width takes effect at the next layout pass.
        this.setMinimumWidth((maxCm - startCm) * offset * pxPerMM);
        invalidate();
    }

    public void setStartingPoint(int start) {
        startCm = start;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPxPerMM(int pxPerMM) {
        this.pxPerMM = pxPerMM;
    }
}
