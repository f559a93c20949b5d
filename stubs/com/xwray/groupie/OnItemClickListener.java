// Stand-in for Groupie (com.xwray:groupie 2.8.1, not served by any registry here).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}
