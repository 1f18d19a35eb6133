/*
 * Checks the board's insights panel through a real BoardActivity under Robolectric. openInsights
 * starts an easy game, taps the first blank cell and opens the panel. The tests then read the
 * panel's header and number chips out of the activity's bottom container. They compare the chips
 * with numbers worked out independently from the view model's matrix, stepping page by page with
 * the panel's arrow buttons. AppSettings.premiumActive is process-wide and one test sets it, so it
 * is cleared after every test.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.AppSettings
import cellstate.SourceProperty
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.dranolio.ui.features.viewmodels.waitFor
import model.EasyLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cell-insights panel opened from the board's Insights button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardInsightsTest {
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    /**
     * AppSettings lives for the whole test process, so a premium flag set by one test would
     * otherwise hide the banner in every later test.
     */
    @After
    fun noPlan() {
        AppSettings.premiumActive = false
    }

    /** A new 9x9 game with the panel open for its first blank cell; returns the cell. */
    private fun openInsights(): Pair<BoardActivity, Cell> {
        // The extras pick a stored puzzle, its level, the board type and the session that the
        // activity loads. The same set is used in BoardRatingTest.
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", 20)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", 10).putExtra("game_session", 12)
        val a = Robolectric.buildActivity(BoardActivity::class.java, intent).setup().get()
        waitFor { a.viewModel.isGameLoaded && a.viewModel.isPlaying.value == true } // load and countdown over
        a.boardView.draw(Canvas())
        // This is the first cell in row-major order whose value is 0, that is, the first blank
        // one.
        val c = a.viewModel.sudokuMatrix.cells.flatten().first { it.value == 0 }
        val size = a.boardView.getCellSize()
        val t = SystemClock.uptimeMillis()
        // The touch lands on the centre of the chosen cell. For example, with a cell size of 100
        // and c.col 4, x is 4 * 100 + 50 = 450.
        a.boardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c.col * size + size / 2, c.row * size + size / 2, 0))
        // The matrix cursor is 1-based while Cell rows and columns are 0-based, so a tap on row 0
        // shows up as cursorRow 1.
        waitFor { a.viewModel.sudokuMatrix.cursorRow == c.row + 1 && a.viewModel.sudokuMatrix.cursorCol == c.col + 1 }
        assertTrue(a.findViewById<View>(R.id.insights_action).performClick())
        // The panel opens on its session-hint page, and the helper returns only once that header
        // is on screen.
        waitFor { header(a) == "Hint for this session" }
        return a to c
    }

    /**
     * This returns null while the panel is not inflated, so a waitFor on the header keeps polling
     * instead of throwing.
     */
    private fun header(a: BoardActivity) = a.dynamicBottomViewContainer.findViewById<TextView>(R.id.insight_header_tv)?.text?.toString()

    private fun numbers(a: BoardActivity): List<Int> {
        val chips = a.dynamicBottomViewContainer.findViewById<ViewGroup>(R.id.numbers_container)
        // Each chip's label is parsed as a number in the chips' own order, so every comparison
        // below also checks the order, not just the set.
        return (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.mtrl_tv).text.toString().toInt() }
    }

    /**
     * This clicks one of the panel's arrow buttons and waits until the header shows the page
     * expected next. A click that does not change the page makes the wait time out.
     */
    private fun step(a: BoardActivity, fab: Int, title: String) {
        assertTrue(a.dynamicBottomViewContainer.findViewById<View>(fab).performClick())
        waitFor { header(a) == title }
    }

    @Test
    fun thePanelOpensForTheSelectedCellAndStepsThroughItsPages() {
        val (a, c) = openInsights()
        val m = a.viewModel.sudokuMatrix
        val cells = m.cells
        // Page 0, the session hint: the numbers no box holds at the highlighted place.
        val at = m.boxOrigin
        // This reads the solution at the same place inside each of the nine boxes. For box origin
        // (1, 2), the index runs over rows 1, 4, 7 and columns 2, 5, 8. Those correct values are
        // removed from 1..9 to get the chips.
        val there = (0 until 9).map { cells[it / 3 * 3 + at.row][it % 3 * 3 + at.col].correctValue }
        assertEquals((1..9).filter { it !in there }, numbers(a))

        // The selected cell's row, column and box: the numbers their givens leave out.
        fun missing(group: List<Cell>) = (1..9).filter { n -> group.none { it.propertyType == SourceProperty.value && it.value == n } }
        val row = missing(cells[c.row].toList())
        val col = missing(cells.map { it[c.col] })
        // The box is found by integer division. For a cell at (4, 7), that covers rows 3..5 and
        // columns 6..8.
        val box = missing(cells.flatten().filter { it.row / 3 == c.row / 3 && it.col / 3 == c.col / 3 })
        step(a, R.id.next_fab, "Row Insights")
        assertEquals(row, numbers(a))
        step(a, R.id.next_fab, "Column Insights")
        assertEquals(col, numbers(a))
        step(a, R.id.next_fab, "3x3 Block Insights")
        assertEquals(box, numbers(a))
        step(a, R.id.next_fab, "Combined Row & Column Insights")
        step(a, R.id.next_fab, "Combined Row & 3x3 Block Insights")
        step(a, R.id.next_fab, "Combined Column & 3x3 Block Insights")
        step(a, R.id.next_fab, "Combined Row, Column & 3x3 Block Insights")
        // The last page shows only the numbers missing from all three groups, the intersection of
        // the row, column and box lists.
        assertEquals(row.filter { it in col && it in box }, numbers(a))
        // On the last page the next arrow is hidden, INVISIBLE rather than GONE, so no page lies
        // beyond it. The previous arrow still steps back one page.
        assertEquals(View.INVISIBLE, a.dynamicBottomViewContainer.findViewById<View>(R.id.next_fab).visibility)
        step(a, R.id.prev_fab, "Combined Column & 3x3 Block Insights")

        // Closing the panel must clear the visible flag in the view model, empty the bottom
        // container and show containerA again.
        assertTrue(a.insightsPanel.closeButton.performClick())
        waitFor { a.viewModel.insightsVisible.value == false }
        assertEquals(0, a.dynamicBottomViewContainer.childCount)
        assertEquals(View.VISIBLE, a.containerA.visibility)
    }

    @Test
    fun theBannerShowsAPlaceholderUnlessPremium() {
        val (a, _) = openInsights()
        // Without a plan, the banner container's first child is a group whose first text reads
        // "Ad".
        val ad = a.insightsPanel.bannerContainer.getChildAt(0) as ViewGroup
        assertEquals("Ad", (ad.getChildAt(0) as TextView).text.toString())

        // The flag is set before the second game starts, and a premium game's banner container
        // stays empty.
        AppSettings.premiumActive = true
        val (b, _) = openInsights()
        assertEquals(0, b.insightsPanel.bannerContainer.childCount)
    }
}
