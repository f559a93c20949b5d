// Stand-in for the SegmentedButton library (co.ceryle:SegmentedButton v2.0.2, not served by any
// registry here): one segment of a SegmentedButtonGroup, a centred label (sb_text or android:text)
// whose colour switches to sb_textColor_onSelection while selected.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    private int textColor;
    private int selectedTextColor;

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        String text = AttrsByName.string(context, attrs, "sb_text");
        if (text != null) setText(text);
        textColor = AttrsByName.color(context, attrs, "sb_textColor", getCurrentTextColor());
        // Only the label and its two colours are read here; the library's other segment
        // attributes, such as its drawable and text size, have no effect in this stub.
        selectedTextColor = AttrsByName.color(context, attrs, "sb_textColor_onSelection", Color.WHITE);
        setTextColor(textColor);
    }

    void setChecked(boolean checked) {
        setTextColor(checked ? selectedTextColor : textColor);
    }

    public void setTextColorOnSelection(int color) {
        selectedTextColor = color;
    }
}
