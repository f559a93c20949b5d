// Stand-in for io.fabric.sdk.android.Fabric (Fabric, a retired SDK no registry serves): starts each kit once, with
// the application context, and remembers the started kits.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Fabric {
    private static final List<Kit> kits = new ArrayList<>();

    private Fabric() {}

    public static synchronized void with(Context context, Kit... newKits) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (Kit kit : newKits) {
            for (Kit started : kits) if (started.getClass() == kit.getClass()) return;
            kits.add(kit);
            // Kits start synchronously here; Fabric initializes them on background threads.
            kit.onStart(app);
        }
    }

    public static synchronized boolean isInitialized() {
        return !kits.isEmpty();
    }
}
