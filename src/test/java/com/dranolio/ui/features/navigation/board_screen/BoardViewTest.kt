/*
 * Paints BoardView into a recording canvas and checks what it draws for puzzles made by
 * SudokuMatrix, along with touch handling and the board screen's layouts. puzzle() generates and
 * solves a grid, then blanks half its cells the way the view model does. boardView() hands the
 * matrix to the view and lays it out at 900x900 pixels. The tests find cells on the canvas by
 * dividing recorded coordinates by the cell size. Colours are compared against the current
 * palette, and after each test the theme goes back to the day theme.
 */
package com.dranolio.ui.features.navigation.board_screen

import android.app.Application
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import app.ads.AppSettings
import app.board.SudokuMatrix
import c3.CellAnimation
import c3.WaveAnimation
import cellstate.WrongFlag
import cellstate.SourceProperty
import cellstate.UserInputProperty
import cellstate.ValidFlag
import com.classic.mobile.sudoku.R
import com.dranolio.feature.domain.model.sudoku_core.cell.Cell
import com.google.android.material.card.MaterialCardView
import geometry.TouchPoint
import model.DarkTheme
import model.DefaultTheme
import model.EasyLevel
import model.GiantDifficulty
import model.KidDifficulty
import model.NormalDifficulty
import model.SudokuType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Records the fills and texts the board paints (legacy graphics: the same on Arm and x86). */
private class RecordingCanvas : Canvas() {
    /**
     * Only FILL rectangles are kept. Each is copied, because the caller may reuse and change the
     * same RectF after the call.
     */
    val fills = mutableListOf<Pair<RectF, Int>>()
    val texts = mutableListOf<Triple<String, Float, Float>>()
    val textColors = mutableListOf<Int>()

    override fun drawRect(rect: RectF, paint: Paint) {
        if (paint.style == Paint.Style.FILL) fills += RectF(rect) to paint.color
    }

    /**
     * The four-number form is routed into the RectF form, so both kinds of call are recorded the
     * same way.
     */
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) =
        drawRect(RectF(left, top, right, bottom), paint)

    override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
        // A text and its colour are added at the same time, so index i in texts and in textColors
        // always describes the same draw.
        texts += Triple(text, x, y)
        textColors += paint.color
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class BoardViewTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val side = 900

    /** A puzzle dug from a solved grid, its cells placed as the view model places them. */
    private fun puzzle(type: SudokuType): SudokuMatrix {
        val matrix = SudokuMatrix()
        matrix.setSudokuType(type)
        matrix.generate(EasyLevel)
        // solve fills this empty grid with the full solution. The test stops at once if the puzzle
        // has none.
        val board = Array(matrix.size) { IntArray(matrix.size) }
        assertTrue(matrix.solve(board))
        val cells = Array(matrix.size) { r -> Array(matrix.size) { c -> Cell(r, c, 0, -1, -1, 0, 0, ArrayList(), ArrayList()) } }
        // Half the cells are blanked, rounding down. For a 9x9 board that is 81 / 2 = 40 cells,
        // and for 16x16 it is 128.
        matrix.applyRemovalPattern(board, cells, matrix.size * matrix.size / 2)
        matrix.cells = cells
        return matrix
    }

    private fun boardView(matrix: SudokuMatrix, region: Boolean = true): BoardView {
        val view = BoardView(context, null)
        view.updateBoardState(
            matrix, CellAnimation(), CellAnimation(), CellAnimation(), WaveAnimation(), false, 1f, true, true,
            false, false, 1f, 3f, 4f, emptyList(), region, true, true
        )
        val exactly = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        // Measuring and laying out at exactly 900 pixels fixes the cell size. For example, a 9x9
        // board gets 100-pixel cells.
        view.layout(0, 0, side, side)
        return view
    }

    @Test
    fun eachBoardSizeIsPaintedFromItsMatrix() {
        for (type in listOf(KidDifficulty, NormalDifficulty, GiantDifficulty)) {
            val matrix = puzzle(type)
            val cells = matrix.cells.flatten()
            val given = cells.first { it.propertyType == SourceProperty.id }
            // The selection is 1-based, so the given at row 0 becomes selectedRow 1.
            matrix.selectedRow = given.row + 1
            matrix.selectedColumn = given.col + 1
            // One right and one wrong number of the player.
            val (right, wrong) = cells.filter { it.propertyType == UserInputProperty.id }.take(2)
            matrix.setCellValue(right.row, right.col, right.correctValue)
            matrix.setCellFlag(right.row, right.col, ValidFlag.id)
            // correctValue % size + 1 always differs from the correct value. On a 9x9 board, 9
            // becomes 1 and 4 becomes 5.
            matrix.setCellValue(wrong.row, wrong.col, wrong.correctValue % matrix.size + 1)
            matrix.setCellFlag(wrong.row, wrong.col, WrongFlag.id)
            val canvas = RecordingCanvas()

            boardView(matrix).draw(canvas)

            val cell = side.toFloat() / matrix.size
            fun textAt(row: Int, col: Int): Pair<String, Int> {
                // This takes the last text whose drawing point falls inside the cell, found by
                // integer division by the cell size. If there is none, the index is -1 and the
                // lookup throws.
                val i = canvas.texts.indexOfLast { (_, x, y) -> (x / cell).toInt() == col && (y / cell).toInt() == row }
                return canvas.texts[i].first to canvas.textColors[i]
            }
            // The last matching fill is the one drawn on top, which is the colour seen under the
            // cell's centre.
            fun fillAt(row: Int, col: Int) = canvas.fills.lastOrNull { it.first.contains((col + .5f) * cell, (row + .5f) * cell) }?.second

            val selectedFill = fillAt(given.row, given.col)
            assertEquals(context.getColor(AppSettings.palette.selectedCell), selectedFill)
            // Every given shows its number (A..G for 10..16 on the 16x16 board) over a different colour.
            for (g in cells.filter { it.propertyType == SourceProperty.id }) {
                val (text, color) = textAt(g.row, g.col)
                // Values above 9 are shown as letters, with 10 as A and 16 as G.
                assertEquals(if (g.value > 9) ('A' + g.value - 10).toString() else g.value.toString(), text)
                assertNotEquals(fillAt(g.row, g.col), color)
            }
            // The selected given is drawn in the on-highlight colour. The right entry uses the
            // primary text colour and the wrong entry the player colour.
            assertEquals(context.getColor(AppSettings.palette.onHighlight), textAt(given.row, given.col).second)
            assertEquals(context.getColor(AppSettings.palette.textPrimary), textAt(right.row, right.col).second)
            assertEquals(context.getColor(AppSettings.palette.playerText), textAt(wrong.row, wrong.col).second)
            // Givens, the two numbers, and no text in the empty cells.
            assertEquals(cells.count { it.propertyType == SourceProperty.id } + 2, canvas.texts.size)
        }
    }

    @After
    fun dayTheme() {
        AppSettings.themeLive.value = DefaultTheme
    }

    /** Over the board's fills (Region Highlight's row, column and box tint too) the player's digits and notes stay readable, in both themes. */
    @Test
    fun regionHighlightKeepsThePlayersDigitsAndNotesReadable() {
        for (theme in listOf(DefaultTheme, DarkTheme)) {
            AppSettings.themeLive.value = theme
            val matrix = puzzle(NormalDifficulty)
            // The first three cells left for the player become a right entry, a wrong entry and a
            // cell with its correct number as a note.
            val (right, wrong, noted) = matrix.cells.flatten().filter { it.propertyType == UserInputProperty.id }
            matrix.setCellValue(right.row, right.col, right.correctValue)
            matrix.setCellFlag(right.row, right.col, ValidFlag.id)
            matrix.setCellValue(wrong.row, wrong.col, wrong.correctValue % 9 + 1)
            matrix.setCellFlag(wrong.row, wrong.col, WrongFlag.id)
            noted.pencilMarks.add(noted.correctValue)
            // Notes show while a cell is selected: a given of another number.
            val given = matrix.cells.flatten().first { it.propertyType == SourceProperty.id && it.value !in listOf(right.value, wrong.value, noted.correctValue) }
            matrix.selectedRow = given.row + 1
            matrix.selectedColumn = given.col + 1
            val canvas = RecordingCanvas()
            boardView(matrix, region = true).draw(canvas)

            val cell = side.toFloat() / matrix.size
            for (c in listOf(right, wrong, noted)) {
                val i = canvas.texts.indexOfLast { (_, x, y) -> (x / cell).toInt() == c.col && (y / cell).toInt() == c.row }
                // The fills under the cell's centre, each over the ones before, on the board's background.
                val under = canvas.fills.filter { it.first.contains((c.col + .5f) * cell, (c.row + .5f) * cell) }
                    .fold(context.getColor(AppSettings.palette.boardBackground)) { back, (_, fill) ->
                        val a = Color.alpha(fill) / 255f
                        // Each fill is blended over the colour beneath by its alpha. For example,
                        // red 200 at alpha 128 over red 100 gives about 150.
                        val (r, g, b) = listOf(Color::red, Color::green, Color::blue).map { (it(fill) * a + it(back) * (1 - a)).toInt() }
                        Color.rgb(r, g, b)
                    }
                // This is the WCAG contrast ratio: each relative luminance plus 0.05, the lighter
                // over the darker. At least 4.5 is required, so white (1.05) over luminance 0.183
                // (0.233) just passes.
                val (light, dark) = listOf(canvas.textColors[i], under).map { Color.luminance(it) + 0.05 }.sortedDescending()
                assertTrue("$theme ${canvas.texts[i].first}: ${light / dark}", light / dark >= 4.5)
            }
        }
    }

    @Test
    fun aTouchReportsThePointOfTheTouchedCell() {
        val view = boardView(puzzle(NormalDifficulty))
        view.draw(RecordingCanvas())
        val cell = view.getCellSize()
        // Halfway through cells puts the touch at the centre of column 4 and row 7, counted from
        // 0.
        val x = 4.5f * cell
        val y = 7.5f * cell
        val time = SystemClock.uptimeMillis()

        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0)))

        val point = view.getCoordState().value!!
        // The view reports the raw touch point. Turning it into a cell is left to the caller, as
        // the division below does.
        assertEquals(TouchPoint(x, y), point)
        assertEquals(7 to 4, (point.y / cell).toInt() to (point.x / cell).toInt())
    }

    @Test
    fun theBoardScreenLayoutsHoldTheViewsItsCodeLooksUp() {
        // Inflating through the app's theme lets the Material views in these layouts inflate as
        // they do in the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Sudoku))
        val screen = inflater.inflate(R.layout.activity_board, null)
        assertTrue(screen.findViewById<View>(R.id.sudokuBoard) is BoardView)
        val kid = inflater.inflate(R.layout.kid_sudoku_board_number_pad, null)
        assertTrue(kid.findViewById<MaterialCardView>(R.id.number_6).findViewById<View>(R.id.btn_tv) != null)
        // The kid number pad ends at 6, so there is no number_7. The giant pad goes as far as
        // number_g.
        assertNull(kid.findViewById<View>(R.id.number_7))
        assertTrue(inflater.inflate(R.layout.giant_sudoku_board_number_pad, null).findViewById<View>(R.id.number_g) is MaterialCardView)
        val status = inflater.inflate(R.layout.game_status_bar, null)
        assertTrue(status.findViewById<View>(R.id.unlock_solution_btn).findViewById<View>(R.id.icon_iv) != null)
        val actions = inflater.inflate(R.layout.board_play_action_btn_pad, null)
        assertTrue(actions.findViewById<View>(R.id.find_easyhard_action).findViewById<View>(R.id.credit_grant_tv) != null)
        assertTrue(inflater.inflate(R.layout.numpad_filter_controls, null).findViewById<View>(R.id.progress_linear) != null)
    }
}
