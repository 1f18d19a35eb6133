/*
 * Handles the home menu's actions by an integer code: opening settings, sharing a text message, or
 * starting a game at the current goal for one of three difficulties. Every branch plays a click
 * through the fragment and collapses the menu before it navigates. The game branches send
 * `LaunchGameEvent` to the view model before calling `GameLauncher.startGame`, and each passes the
 * goal that matches its own mode.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent

import app.ui.screens.share

import com.dranolio.SettingsActivity

import events.LaunchGameEvent

import app.launch.AdStatusFlow as GameLauncher

import model.GiantDifficulty as GiantMode
import model.GoalSource
import model.KidDifficulty as KidMode
import model.NormalDifficulty as NormalMode

class MenuActionHandler(val fragment: HomeFragment, val context: Context, val action: Int) : () -> Unit {

    // Actions: 0 settings, 1 share, 2-4 start a game in kid, normal or giant mode
    override fun invoke() {
        // Codes other than 0–3, including 4, start a giant-mode game.
        when (action) {
            0 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                // Starts the settings screen from the supplied context, not from the fragment.
                context.startActivity(Intent(context, SettingsActivity::class.java))
            }
            1 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                // Calls the `share` helper from this package with a title and a fixed message.
                share(
                    context,
                    "Share Game Link",
                    "Solve Sudoku Puzzles on your smartphone for free and nourish your brain capabilities.\n\nGet it on Google Play Store:\nhttps://play.google.com/store/apps/details?id=com.example.app"
                )
            }
            2 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                // The event is sent first, so the view model records the launch before the game
                // screen starts.
                fragment.viewModel.onEvent(LaunchGameEvent)
                GameLauncher.startGame(context, fragment.viewModel.kidGoal.current, false, -1, KidMode, GoalSource)
            }
            3 -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                fragment.viewModel.onEvent(LaunchGameEvent)
                GameLauncher.startGame(context, fragment.viewModel.normalGoal.current, false, -1, NormalMode, GoalSource)
            }
            else -> {
                fragment.playClickSound()
                fragment.collapseMenu()
                fragment.viewModel.onEvent(LaunchGameEvent)
                GameLauncher.startGame(context, fragment.viewModel.giantGoal.current, false, -1, GiantMode, GoalSource)
            }
        }
    }
}
