// Stand-in helper for the SegmentedButton library (co.ceryle:SegmentedButton v2.0.2, not served by
// any registry here): reads the library's XML attributes by name, since the stand-in declares no
// styleable of its own.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;

final class AttrsByName {
    private AttrsByName() { }

    static int index(AttributeSet attrs, String name) {
        if (attrs == null) return -1;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    static String string(Context context, AttributeSet attrs, String name) {
        int i = index(attrs, name);
        if (i < 0) return null;
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            try {
                return context.getString(res);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return attrs.getAttributeValue(i);
    }

    static int color(Context context, AttributeSet attrs, String name, int fallback) {
        int i = index(attrs, name);
        if (i < 0) return fallback;
        int res = attrs.getAttributeResourceValue(i, 0);
        if (res != 0) {
            try {
                return context.getColor(res);
            } catch (RuntimeException e) {
                return fallback;
            }
        }
        String value = attrs.getAttributeValue(i);
        try {
            return value != null && value.startsWith("#") ? android.graphics.Color.parseColor(value) : attrs.getAttributeIntValue(i, fallback);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static int integer(AttributeSet attrs, String name, int fallback) {
        int i = index(attrs, name);
        return i < 0 ? fallback : attrs.getAttributeIntValue(i, fallback);
    }
}
