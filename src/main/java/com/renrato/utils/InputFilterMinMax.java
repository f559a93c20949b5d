/*
 * Builds the text the edit would produce, parses it and accepts the edit only when the number lies
 * in range; otherwise the typed characters are dropped.
 */
package com.renrato.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts a whole number between min and max (inclusive).
 */
public class InputFilterMinMax implements InputFilter {

    private final int min, max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        try {
            // With 1 to 120, typing 5 after 12 gives 125, which is rejected. Non-numeric text, or
            // a number too large for int, fails parsing and is rejected too.
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) return null;
        } catch (NumberFormatException e) {
            Logger.dump(e);
        }
        return "";
    }
}
