/*
 * Launches BoardActivity directly with the extras the Home and Goal tabs send, then plays it
 * through touches, the number pad and the view model. open waits until a game is loaded, and tap
 * draws the board before reading its cell size. The drawing helpers run the board's draw into
 * canvases that only record texts, fills and colours, so the checks depend on what is drawn and
 * not on pixels. The theme and region highlight live in AppSettings, which outlives each activity,
 * so daySettings restores them after every test. Saved-game tests destroy one activity and open
 * another to read what it restored.
 */
package com.dranolio

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cellstate.SourceProperty
import cellstate.ValidFlag
import cellstate.WrongFlag
import com.classic.mobile.sudoku.R
import com.dranolio.ui.features.viewmodels.waitFor
import app.ads.AppSettings
import app.board.SessionBoard
import app.dispatch.getBoardConfig
import app.dispatch.getBoardState
import app.dispatch.getGoalPath
import cellstate.CompletedCellStatus
import cellstate.StartCellStatus
import kotlinx.coroutines.runBlocking
import model.DarkTheme
import model.DefaultTheme
import model.NormalDifficulty
import model.EasyLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** BoardActivity opened as the Home and Goal tabs open it (the extras of app/launch/AdStatusFlow). */
@RunWith(RobolectricTestRunner::class)
@Config(application = SudokuApp::class)
class BoardActivityTest {
    private val app = RuntimeEnvironment.getApplication() as SudokuApp

    /**
     * A Home game uses type 10 and rank -1, while the Goal tests pass type 11 and rank 1, as the
     * Goal tab's tap does. The difficulty extra is always EasyLevel here.
     */
    private fun open(sudokuId: Int, session: Int, type: Int = 10, rank: Int = -1): ActivityController<BoardActivity> {
        val intent = Intent(app, BoardActivity::class.java).putExtra("sudoku_id", sudokuId)
            .putExtra("game_diff_level", EasyLevel.value).putExtra("game_type", type)
            .putExtra("game_session", session).putExtra("d_game_session_rank", rank)
        val controller = Robolectric.buildActivity(BoardActivity::class.java, intent).setup()
        // Tests read the puzzle's cells straight away, so they start only after the view model
        // reports a loaded game.
        waitFor { controller.get().viewModel.isGameLoaded }
        return controller
    }

    /** The texts the board paints (a recording canvas: the same on Arm and x86). */
    private fun drawnTexts(view: View): List<String> {
        val texts = ArrayList<String>()
        // This Canvas has no bitmap and overrides only drawText, so every string the board paints
        // is collected in order and nothing is rasterised.
        view.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) { texts += text }
        })
        return texts
    }

    /** The fills (rectangle, colour) and the digits' colours the board paints. */
    private fun drawnColours(view: View): Pair<List<Pair<RectF, Int>>, List<Int>> {
        val fills = ArrayList<Pair<RectF, Int>>()
        val digits = ArrayList<Int>()
        view.draw(object : Canvas() {
            // Only filled rectangles are kept. Each one is copied so that later changes to the
            // passed object cannot alter the list.
            override fun drawRect(rect: RectF, paint: Paint) { if (paint.style == Paint.Style.FILL) fills += RectF(rect) to paint.color }
            // Every drawn text counts here, so this list holds the colour of each number on the
            // board.
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { digits += paint.color }
        })
        return fills to digits
    }

    @After
    fun daySettings() {
        AppSettings.themeLive.value = DefaultTheme
        AppSettings.regionHighlight.value = true
    }

    /** Touches the board over the cell, as a finger does. */
    private fun tap(activity: BoardActivity, row: Int, col: Int) {
        // A draw pass runs first, as in the phone test, before getCellSize is read.
        drawnTexts(activity.boardView)
        val size = activity.boardView.getCellSize()
        val t = SystemClock.uptimeMillis()
        // Coordinates are local to the board. With a cell size of 100 px, row 2 and column 4 are
        // touched at x = 450, y = 250. Only ACTION_DOWN is sent, and the selection is awaited on
        // it alone.
        activity.boardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, col * size + size / 2, row * size + size / 2, 0))
        val m = activity.viewModel.sudokuMatrix
        // The cursor counts from 1 while cells count from 0, hence row + 1 and col + 1.
        waitFor { m.cursorRow == row + 1 && m.cursorCol == col + 1 }
    }

    private fun key(activity: BoardActivity, n: Int) =
        activity.numbersPadContainer.findViewById<View>(listOf(R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5, R.id.number_6)[n - 1])

    @Test
    fun opensWithTheExtrasDrawsANewPuzzleAndTakesARightAndAWrongNumber() {
        val activity = open(10, 12).get()
        val vm = activity.viewModel
        assertEquals(6, vm.sudokuMatrix.size)
        assertTrue(vm.sudokuMatrix.cells.flatten().any { it.propertyType == SourceProperty.value && it.value > 0 })
        val givens = vm.sudokuMatrix.cells.flatten().filter { it.propertyType == SourceProperty.value }.map { it.value.toString() }
        // A new puzzle paints exactly its givens. Both lists are sorted, so draw order does not
        // matter.
        assertEquals(givens.sorted(), drawnTexts(activity.boardView).sorted())

        val cells = vm.sudokuMatrix.cells.flatten().filter { it.value == 0 }
        val right = cells[0]
        tap(activity, right.row, right.col)
        key(activity, right.correctValue).performClick()
        // A correct entry raises the score, which is awaited before the cell's flag and the score
        // text are checked.
        waitFor { (vm.sessionState.totalScore.value ?: 0) > 0 }
        assertEquals(ValidFlag.value, vm.sudokuMatrix.cells[right.row][right.col].flag)
        val bar = activity.containerAFirst
        waitFor { bar.findViewById<TextView>(R.id.game_score_status).text == "Score: ${vm.sessionState.totalScore.value}" }

        val wrong = cells[1]
        tap(activity, wrong.row, wrong.col)
        // correctValue % 6 + 1 is always a different digit from 1 to 6: 6 gives 1 and 3 gives 4.
        key(activity, wrong.correctValue % 6 + 1).performClick()
        waitFor { vm.mistakes.value == 1 }
        assertEquals(WrongFlag.value, vm.sudokuMatrix.cells[wrong.row][wrong.col].flag)
        waitFor { bar.findViewById<TextView>(R.id.game_mistakes_status).text == "Mistakes: 1" }
        // The clock is awaited until at least one second has passed and its text shows a time.
        waitFor { bar.findViewById<TextView>(R.id.clock_tv).text.contains(":") && vm.elapsedSeconds >= 1 }
    }

    /**
     * On a 360x640dp phone and a taller one the whole 9x9 and 16x16 board shows between the bars, a
     * finger on row 1 and on the last row selects its cell, and the status bar's texts read on one line.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theWholeBoardShowsAndTakesTouchesOnAPhone() {
        // There are four runs: two screen heights at the same width, each with the boards of
        // sudoku_id 20 and 30. setQualifiers applies to the activity opened next.
        for (qualifiers in listOf("w360dp-h640dp-xhdpi", "w360dp-h800dp-xhdpi")) for (id in listOf(20, 30)) {
            RuntimeEnvironment.setQualifiers(qualifiers)
            val a = open(id, 12).get()
            val board = a.boardView
            val at = IntArray(2)
            waitFor {
                board.getLocationInWindow(at)
                // The board must be laid out and lie wholly between the top bar's bottom and the
                // bottom container's top, in window coordinates.
                !a.rootLayout.isLayoutRequested && at[1] >= a.containerA.bottom && at[1] + board.height <= a.screenBottomContainer.top
            }
            drawnTexts(board)
            val m = a.viewModel.sudokuMatrix
            val cell = board.getCellSize()
            // Every row must fit: the cell size times the row count may not exceed the board's
            // height.
            assertTrue(cell * m.size <= board.height)
            for (row in listOf(0, m.size - 1)) {
                val t = SystemClock.uptimeMillis()
                // The touch goes to the decor view in window coordinates, 2.5 cells in. That puts
                // it in column index 2, which is cursor column 3, on row 0 and then on row size −
                // 1.
                a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 2.5f * cell, at[1] + (row + .5f) * cell, 0))
                waitFor { m.cursorRow == row + 1 && m.cursorCol == 3 }
            }
            for (text in listOf(R.id.clock_tv, R.id.game_mistakes_status, R.id.game_score_status, R.id.game_level_tv)) {
                // Each status text must fit on one line. lineCount here relies on the native
                // graphics mode the test runs in.
                assertEquals(1, a.containerAFirst.findViewById<TextView>(text).lineCount)
            }
        }
    }

    /** On a low-density screen (0.75) the status bar's icons keep their 20dp (15 px): they were 0 px wide. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-ldpi")
    fun theStatusBarIconsShowOnALowDensityScreen() {
        val controller = open(20, 12)
        val bar = controller.get().containerAFirst
        for (button in listOf(R.id.back_btn, R.id.pause_btn, R.id.settings_btn)) {
            val icon = bar.findViewById<View>(button).findViewById<View>(R.id.icon_iv)
            assertEquals(15, icon.layoutParams.width)
        }
        controller.pause().stop().destroy()
    }

    /** Dark chosen before the board opens, or while it is open: its background, cells and digits are Dark's. */
    @Test
    fun theBoardReadsInDarkChosenBeforeOrWhileItIsOpen() {
        // The theme is set before opening and then to Dark afterwards. So both a board opened in
        // Dark and one switched while open must end in Dark's colours.
        for (before in listOf(DarkTheme, DefaultTheme)) {
            AppSettings.themeLive.value = before
            val controller = open(10, 12)
            val a = controller.get()
            AppSettings.themeLive.value = DarkTheme
            val blank = a.viewModel.sudokuMatrix.cells.flatten().first { it.value == 0 }
            // Selecting a blank cell adds the selected-cell fill, so the fills must be exactly the
            // cell fill and the selected fill.
            tap(a, blank.row, blank.col)
            val (fills, digits) = drawnColours(a.boardView)
            assertEquals(app.getColor(R.color.dark_background), (a.rootLayout.background as ColorDrawable).color)
            assertEquals(app.getColor(R.color.dark_board_background), (a.boardView.background as ColorDrawable).color)
            assertEquals(setOf(R.color.dark_cell_fill, R.color.dark_selected_cell).map(app::getColor).toSet(), fills.map { it.second }.toSet())
            // No number has been entered, so every drawn text is a given and uses the revealed
            // text colour.
            assertEquals(setOf(app.getColor(R.color.dark_revealed_text)), digits.toSet())
            controller.pause().stop().destroy()
        }
    }

    /** Region Highlight on tints the selected cell's row, column and box, off it does not, in both themes. */
    @Test
    fun regionHighlightTintsTheSelectedCellsRowColumnAndBox() {
        val controller = open(20, 12)
        val a = controller.get()
        val blank = a.viewModel.sudokuMatrix.cells.flatten().first { it.value == 0 }
        tap(a, blank.row, blank.col)
        val size = a.boardView.getCellSize()
        val (r, c) = blank.row to blank.col
        // A cell of its row, of its column and of its box, and one outside all three.
        val region = listOf(r to (c + 3) % 9, (r + 3) % 9 to c, r / 3 * 3 + (r + 1) % 3 to c / 3 * 3 + (c + 1) % 3)
        for (theme in listOf(DefaultTheme, DarkTheme)) for (on in listOf(true, false)) {
            AppSettings.themeLive.value = theme
            AppSettings.regionHighlight.value = on
            // refreshBoard applies the new theme and highlight settings before the fills are
            // recorded.
            a.refreshBoard()
            val fills = drawnColours(a.boardView).first
            // lastOrNull takes the fill painted last over the cell's centre, which is the one that
            // shows. Null means no filled rectangle covers that point.
            fun fillAt(row: Int, col: Int) = fills.lastOrNull { it.first.contains((col + .5f) * size, (row + .5f) * size) }?.second
            val tint = app.getColor(AppSettings.palette.cellFill)
            assertEquals(region.map { if (on) tint else null }, region.map { (row, col) -> fillAt(row, col) })
            // A cell outside the row, column and box is never tinted, whether the highlight is on
            // or off.
            assertEquals(null, fillAt((r + 3) % 9, (c + 3) % 9))
            // The tint stands apart from the board's background.
            val (light, dark) = listOf(tint, app.getColor(AppSettings.palette.boardBackground)).map { Color.luminance(it) + .05f }.sortedDescending()
            assertTrue("$theme", light / dark >= 1.1f)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun pencilNotesAreDrawnInPencilModeOnly() {
        val activity = open(10, 12).get()
        val m = activity.viewModel.sudokuMatrix
        // The givens are the cells that have a value, counted before any entry.
        val givens = m.cells.flatten().count { it.value != 0 }
        val cell = m.cells.flatten().first { it.value == 0 }
        tap(activity, cell.row, cell.col)
        // Turning pencil mode on makes the key add a mark instead of a value.
        activity.findViewById<View>(R.id.pencil_action).performClick()
        key(activity, cell.correctValue).performClick()
        waitFor { m.cells[cell.row][cell.col].pencilMarks.isNotEmpty() }
        // One mark adds one drawn text. Turning pencil mode off hides it again, leaving only the
        // givens.
        waitFor { drawnTexts(activity.boardView).size == givens + 1 }
        activity.findViewById<View>(R.id.pencil_action).performClick()
        assertEquals(givens, drawnTexts(activity.boardView).size)
    }

    @Test
    fun leavingSavesTheGameAndResumingRestoresIt() {
        val controller = open(20, 12)
        val vm = controller.get().viewModel
        val blank = vm.sudokuMatrix.cells.flatten().first { it.value == 0 }
        tap(controller.get(), blank.row, blank.col)
        // The value is entered through the view model rather than the number pad.
        vm.applyCellValue(blank.correctValue)
        waitFor { vm.sudokuMatrix.cells[blank.row][blank.col].flag == ValidFlag.value }
        val saved = vm.sudokuMatrix.cells.map { row -> row.map { it.value } }
        // Destroying the activity saves its game, and session 11 then opens that save instead of a
        // new puzzle.
        controller.pause().stop().destroy()

        val back = open(20, 11).get().viewModel
        waitFor { back.sudokuMatrix.cells.map { row -> row.map { it.value } } == saved }
    }

    private fun values(cells: Array<Array<com.dranolio.feature.domain.model.sudoku_core.cell.Cell>>?) = cells?.map { row -> row.map { it.value } }

    @Test
    fun aGoalGameOfEachSizeIsWonPastTwentyOneEntriesAndAdvancesThePath() {
        for (id in listOf(10, 20, 30)) {
            // Each of the three sudoku_id values is opened as a Goal game with session 10, type 11
            // and rank 1, as the Goal tab starts it.
            val activity = open(id, 10, 11, 1).get()
            val vm = activity.viewModel
            waitFor { vm.isPlaying.value == true } // load and countdown over
            val blanks = vm.sudokuMatrix.cells.flatten().filter { it.value == 0 }
            // All blanks but the last 22 are written straight into the matrix, which skips entry
            // handling. The last 22 go through applyCellValue, so the win follows more than 21
            // entries. With 22 blanks or fewer, all of them go through applyCellValue.
            blanks.dropLast(22).forEach { vm.sudokuMatrix.setCellValue(it.row, it.col, it.correctValue); vm.sudokuMatrix.setCellFlag(it.row, it.col, ValidFlag.value) }
            for (cell in blanks.takeLast(22)) {
                tap(activity, cell.row, cell.col)
                vm.applyCellValue(cell.correctValue)
                waitFor { vm.sudokuMatrix.cells[cell.row][cell.col].flag == ValidFlag.value }
            }
            waitFor { vm.isPuzzleComplete }
            val path = SessionBoard()
            // This polls the stored goal path of the board's type until rank 1 reads completed.
            // Its cells are copied into a fresh SessionBoard so ranks can be looked up.
            waitFor { runBlocking { vm.appSharedPrefUseCases.getGoalPath.get(vm.sudokuType) }.getOrNull()?.let { path.cells = it.board; path.findCell(1).status == CompletedCellStatus.code } == true }
            // Winning also makes the next rank active.
            assertEquals(StartCellStatus.code, path.findCell(2).status)
        }
    }

    @Test
    fun aLeftGoalGameResumesItsOwnSaveAndLeavesHomesSaveAlone() {
        val home = open(20, 12)
        waitFor { home.get().viewModel.isPlaying.value == true }
        val blank = home.get().viewModel.sudokuMatrix.cells.flatten().first { it.value == 0 }
        tap(home.get(), blank.row, blank.col)
        home.get().viewModel.applyCellValue(blank.correctValue)
        waitFor { home.get().viewModel.sudokuMatrix.cells[blank.row][blank.col].flag == ValidFlag.value }
        home.pause().stop().destroy()
        val prefs = home.get().viewModel.appSharedPrefUseCases
        // The Home game's save under NormalDifficulty is read before the Goal game runs, for
        // comparison afterwards.
        val homeSave = runBlocking { prefs.getBoardState.get(NormalDifficulty) }.getOrNull()!!

        val goal = open(20, 10, 11, 1)
        val vm = goal.get().viewModel
        waitFor { vm.isPlaying.value == true }
        val cell = vm.sudokuMatrix.cells.flatten().first { it.value == 0 }
        tap(goal.get(), cell.row, cell.col)
        vm.applyCellValue(cell.correctValue)
        waitFor { (vm.sessionState.totalScore.value ?: 0) > 0 }
        // Setting a recognisable time lets the wait below tell this save from an earlier one.
        vm.elapsedSeconds = 500
        // Left: the pause saves the game; the board ends once that save is stored.
        goal.pause().stop()
        val score = vm.sessionState.totalScore.value
        // The Goal game's save is read through getBoardConfig and the Home game's through
        // getBoardState. The activity is destroyed only once the former holds at least 500 s.
        waitFor { (runBlocking { prefs.getBoardConfig.get(NormalDifficulty) }.getOrNull()?.time ?: 0) >= 500 }
        goal.destroy()
        val time = runBlocking { prefs.getBoardConfig.get(NormalDifficulty) }.getOrNull()!!.time
        val homeNow = runBlocking { prefs.getBoardState.get(NormalDifficulty) }.getOrNull()!!
        // The Goal game's save must leave the Home save's board and time unchanged.
        assertEquals(values(homeSave.board), values(homeNow.board))
        assertEquals(homeSave.time, homeNow.time)

        // Session 11 with the goal type and rank resumes the Goal save, not the Home one.
        val back = open(20, 11, 11, 1).get().viewModel
        waitFor { values(back.sudokuMatrix.cells) == values(vm.sudokuMatrix.cells) }
        // The clock can run on between the save and the resume, so up to 20 s over the saved time
        // is accepted.
        assertTrue(back.elapsedSeconds in time..time + 20)
        assertEquals(score, back.sessionState.totalScore.value)
    }
}
