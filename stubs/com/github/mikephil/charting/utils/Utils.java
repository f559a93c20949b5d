// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1.0, not served by any registry here): text measuring, dp conversion, number formatting.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class Utils {
    private static float density = 0f;
    private static final Rect TEXT_BOUNDS = new Rect();

    private Utils() { }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    private static float density() {
        // If init was never called, this stub falls back to the system display density, unlike the
        // library, which logs an error and returns its argument unchanged from both dp
        // conversions.
        if (density == 0f) density = Resources.getSystem().getDisplayMetrics().density;
        return density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density();
    }

    public static float convertPixelsToDp(float px) {
        return px / density();
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text == null ? "" : text);
    }

    public static int calcTextHeight(Paint paint, String text) {
        String s = text == null ? "" : text;
        synchronized (TEXT_BOUNDS) {
            paint.getTextBounds(s, 0, s.length(), TEXT_BOUNDS);
            return TEXT_BOUNDS.height();
        }
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Draws text so that anchor (0..1 of its width / height) sits on (x, y), rotated around it. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (text == null) return;
        Paint.Align originalAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = paint.getFontMetrics(null);
        float width = paint.measureText(text);
        float ax = anchor == null ? 0f : anchor.x;
        float ay = anchor == null ? 0f : anchor.y;
        // Baseline: the top of the text box is y - ay * lineHeight.
        float drawX = -width * ax;
        float drawY = -paint.getFontMetrics().ascent - lineHeight * ay;
        c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        c.drawText(text, drawX, drawY, paint);
        c.restore();
        paint.setTextAlign(originalAlign);
    }

    public static void drawImage(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        drawable.setBounds(x - width / 2, y - height / 2, x + width / 2, y + height / 2);
        drawable.draw(canvas);
    }

    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) return 0f;
        final float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        final int pw = 1 - (int) d;
        final float magnitude = (float) Math.pow(10, pw);
        final long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }

    public static int getDecimals(float number) {
        float i = roundToNextSignificant(number);
        if (Float.isInfinite(i)) return 0;
        return (int) Math.ceil(-Math.log10(i)) + 2;
    }

    /** Formats a number with the given decimals, optionally with thousands separators. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        return formatNumber(number, digitCount, separateThousands, '.');
    }

    /** As in the library: separateChar groups thousands and the other of '.'/',' marks decimals. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands, char separateChar) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) pattern.append('0');
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator(separateChar);
        symbols.setDecimalSeparator(separateChar == '.' ? ',' : '.');
        DecimalFormat format = new DecimalFormat(pattern.toString(), symbols);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
