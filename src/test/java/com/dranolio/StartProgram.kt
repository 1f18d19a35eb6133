/*
 * Runs the real app start under Robolectric and records what the first screen shows. The launcher
 * activity is found from the manifest by resolving a MAIN/LAUNCHER intent limited to the app's
 * package, then built and set up by class name. The main looper is then run in 50 ms steps for a
 * set number of wall-clock seconds. Finally the decor view is drawn into a bitmap, saved as a PNG,
 * and every visible non-blank text is printed.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under Robolectric (README, "Start"), not a test: Maven runs it only when named,
 * `mvn -B -o test -Dtest=StartProgram`. Android's part only: the application from the manifest, the
 * launcher activity started by its intent, the main thread run for `start.seconds` (default 3); then
 * target/start/screen.png and the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The activity is resolved from the manifest, and the !! fails at once if the package
        // declares no launcher activity.
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        // Naming the class makes the intent explicit, so the activity receives the same intent a
        // launcher would send it.
        launch.setClassName(launcher.packageName, launcher.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.name) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // The run length comes from the start.seconds system property, in whole seconds,
        // defaulting to 3. For example, -Dstart.seconds=10 gives 10000 ms.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("start.seconds") ?: "3").toLong()
        while (System.currentTimeMillis() < end) {
            // Each turn advances the main looper's clock by 50 ms and runs what is due, then
            // sleeps 50 ms of real time so that work on other threads can post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size. With the 360x640 dp xhdpi qualifiers,
        // that is 720x1280 pixels.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val file = File("target/start/screen.png").absoluteFile
        // The target/start folder is created if it is missing. The PNG is written over any earlier
        // file.
        file.parentFile.mkdirs()
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${app.javaClass.name} and ${launcher.name}; screenshot: $file")
        println("Texts on the screen:")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // is skipped in one check.
        if (!view.isShown) return
        // Button and other TextView subclasses are printed too, one text per line, in depth-first
        // order.
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
