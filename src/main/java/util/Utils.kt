/*
 * Small board-screen helpers: mapping a stored difficulty number to a level for a board type,
 * writing debug logs, and hiding every system bar.
 */
package util

import android.app.Activity
import android.util.Log
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import mappers.mapToModel
import model.DifficultyLevel
import model.SudokuType

/** The board screen's helpers. */
object Utils {
    /** The level of a game_diff_level extra on a board of [type] (Easy for none). */
    fun difficultyOf(level: Int, type: SudokuType): DifficultyLevel = mapToModel(level, type)

    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Full screen: the status and navigation bars hide until swiped in. */
    fun hideSystemBars(activity: Activity) {
        val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        // With this behaviour, an edge swipe shows the bars only briefly, after which they hide
        // again on their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
