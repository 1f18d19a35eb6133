/*
 * Turns a picked difficulty into a goal game launch: it plays the click sound, closes the bottom
 * sheet if it is still showing, then hands the level, the view model's selected session and the
 * current or default type to AdStatusFlow.launch with GoalSource.
 */
package app.callback

import android.content.Context
import app.launch.AdStatusFlow
import app.ui.screens.GoalFragment
import model.DifficultyLevel
import model.GoalSource
import model.NormalDifficulty

/**
 * app/callback/CallbackAction kind 6, the one kind the Goal screen passes (the issue's
 * FragmentContextAction): the level chosen for the tapped active node starts a goal game on the
 * board. CallbackAction itself stays unbuilt: its other kinds need BoardViewModel, the board's
 * overlay views and library internals.
 */
class FragmentContextAction(val kind: Int, private val target: GoalFragment, private val extra: Context) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // The argument must be a DifficultyLevel; anything else throws before any sound plays or
        // the dialog closes.
        val level = arg as DifficultyLevel
        val gf = target
        gf.playClickSound()
        val dialog = gf.bottomSheetDialog
        if (dialog != null && dialog.isShowing) {
            // Dismiss only a dialog that is still showing, before the game starts.
            gf.bottomSheetDialog?.dismiss()
        }
        val context = extra
        val rank = gf.viewModel.selectedSession
        // With no selected type the default type supplies the sudoku id.
        val type = gf.viewModel.uiState.value ?: NormalDifficulty
        // The launch uses the Context given at construction rather than one read from the
        // fragment.
        AdStatusFlow.launch(context, level, false, rank, type, GoalSource)
    }
}
