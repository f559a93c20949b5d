// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): the small text drawn in the chart's lower right corner.
package com.github.mikephil.charting.components;

import android.graphics.Paint;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private Paint.Align mTextAlign = Paint.Align.RIGHT;

    public Description() {
        super();
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public void setText(String text) { this.text = text; }

    public String getText() { return text; }

    public Paint.Align getTextAlign() { return mTextAlign; }

    public void setTextAlign(Paint.Align align) { mTextAlign = align; }
}
