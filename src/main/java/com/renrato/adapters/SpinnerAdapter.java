/*
 * Array-backed spinner adapter using the platform's simple spinner row layout.
 */
package com.renrato.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {
    public SpinnerAdapter(Context theContext, T[] objects) {
        super(theContext, android.R.layout.simple_spinner_item, objects);
    }

    // Leaves the last item out of the count.
    @Override
    public int getCount() {
        int count = super.getCount();
        // An empty array stays at 0 rather than -1; an array of 3 gives 2.
        return count > 0 ? count - 1 : count;
    }
}
