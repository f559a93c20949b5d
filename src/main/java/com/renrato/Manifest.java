/*
 * Exposes one app-scoped permission name as a constant, nested like Android's Manifest.permission.
 */
package com.renrato;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.renrato.permission.C2D_MESSAGE";
    }
}
