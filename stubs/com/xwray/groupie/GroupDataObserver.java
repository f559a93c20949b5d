// Stand-in for Groupie (com.xwray:groupie 2.8.1, not served by any registry here): told by a group
// (an item) that its rows changed; the GroupAdapter registers itself on every group it shows.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Only the change callbacks are declared here, while Groupie's observer also has callbacks for
 * inserted, removed, moved and range changes.
 */
public interface GroupDataObserver {
    void onChanged(@NonNull Group group);

    void onItemChanged(@NonNull Group group, int position);

    void onItemChanged(@NonNull Group group, int position, @Nullable Object payload);
}
