/*
 * The board screen's navigation targets as a sealed hierarchy. Screens that need no data are
 * singleton objects. BoardDialog carries a kind and a message and, being a data class, compares by
 * value, so two dialogs with equal fields count as the same target.
 */
package w3

/** Where the board screen goes next; the board view model posts it to its navigation. */
sealed class BoardScreen

object StayOnBoard : BoardScreen()

object CloseBoard : BoardScreen()

object SettingsScreen : BoardScreen()

object StatsScreen : BoardScreen()

object HelpScreen : BoardScreen()

object GuideScreen : BoardScreen()

object ShareScreen : BoardScreen()

object RatingScreen : BoardScreen()

/** A dialog over the board: pause, nothing to undo, an error message. */
data class BoardDialog(val kind: Int, val message: String) : BoardScreen() {
    companion object {
        const val PAUSE = 0
        const val INFO = 1
        const val ERROR = 2
    }
}

// Board controls: the unlock-solution dialog and the plans screen.
object UnlockSolutionScreen : BoardScreen()

object PaymentScreen : BoardScreen()
