package com.renrato

import com.renrato.data.db.AppDatabase
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer

/** Starts the stand-in API server and points the app at it; stop it with [closeApp]. */
fun startApiServer(): RenratoApiServer = RenratoApiServer.startForApp()

/**
 * Stops the server and drops the process-wide database instance, which would otherwise outlive
 * the test's application and its files.
 */
fun closeApp(server: RenratoApiServer?) {
    server?.stop()
    val field = AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
}

/** Runs the main looper until [condition] holds, while background work goes on; false on time-out. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}
