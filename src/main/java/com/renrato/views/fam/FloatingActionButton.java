/*
 * Keeps the label in step with the content description. The XML constructor copies an inflated
 * description into the label, and setLabelText writes the label back as the description, turning
 * null into an empty string.
 */
package com.renrato.views.fam;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * A round action button of a FloatingActionMenu, with a label (read out as its description).
 */
public class FloatingActionButton extends ImageButton {

    private String labelText = "";

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence description = getContentDescription();
        if (description != null) labelText = description.toString();
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String text) {
        labelText = text == null ? "" : text;
        setContentDescription(labelText);
    }
}
