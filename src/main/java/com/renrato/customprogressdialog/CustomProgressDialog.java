/*
 * The constructor builds the layout in code once: a centred spinner over a white message view, on
 * a transparent window. show(String) sets the message, shows or hides it, and then shows the
 * dialog; dismiss(String) closes the dialog only while it is showing.
 */
package com.renrato.customprogressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A borderless dialog with a spinner and an optional message, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView message;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, since the window rejects feature requests once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        layout.addView(message);
        setContentView(layout);
        // Clears the window background so only the spinner and text appear; getWindow can be null.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the dialog with the message under the spinner (none when empty). */
    public void show(String text) {
        message.setText(text);
        message.setVisibility(TextUtils.isEmpty(text) ? TextView.GONE : TextView.VISIBLE);
        show();
    }

    /** Closes the dialog if it is showing; the text is the message to leave (unused). */
    public void dismiss(String text) {
        if (isShowing()) dismiss();
    }
}
