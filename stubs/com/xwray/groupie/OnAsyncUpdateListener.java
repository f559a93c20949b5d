// Stand-in for Groupie (com.xwray:groupie 2.8.1, not served by any registry here): called on the
// main thread once GroupAdapter.updateAsync has applied its diff.
package com.xwray.groupie;

public interface OnAsyncUpdateListener {
    void onUpdateComplete();
}
