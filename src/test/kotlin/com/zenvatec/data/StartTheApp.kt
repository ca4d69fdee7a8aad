/*
 * Walks the app from its launcher intent. Each round builds the activity the current intent names,
 * runs three seconds of queued work, draws the window into a bitmap saved as a numbered PNG, and
 * then follows the next activity that screen started. The walk ends when a screen starts nothing
 * or after ten screens.
 */
package com.zenvatec.data

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the launcher activity of the manifest as Android does, follows
 * every activity the app opens by itself and saves a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTheApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val dir = File("target/screens").apply { mkdirs() }
        var screen = 0
        // The cap of ten screens keeps a cycle of activities from running forever.
        while (intent != null && screen < 10) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from being asked for a zero size when the decor
            // view reports no width or height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Names such as 01-<class>.png; ++screen counts from 1, so the files sort in the order
            // the screens appeared.
            File(dir, "%02d-%s.png".format(++screen, cls.simpleName)).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("screen $screen: ${cls.simpleName}")
            // nextStartedActivity gives null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
    }
}
