// Stand-in for com.heapanalytics.android.internal.HeapInternal (heap-android-client, not served by any registry
// here): the hooks Heap's build plugin puts into the code. Captures record nothing; suppress_* performs the call it
// wraps (Heap sets the text while not capturing it).
package com.heapanalytics.android.internal;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public final class HeapInternal {
    private HeapInternal() {}

    public static void capture_android_view_View_OnClickListener_onClick(View view) {
    }

    public static void capture_android_app_Activity_onOptionsItemSelected(Activity activity, MenuItem item) {
    }

    public static void suppress_android_widget_TextView_setText(TextView textView, CharSequence text) {
        textView.setText(text);
    }
}
