/*
 * Applies one observed value to a GameStatusBar, with kind choosing the target. The targets are
 * the visibility of the score status, clock or mistakes text, and the text of the score, clock,
 * session, mistakes or level field. Every kind ignores a null value. When the score status or
 * mistakes text is hidden, the shared container's visibility falls back to a setting:
 * largeTextLive for score and timerVisibleLive for mistakes.
 */
package app.di

import app.ads.AppSettings
import android.view.View
import app.board.overlay.GameStatusBar

class ScreenBinder(
    val screen: GameStatusBar,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val visible = arg as Boolean?
                if (visible != null) {
                    if (visible) {
                        screen.setScoreStatusVisible(visible)
                        screen.setScoreContainerVisible(true) // Force container on when score shows
                    } else {
                        screen.setScoreStatusVisible(visible)
                        // The == true check treats a null setting as false, so the container is
                        // hidden until the setting has a value.
                        screen.setScoreContainerVisible(AppSettings.largeTextLive.value == true)
                    }
                }
            }
            1 ->
                (arg as Boolean?)?.let {
                    screen.clockText.visibility= if (it) View.VISIBLE else View.GONE
                }
            // Kinds 2 and 5 expect an Int, and kinds 3, 4 and 6 expect a String. An argument of
            // another type fails the cast with ClassCastException.
            2 ->{
                (arg as Int?)?.let {
                    screen.scoreText.text =it.toString()
                }
            }
            3 ->{
                (arg as String?)?.let {
                    screen.clockText.text =it.toString()
                }
            }
            4 ->{
                (arg as String?)?.let {
                    screen.sessionText.text =it.toString()
                }
            }
            5 ->{
                (arg as Int?)?.let {
                    screen.mistakesText.text =it.toString()
                }
            }
            6 ->{
                (arg as String?)?.let {
                    screen.levelText.text =it.toString()
                }
            }
            else -> {
                val visible = arg as Boolean?
                if (visible != null) {
                    if (visible) {
                        screen.mistakesText.visibility = if (visible) View.VISIBLE else View.GONE
                        screen.setScoreContainerVisible(true) // Force container on when errors show
                    } else {
                        screen.mistakesText.visibility = if (visible) View.VISIBLE else View.GONE
                        // As with the score branch, hiding the mistakes text keeps the container
                        // visible only if timerVisibleLive is true.
                        screen.setScoreContainerVisible(AppSettings.timerVisibleLive.value == true)
                    }
                }
            }
        }
        // Every kind returns Unit, so callers get no result from the update.
        return Unit
    }
}
