// Stand-in for androidx.databinding:databinding-adapters (not served by any registry here): the color-int to
// Drawable conversion used where a color is bound to a background.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
