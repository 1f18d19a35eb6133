/*
 * Two ways to hide system bars through the window's insets controller: the status bar alone, or
 * the status and navigation bars together. Both use swipe-to-show transient behaviour, so a swipe
 * reveals the hidden bars only for a moment.
 */
package utils

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object SystemBars {
    /**
     * Hides the status bar; a swipe from the top edge shows it for a moment. The system can bring it
     * back, so the screens call this again on resume and when they regain focus.
     */
    @JvmStatic
    fun hideStatusBar(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // Only the status bar type is hidden, so the navigation bar stays visible.
        controller.hide(WindowInsetsCompat.Type.statusBars())
    }

    /**
     * Full screen for the settings screen: hides the status and navigation bars; a swipe from an
     * edge shows them for a moment.
     */
    @JvmStatic
    fun applyFullScreen(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // systemBars covers the status, navigation and caption bars together, the same call
        // Utils.hideSystemBars makes.
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
