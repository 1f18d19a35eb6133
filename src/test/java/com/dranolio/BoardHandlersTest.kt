/*
 * Runs the board's helper flows in BoardActivity: the step-by-step hint panel, the tips dialog,
 * the unlock dialog and a dialog's zoom-out. These are reached through help_btn or by building
 * BoardActionRunner, BoardActionHandler and BoardEventHandler directly with the activity. The hint
 * panel grows inside dynamicBottomViewContainer as steps are added. So press() looks for exactly
 * one visible view with an id and waits until there is one. The first test prepares sudokuMatrix
 * by hand before opening the panel, and the panel's later steps depend on that setup.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.TextView
import app.di.BoardActionHandler
import app.di.BoardActionRunner
import app.di.BoardEventHandler
import cellstate.ValidFlag
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.cell.CellRC
import com.dranolio.ui.features.viewmodels.waitFor
import model.EasyLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The board's handlers: hint through learning, the tips dialog, a handler's dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardHandlersTest {
    /**
     * The Robolectric application cast to SudokuApp and used as the context for the launch intent.
     */
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    private fun open(): BoardActivity {
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", 10)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", 10).putExtra("game_session", 12)
        val a = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()
        // The game's start (load, countdown) is over before a test sets the cursor.
        waitFor { a.viewModel.isGameLoaded && a.viewModel.isPlaying.value == true }
        // Draws the board once on a bare Canvas before any test changes the cursor.
        a.boardView.draw(Canvas())
        return a
    }

    /** The shown views with [id] under [root]. */
    private fun shown(root: View, id: Int): List<View> =
        if (root.visibility != View.VISIBLE) emptyList()
        else (if (root.id == id) listOf(root) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it), id) } } ?: emptyList())

    private fun press(a: BoardActivity, id: Int) {
        // Waits until exactly one view with that id is visible, then clicks it. Two visible copies
        // would keep the wait from passing.
        waitFor { shown(a.dynamicBottomViewContainer, id).size == 1 }
        assertTrue(shown(a.dynamicBottomViewContainer, id)[0].performClick())
    }

    @Test
    fun hintThroughLearningWalksItsStepsToTheNumber() {
        val a = open()
        val m = a.viewModel.sudokuMatrix
        val blanks = m.cells.flatten().filter { it.value == 0 }
        // The target's row is filled but for it, so one number is left after the cross-check; its box
        // keeps a blank in another row, so STEP - 1 has two missing numbers (one alone ends the panel).
        val w = m.size / m.blockSize
        // Picks the first blank whose box holds another blank in a different row.
        val t = blanks.first { b -> blanks.any { it.row != b.row && it.row / m.blockSize == b.row / m.blockSize && it.col / w == b.col / w } }
        blanks.filter { it.row == t.row && it !== t }.forEach { m.setCellValue(it.row, it.col, it.correctValue); m.setCellFlag(it.row, it.col, ValidFlag.value) }
        // The selected and the focus cell, as a tap sets them, at a resumed game's session hint (so STEP - 3 cross-matches).
        m.cursorRow = t.row + 1; m.focusRow = t.row + 1
        m.cursorCol = t.col + 1; m.focusCol = t.col + 1
        a.viewModel.launchSource = model.ResumeSource
        // The session hint is t's position inside its box. With blockSize 2 and w 3, t at (3, 4)
        // gives (1, 1).
        a.viewModel.sessionHintCell = CellRC(t.row % m.blockSize, t.col % w)
        // help_btn opens the step panel for the selected cell inside dynamicBottomViewContainer.
        assertTrue(a.findViewById<View>(R.id.help_btn).performClick())
        // STEP - 1: the box's missing numbers, then STEP - 2: the session hint (SessionHintView), taken.
        press(a, R.id.next_btn)
        press(a, R.id.yes_btn)
        press(a, R.id.next_btn)
        assertEquals(1, shown(a.dynamicBottomViewContainer, R.id.session_hint_view).size)
        // STEP - 3: the missing numbers cross-matched with the session hint; then the final step.
        press(a, R.id.next_btn)
        // Four titles shown together show that earlier steps stay on screen as the panel grows.
        waitFor { shown(a.dynamicBottomViewContainer, R.id.step_title_tv).size == 4 }
        val steps = shown(a.dynamicBottomViewContainer, R.id.step_title_tv).map { (it as TextView).text.toString() }
        assertEquals(listOf("STEP - 1", "STEP - 2", "STEP - 3", "FINAL STEP"), steps)
        assertEquals(1, shown(a.dynamicBottomViewContainer, R.id.after_tv).size)
        // single() fails unless exactly one next_btn is visible. At the final step its label
        // becomes ADD NUMBER.
        val add = shown(a.dynamicBottomViewContainer, R.id.next_btn).single() as TextView
        assertEquals("ADD NUMBER", add.text.toString())
        add.performClick()
        waitFor { m.cells[t.row][t.col].value == t.correctValue }
        // The close button restores the board.
        press(a, R.id.close_fab)
        // Closing the panel removes all its views from the container.
        assertEquals(0, a.dynamicBottomViewContainer.childCount)
        assertEquals(View.VISIBLE, a.containerA.visibility)
    }

    @Test
    fun theTipsDialogOpensWithItsCards() {
        val a = open()
        // Invoked directly, without a button. The tips view then becomes the first child of
        // dialogContainer.
        BoardActionRunner(5, a).invoke()
        val tips = a.dialogContainer.getChildAt(0)
        // The ids count from zero while the cards count from one, so tip_9 carries the number 10.
        val tip10 = tips.findViewById<View>(R.id.tip_9)
        assertEquals("10", tip10.findViewById<TextView>(R.id.tip_number_tv).text.toString())
        assertTrue(tip10.findViewById<TextView>(R.id.tip_tv).text.startsWith("There's nothing wrong in using RCB filter"))
        assertEquals("Fast Pen", tips.findViewById<View>(R.id.fast_pen_tool).findViewById<TextView>(R.id.feature_title_tv).text.toString())
        // The dim layer is shown behind the open tips view.
        assertEquals(View.VISIBLE, a.dimContainer.visibility)
    }

    @Test
    fun theUnlockHandlerShowsTheUnlockDialogThatUnlocksTheSolution() {
        val a = open()
        // Invoked directly. The dialog it opens is found through ShadowDialog, and its unlock_btn
        // sets isSolutionUnlocked.
        BoardActionHandler(a, 26).invoke()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.unlock_btn).performClick())
        waitFor { a.viewModel.isSolutionUnlocked }
    }

    // Zooming a dialog out (BoardAnimationListener) fades the dim layer away (AnimatorEndCallback).
    @Test
    fun zoomingADialogOutHidesTheDimLayer() {
        val a = open()
        BoardActionRunner(5, a).invoke()
        val tips = a.dialogContainer.getChildAt(0)
        BoardEventHandler(a, 26).invoke(tips)
        // Robolectric draws nothing, so the zoom-out is stepped past its end here.
        tips.animation.getTransformation(0, Transformation())
        tips.animation.getTransformation(10_000, Transformation())
        // Right after the animation passes its end the dim layer is still visible. It becomes GONE
        // only later, which the wait below observes.
        assertEquals(View.VISIBLE, a.dimContainer.visibility)
        waitFor { a.dimContainer.visibility == View.GONE }
    }
}
