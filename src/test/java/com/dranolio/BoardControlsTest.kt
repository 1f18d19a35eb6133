/*
 * Plays a BoardActivity through its real buttons, number pad and touch events under Robolectric,
 * then checks the view model, the views and what the board paints. The tap helper turns a cell
 * into a touch at its centre and waits for the 1-based cursor to follow. The drawn helper repaints
 * the board onto a recording Canvas so that digits and colours can be compared cell by cell. The
 * win helper writes answers straight into sudokuMatrix and leaves one blank for the pad. That way
 * the winning entry goes through normal input, and several tests build on it.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ads.AppSettings
import app.board.RowFilter
import cellstate.SourceProperty
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.waitFor
import model.EasyLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The board's controls, tapped in BoardActivity as the player taps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardControlsTest {
    /**
     * The application built from the Config annotation, cast to SudokuApp. It also gives access to
     * the DI component and to colours.
     */
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    /** The action buttons show with their settings' defaults (other tests change the settings). */
    @org.junit.Before
    fun defaultSettings() {
        with(AppSettings) {
            // Each toggle is a shared global holder. A value left false by an earlier test would
            // hide its button, and click() would then fail on performClick.
            listOf(undoAction, eraseAction, zoomAction, fastPenAction, boardOnlyAction, findEasyHardAction, numberResultIndicator).forEach { it.value = true }
        }
    }

    /**
     * Opens sudoku 10 unless told otherwise; the filter test opens 20. It waits only for the load,
     * not for play to start, so pauseAndResume waits for isPlaying itself.
     */
    private fun open(sudokuId: Int = 10): BoardActivity {
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", sudokuId)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", 10).putExtra("game_session", 12)
        val activity = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.isGameLoaded }
        activity.boardView.draw(Canvas())
        return activity
    }

    private fun tap(a: BoardActivity, row: Int, col: Int) {
        val size = a.boardView.getCellSize()
        val t = SystemClock.uptimeMillis()
        // Aims at the cell's centre. With a size of 40, row 1 and column 3 give x = 140 and y =
        // 60.
        a.boardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, col * size + size / 2, row * size + size / 2, 0))
        waitFor { a.viewModel.sudokuMatrix.cursorRow == row + 1 && a.viewModel.sudokuMatrix.cursorCol == col + 1 }
    }

    /**
     * The keys are listed in digit order, so keys[n - 1] is the key for n. Any n outside 1 to 9
     * throws an index error.
     */
    private val keys = listOf(R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9)
    private fun key(a: BoardActivity, n: Int) = a.numbersPadContainer.findViewById<View>(keys[n - 1])
    private fun click(a: BoardActivity, id: Int) = assertTrue(a.findViewById<View>(id).performClick())
    private fun cell(a: BoardActivity, row: Int, col: Int) = a.viewModel.sudokuMatrix.cells[row][col]
    /**
     * Rebuilt on every call in row-major order, so the list shrinks as cells are filled.
     */
    private fun blanks(a: BoardActivity) = a.viewModel.sudokuMatrix.cells.flatten().filter { it.value == 0 }

    /** The text the board paints last in each cell (row to column), with its colour. */
    private fun drawn(a: BoardActivity): Map<Pair<Int, Int>, Pair<String, Int>> {
        val size = a.boardView.getCellSize()
        val texts = HashMap<Pair<Int, Int>, Pair<String, Int>>()
        // An anonymous Canvas records every drawText call instead of painting anything.
        a.boardView.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) {
                // The cell comes from dividing the position by the cell size: with size 40, x =
                // 100 and y = 60 map to row 1, column 2. A later text in the same cell overwrites
                // an earlier one, so the last text painted wins.
                texts[(y / size).toInt() to (x / size).toInt()] = text to paint.color
            }
        })
        return texts
    }

    @Test
    fun actionButtonsDoWhatTheirLabelsSay() {
        val a = open()
        // Destructures the first three blanks. A board with fewer than three throws here.
        val (h, w, p) = blanks(a)
        tap(a, h.row, h.col)
        click(a, R.id.hint_action)
        waitFor { cell(a, h.row, h.col).value == h.correctValue }
        assertEquals(h.correctValue.toString(), drawn(a)[h.row to h.col]?.first)

        tap(a, w.row, w.col)
        // n % 6 + 1 always differs from n for answers 1 to 9: 6 gives 1, 3 gives 4, 9 gives 4. So
        // this key writes a wrong number.
        key(a, w.correctValue % 6 + 1).performClick()
        waitFor { cell(a, w.row, w.col).value != 0 }
        click(a, R.id.erase_action)
        waitFor { cell(a, w.row, w.col).value == 0 }
        // Undo brings back the wrong number that erase removed, rather than the blank.
        click(a, R.id.undo_action)
        waitFor { cell(a, w.row, w.col).value == w.correctValue % 6 + 1 }

        // Erased again first: a wrong number in a peer of p would refuse p's mark (the pencil rule).
        tap(a, w.row, w.col)
        click(a, R.id.erase_action)
        waitFor { cell(a, w.row, w.col).value == 0 }
        // Pencil mode is now on, so the next key press adds a mark instead of writing a value.
        click(a, R.id.pencil_action)
        tap(a, p.row, p.col)
        key(a, p.correctValue).performClick()
        waitFor { cell(a, p.row, p.col).pencilMarks.contains(p.correctValue) }
        // The value stays 0, which shows the key went to pencilMarks and not to the cell.
        assertEquals(0, cell(a, p.row, p.col).value)
        click(a, R.id.pencil_action)
        // The second click turns pencil mode off. The !! fails the test if pencilMode holds null.
        assertFalse(a.viewModel.pencilMode.value!!)

        click(a, R.id.fastpen_action)
        // Fast pen must leave every remaining blank with its own answer among its marks.
        waitFor { blanks(a).all { it.pencilMarks.contains(it.correctValue) } }

        val j = blanks(a).first()
        tap(a, j.row, j.col)
        click(a, R.id.jumbo_fill_action)
        // Jumbo fill places j's digit in every blank whose answer is that digit. The check then
        // repaints and confirms that all such cells show it.
        waitFor { blanks(a).none { it.correctValue == j.correctValue } }
        val shown = drawn(a)
        assertTrue(a.viewModel.sudokuMatrix.cells.flatten().filter { it.correctValue == j.correctValue }.all { shown[it.row to it.col]?.first == "${j.correctValue}" })
    }

    @Test
    fun theFilterButtonsFilterTheNumberPad() {
        val a = open(20)
        val c = blanks(a).first()
        tap(a, c.row, c.col)
        // Locked, the lock's own background hides the labels under its text.
        val lock = a.rcbFilterContainer.findViewById<View>(R.id.lock_ll)
        // isShown is true only when lock_ll and all its ancestors are visible.
        assertTrue(lock.isShown && lock.background != null)
        click(a, R.id.row_filter_cv)
        // While still locked, the row filter tap leaves numPadHints false.
        assertFalse(a.viewModel.numPadHints.value!!)
        click(a, R.id.ad_cv)
        // The ad button unlocks the filters, which sets numPadHints to true.
        waitFor { a.viewModel.numPadHints.value == true }
        click(a, R.id.row_filter_cv)
        waitFor { a.viewModel.numPadFilter.value is RowFilter }
        // Collects the given numbers in c's row, once. If the row has no given, the following wait
        // passes straight away.
        val inRow = (0 until 9).map { cell(a, c.row, it) }.filter { it.propertyType == SourceProperty.value }.map { it.value }
        waitFor { inRow.none { key(a, it).isEnabled } }
        click(a, R.id.off_filter_cv)
        // Filter off must re-enable all nine keys.
        waitFor { (1..9).all { key(a, it).isEnabled } }
    }

    @Test
    fun zoomInAndClose() {
        val a = open()
        click(a, R.id.zoom_action)
        // Zoom shows the close button, and closing it hides the button again.
        assertEquals(View.VISIBLE, a.closeZoomFab.visibility)
        click(a, R.id.close_zoom_fab)
        assertEquals(View.GONE, a.closeZoomFab.visibility)
    }

    @Test
    fun boardOnlyHidesTheBarsUntilRestored() {
        val a = open()
        click(a, R.id.board_only_action)
        // Locked without a plan: it runs once the stand-in's rewarded ad is earned.
        waitFor { a.containerA.visibility == View.GONE }
        assertEquals(View.GONE, a.screenBottomContainer.visibility)
        // The close button zoom uses is the way back.
        assertEquals(View.VISIBLE, a.closeZoomFab.visibility)
        click(a, R.id.close_zoom_fab)
        // Closing restores the top bar that board-only mode hid.
        assertEquals(View.VISIBLE, a.containerA.visibility)
        assertEquals(View.GONE, a.closeZoomFab.visibility)
    }

    @Test
    fun pauseAndResume() {
        val a = open()
        // Pausing only makes sense once the start countdown is over and isPlaying is true.
        waitFor { a.viewModel.isPlaying.value == true }
        click(a, R.id.pause_btn)
        waitFor { a.gameMessageContainer.visibility == View.VISIBLE }
        assertEquals(false, a.viewModel.isPlaying.value)
        val seconds = a.viewModel.elapsedSeconds
        // Sleeps for over a second of wall time, long enough for a running timer to tick.
        // elapsedSeconds must still equal the value read at pause.
        Thread.sleep(1200)
        waitFor { true }
        assertEquals(seconds, a.viewModel.elapsedSeconds)
        // Clicking the message's first child resumes play, and the timer must then move past the
        // saved value.
        a.gameMessageContainer.getChildAt(0).performClick()
        waitFor { a.viewModel.isPlaying.value == true && a.viewModel.elapsedSeconds > seconds }
        assertEquals(View.GONE, a.gameMessageContainer.visibility)
    }

    @Test
    fun messagesShowInTheTooltipOverTheCell() {
        val a = open()
        // The first cell whose propertyType is SourceProperty.value; a hint on it is refused with
        // a tooltip.
        val given = a.viewModel.sudokuMatrix.cells.flatten().first { it.propertyType == SourceProperty.value }
        tap(a, given.row, given.col)
        click(a, R.id.hint_action)
        val root = a.rootLayout
        // The tooltip is a TextView added directly under rootLayout, so the wait scans its
        // children for the exact text.
        waitFor { (0 until root.childCount).map { root.getChildAt(it) }.any { it is TextView && it.text == "No hint needed as cell is prefilled with a number." } }
    }

    /** Fills every blank but one with its answer, then writes the last one from the pad. */
    private fun win(a: BoardActivity) {
        val m = a.viewModel.sudokuMatrix
        val blanks = blanks(a)
        // Fills every blank except the first with setCellValue and ValidFlag, bypassing the UI.
        // With a single blank, drop(1) fills nothing.
        blanks.drop(1).forEach { m.setCellValue(it.row, it.col, it.correctValue); m.setCellFlag(it.row, it.col, cellstate.ValidFlag.value) }
        tap(a, blanks[0].row, blanks[0].col)
        key(a, blanks[0].correctValue).performClick()
        // The visible trophy is the signal that the game was won.
        waitFor { a.winnerTrophy.visibility == View.VISIBLE }
    }

    @Test
    fun finishingShowsTheWinScreenSavesStatsAndShares() {
        val a = open()
        // Waits until statsId is positive before the win is played.
        waitFor { a.viewModel.statsId > 0 }
        win(a)
        assertEquals(View.VISIBLE, a.winnerTitleTv.visibility)
        // The title and the trophy sit under the board, on the result card.
        waitFor { !a.rootLayout.isLayoutRequested && a.dynamicBottomViewContainer.height > 0 }
        assertTrue(a.winnerTitleTv.top >= a.sudokuBoardContainer.bottom && a.winnerTrophy.bottom <= a.dynamicBottomViewContainer.top)
        val stats = (app.generatedComponent as app.di.ApplicationComponentImpl).boardRepository.get() as app.level.BoardRepository
        // Reads the saved stats through the generated DI component. runBlocking is needed because
        // getStats is awaited as a suspend call, and one win must give gameCompleted == 1.
        waitFor { kotlinx.coroutines.runBlocking { stats.getStats.get().getOrNull() }?.gameCompleted == 1 }
        click(a, R.id.share_btn)
        // Share starts a chooser. peek leaves it queued, and the next line consumes it to read the
        // wrapped intent's text.
        waitFor { org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val shared = org.robolectric.Shadows.shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Winner Winner, Board is Clear!\n\nI am the grandmaster of 6x6"))
    }

    @Test
    fun theNewLevelChooserStartsANewGameOfTheChosenLevel() {
        val a = open()
        win(a)
        click(a, R.id.new_game_btn)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(sheet.findViewById<View>(R.id.medium_btn).performClick())
        // The new game counts as started once it is loaded, not complete, and has blanks again.
        waitFor { a.viewModel.isGameLoaded && !a.viewModel.isPuzzleComplete && blanks(a).isNotEmpty() }
        assertTrue(a.viewModel.difficultyLevel is model.MediumLevel)
        assertEquals(View.GONE, a.winnerTrophy.visibility)
        // The win screen is gone: the trophy is hidden and the top container is back.
        assertEquals(View.VISIBLE, a.containerA.visibility)
    }

    @Test
    fun unlockSolutionShowsTheSolutionAndEndsEditing() {
        val a = open()
        val blanks = blanks(a)
        click(a, R.id.unlock_solution_btn)
        // The unlock dialog is a platform dialog, so it is found through ShadowDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.unlock_btn).performClick())
        // Each blank shows its answer in the unlocked blue (the board's unlocked branch).
        val blue = app.getColor(R.color.BlueUnlockedSolutionText)
        waitFor { drawn(a).let { shown -> blanks.all { shown[it.row to it.col] == "${it.correctValue}" to blue } } }
        val c = blanks.first()
        tap(a, c.row, c.col)
        // After unlocking, even a wrong number from the pad is refused with a message, and the
        // cell stays 0.
        key(a, c.correctValue % 6 + 1).performClick()
        waitFor { (a.gameMessageContainer.getChildAt(0)?.findViewById<TextView>(R.id.message_tv))?.text == "Sudoku solution is already unlocked." }
        assertEquals(0, cell(a, c.row, c.col).value)
    }
}
