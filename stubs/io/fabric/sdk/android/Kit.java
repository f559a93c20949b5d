// Stand-in for io.fabric.sdk.android.Kit (Fabric, a retired SDK no registry serves): a feature started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Called once by Fabric.with with the application context. */
    protected abstract void onStart(Context context);
}
