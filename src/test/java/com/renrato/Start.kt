/*
 * Drives the app from its splash activity to whichever screen it ends on, then writes that screen
 * out as text and as a PNG. A loop takes the launcher's place. It idles the main looper, takes
 * each intent the current activity started, and builds that activity with the same intent. The
 * last activity built is the one reported. The API server runs for the whole walk, so network
 * calls made during startup get answers, and it is stopped at the end.
 */
package com.renrato

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrato.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import renratoapi.RenratoApiServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program as the launcher would (README: the start command): the manifest's launcher
 * activity under the real RenratoApplication with the stand-in API server, follows the screens it starts until one stays, then
 * prints that screen's texts and writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val server = RenratoApiServer.startForApp()
        // setup() runs create, start and resume and a first layout, so the splash screen's own
        // scheduling has already happened when the loop begins.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The loop always runs the full 20 s instead of stopping at the first quiet poll. A screen
        // may start the next one only after a delay or a network reply, and the 100 ms sleep gives
        // background threads time to get there.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent from the shadow's queue, so each start is
            // followed exactly once.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                // The intent's component names the class to build; asSubclass throws if that class
                // is not an Activity.
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
            } else Thread.sleep(100)
        }
        // One more idle runs work the final activity posted, before its views are read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Landed on: ${activity.javaClass.name}")
        texts(root).forEach { println("  text: $it") }
        // coerceAtLeast(1) keeps createBitmap from failing when the decor view was never laid out
        // and reports a width or height of 0.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the test JVM's working directory, and FileOutputStream throws if
        // the target directory does not exist.
        val png = File("target/screen.png")
        FileOutputStream(png).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
        server.stop()
    }

    /**
     * Unlike the texts() helper in TestSupport, this one falls back to a TextView's hint when its
     * text is blank, so empty input fields still show what they ask for. A hidden view hides its
     * whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
