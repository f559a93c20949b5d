// Stand-in for Groupie (com.xwray:groupie 2.8.1, not served by any registry here): a group is a
// run of one or more items inside a GroupAdapter.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
